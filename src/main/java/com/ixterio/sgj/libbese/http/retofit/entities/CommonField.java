/*
 * Declares an empty class with no fields or methods.
 */
package com.ixterio.sgj.libbese.http.retofit.entities;

public class CommonField {
}
