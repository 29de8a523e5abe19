/*
 * Places up to six FullCardViews around the horizontal center of the screen, keyed by position
 * numbers 1 to 6. setup runs on each changed layout and fixes the anchor x,y. The next show
 * measures a card and setupPosition computes an X for each slot, with positionIndex mapping slots
 * to position numbers. show adds a card transparent and 100 px above its spot; after the delay,
 * animateCard fades it in, drops it into place and rotates it, and positions 5 and 6 end up
 * sideways. cards holds the current view for each position, and remove, open, coverup and
 * getCardCode work on it.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class FullCardsHolder extends RelativeLayout {
    /**
     * Outside the editor this becomes Configuration.toPixels(3) and sets the gap between
     * neighbouring cards.
     */
    protected int PADDING = 0;
    /**
     * x,y is the anchor: half the display width and the view height minus bottom. width and height
     * cache the size of one card, and 0 means it must be measured again.
     */
    protected int screenWidth, screenHeight, width = 0, height = 0, x = 0, y = 0, paddingFromCenter = 0;
    protected Hashtable<Integer, FullCardView> cards = new Hashtable<Integer, FullCardView>();
    protected Hashtable<Integer, Integer> positionList = new Hashtable<Integer, Integer>();
    protected int bottom = 0;
    protected int offset = 0;
    /**
     * Slot i gets the i-th computed X, stored under the position number positionIndex.get(i). The
     * list must hold at least six entries.
     */
    protected ArrayList<Integer> positionIndex = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6));

    public FullCardsHolder(Context context) {
        super(context);
        initialize();
    }

    public FullCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FullCardsHolder);
        // cardsBottom is the distance of the card row above the bottom, default 0; cardsGap is the
        // gap from center, default 10 px.
        bottom = (int) a.getDimension(R.styleable.FullCardsHolder_cardsBottom, 0);
        paddingFromCenter = (int) a.getDimension(R.styleable.FullCardsHolder_cardsGap, 10);
        a.recycle();
        initialize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Recomputes the anchor only when the bounds changed.
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            int h = bottom - top;
            setup(h);
        }
    }

    /**
     * x uses the display width rather than this view's width. Clearing width and height makes the
     * next show remeasure and rebuild positionList, while cards already shown keep their old
     * translations.
     */
    public void setup(int h) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = h;
        x = screenWidth / 2;
        y = screenHeight - bottom;
        width = 0;
        height = 0;

        Log.d("location ", "x2 : " + x + " s : " + screenWidth);
    }

    private void initialize() {
        if (!isInEditMode())
            PADDING = Configuration.toPixels(3);
        reset();
    }

    public void reset() {
        removeAllViews();
        cards = new Hashtable<Integer, FullCardView>();
    }
    
    public void place(int position, String card, boolean closedCard) {
    	// A closed card waits 3000 ms before it animates in; any other card starts at once.
    	show(position, card, closedCard ? 3000L : 0L);
    }
    
    public void placeWithDelay(int position, String card, long delay) {
    	show(position, card, delay);
    }
    
    public void remove(int position) {
    	if (cards.containsKey(position)) {
			removeView(cards.get(position));
			cards.remove(position);
		}
    }
    
    public void open(int position) {
    	if (cards.containsKey(position)) {
			cards.get(position).open();
		}
    }
    
    public void coverup(int position) {
    	if (cards.containsKey(position)) {
			cards.get(position).coverup();
		}
    }
    
    public boolean exist(int position) {
    	return cards.containsKey(position);
    }
    
    public String getCardCode(int position) {
    	// Returns "" when no card sits at the position.
    	return exist(position) ? cards.get(position).getCode() : "";
    }
    
    public void setupPositionList(ArrayList<Integer> indexList) {
    	// Stores the list itself. It takes effect only when setupPosition next runs, which is
    	// after setup or on the first show.
    	positionIndex = indexList;
    }
    
    protected void show(int position, String card, long delay) {
    	final int pos = position;
    	// A card already at this position is removed from the view. Its map entry is replaced when
    	// the new card is stored below.
    	if (cards.containsKey(position)) {
			removeView(cards.get(position));
		}
    	
    	final FullCardView c = new FullCardView(getContext(), card);
    	
    	// On screens narrower than 800 px, cards are drawn at 0.75 scale about their center, so
    	// their left edge moves right by offset. For example, a card measured 100 wide gives width
    	// 75 and offset 12.
    	if (screenWidth < 800) {
    		c.setScaleX(0.75f);
    		c.setScaleY(0.75f);
    	}

        if (width == 0 || height == 0) {
            c.measure(0, 0);

            if (screenWidth < 800) {
                width = (int)(c.getMeasuredWidth() * 0.75);
                offset = (int)((c.getMeasuredWidth() - c.getMeasuredWidth() * 0.75) / 2);
            }
            else {
                width = c.getMeasuredWidth();
                offset = 0;
            }

            height = c.getMeasuredHeight();

            setupPosition();
        }

        // Throws if the position has no entry in positionList, that is, if it is not among the
        // positionIndex values.
        c.setTranslationX(positionList.get(position));

        // yy centers the card on y. The sideways positions 5 and 6 are lifted: in landscape by a
        // quarter of the width, in portrait by width plus a third. For example, y 500, height 110
        // and width 75 give 445, then 427 in landscape or 345 in portrait.
        int yy = y - (height / 2);
        int rotation = 0;
		if (position == 5) {
			rotation = 90;
            if (Configuration.landscapeOrientation())
                yy -= width / 4;
            else
			    yy = yy - width - width/3;
		}
		else if (position == 6) {
			rotation = -90;
            if (Configuration.landscapeOrientation())
                yy -= width / 4;
            else
			    yy = yy - width - width/3;
		}

        // The card starts transparent and 100 px above its final spot, so the animation fades it
        // in and drops it.
        c.setAlpha(0f);
        c.setTranslationY(yy - 100);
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

    protected void animateCard(int position, int y, int rotation) {
        // Skips cards removed before the delay ran out.
        if (cards.containsKey(position)) {
            FullCardView c = cards.get(position);
            // The fade, drop and turn each run for 300 ms.
            c.animate().alpha(1).setDuration(300).start();
            c.animate().translationY(y).setDuration(300).start();
            c.animate().rotation(rotation).setDuration(300).start();
        }
    }

    /**
     * Odd slots go left and even slots go right, outward from the center, and the third pair gets
     * an extra 4.5*PADDING. For example, with x 640, gap 10, offset 0, width 100 and PADDING 6:
     * leftStartX 630 gives 524, 418 and 285, and rightStartX 650 gives 656, 762 and 895.
     */
    protected void setupPosition() {
        int leftStartX = x - paddingFromCenter - offset;
        int rightStartX = x + paddingFromCenter - offset;

        positionList = new Hashtable<Integer, Integer>();
        positionList.put(positionIndex.get(0), leftStartX - (width + PADDING));
        positionList.put(positionIndex.get(2), leftStartX - (width + PADDING) * 2);
        positionList.put(positionIndex.get(4), leftStartX - ((width + PADDING) * 3 + (int)(PADDING * 4.5)));
        positionList.put(positionIndex.get(1), rightStartX + PADDING);
        positionList.put(positionIndex.get(3), (rightStartX + width + PADDING) + PADDING);
        positionList.put(positionIndex.get(5), (rightStartX + (width + PADDING) * 2 + (int)(PADDING * 4.5)) + PADDING);

        if (!Configuration.landscapeOrientation()) {
            // In portrait the fifth and sixth slots move in over the row: with the numbers above
            // they become 630-159 = 471 and 650+56 = 706. They are lifted above the row by the
            // sideways lift in show.
            positionList.put(positionIndex.get(4), (leftStartX - (int)((width + PADDING) * 1.5)));
            positionList.put(positionIndex.get(5), (rightStartX + (int)((width + PADDING + PADDING) * 0.5)));
        }
    }
}
