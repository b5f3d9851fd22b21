package com.ixterio.sgj.libbese.arouter.entities;

/**
 * A reference mark on the yield ruler. No caller reads a member of it yet.
 */
public class YieldRateBean {
}
