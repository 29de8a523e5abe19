/*
 * Creates the colour dice spots in code on two equal rows, labels them with the game's bet-type
 * names and asks the result which tags win.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;

/**
 * Colour dice table built in code: small, tie and big above odd and even.
 */
public class ColordiceBetArea extends GridBetArea {

    public ColordiceBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_grid_betarea;
    }

    @Override
    protected void layoutSpots(boolean init) {
        // On a 300 by 100 px area, small, tie and big are 100 px wide and odd and even are 150 px,
        // each row 50 px high.
        row(0, 2, "betarea_neutral", "small", "tie", "big");
        row(1, 2, "betarea_special", "odd", "even");
    }

    @Override
    protected String label(String tag) {
        return name(7, tag);
    }

    @Override
    protected boolean wins(GameResult result, String tag) {
        return ((ColordiceResult) result).wins(tag);
    }
}
