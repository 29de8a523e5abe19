/*
 * Shows a bead board that scrolls in groups of four beads, with a label under each group, plus a
 * running total and a dice image. init must run once after construction to build the columns
 * inside container. After that, add, remove and clear change the result tables and call
 * updateTotal and then updateBead, which sum the displayed positions and light, fade in or hide
 * beads. add holds back its display by three seconds, so result holds every value that has arrived
 * and displayResult only the values already shown.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

public class FantanPanel extends RelativeLayout {

    @InjectView(R.id.super98_logo)
    public ImageView logo;

    @InjectView(R.id.dice)
    public ImageView dice;

    @InjectView(R.id.container)
    public RelativeLayout container;

    @InjectView(R.id.total_label)
    public TextView total_label;

    @InjectView(R.id.total)
    public TextView total_txt;

    /**
     * total is the sum currently shown; currentTotal marks how many beads were already lit, so
     * updateBead fades in only the beads between the two.
     */
    private int total = 0;
    private int currentTotal = 0;

    /**
     * Board geometry: 64 on-screen beads in 16 columns of four, out of 144 beads or 36 groups in
     * all. groupSlots and totalGroups are computed once when the object is built, so changing
     * groupSize later would not update them.
     */
    private int groupSize = 4;
    private int beadSlots = 64;
    private int totalBeads = 144;
    private int groupSlots = beadSlots / groupSize;
    private int totalGroups = totalBeads / groupSize;

    /**
     * Colour resource for labels of groups not yet reached; getLayout sets it during construction,
     * and it stays 0 until then.
     */
    private int beadColor = 0;

    /**
     * Keys are "bead1" to "bead64" and "txt1" to "txt16", numbered by screen slot, not by the
     * bead's count on the board.
     */
    protected Hashtable<String, ImageView> mBeadList;
    protected Hashtable<String, TextView> mTextList;

    /**
     * Position to card value; result fills at once in add, and displayResult copies an entry when
     * its update runs.
     */
    protected Hashtable<Integer, Integer> result;
    protected Hashtable<Integer, Integer> displayResult;

    public FantanPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayout also picks beadColor, so an override of it must set that colour as well.
        inflate(context, getLayout(), this);
        ButterKnife.inject(this);

        mBeadList = new Hashtable<String, ImageView>();
        mTextList = new Hashtable<String, TextView>();

        result = new Hashtable<Integer, Integer>();
        displayResult = new Hashtable<Integer, Integer>();
    }

    protected Integer getLayout() {
        if (Configuration.newTheme()) {
            beadColor = R.color.bead_green;
            return R.layout.view_fantan_panel_green;
        } else {
            beadColor = R.color.bead_blue;
            return R.layout.view_fantan_panel;
        }
    }

    /**
     * Each column stacks four beads 5 dp-units apart, each an "on" image over an "off" background,
     * then adds a label; columns step 12 units to the right. Calling this twice would add a second
     * set of views on top of the first.
     */
    public void init() {
        int x = Configuration.toPixels(2);
        for (int i = 1; i <= groupSlots; i++) {
            int y = Configuration.toPixels(1);

            for (int c = 1; c <= groupSize; c++) {
                int resID = getResources().getIdentifier("fantan_bead_on", "drawable", getContext().getPackageName());
                ImageView bead = new ImageView(getContext());
                bead.setImageResource(resID);
                bead.setPadding(0, 0, 0, 0);
                bead.setScaleType(ImageView.ScaleType.FIT_XY);
                // Lit bead images start fully transparent; later code changes only their alpha,
                // never their visibility.
                bead.setAlpha(0f);

                resID = getResources().getIdentifier(Configuration.newTheme() ? "fantan_bead_off_green" : "fantan_bead_off", "drawable", getContext().getPackageName());
                ImageView beadBg = new ImageView(getContext());
                beadBg.setImageResource(resID);
                beadBg.setPadding(0, 0, 0, 0);
                beadBg.setScaleType(ImageView.ScaleType.FIT_XY);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = x;
                params.topMargin = y;

                // The background is added first so that the lit bead, added after it at the same
                // position, draws on top.
                container.addView(beadBg, params);
                container.addView(bead, params);

                y += Configuration.toPixels(5);

                // Slot number across the board: column 2, row 3 gives (2-1)*4+3 = 7.
                int id = (i - 1) * groupSize + c;
                mBeadList.put("bead" + id, bead);
            }

            //set text
            TextView txt = new TextView(getContext());
            txt.setText("000");
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
            txt.setTextColor(this.getContext().getResources().getColor(beadColor));
            txt.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Configuration.toPixels(14), RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = x - Configuration.toPixels(3);
            params.topMargin = y + Configuration.toPixels(2);

            container.addView(txt, params);

            // Starting label is the bead count at the end of the column: 4, 8 and so on up to 64.
            txt.setText("" + i * groupSize);
            mTextList.put("txt" + i, txt);

            x += Configuration.toPixels(12);
        }
    }

    /**
     * Restores labels and beads, then replaces both tables. A delayed update from an earlier add
     * still runs after this, but its position is no longer in result, so it adds nothing.
     */
    public void clear() {
        for (int i = 1; i <= groupSlots; i++) {
            TextView txt = mTextList.get("txt" + i);
            txt.setText("" + i * groupSize);
            txt.setTextColor(this.getContext().getResources().getColor(beadColor));

            for (int c = 1; c <= groupSize; c++) {
                int id = (i - 1) * groupSize + c;
                mBeadList.get("bead" + id).setAlpha(0f);
            }
        }

        result = new Hashtable<Integer, Integer>();
        displayResult = new Hashtable<Integer, Integer>();
        currentTotal = 0;
        updateTotal(0);
        updateBead();
    }

    public void add(final int pos, String code) {
        // Snapshot of the current total, so beads already lit stay lit and only the new ones fade
        // in when the delayed update runs.
        currentTotal = total;

        final Card card = new Card(code);
        // Stored now but shown only when the delayed runnable copies it into displayResult;
        // updateTotal sums positions 1 to 12 only.
        result.put(pos, card.getValue());

        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTotal(pos);
                updateBead();
            }
        }, 3 * 1000);

    }

    public void remove(int pos) {
        // Stores 0 instead of deleting, so the position stays in the tables but adds nothing; the
        // update happens at once, without the delay that add uses.
        result.put(pos, 0);

        updateTotal(pos);
        updateBead();
    }

    /**
     * Values 1 to 12 choose the drawable colordice_dice<value>, and 8 or 9 also play a sound and
     * press the logo; any other value hides the dice. The logo is unpressed first, so it stays
     * pressed only for 8 or 9.
     */
    public void showPowerup(int value) {
        logo.setPressed(false);

        if (value >= 1 && value <= 12) {
            int resID = getResources().getIdentifier("colordice_dice" + value, "drawable", getContext().getPackageName());
            dice.setImageResource(resID);
            dice.setVisibility(View.VISIBLE);

            if (value == 8 || value == 9) {
                SoundManager.play(R.raw.sfx_super98);
                logo.setPressed(true);
            }
        } else
            dice.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies pos into displayResult when result has it, then sums positions 1 to 12; for example,
     * 3 at position 1 and 5 at position 2 give 8. Lowering currentTotal to total stops updateBead
     * from showing beads above a reduced total as already lit.
     */
    private void updateTotal(int pos) {
        if (result.containsKey(pos)) {
            displayResult.put(pos, result.get(pos));
        }

        total = 0;
        for (int i = 1; i <= 12; i++) {
            if (displayResult.containsKey(i)) {
                total += displayResult.get(i);
            }
        }

        if (currentTotal > total)
            currentTotal = total;

        total_txt.setText("" + total);
    }

    /**
     * Counts the label up toward total one step per posted runnable, raising currentTotal as it
     * goes; when the two meet, it prints total.
     */
    private void animateTotal() {
        if (currentTotal < total) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Prints the value before incrementing it; the last step of the chain lands in
                    // the else branch below, which prints total.
                    total_txt.setText("" + currentTotal++);

                    animateTotal();
                }
            }, 1);
        } else
            total_txt.setText("" + total);
    }

    private void updateBead() {
        // first group shown, shifted so that the newest beads stay visible
        int colOffset = (total - 48) / groupSize;

        if (colOffset < 0) colOffset = 0;
        else if (colOffset > totalGroups - groupSlots) colOffset = totalGroups - groupSlots;

        int delay = 0;

        for (int i = 1; i <= groupSlots; i++) {
            for (int c = 1; c <= groupSize; c++) {
                int id = (i - 1) * groupSize + c;
                ImageView bead = mBeadList.get("bead" + id);

                // Overall bead number for this slot. Beads up to currentTotal show at once; beads
                // up to total fade in over 500 ms, each starting 20 ms after the previous one; the
                // rest are hidden.
                int count = (colOffset + i - 1) * groupSize + c;
                if (count <= currentTotal) {

                    bead.setAlpha(1f);
                } else if (count <= total) {
                    delay += 20;
                    bead.setAlpha(0f);
                    bead.animate().alpha(1f).setDuration(500).setStartDelay(delay).start();
                } else
                    bead.setAlpha(0f);
            }

            TextView txt = mTextList.get("txt" + i);
            // Overall count at the bottom of the column; it turns white once the total reaches it.
            int grpVal = (colOffset + i) * groupSize;
            txt.setText("" + grpVal);

            if (grpVal <= total) {
                txt.setTextColor(this.getContext().getResources().getColor(R.color.white));
            } else {
                txt.setTextColor(this.getContext().getResources().getColor(beadColor));
            }
        }
    }
}
