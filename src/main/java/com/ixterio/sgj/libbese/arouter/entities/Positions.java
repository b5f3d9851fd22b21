/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.ixterio.sgj.libbese.arouter.entities;

public class Positions {
}
