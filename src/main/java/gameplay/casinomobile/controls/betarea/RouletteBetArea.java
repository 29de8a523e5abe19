package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;

import java.util.Arrays;

/**
 * Roulette table built in code on a grid of 14 columns and 5 rows: zero, the numbers 1..36 in
 * three rows (3, 6 .. 36 on top), the 2-to-1 column bets, the dozens and the even-money bets.
 * Small spots on the lines between numbers take the split, street, corner, line, trio and
 * first-four bets. Each tag is the covered numbers ascending, joined by "_", or the outside bet's
 * name. A marker drops onto the winning number.
 */
public class RouletteBetArea extends GridBetArea {
    private static final int[] RED = {1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36};
    private static final float COL = 1f / 14;
    private static final float ROW = 1f / 5;

    private ImageView marker;

    public RouletteBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 24;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_grid_betarea;
    }

    @Override
    public void initLayout(int _width, int _height, Boolean init) {
        super.initLayout(_width, _height, init);
        if (init) {
            // Added after chipsHolder so the marker draws above the chips; hidden until highlight.
            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            marker.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void layoutSpots(boolean init) {
        spot("0", "betarea_zero", 0, 0, COL, 3 * ROW);
        for (int n = 1; n <= 36; n++) {
            spot(String.valueOf(n), Arrays.binarySearch(RED, n) >= 0 ? "betarea_red" : "betarea_black",
                    columnOf(n) * COL, rowOf(n) * ROW, COL, ROW);
        }
        for (int k = 1; k <= 3; k++) {
            spot("column" + k, "betarea_neutral", 13 * COL, (3 - k) * ROW, COL, ROW);
            spot("dozen" + k, "betarea_neutral", (1 + 4 * (k - 1)) * COL, 3 * ROW, 4 * COL, ROW);
        }
        String[] outside = {"low", "even", "red", "black", "odd", "high"};
        for (int i = 0; i < outside.length; i++) {
            spot(outside[i], i == 2 ? "betarea_red" : i == 3 ? "betarea_black" : "betarea_neutral",
                    (1 + 2 * i) * COL, 4 * ROW, 2 * COL, ROW);
        }

        // Line spots, added last so they lie above the numbers. Each is centred on the point
        // between the numbers it covers.
        for (int n = 1; n <= 36; n++) {
            float right = (columnOf(n) + 1) * COL;
            float middle = (rowOf(n) + 0.5f) * ROW;
            if (n % 3 != 0) {
                line(tag(n, n + 1), (columnOf(n) + 0.5f) * COL, rowOf(n) * ROW);
                if (n <= 32) line(tag(n, n + 1, n + 3, n + 4), right, rowOf(n) * ROW);
            }
            if (n <= 33) line(tag(n, n + 3), right, middle);
            if (n % 3 == 1) {
                line(tag(n, n + 1, n + 2), (columnOf(n) + 0.5f) * COL, 3 * ROW);
                if (n <= 31) line(tag(n, n + 1, n + 2, n + 3, n + 4, n + 5), right, 3 * ROW);
            }
        }
        for (int n = 1; n <= 3; n++) {
            line(tag(0, n), COL, (rowOf(n) + 0.5f) * ROW);
        }
        line(tag(0, 1, 2), COL, 2 * ROW);
        line(tag(0, 2, 3), COL, ROW);
        line(tag(0, 1, 2, 3), COL, 3 * ROW);
    }

    private static int columnOf(int n) {
        return 1 + (n - 1) / 3;
    }

    private static int rowOf(int n) {
        return 2 - (n - 1) % 3;
    }

    private static String tag(int... numbers) {
        StringBuilder sb = new StringBuilder();
        for (int n : numbers) {
            if (sb.length() > 0) sb.append('_');
            sb.append(n);
        }
        return sb.toString();
    }

    /**
     * A spot half a cell wide and high, centred on (x, y).
     */
    private void line(String tag, float x, float y) {
        spot(tag, "betarea_line", x - COL / 4, y - ROW / 4, COL / 2, ROW / 2);
    }

    /**
     * Numbers carry their number, dozens their range, columns and even-money bets their name; the
     * line spots stay plain.
     */
    @Override
    protected String label(String tag) {
        if (tag.matches("\\d+")) return tag;
        if (tag.contains("_")) return null;
        if (tag.startsWith("dozen")) {
            int k = tag.charAt(5) - '0';
            return (12 * k - 11) + "-" + 12 * k;
        }
        return name(4, tag) + (tag.startsWith("column") ? " " + tag.charAt(6) : "");
    }

    @Override
    protected boolean wins(GameResult result, String tag) {
        return ((RouletteResult) result).wins(tag);
    }

    /**
     * Besides lighting the winning spots, drops the marker onto the winning number: it starts
     * 40 px above it and falls over 500 ms.
     */
    @Override
    public void highlight(GameResult result) {
        super.highlight(result);
        ImageView number = mBetButton.get(String.valueOf(((RouletteResult) result).ball));
        if (number == null) {
            return;
        }
        marker.setTranslationX(number.getX() + (number.getWidth() - marker.getWidth()) / 2);
        float y = number.getY() + (number.getHeight() - marker.getHeight()) / 2;
        marker.setTranslationY(y - 40);
        marker.setVisibility(View.VISIBLE);
        marker.animate().translationY(y).setDuration(500).start();
    }

    @Override
    public void hide_marker() {
        marker.setVisibility(View.INVISIBLE);
    }
}
