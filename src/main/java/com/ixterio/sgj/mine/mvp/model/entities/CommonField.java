/*
 * Response payload shared by many AccountApi calls: registration flag, image URL.
 */
package com.ixterio.sgj.mine.mvp.model.entities;

public class CommonField {
    public boolean hasRegister;
    public String image_url;
}
