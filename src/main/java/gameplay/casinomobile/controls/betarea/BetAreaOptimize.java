/*
 * Lays out a bet table of image buttons keyed by tag strings and stacks chip images on them to
 * show the amount bet. initialize builds the maps, lets the subclass place its buttons through
 * initLayout with init true, then disables every button. Each later change of bounds calls
 * initLayout again with init false so the subclass can reposition. build clears a bet's chips and
 * redraws them from a chips pile, and chipsList records which chip views went into chipsHolder for
 * each tag so removeChips can take them out again.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

public abstract class BetAreaOptimize extends BetArea<GameResult> {

    /**
     * Bet buttons keyed by each view's tag string, the same string build and makeChip read back
     * from the bet view.
     */
    protected Hashtable<String, ImageView> mBetButton;
    /**
     * Background images by tag, filled only by setBgLayout; enable, disable and the highlight
     * methods never touch them.
     */
    protected Hashtable<String, ImageView> mBetBg;


    /**
     * Extent from the last changed layout pass, set only by the base onLayoutHandler.
     */
    protected int width, height;
    /**
     * Pixels taken off each button's width by setButtonLayout and setBgLayout, so neighbours
     * placed at adjacent x positions leave a gap.
     */
    protected int spacer;
    /**
     * Chip side in dp, before Configuration.toPixels; it sets both the chip's own measured size
     * and the box makeChip places it in.
     */
    protected int chipSize = 55;

    protected RelativeLayout mainLayout;
    /**
     * Layer that holds the chips; a subclass must create it in initLayout before build, makeChip
     * or removeChips run.
     */
    protected RelativeLayout chipsHolder;
    /**
     * Chip views per bet tag, in the order they were added; removeChips empties a list but keeps
     * its key.
     */
    protected Hashtable<String, ArrayList<Chip>> chipsList;

    public BetAreaOptimize(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void initialize() {

        // The maps must exist before initLayout fills mBetButton and before disable walks it.
        mBetButton = new Hashtable<String, ImageView>();
        mBetBg = new Hashtable<String, ImageView>();
        chipsList = new Hashtable<String, ArrayList<Chip>>();

        mainLayout = (RelativeLayout) findViewById(R.id.betareaLayout);
        // The first call passes init true so the subclass creates its views; later layout passes
        // call again with the measured size and init false.
        initLayout(500, 300, true);

        // Runs after initLayout, so every button registered there starts disabled and unpressed.
        disable();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The subclass hook runs after the framework has laid out the children, so it can override
        // their positions.
        onLayoutHandler(changed, l, t, r, b);
    }

    public void initLayout(int _width, int _height, Boolean init) {
        // implement on subclass
    }

    /**
     * Only a change of bounds does anything: l 0 and r 720 give width 720, mainLayout is laid out
     * to fill that, and the subclass repositions.
     */
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            width = r - l;
            height = b - t;
            mainLayout.layout(0, 0, width, height);
            initLayout(width, height, false);
        }
    }

    /**
     * The view must carry a tag, since its string is the key; a later button with a tag already
     * present is ignored and the first one kept.
     */
    protected void addBetType(ImageView btn) {
        String tag = btn.getTag().toString();
        if (!mBetButton.containsKey(tag)) {
            mBetButton.put(tag, btn);
            Log.d("BaccaratType", "Tag : " + tag);
        }
    }

    /**
     * The first call for a tag creates the button and places it through LayoutParams; later calls
     * only move the existing view with layout, which leaves its LayoutParams unchanged. The drawn
     * width is width minus spacer, so 120 with a spacer of 4 gives 116.
     */
    protected void setButtonLayout(String tag, String res, int x, int y, int width, int height) {
        int btnWidth = width - spacer;
        if (!mBetButton.containsKey(tag)) {
            // The drawable is looked up by name at run time; getIdentifier returns 0 for an
            // unknown name.
            int resID = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
            // A Spot, so the word a subclass gives it (content description) shows on the image.
            ImageView btn = new Spot(getContext());

            btn.setImageResource(resID);
            btn.setPadding(0, 0, 0, 0);
            btn.setTag(tag);
            btn.setScaleType(ImageView.ScaleType.FIT_XY);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(btnWidth, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.leftMargin = x;
            params.topMargin = y;
            mainLayout.addView(btn, params);

            mBetButton.put(tag, btn);
        } else {
            mBetButton.get(tag).layout(x, y, x + btnWidth, y + height);
        }
    }

    /**
     * Same create-then-relayout rule as setButtonLayout, but for plain background images kept in
     * mBetBg.
     */
    protected void setBgLayout(String tag, String res, int x, int y, int width, int height) {
        int btnWidth = width - spacer;
        if (!mBetBg.containsKey(tag)) {
            int resID = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
            ImageView btn = new ImageView(getContext());
            btn.setImageResource(resID);
            btn.setPadding(0, 0, 0, 0);
            btn.setTag(tag);
            btn.setScaleType(ImageView.ScaleType.FIT_XY);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(btnWidth, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.leftMargin = x;
            params.topMargin = y;
            mainLayout.addView(btn, params);

            mBetBg.put(tag, btn);
        } else {
            mBetBg.get(tag).layout(x, y, x + btnWidth, y + height);
        }
    }

    /**
     * Redraws a bet from scratch: its old chips go first, then confirmed chips at full opacity,
     * then unconfirmed ones faded, so the unconfirmed part is added last and sits on top.
     */
    @Override
    public void build(ChipsPileSimple chipPile) {
        View bet = chipPile.getBet();

        removeChips(bet.getTag().toString());
        makeChip(bet, chipPile.confirmedValue(), true);
        makeChip(bet, chipPile.unconfirmValue(), false);
    }

    @Override
    public void enable() {
        // Each button is also unpressed, which clears any result highlight left by setButtonState.
        for (Map.Entry<String, ImageView> e : mBetButton.entrySet()) {
            e.getValue().setEnabled(true);
            e.getValue().setPressed(false);
        }
        Log.d("BaccaratType", "Enable");
    }

    @Override
    public void disable() {
        for (Map.Entry<String, ImageView> e : mBetButton.entrySet()) {
            e.getValue().setEnabled(false);
            e.getValue().setPressed(false);
        }
        Log.d("BaccaratType", "Disable");
    }

    public Hashtable<String, ImageView> getBetTypesList() {
        return mBetButton;
    }

    /**
     * Splits the amount greedily over Chip.CHIPS from the largest value down. For example, 175
     * takes one 100, one 50 and one 25, leaving 0. Any rest smaller than the last value gets no
     * chip.
     */
    protected void makeChip(View bet, BigDecimal amount, Boolean confirmChip) {
        BigDecimal rest = amount;
        String betType = bet.getTag().toString();
        Integer count = 0;
        int size = Configuration.toPixels(this.chipSize);
        int offset = Configuration.toPixels(2);

        for (double v : Chip.CHIPS) {
            BigDecimal cv = new BigDecimal(v);
            // Dividing and rounding down gives how many whole chips of this value fit; the
            // remainder carries on to the smaller values.
            int chipCount = rest.divide(cv, 0, java.math.RoundingMode.DOWN).intValue();
            rest = rest.subtract(cv.multiply(new BigDecimal(chipCount)));

            for (int j = 0; j < chipCount; j++) {

                Chip chip = new Chip(getContext(), cv.doubleValue(), true, this.chipSize);
                chip.setEnabled(false);
                chip.setClickable(false);
                if (!confirmChip) {
                    chip.setAlpha(0.6f);
                }

                // count becomes the list size after the add, and each chip is raised by count
                // times a 2 dp offset, so the third chip in an existing list sits 6 dp above the
                // centre.
                if (chipsList.containsKey(betType)) {
                    chipsList.get(betType).add(chip);
                    count = chipsList.get(betType).size();
                } else {
                    ArrayList<Chip> arr = new ArrayList<Chip>(Arrays.asList(chip));
                    chipsList.put(betType, arr);
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                // The chip is centred on the bet's current bounds, so the bet must already be laid
                // out; before that its width and height are 0.
                params.leftMargin = bet.getLeft() + ((bet.getWidth() - size) / 2);
                params.topMargin = bet.getTop() + ((bet.getHeight() - size) / 2) - (count * offset);

                chipsHolder.addView(chip, params);
            }
        }
    }

    /**
     * Only chips recorded in chipsList are removed from chipsHolder; an unknown tag does nothing.
     */
    protected void removeChips(String betType) {
        if (chipsList.containsKey(betType)) {
            ArrayList<Chip> list = chipsList.get(betType);
            for (Chip c : list) {
                chipsHolder.removeView(c);
            }
            chipsList.put(betType, new ArrayList<Chip>());
        }
    }

    /**
     * Tags that were never registered are ignored, so a result flag for a missing button has no
     * effect.
     */
    protected void setButtonState(String betType, Boolean state) {
        if (mBetButton.containsKey(betType)) {
            mBetButton.get(betType).setPressed(state);
        }
    }

    /**
     * If the pivot is the view's centre, as by default, half scale leaves the top edge a quarter
     * of the height down; moving down by that quarter puts the shrunken area in the bottom half.
     */
    public void resizeBetArea(boolean scaledown) {
        if (scaledown) {
            mainLayout.setScaleX(.5f);
            mainLayout.setScaleY(0.5f);

            mainLayout.setTranslationY(mainLayout.getHeight() / 4);

        } else {
            mainLayout.setScaleX(1f);
            mainLayout.setScaleY(1f);

            mainLayout.setTranslationY(0f);

        }
    }

    /**
     * All buttons are unpressed first, so at most one stays pressed; an unknown tag leaves none
     * pressed.
     */
    public void highlight_ball(String betType) {
        for (Map.Entry<String, ImageView> e : mBetButton.entrySet()) {
            e.getValue().setPressed(false);
        }
        setButtonState(betType, true);
    }

    public void hide_marker() {

    }

    public void showPoint(int player, String txt, int colorType) {

    }

    public void showPayout(Boolean flag) {

    }
}
