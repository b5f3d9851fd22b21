// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.api;

/**
 * What the layout offers to its header.
 */
public interface RefreshKernel {

    /**
     * Asks the layout to fill the pulled-open area above the content with the given colour
     * (0 draws nothing).
     */
    RefreshKernel requestDrawBackgroundForHeader(int backgroundColor);
}
