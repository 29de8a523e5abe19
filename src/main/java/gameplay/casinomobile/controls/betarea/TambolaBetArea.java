/*
 * Creates the Tambola spots in code on two equal rows, labels them with the game's bet-type names
 * and lets the result decide which tags win.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.TambolaResult;

/**
 * Tambola table built in code: the five elements above small, big, odd and even.
 */
public class TambolaBetArea extends GridBetArea {

    public TambolaBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_grid_betarea;
    }

    @Override
    protected void layoutSpots(boolean init) {
        // Top cells are a fifth of the width and bottom cells a quarter, so at 500 px they are 100
        // and 125 px wide.
        row(0, 2, "betarea_special", "metal", "wood", "water", "fire", "earth");
        row(1, 2, "betarea_neutral", "small", "big", "odd", "even");
    }

    @Override
    protected String label(String tag) {
        return name(9, tag);
    }

    @Override
    protected boolean wins(GameResult result, String tag) {
        return ((TambolaResult) result).wins(tag);
    }
}
