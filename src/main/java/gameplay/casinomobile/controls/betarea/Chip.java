/*
 * An image button for one chip value, whose drawable is found by a name built from the value and
 * from whether the chip lies on the table. Table chips are drawn at a chosen dp size with the
 * image fitted to the view; other chips are 44 dp with the image centred. CHIPS lists the values
 * the app draws, which BetAreaOptimize splits bets into and available checks against.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageButton;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class Chip extends ImageButton {
    private static final String TAG = "Chip";
    /**
     * Ordered from largest to smallest; the greedy split in BetAreaOptimize.makeChip depends on
     * that order.
     */
    public static final double[] CHIPS = {
            1.00E8, 5.00E7, 1.00E7, 5.00E6, 1.00E6, 5.00E5, 1.00E5, 5.00E4, 1.00E4, 5.00E3, 1.00E3, 5.00E2, 1.00E2, 5.00E1, 2.50E1, 10.0, 5.0,
            1.0, 0.5, 0.10000000149011612
    };

    /**
     * Built from the double, so it holds that double's exact binary value.
     */
    public BigDecimal value;

    private int resourceId;
    private AnimationDrawable animation;
    private int size;
    private int chipSize = 60;

    public Chip(Context context, double value) {
        super(context);
        initialize(context, value, false);

    }

    public Chip(Context context, double value, boolean onTable) {
        super(context);
        initialize(context, value, onTable);
    }


    public Chip(Context context, double value, boolean onTable, int _size) {
        super(context);

        // Must be set before initialize, which reads chipSize for table chips.
        chipSize = _size;

        initialize(context, value, onTable);
    }

    private void initialize(Context context, double value, boolean onTable) {
        this.value = new BigDecimal(value);
        String resourceName = nameOf(value, onTable);
        resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        // A missing drawable is only logged; the chip still gets resource 0.
        if (resourceId == 0) {
            Log.e(TAG, String.format("invalidate value(%s) of chip", value));
        }

        setImageResource(resourceId);
        setBackgroundColor(Color.TRANSPARENT);

        if (onTable) {
            setScaleType(ScaleType.FIT_CENTER);
            // The transparent background keeps ImageButton's padding (12 dp left and right),
            // which left no room for the image of a small table chip (roulette 24 dp, Sic Bo 30).
            setPadding(0, 0, 0, 0);
            size = Configuration.toPixels(this.chipSize);
        } else {
            setScaleType(ScaleType.CENTER);
            size = Configuration.toPixels(44);
        }
    }

    @Override
    public Drawable getDrawable() {
        // Reads the drawable from resources by resourceId on each call rather than from the view.
        return getContext().getResources().getDrawable(resourceId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so the chip measures size by size pixels.
        setMeasuredDimension(size, size);
    }

    /**
     * Whole values use the integer, others their decimal text with the dot turned into an
     * underscore: 5 on the table gives chiptable5_off, and 0.5 off the table gives chip0_5_off.
     */
    private String nameOf(double value, boolean onTable) {
        String chip = onTable ? "chiptable" : "chip";
        return (int) value == value ? String.format(chip + "%d_off", (int) value) : chip + String.format("%s_off", value).replace(".", "_");
    }

    /**
     * Uses exact double equality, so a value must match a CHIPS entry bit for bit.
     */
    public static boolean available(double value) {
        boolean found = false;

        for (double e : CHIPS) {
            if (e == value) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * The selection background is cast to AnimationDrawable and started, so that resource must be
     * an animation; false removes it and drops the animation.
     */
    public void showBackground(Boolean select) {
        if (select) {
            setBackgroundResource(R.drawable.chip_selection_animation);

            animation = (AnimationDrawable) getBackground();
            animation.start();
            return;
        }

        setBackgroundResource(0);
        animation = null;
    }
}
