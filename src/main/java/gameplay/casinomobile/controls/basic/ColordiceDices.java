/*
 * Shows a Colour Dice result as three dice images named colordice_num plus each die's value, for
 * example a 4 gives colordice_num4, through DiceDesk.showImages.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;

/**
 * Colour dice desk: the three dice (colordice_num&lt;n&gt;).
 */
public class ColordiceDices extends DiceDesk {

    public ColordiceDices(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(GameResult result) {
        ColordiceResult r = (ColordiceResult) result;
        showImages("colordice_num" + r.getDice(0), "colordice_num" + r.getDice(1), "colordice_num" + r.getDice(2));
    }
}
