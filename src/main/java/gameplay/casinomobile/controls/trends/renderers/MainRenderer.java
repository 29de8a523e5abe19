/*
 * Draws one cell of a trend board: a ring whose color follows the result, an optional count label,
 * and up to two small filled dots set diagonally off the cell center. prepare builds every paint
 * once and keeps it in a field. draw only reads those fields, so prepare must run before the first
 * draw. The Trendable passed to draw decides which of these marks appear; the pixel geometry comes
 * from its int arguments.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class MainRenderer implements TrendRenderer {

    /**
     * The two stroke paints (red and blue) outline the ring, the two solid paints fill the small
     * dots, and the green paint draws the count text.
     */
    private Paint mBluePaint;
    private Paint mRedPaint;
    private Paint mGreenPaint;
    private Paint mRedSolidPaint;
    private Paint mBlueSolidPaint;

    public MainRenderer() {
    }

    /**
    * Prepare any state to the renderer, this is called at the start of the board rendering.
    * Do any heavy computation, resource allocations and class initializations here.
    */
    @Override
    public void prepare() {
        // All five paints are created together inside this block, so checking one field for null
        // tells whether all are set; later prepare calls at the start of each board render reuse
        // them.
        if (mRedPaint == null) {
            // Both sizes go through Configuration.toPixels before use, one as the ring stroke
            // width and one as the text size.
            float circleStrokeSize = Configuration.toPixels(2);
            float textSize = Configuration.toPixels(7);
            mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRedPaint.setColor(0xffd60300);
            mRedPaint.setStrokeWidth(circleStrokeSize);
            mRedPaint.setStyle(Paint.Style.STROKE);

            mRedSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRedSolidPaint.setColor(0xffd60300);
            mRedSolidPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBluePaint.setColor(0xff0071b9);
            mBluePaint.setStrokeWidth(circleStrokeSize);
            mBluePaint.setStyle(Paint.Style.STROKE);

            mBlueSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBlueSolidPaint.setColor(0xff0071b9);
            mBlueSolidPaint.setStyle(Paint.Style.FILL);

            mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mGreenPaint.setColor(0xff007236);
            mGreenPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mGreenPaint.setTextAlign(Paint.Align.LEFT);
            mGreenPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mGreenPaint.setTextSize(textSize);
        }
    }

    /**
    * Render the result with the scope attached to a cell, this is individually called per each column/row/cell.
    */
    @Override
    public void draw(Trendable trendable, Canvas canvas, int originX, int originY, int strictX, int strictY, int radius, int maxWidth) {
        // Red wins when a result reports both red and blue; when it reports neither, paint stays
        // null and no ring is drawn.
        Paint paint = null;
        if (trendable.red()) {
            paint = mRedPaint;
        } else if (trendable.blue()) {
            paint = mBluePaint;
        }
        if (paint != null) {
            // The cell's top-left corner is (originX, originY) and its center is offset by radius
            // on both axes. The ring is inset by 2 pixels: originX=10, radius=12 gives center x=22
            // and a ring of radius 10.
            canvas.drawCircle(originX + radius, originY + radius, radius - 2, paint);
        }

        // A count of zero or less draws no label; the number is centered across maxWidth from the
        // cell origin.
        if (trendable.greenCount() > 0) {
            Painter.drawTextInCenter(String.valueOf(trendable.greenCount()), canvas, mGreenPaint, maxWidth, originX, originY);
        }

        if (trendable.hasUpper()) {
            // The upper dot moves up-left from the center by strictX and strictY, and the lower
            // dot moves down-right by the same amounts, each with radius 4. Center (22,22) with
            // strictX=strictY=8 puts them at (14,14) and (30,30).
            canvas.drawCircle(originX + radius - strictX, originY + radius - strictY, 4, mRedSolidPaint);
        }

        if (trendable.hasLower()) {
            canvas.drawCircle(originX + radius + strictX, originY + radius + strictY, 4, mBlueSolidPaint);
        }
    }

}
