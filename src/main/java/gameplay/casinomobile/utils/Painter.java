package gameplay.casinomobile.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws text centred in a square cell. */
public class Painter {
    /** Centres text in the square of side width whose top-left corner is (x, y). */
    public static void drawTextInCenter(String text, Canvas canvas, Paint paint, int width, int x, int y) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float left = x + (width - paint.measureText(text)) / 2f;
        float baseline = y + (width + bounds.height()) / 2f - bounds.bottom;
        canvas.drawText(text, left, baseline, paint);
    }

    public static void drawTextInCenter(String text, Canvas canvas, Paint paint, int size) {
        drawTextInCenter(text, canvas, paint, size, 0, 0);
    }
}
