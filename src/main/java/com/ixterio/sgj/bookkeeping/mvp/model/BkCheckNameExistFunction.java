/*
 * Single-method callback that answers whether a given name already exists.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

public interface BkCheckNameExistFunction {
    boolean checkNameExist(String name);
}
