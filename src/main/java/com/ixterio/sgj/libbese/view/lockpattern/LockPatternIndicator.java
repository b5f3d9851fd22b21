/*
 * Draws a small 3×3 preview of a lock pattern. Nine IndicatorCells hold a circle centre, an index
 * from 1 to 9 and a state: 0 means normal and 1 means selected. onMeasure requires a square view,
 * recomputes the spacing and moves the existing cells. setIndicator marks the cells on a path and
 * clearIndicator resets them all, and both request a redraw. onDraw paints each cell as a filled
 * circle in the normal or the selected colour.
 */
package com.ixterio.sgj.libbese.view.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixterio.sgj.libbese.R;

import java.util.List;

/**
 * <p>
 * 一个显示3x3的下面板
 * 管理内部数据，改变绘制状态
 */
public class LockPatternIndicator extends View {
    /**
     * Pixel inset applied on each side before spacing the cells.
     */
    private int padding = 2;
    private int measuredWidth, measuredHeight;
    private int cellWidth, cellHeight;
    private int cellOffset;
    private Paint normalPaint, selectedPaint;
    /**
     * Indexed as [row][column].
     */
    private IndicatorCell[][] cells = new IndicatorCell[3][3];

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAll();
    }

    private void initAll() {
        // At construction the measured size is still 0, so the cells get placeholder coordinates
        // until onMeasure calls updateCells.
        computeSizes();
        initPaints();
        initCells();
    }

    /*
    * 将整个View平均分成4部分然后取中间两块做为Indicator的宽度进行计算
    * */
    private void computeSizes() {
        // Example: width 100 and padding 2 give cellOffset (96 / 4) / 2 = 12, and cellWidth =
        // cellHeight = 96 / 3 = 32. Integer division truncates at each step.
        cellOffset = (measuredWidth - padding * 2) / 4 / 2;
        cellHeight = (measuredHeight - padding * 2) / 3;
        cellWidth = (measuredWidth - padding * 2) / 3;
    }

    private void initPaints() {
        normalPaint = new Paint();
        normalPaint.setColor(ContextCompat.getColor(getContext(), R.color.gesture_default_color));
        normalPaint.setStrokeWidth(3);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);

        selectedPaint = new Paint();
        selectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.gesture_select_color));
        selectedPaint.setStrokeWidth(3);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
    }

    /*
    * 初始化Indicator
    * */
    private void initCells() {
        // positionOffset is the distance between neighbouring centres. With width 100 it is 32 +
        // 16 − 12 = 36, so the x centres are 14, 50 and 86, which is 14 px from each edge. The
        // index i*3+j+1 numbers the cells row by row from 1 (top-left) to 9 (bottom-right).
        int positionOffset = cellWidth + cellWidth / 2 - cellOffset;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cells[i][j] = new IndicatorCell(positionOffset * j + cellOffset + padding,
                        positionOffset * i + cellOffset + padding, (i * 3 + j + 1));
            }
        }
    }

    /**
     * Uses the same formula as initCells but moves the existing objects, so selected states
     * survive a re-measure.
     */
    private void updateCells() {
        int positionOffset = cellWidth + cellWidth / 2 - cellOffset;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cells[i][j].setX(positionOffset * j + cellOffset + padding);
                cells[i][j].setY(positionOffset * i + cellOffset + padding);
            }
        }
    }


    /**
     * A cell is selected when a path cell's getIndex() equals its index. Repeated path cells
     * change nothing, earlier selections stay until clearIndicator, and postInvalidate lets this
     * be called off the UI thread.
     */
    public void setIndicator(List<LockPatternView.Cell> path) {
        for (LockPatternView.Cell pathCell : path) {
            for (int i = 0; i < cells.length; i++) {
                for (int j = 0; j < cells[i].length; j++) {
                    if (pathCell.getIndex() == cells[i][j].getIndex()) {
                        cells[i][j].setState(1);
                    }
                }
            }
        }
        postInvalidate();
    }

    public void clearIndicator() {
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                cells[i][j].setState(0);
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCells(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // The spacing assumes a square, so a non-square measurement throws and the layout must
        // give equal width and height.
        if (measuredWidth != measuredHeight) {
            throw new IllegalArgumentException("the width must be equals height");
        }
        computeSizes();
        updateCells();
        invalidate();
    }

    private void drawCells(Canvas canvas) {
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                if (cells[i][j].getState() == 0) {
                    // The radius is cellOffset / 2.5, which is 4.8 px for a width of 100. Cells
                    // with a state other than 0 or 1 are not drawn.
                    canvas.drawCircle(cells[i][j].getX(), cells[i][j].getY(), (float) (cellOffset / 2.5), normalPaint);
                } else if (cells[i][j].getState() == 1) {
                    canvas.drawCircle(cells[i][j].getX(), cells[i][j].getY(), (float) (cellOffset / 2.5), selectedPaint);
                }
            }
        }
    }

    /**
     * An inner (non-static) class, so instances are tied to the enclosing indicator.
     */
    public class IndicatorCell {
        private int state = 0;
        private int x, y;
        private int cellIndex;

        public IndicatorCell(int x, int y, int cellIndex) {
            this.x = x;
            this.y = y;
            this.cellIndex = cellIndex;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIndex() {
            return cellIndex;
        }
    }
}
