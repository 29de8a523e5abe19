/*
 * Smaller variant of FullCardsHolder. Cards are drawn at 0.6 scale on every screen and all sit at
 * the fixed Y of -15. Positions 5 and 6 are rotated at once, and after the delay a card only fades
 * in. Slot spacing uses 3*PADDING for the outer pair and has no portrait case.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Hashtable;

public class SmallFullCardsHolder extends FullCardsHolder {

    public SmallFullCardsHolder(Context context) {
        super(context);
    }

    public SmallFullCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void show(int position, String card, long delay) {
        final int pos = position;
        if (cards.containsKey(position)) {
            removeView(cards.get(position));
        }

        final FullCardView c = new FullCardView(getContext(), card);
        c.setScaleX(0.6f);
        c.setScaleY(0.6f);

        if (width == 0 || height == 0) {
            c.measure(0, 0);

            // Scaling is about the card's center, so the left edge moves by offset. For example, a
            // card measured 100 wide gives width 60 and offset 20.
            width = (int)(c.getMeasuredWidth() * 0.6);
            offset = (int)((c.getMeasuredWidth() - c.getMeasuredWidth() * 0.6) / 2);
            height = c.getMeasuredHeight();

            setupPosition();
        }

        c.setTranslationX(positionList.get(position));

        // The anchor y from setup is not used here; every card sits at -15.
        int yy = -15;
        int rotation = 0;
        if (position == 5)
            rotation = 90;
        else if (position == 6)
            rotation = -90;

        c.setAlpha(0f);
        c.setTranslationY(yy);
        c.setRotation(rotation);
        addView(c);
        cards.put(pos, c);

        final int finalRotation = rotation;
        final int finalYy = yy;
        postDelayed(new Runnable() {

            @Override
            public void run() {
                animateCard(pos, finalYy, finalRotation);
            }

        }, delay);
    }

    @Override
    protected void animateCard(int position, int y, int rotation) {
        // Only the fade runs here, because show already set the final position and rotation.
        if (cards.containsKey(position)) {
            FullCardView c = cards.get(position);
            c.animate().alpha(1).setDuration(300).start();
        }
    }

    @Override
    protected void setupPosition() {
        int leftStartX = x - paddingFromCenter - offset;
        int rightStartX = x + paddingFromCenter - offset;

        positionList = new Hashtable<Integer, Integer>();
        positionList.put(positionIndex.get(0), leftStartX - (width + PADDING));
        positionList.put(positionIndex.get(2), leftStartX - (width + PADDING) * 2);
        // The outer pair is pushed out by an extra 3*PADDING instead of the parent's 4.5*PADDING;
        // with PADDING 6 that is 18 px instead of 27.
        positionList.put(positionIndex.get(4), leftStartX - ((width + PADDING) * 3 + PADDING * 3));
        positionList.put(positionIndex.get(1), rightStartX + PADDING);
        positionList.put(positionIndex.get(3), (rightStartX + width + PADDING) + PADDING);
        positionList.put(positionIndex.get(5), (rightStartX + (width + PADDING) * 2 + PADDING * 3) + PADDING);
    }
}
