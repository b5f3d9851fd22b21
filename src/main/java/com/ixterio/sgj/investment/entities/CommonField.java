/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package com.ixterio.sgj.investment.entities;

public class CommonField {
}
