/*
 * Paints bead road cells: prepare builds the paints once, and draw fills a disc by the item's
 * colour and writes the item's short text centred in the cell when a context is set.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

/**
 * Draws a bead road cell: a solid disc in the winner's colour with the winner's short text.
 */
public class PearlRenderer implements TrendRenderer {

    private Paint mRedPaint;
    private Paint mBluePaint;
    private Paint mGreenPaint;
    private Paint mTextPaint;

    @Override
    public void prepare() {
        // TrendsCalculator shares one instance of this renderer, so the paints are built on the
        // first prepare and reused after that.
        if (mRedPaint == null) {
            mRedPaint = solid(0xffd60300);
            mBluePaint = solid(0xff0071b9);
            mGreenPaint = solid(0xff007236);
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setColor(0xffffffff);
            mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mTextPaint.setTextSize(Configuration.toPixels(8));
        }
    }

    private Paint solid(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    public void draw(Trendable trendable, Canvas canvas, int originX, int originY, int strictX, int strictY, int radius, int maxWidth) {
        // Red is checked before blue; any item that is neither, such as a tie, gets green.
        Paint paint = trendable.red() ? mRedPaint : trendable.blue() ? mBluePaint : mGreenPaint;
        // The centre sits half a cell in from the top-left corner, and radius minus one leaves a
        // pixel between neighbouring beads.
        canvas.drawCircle(originX + radius, originY + radius, radius - 1, paint);
        // The context is static and set by TrendsPanel; without it only the disc is drawn.
        if (TrendsCalculator.context != null) {
            Painter.drawTextInCenter(trendable.pearlText(TrendsCalculator.context), canvas, mTextPaint, maxWidth, originX, originY);
        }
    }
}
