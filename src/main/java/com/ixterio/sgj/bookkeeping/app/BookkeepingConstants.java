/*
 * Static, non-final values shared across the bookkeeping module: a request code, a string key and
 * bit flags.
 */
package com.ixterio.sgj.bookkeeping.app;

public class BookkeepingConstants {

    public static int requestCode = 999;

    public static String bookkeepingOpenKey = "bookeeping_open";
    /** Bit flags; flagAll combines all of them. */
    public static int flagFirst = 1;
    /**
     * The flags are 1, 4, 8, 16 and 32, with 2 skipped, so flagSecondAndThird is 12 and flagAll is
     * 1 | 12 | 16 | 32 = 61.
     */
    public static int flagSecond = flagFirst << 2;
    public static int flagThird = flagFirst << 3;
    public static int flagSecondAndThird = flagThird | flagSecond;
    public static int flagFourth = flagFirst << 4;
    public static int flagFifth = flagFirst << 5;
    public static int flagAll = flagFirst | flagSecondAndThird | flagFourth | flagFifth;

}
