/*
 * Supplies one tab's title and its selected and unselected drawable resource ids.
 */
package com.ixterio.sgj.libbese.view.tablayout.listener;

import android.support.annotation.DrawableRes;

/**
 * 自定义Tab实体接口
 *
 */
public interface CustomTabEntity {
     String getTabTitle();

     @DrawableRes
     int getTabSelectedIcon();

     @DrawableRes
     int getTabUnselectedIcon();
}
