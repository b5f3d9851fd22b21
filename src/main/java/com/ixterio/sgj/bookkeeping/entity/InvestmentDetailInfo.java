/*
 * Declares an empty class with no fields or behavior.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class InvestmentDetailInfo {
}
