package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;

/**
 * Roulette desk: the winning number (roulette_&lt;ball&gt;_off, or roulette_0_small for zero, as the
 * results list shows it).
 */
public class RouletteNumber extends DiceDesk {

    public RouletteNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(GameResult result) {
        RouletteResult roulette = (RouletteResult) result;
        showImages(roulette.zero() ? "roulette_0_small" : "roulette_" + roulette.ball + "_off");
    }
}
