/*
 * Holds two children centred on the same spot, an image row and a waiting text, and shows at most
 * one of them at a time. clear hides both, waiting shows only the pulsing text, and showImages
 * fills only the row. Every one of these calls starts by clearing, so they can come in any order
 * and leave no old images or animation behind. Subclasses only implement show, which maps a result
 * to drawable names and passes them to showImages.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

/**
 * The virtual desk of a dice-like table (the layout's virtual_panel): empty while betting, a
 * pulsing "waiting for result" text once betting stops, then a centred row of images of the
 * result.
 */
abstract class DiceDesk extends RelativeLayout {
    /**
     * The row of result images, emptied and rebuilt on every showImages call.
     */
    private final LinearLayout images;
    private final TextView waitingText;

    DiceDesk(Context context, AttributeSet attrs) {
        super(context, attrs);

        images = new LinearLayout(context);
        images.setOrientation(LinearLayout.HORIZONTAL);
        images.setGravity(Gravity.CENTER);
        addView(images, centred());

        waitingText = new TextView(context);
        waitingText.setText(R.string.waiting_for_result);
        waitingText.setTextColor(Color.WHITE);
        waitingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        waitingText.setShadowLayer(2, 1, 1, Color.BLACK);
        addView(waitingText, centred());

        // Starts with nothing shown.
        clear();
    }

    /**
     * Shows the result, e.g. the three dice.
     */
    public abstract void show(GameResult result);

    public void clear() {
        // The running animation is cleared before the text is hidden, so a later waiting() starts
        // a fresh pulse.
        waitingText.clearAnimation();
        waitingText.setVisibility(View.GONE);
        images.removeAllViews();
        images.setVisibility(View.GONE);
    }

    public void waiting() {
        // Clears first, so the images of the last result disappear when the text starts pulsing.
        clear();
        waitingText.setVisibility(View.VISIBLE);
        waitingText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_fade_out));
    }

    /**
     * Replaces whatever is shown by the drawables with these names, side by side.
     */
    protected void showImages(String... names) {
        clear();
        // Each image is a 48dp square with 4dp on every side, so three dice take 3 × (48 + 8) =
        // 168dp across.
        int size = Configuration.toPixels(48);
        int gap = Configuration.toPixels(4);
        for (String name : names) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Looked up by name; getIdentifier gives 0 for a name that has no drawable.
            image.setImageResource(getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(gap, gap, gap, gap);
            images.addView(image, params);
        }
        images.setVisibility(View.VISIBLE);
    }

    /**
     * Each child gets its own params object, centred in this layout.
     */
    private static LayoutParams centred() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }
}
