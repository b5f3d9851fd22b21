// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header follows the pull: Translate moves it down with the content, Scale stretches it
 * to the pulled height.
 */
public enum SpinnerStyle {
    Translate,
    Scale
}
