package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreepicturesResult;

/**
 * Three Pictures table built in code: a row with each hand's reading (players 1..3 and the
 * dealer), a win bet on each player and a three pictures bet on each player.
 */
public class ThreepicturesBetArea extends GridBetArea {
    private TextView[] points;

    public ThreepicturesBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_grid_betarea;
    }

    @Override
    protected void layoutSpots(boolean init) {
        if (init) {
            points = new TextView[4];
            for (int i = 0; i < points.length; i++) {
                points[i] = new TextView(getContext());
                points[i].setGravity(Gravity.CENTER);
                points[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mainLayout.addView(points[i], new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        for (int i = 0; i < points.length; i++) {
            spot(points[i], false, i / 4f, 0, 1 / 4f, 1 / 3f);
        }
        row(1, 3, "betarea_player", "p1", "p2", "p3");
        row(2, 3, "betarea_special", "p1_3pic", "p2_3pic", "p3_3pic");
    }

    @Override
    protected String label(String tag) {
        return name(6, tag);
    }

    @Override
    protected boolean wins(GameResult result, String tag) {
        return ((ThreepicturesResult) result).wins(tag);
    }

    /**
     * Shows the reading of hand player (1..3, or 4 for the dealer) in colour until the next round.
     */
    @Override
    public void showPoint(int player, String txt, int colorType) {
        points[player - 1].setText(txt);
        points[player - 1].setTextColor(colorType);
    }

    /**
     * A new round clears the last round's readings.
     */
    @Override
    public void enable() {
        super.enable();
        for (TextView point : points) {
            point.setText("");
        }
    }
}
