/*
 * A 3x3 gesture pattern pad. Touch down clears any old gesture and may start a new one, moves add
 * each cell the finger reaches plus any cell jumped over, and lifting reports a copy of the cell
 * list. `selected` and `pattern` change together through addCell and clearPattern, and onDraw
 * renders both, coloring by `displayMode`. Cells are shared instances from Cell.of, and
 * patternToString turns them into their 1–9 indices.
 */
package com.ixterio.sgj.libbese.view.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixterio.sgj.libbese.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码面板
 * 手指按下时开始一个新手势, 抬起时回调完成的点序列; 点的序号从左上到右下依次为 1~9
 */
public class LockPatternView extends View {

    /**
     * The [row][column] grid mirrors which cells are in `pattern`, so a cell can join a gesture
     * only once.
     */
    private final boolean[][] selected = new boolean[3][3];
    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private OnPatternListener onPatternListener;
    private boolean inProgress;
    /**
     * The last touch point, used to draw the trailing line to the finger while a gesture is in
     * progress.
     */
    private float touchX, touchY;
    private float cellSize;
    private float radius;

    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        normalPaint.setColor(ContextCompat.getColor(context, R.color.gesture_default_color));
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(density);
        selectPaint.setColor(ContextCompat.getColor(context, R.color.gesture_select_color));
        errorPaint.setColor(ContextCompat.getColor(context, R.color.gesture_error_color));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is forced square, using the smaller measured side. If that side is 0, the
        // larger side is used so the pad does not collapse.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A cell is a third of the smaller padded side. With a 300 px view and no padding,
        // cellSize is 100 and the circle radius is 25.
        cellSize = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 3f;
        radius = cellSize / 4f;
    }

    private float centerX(int column) {
        // A cell's center is half a cell past its left edge. With cellSize 100 and no padding,
        // column 1 is centered at x = 150.
        return getPaddingLeft() + cellSize * column + cellSize / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + cellSize * row + cellSize / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts from an empty pad, even if an error pattern was still
                // shown.
                clearPattern();
                touchX = event.getX();
                touchY = event.getY();
                Cell hit = detectAndAddHit(touchX, touchY);
                if (hit != null) {
                    startPattern();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // If the touch down missed every cell, the first cell hit during a move starts the
                // gesture.
                boolean wasEmpty = pattern.isEmpty();
                if (detectAndAddHit(touchX, touchY) != null && wasEmpty) {
                    startPattern();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A lift with no cells hit reports nothing. Otherwise a copy is passed, so later
                // clearing does not empty the listener's list.
                if (!pattern.isEmpty()) {
                    inProgress = false;
                    if (onPatternListener != null) {
                        onPatternListener.onPatternComplete(new ArrayList<>(pattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch discards the gesture without calling the listener.
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void startPattern() {
        inProgress = true;
        // Starting a gesture resets an earlier ERROR display back to the normal colors.
        displayMode = DisplayMode.DEFAULT;
        if (onPatternListener != null) {
            onPatternListener.onPatternStart();
        }
    }

    /**
     * 找到手指下的点并加入手势, 跨过的中间点一并加入
     */
    private Cell detectAndAddHit(float x, float y) {
        if (cellSize <= 0) {
            return null;
        }
        // The int cast truncates toward zero, so small negative offsets still map to 0. Rows and
        // columns outside 0–2 and cells already selected are rejected next.
        int column = (int) ((x - getPaddingLeft()) / cellSize);
        int row = (int) ((y - getPaddingTop()) / cellSize);
        if (row < 0 || row > 2 || column < 0 || column > 2 || selected[row][column]) {
            return null;
        }
        // After the grid-cell test, the hit also has to pass LockPatternUtil's check against the
        // cell center with 1.5 times the circle radius.
        if (!LockPatternUtil.isPointInCell(x, y, radius * 1.5f, centerX(column), centerY(row), 0)) {
            return null;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = row - last.row;
            int dColumn = column - last.column;
            // The deltas range from −2 to 2, so this is true only when each delta is 0 or ±2,
            // meaning the line jumps over the middle cell. From (0,0) to (0,2) the middle cell is
            // (0,1), and from (0,0) to (2,2) it is (1,1). From (0,0) to (1,2) there is no middle
            // cell.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                int midRow = last.row + dRow / 2;
                int midColumn = last.column + dColumn / 2;
                // A middle cell already in the gesture is not added again.
                if (!selected[midRow][midColumn]) {
                    addCell(Cell.of(midRow, midColumn));
                }
            }
        }
        Cell cell = Cell.of(row, column);
        addCell(cell);
        return cell;
    }

    private void addCell(Cell cell) {
        selected[cell.row][cell.column] = true;
        pattern.add(cell);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One paint colors all selected cells and the line, so switching to ERROR recolors the
        // whole gesture.
        Paint activePaint = displayMode == DisplayMode.ERROR ? errorPaint : selectPaint;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float cx = centerX(column);
                float cy = centerY(row);
                if (selected[row][column]) {
                    // A selected cell is drawn as a filled dot of radius / 2.5 (10 px when radius
                    // is 25) inside a ring of the full radius. Unselected cells get only a thin
                    // outline.
                    canvas.drawCircle(cx, cy, radius / 2.5f, activePaint);
                    ringPaint.setColor(activePaint.getColor());
                    canvas.drawCircle(cx, cy, radius, ringPaint);
                } else {
                    canvas.drawCircle(cx, cy, radius, normalPaint);
                }
            }
        }
        if (!pattern.isEmpty()) {
            linePaint.setColor(activePaint.getColor());
            // rewind resets the reused path each frame, so segments from the previous frame are
            // not drawn again.
            linePath.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    linePath.moveTo(centerX(cell.column), centerY(cell.row));
                } else {
                    linePath.lineTo(centerX(cell.column), centerY(cell.row));
                }
            }
            // While the finger is down, the line also runs from the last cell to the touch point.
            // After lift it ends at the last cell.
            if (inProgress) {
                linePath.lineTo(touchX, touchY);
            }
            canvas.drawPath(linePath, linePaint);
        }
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /**
     * 以指定模式显示当前手势
     */
    public void setPattern(DisplayMode mode) {
        // Only the coloring changes. The cells stay until clearPattern or the next touch down.
        this.displayMode = mode;
        invalidate();
    }

    public void clearPatternDelayed(long delay) {
        // Any earlier pending clear is removed first, so only the latest delay applies.
        removeCallbacks(clearPatternRunnable);
        postDelayed(clearPatternRunnable, delay);
    }

    public void cancelDelayedClear() {
        removeCallbacks(clearPatternRunnable);
    }

    public void clearPattern() {
        pattern.clear();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                selected[row][column] = false;
            }
        }
        inProgress = false;
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    /**
     * 手势的点序号依次连成的字符串, 如 "1235"; pattern 为 null 时返回 null
     */
    public static String patternToString(List<Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // Cells (0,0), (0,1), (0,2), (1,2) give "1236". An empty list gives "".
            sb.append(cell.getIndex());
        }
        return sb.toString();
    }

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> cells);
    }

    /**
     * 手势中的一个点, 9个实例共享, 可直接用 equals 比较
     */
    public static final class Cell {
        /**
         * All nine cells are created once, so Cell.of always returns the same instance for a
         * position.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        /**
         * @return 序号 1~9, 与LockPatternIndicator一致
         */
        public int getIndex() {
            // Row-major and 1-based: row 1, column 2 gives 1 * 3 + 2 + 1 = 6.
            return row * 3 + column + 1;
        }

        @Override
        public String toString() {
            return "Cell(" + getIndex() + ")";
        }
    }
}
