package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;

/**
 * Roulette desk: the winning number (roulette_&lt;ball&gt;_off).
 */
public class RouletteNumber extends DiceDesk {

    public RouletteNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(GameResult result) {
        showImages("roulette_" + ((RouletteResult) result).ball + "_off");
    }
}
