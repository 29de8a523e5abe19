/*
 * Shows a Sicbo result as three dice images named sicbo_dice plus each die's value, for example
 * dice 2, 5, 5 give sicbo_dice2, sicbo_dice5, sicbo_dice5, through DiceDesk.showImages.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;

/**
 * Sicbo desk: the three dice (sicbo_dice&lt;n&gt;).
 */
public class SicboDices extends DiceDesk {

    public SicboDices(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(GameResult result) {
        SicboResult r = (SicboResult) result;
        showImages("sicbo_dice" + r.getDice(0), "sicbo_dice" + r.getDice(1), "sicbo_dice" + r.getDice(2));
    }
}
