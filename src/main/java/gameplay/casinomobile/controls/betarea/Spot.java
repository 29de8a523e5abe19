package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A bet spot: its image with its word, the content description, written across it in white with
 * a dark edge, so it reads on every spot colour and on the highlight; on two lines where that
 * lets it be larger.
 */
public class Spot extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Spot(Context context) {
        this(context, null);
    }

    public Spot(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0 || getWidth() == 0) {
            return;
        }
        String text = word.toString();
        String[] lines = {text};
        float size = fit(lines);
        for (int i = text.indexOf(' '); i > 0; i = text.indexOf(' ', i + 1)) {
            String[] split = {text.substring(0, i), text.substring(i + 1)};
            if (fit(split) > size) {
                lines = split;
                size = fit(split);
            }
        }
        paint.setTextSize(size);
        float y = (getHeight() - size * 1.1f * (lines.length - 1)) / 2f + size * 0.36f;
        for (String line : lines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 6);
            paint.setColor(0xCC000000);
            canvas.drawText(line, getWidth() / 2f, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += size * 1.1f;
        }
    }

    /**
     * The largest text size, up to 16 sp, at which every line fits the spot.
     */
    private float fit(String[] lines) {
        float max = Math.min(16 * getResources().getDisplayMetrics().scaledDensity,
                getHeight() * 0.8f / (lines.length * 1.1f));
        paint.setTextSize(max);
        float size = max;
        for (String line : lines) {
            size = Math.min(size, max * getWidth() * 0.9f / Math.max(paint.measureText(line), 1));
        }
        return size;
    }
}
