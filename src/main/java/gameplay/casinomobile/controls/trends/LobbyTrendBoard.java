/*
 * Sizes a trend board for a lobby row, filling in a width and height when the parent gives none
 * and widening the measured width to cover every trend column. The shared m-prefixed cell metrics
 * it sets come from TrendBoard.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.utils.Configuration;

public class LobbyTrendBoard extends TrendBoard {
    private int width_offset;
    private int width_land_offset;

    public LobbyTrendBoard(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replaces the base height used when the height spec is zero.
        original_height = Configuration.toPixels(70);
        width_offset = Configuration.toPixels(115);
        width_land_offset = Configuration.toPixels(120);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;

        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);

        // A zero width spec falls back to a width taken from the screen: half the screen width
        // minus width_offset in landscape, the full width minus width_land_offset in portrait.
        if (mWidth == 0) {
            if (Configuration.landscapeOrientation())
                mWidth = Configuration.displayMetrics.widthPixels / 2 - width_offset;
            else
                mWidth = Configuration.displayMetrics.widthPixels - width_land_offset;
        }

        if (mHeight == 0)
            mHeight = original_height;

        // Cells are square and sized so mRow of them fill the height, for example a height of 210
        // with mRow 6 gives 35; the offsets are half a cell times cos 45 degrees.
        mCellSize = mHeight / mRow;
        mHalfCell = mCellSize / 2;
        mCellOffsetX = (int) (Math.cos(Math.PI / 4) * mHalfCell);
        mCellOffsetY = (int) (Math.sin(Math.PI / 4) * mHalfCell);
        mIconSize = mCellSize * mRow / MAX_ROW;

        if (mTrend == null) {
            // OR-ing EXACTLY into the size packs the mode bits into the measured value, which here
            // is still read as the plain size.
            setMeasuredDimension(mWidth | MeasureSpec.EXACTLY, mHeight | MeasureSpec.EXACTLY);
        } else {
            // This rounds mWidth / mIconSize up. Width always leaves BLANK_COLUMN columns past the
            // trend's last one and fills at least the visible width. A zero mIconSize would divide
            // by zero.
            int columnsAllowed = (mWidth % mIconSize == 0) ? mWidth / mIconSize : mWidth / mIconSize + 1;
            int minColumnsToDraw = Math.max(mTrend.column() + BLANK_COLUMN, columnsAllowed);
            int width = minColumnsToDraw * mCellSize;

            setMeasuredDimension(width | MeasureSpec.EXACTLY, mHeight | MeasureSpec.EXACTLY);
        }
    }
}
