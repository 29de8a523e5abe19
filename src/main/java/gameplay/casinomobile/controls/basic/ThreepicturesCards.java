package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.controls.cards.FullCardView;

/**
 * Desk of twelve card places in four hands of three: positions 1-3 are the first hand, 4-6 the
 * second, 7-9 the third and 10-12 the last (the dealer in Three Pictures). The hands sit side by
 * side in the middle; the three cards of a hand overlap by half a card.
 */
public class ThreepicturesCards extends RelativeLayout {
    private static final int HANDS = 4;
    private static final int CARDS_PER_HAND = 3;
    /** Card width over height. */
    private static final float CARD_RATIO = 0.7f;
    /** Card height over the view's height. */
    private static final float CARD_SHARE = 0.6f;

    private final SparseArray<FullCardView> cards = new SparseArray<>();
    private int cardWidth, cardHeight;

    public ThreepicturesCards(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        for (int i = 0; i < cards.size(); i++) {
            removeView(cards.valueAt(i));
        }
        cards.clear();
    }

    /**
     * Puts card (a two-character code) at position, replacing any card there; animate fades it
     * in.
     */
    public void place(int position, String card, boolean animate) {
        remove(position);

        FullCardView view = new FullCardView(getContext(), card);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        cards.put(position, view);
        addView(view);

        if (animate) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
        }
    }

    public void remove(int position) {
        FullCardView view = cards.get(position);
        if (view != null) {
            removeView(view);
            cards.remove(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cards take 60% of the height, unless the four hands would then be wider than the view.
        cardHeight = (int) (getMeasuredHeight() * CARD_SHARE);
        cardWidth = (int) (cardHeight * CARD_RATIO);
        int maxWidth = (int) (getMeasuredWidth() / (HANDS * 2.5f - 0.5f));
        if (cardWidth > maxWidth) {
            cardWidth = Math.max(0, maxWidth);
            cardHeight = (int) (cardWidth / CARD_RATIO);
        }
        for (int i = 0; i < cards.size(); i++) {
            cards.valueAt(i).measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * A hand is two card widths wide (three cards overlapping by half) plus a gap of half a card;
     * the four hands are centred.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int handWidth = cardWidth * 2 + cardWidth / 2;
        int start = (r - l - handWidth * HANDS + cardWidth / 2) / 2;
        int top = (b - t - cardHeight) / 2;
        for (int i = 0; i < cards.size(); i++) {
            int index = cards.keyAt(i) - 1;
            int hand = index / CARDS_PER_HAND;
            int card = index % CARDS_PER_HAND;
            int left = start + hand * handWidth + card * cardWidth / 2;
            View view = cards.valueAt(i);
            view.layout(left, top, left + cardWidth, top + cardHeight);
        }
    }
}
