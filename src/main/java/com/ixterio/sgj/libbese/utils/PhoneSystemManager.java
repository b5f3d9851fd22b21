/*
 * Keeps a content view's height equal to the bottom of the window's visible area, so the layout
 * follows changes such as the soft keyboard covering part of the window. assist registers a global
 * layout listener, which holds the helper, and the helper resizes the view whenever that bottom
 * edge moves.
 */
package com.ixterio.sgj.libbese.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class PhoneSystemManager {

    //布局变化时，把内容视图高度调整为窗口可见区域的底部位置
    public static class AndroidWorkaround{
        private View contentView;
        private int previousHeight;
        private ViewGroup.LayoutParams contentLayoutParams;
        public static void assist(View contentView){
            new AndroidWorkaround(contentView);
        }

        private AndroidWorkaround(View contentView){
            this.contentView=contentView;
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            onLayoutChanged();
                        }
            });
            // Layout params are read once here and written on each change, so the view must
            // already have them when assist is called.
            contentLayoutParams=this.contentView.getLayoutParams();
        }

        private void onLayoutChanged(){
            int currentHeight=computeVisibleHeight();
            // previousHeight starts at 0, so the first layout with a nonzero bottom always
            // applies. Equal heights skip requestLayout, so the layout pass this triggers does not
            // start another one.
            if(currentHeight!=previousHeight){
                contentLayoutParams.height=currentHeight;
                contentView.requestLayout();
                previousHeight=currentHeight;
            }
        }
        private int computeVisibleHeight(){
            Rect rect=new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            return rect.bottom;
        }
    }
}
