package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

/**
 * The chips on one bet spot, drawn by the bet area that owns the spot. The spot's tag is its bet
 * type.
 */
public class ChipsPileSimple extends ChipsPile {
    private final ImageView bet;
    private final BetAreaOptimize area;

    public ChipsPileSimple(ImageView bet, BetAreaOptimize area) {
        this.bet = bet;
        this.area = area;
    }

    public View getBet() {
        return bet;
    }

    /**
     * BetAreaOptimize.build is the only place that draws chips, so every change rebuilds the stack.
     */
    @Override
    protected void changed() {
        area.build(this);
    }
}
