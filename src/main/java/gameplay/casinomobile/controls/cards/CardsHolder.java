package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import gameplay.casinomobile.utils.Configuration;

/**
 * A row of small cards for the history pages: each card is as tall as this view, side by side in
 * the order given.
 */
public class CardsHolder extends LinearLayout {

    public CardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows the two-character card codes (suit, rank), replacing the cards shown before. Codes
     * shorter than two characters are skipped.
     */
    public void show(String[] cards) {
        removeAllViews();
        int gap = Configuration.toPixels(1);
        for (String code : cards) {
            if (code == null || code.length() < 2) continue;
            FullCardView card = new FullCardView(getContext(), code);
            card.setAdjustViewBounds(true);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.rightMargin = gap;
            addView(card, params);
        }
    }
}
