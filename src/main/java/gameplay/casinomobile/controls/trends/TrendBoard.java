/*
 * Draws a grid with a fixed number of rows and as many square columns as needed, then asks a
 * TrendRenderer to paint each trend item into its cell. show stores the trend and renderer and
 * requests a redraw; onMeasure derives the cell size from the height and sets a width covering
 * every trend column plus blank columns. onDraw paints the grid and walks the trend, with the
 * Walker turning each column and row into pixel coordinates on the current canvas. expand toggles
 * between two preset sizes, and needsScroll compares the trend's columns with the visible columns
 * recorded by the last draw.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendLine;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsWalker;
import gameplay.casinomobile.controls.trends.renderers.TrendRenderer;
import gameplay.casinomobile.utils.Configuration;

public class TrendBoard extends View {

    protected Paint mBackgroundPaint;
    protected Paint mBorderPaint;

    protected Trend mTrend;

    protected final int MAX_ROW = 6;

    /**
     *  Blank columns kept after the last trend column
     *
     */
    protected final int BLANK_COLUMN = 3;

    protected int mWidth = 0;
    protected int mHeight = 0;

    protected int mCellSize = 30;

    /**
     * Initial values follow from the default cell size of 30; onMeasure recomputes both from the
     * measured height.
     */
    protected int mHalfCell = mCellSize / 2;

    protected int mCellOffsetX = 0;
    protected int mCellOffsetY = 0;

    protected int mIconSize = mCellSize;

    protected int mRow = MAX_ROW;
    /**
     * Set only by drawBoard, so it is 0 until the first draw.
     */
    protected int mViewColumn = 0;

    public TrendRenderer renderer;

    /**
     * A single walker is reused for every draw, with its canvas replaced on each onDraw.
     */
    protected Walker trendsWalker = new Walker();

    public TrendBoard(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        // In the layout editor Configuration is not consulted and the field defaults declared
        // further down are kept; instance initializers have already run before init, so these
        // assignments override them.
        if (!isInEditMode()) {
            original_size = Configuration.toPixels(200);
            expend_size = Configuration.toPixels(400);
            original_height = Configuration.toPixels(60);
            expend_height = Configuration.toPixels(80);
        }
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(0x80EEEEEE);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(0xFF1E1E1E);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Shows the trend on this board using the trend's own renderer.
     * @param trend
     */
    public void show(Trend trend) {
        show(trend, trend.renderer);
    }

    public void show(Trend trend, TrendRenderer renderer) {
        this.renderer = renderer;
        // prepare runs before the trend is stored and the redraw requested, so the renderer is
        // ready by the next onDraw.
        renderer.prepare();
        mTrend = trend;
        invalidate();
    }

    public void clear() {
        // With no trend the next draw shows only the empty grid.
        mTrend = null;
        invalidate();
    }

    public boolean needsScroll() {
        // True with no trend, or when the trend's columns exceed the visible columns minus
        // BLANK_COLUMN: with 10 visible columns, a trend of 8 columns needs scrolling and one of 7
        // does not.
        return mTrend == null || mTrend.column() > mViewColumn - BLANK_COLUMN;
    }

    /**
     * Defaults used only in edit mode; otherwise init replaces them with pixel sizes from
     * Configuration.
     */
    protected int original_size = 200;
    protected int expend_size = 200;
    protected int original_height = 60;
    protected int expend_height = 80;

    public void expand() {
        // Each call flips width and height independently between original and expanded size; from
        // the unmeasured value 0 the first call goes to the expanded size.
        mWidth = (mWidth == expend_size) ?  original_size : expend_size;
        mHeight = (mHeight == expend_height) ? original_height : expend_height;
        setMeasuredDimension(mWidth, mHeight);
        // requestLayout triggers onMeasure, which keeps these sizes except in portrait, where a
        // MATCH_PARENT or WRAP_CONTENT height overrides them.
        requestLayout();
        Log.d("BaccaratType", "expend : " + mWidth + " mHeight : " + mHeight);
    }

    protected int mWidthMeasureSpec = 0;
    protected int mHeightMeasureSpec = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams param = getLayoutParams();

        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;

        // Before any expand, the first measure starts from the original size.
        if (mWidth == 0)
            mWidth = original_size;
        if (mHeight == 0)
            mHeight = original_height;
        //if the view in portrait mode
        if(!Configuration.landscapeOrientation()){
            // In portrait a MATCH_PARENT height takes the parent's offered height and the full
            // screen width, while WRAP_CONTENT restores the original height even after expand.
            if (param.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                mWidth = Configuration.displayMetrics.widthPixels;
            }else if (param.height == ViewGroup.LayoutParams.WRAP_CONTENT){
                mHeight = original_height;
            }
        }

        // Example: a height of 60 over 6 rows gives cells of 10, a half-cell of 5, and diagonal
        // offsets of (int)(0.7071 * 5) = 3.
        mCellSize = mHeight / mRow;
        mHalfCell = mCellSize / 2;

        mCellOffsetX = (int) (Math.cos(Math.PI / 4) * mHalfCell);
        mCellOffsetY = (int) (Math.sin(Math.PI / 4) * mHalfCell);

        // While mRow stays at MAX_ROW this equals mCellSize, so column counts by icon and by cell
        // agree.
        mIconSize = mCellSize * mRow / MAX_ROW;


        if (mTrend == null) {
            // Without a trend the board keeps exactly its current width and height.
            setMeasuredDimension(mWidth | MeasureSpec.EXACTLY, mHeight | MeasureSpec.EXACTLY);
        }
        else {
            // Number of cells needed to cover the width, rounded up: a width of 205 with icons of
            // 10 gives 21.
            int viewCol = (mWidth % mIconSize == 0) ? mWidth / mIconSize : (mWidth / mIconSize) + 1;
            // Keeps BLANK_COLUMN blank columns after the last trend column. This must match the
            // calculation in drawBoard.
            int finalCol = Math.max(mTrend.column() + BLANK_COLUMN, viewCol);
            // With cells of 10, a trend of 25 columns and 21 visible columns gives max(28, 21) =
            // 28 cells, or 280 pixels.
            int right = finalCol * mCellSize;
            setMeasuredDimension(right | MeasureSpec.EXACTLY, mHeight | MeasureSpec.EXACTLY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mTrend == null) {
            // With no trend the grid still spans the whole view width.
            drawBoard(canvas,0);
        }
        else {
            drawBoard(canvas, mTrend.column());

            // The walker paints onto the canvas of this draw call, so it is set before walking;
            // without a renderer only the grid is drawn.
            trendsWalker.canvas = canvas;
            if (renderer != null) {
                mTrend.forEach(trendsWalker);
            }
        }
    }

    private void drawBoard(Canvas canvas, int trendColumn) {
        // Same visible-column count as in onMeasure, so the drawn grid matches the measured width.
        int viewCol = (mWidth % mIconSize == 0) ? mWidth / mIconSize : (mWidth / mIconSize) + 1;

        int finalCol = Math.max(trendColumn + BLANK_COLUMN, viewCol);

        int right = finalCol * mCellSize;
        int bottom = mRow * mCellSize;

        // draw background rectangle
        canvas.drawRect(0, 0, right, bottom, mBackgroundPaint);
        // Only interior horizontal lines are drawn, 5 for 6 rows, while the vertical lines include
        // the right edge at finalCol.
        for (int i = 1; i < mRow; i++) {
            canvas.drawLine(0, i * mCellSize, right, i * mCellSize, mBorderPaint);
        }
        for (int i = 1; i <= finalCol; i++) {
            canvas.drawLine(i * mCellSize, 0, i * mCellSize, bottom, mBorderPaint);
        }

        // Stored for needsScroll, so it reflects the width at the most recent draw.
        mViewColumn = viewCol;
    }

    class Walker implements TrendsWalker {

        Canvas canvas;

        @Override
        public void found(TrendLine line, Trendable item, int column, int row) {

            // Column 3, row 2 with cells of 10 maps to the cell's top-left corner (30, 20); the
            // renderer gets the offsets and sizes to place the item inside it.
            int x = column * mCellSize;
            int y = row * mCellSize;

            renderer.draw(item, canvas, x, y, mCellOffsetX, mCellOffsetY, mHalfCell, mCellSize);
        }
    }
}
