/*
 * Builds the Fantan betting surface. It maps each of the 25 bet types, keyed by FantanResult
 * constants, to its tappable ImageView, lays a chip layer and a hidden marker over them, scales
 * the inflated layout to fit its space and lights up winning spots. initLayout must first run with
 * isCreating true to create mBetTypeList, chipsHolder and marker; layout changes then call it with
 * false to rescale. highlight reads mBetTypeList and moves the marker, hide_marker hides it, and
 * showPayout toggles the injected payout images.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.FantanPanel;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

public class FantanBetArea extends BetAreaOptimize {
    /**
     * Bet type to its image, filled only by the creation pass of initLayout, so it is null before
     * that pass and highlight cannot run earlier.
     */
    protected Hashtable<Integer, ImageView> mBetTypeList;
    /**
     * Created once in the creation pass and reused for every result; highlight only moves it and
     * makes it visible.
     */
    private ImageView marker;

    @InjectView(R.id.bead_panel)
    public FantanPanel beadPanel;

    @InjectView(R.id.fantan_fan1_payout)
    public ImageView fan1Payout;

    @InjectView(R.id.fantan_fan2_payout)
    public ImageView fan2Payout;

    @InjectView(R.id.fantan_fan3_payout)
    public ImageView fan3Payout;

    @InjectView(R.id.fantan_fan4_payout)
    public ImageView fan4Payout;

    public FantanBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 45;
    }

    @Override
    protected int getLayout() {
        // The green theme and the default theme must both define every id looked up in initLayout
        // and by the injector.
        return Configuration.newTheme() ? R.layout.view_fantan_betarea_green : R.layout.view_fantan_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean isChanged, int left, int top, int right, int bottom) {
        // Runs only when the bounds changed, and always with isCreating false, so the creation
        // pass must already have built chipsHolder.
        if (isChanged) {
            width = right - left;
            height = bottom - top;
            initLayout(width, height, false);
        }
    }

    /** The area scales itself to fit its space (initLayout), so the desk's fixed half scale is not applied. */
    @Override
    public void resizeBetArea(boolean scaledown) {
    }

    @Override
    public void initLayout(int w, int h, Boolean isCreating) {
        if (isCreating) {
            // Registration order matters only for addBetType in the base class; each type is one
            // map entry, so a repeated type would replace the earlier view.
            mBetTypeList = new Hashtable<>();

            addBetView(FantanResult.FAN1, find(R.id.fantan_fan1));
            addBetView(FantanResult.FAN2, find(R.id.fantan_fan2));
            addBetView(FantanResult.FAN3, find(R.id.fantan_fan3));
            addBetView(FantanResult.FAN4, find(R.id.fantan_fan4));

            addBetView(FantanResult.KWOK1AND2, find(R.id.fantan_kwok_1and2));
            addBetView(FantanResult.KWOK1AND4, find(R.id.fantan_kwok_1and4));
            addBetView(FantanResult.KWOK2AND3, find(R.id.fantan_kwok_2and3));
            addBetView(FantanResult.KWOK3AND4, find(R.id.fantan_kwok_3and4));

            addBetView(FantanResult.ONENIM2, find(R.id.fantan_1nim2));
            addBetView(FantanResult.ONENIM3, find(R.id.fantan_1nim3));
            addBetView(FantanResult.ONENIM4, find(R.id.fantan_1nim4));

            addBetView(FantanResult.TWONIM1, find(R.id.fantan_2nim1));
            addBetView(FantanResult.TWONIM3, find(R.id.fantan_2nim3));
            addBetView(FantanResult.TWONIM4, find(R.id.fantan_2nim4));

            addBetView(FantanResult.THREENIM1, find(R.id.fantan_3nim1));
            addBetView(FantanResult.THREENIM2, find(R.id.fantan_3nim2));
            addBetView(FantanResult.THREENIM4, find(R.id.fantan_3nim4));

            addBetView(FantanResult.FOURNIM1, find(R.id.fantan_4nim1));
            addBetView(FantanResult.FOURNIM2, find(R.id.fantan_4nim2));
            addBetView(FantanResult.FOURNIM3, find(R.id.fantan_4nim3));

            addBetView(FantanResult.SMALL, find(R.id.fantan_small));
            addBetView(FantanResult.BIG, find(R.id.fantan_big));
            addBetView(FantanResult.TIE, find(R.id.fantan_tie));
            addBetView(FantanResult.ODD, find(R.id.fantan_odd));
            addBetView(FantanResult.EVEN, find(R.id.fantan_even));

            // chipsHolder fills mainLayout and is added after the bet images, so chips draw above
            // them. The explicit layout call gives it bounds at once instead of waiting for the
            // next layout pass.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The marker is added last so it draws above the chips, and it is disabled and not
            // clickable so it takes no touches meant for the bets.
            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, p);
            marker.setVisibility(View.INVISIBLE);
        }
        else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

            // Fit the layout into the available area and center it
            float scaleX = w / (float)mainLayout.getWidth();
            float scaleY = h / (float)mainLayout.getHeight();
            float scale = Math.min(scaleX, scaleY);
            mainLayout.setPivotX(0);
            mainLayout.setPivotY(0);
            mainLayout.setScaleX(scale);
            mainLayout.setScaleY(scale);
            mainLayout.setLeft(0);
            mainLayout.setTop(0);

            // Math.max keeps the offset from going negative, so the layout never shifts left or
            // up.
            mainLayout.setTranslationX(Math.max((int)((w - mainLayout.getWidth() * scale) / 2), 0));
            mainLayout.setTranslationY(Math.max((int)((h - mainLayout.getHeight() * scale) / 2), 0));
        }
    }

    @Override
    public void highlight(GameResult gameResult){
		FantanResult fantanResult = (FantanResult)gameResult;
		// Assumes the bet type keys are exactly 0 to 24. Each view's tag is passed to
		// setButtonState as its key, so every registered view must carry a tag or toString throws.
		for(int i=0 ; i<=24 ; i++){
			setButtonState(mBetTypeList.get(i).getTag().toString(), fantanResult.is(i));
			// Drop the marker onto the winning fan
			if(i>=FantanResult.FAN1 && i<=FantanResult.FAN4 && fantanResult.is(i)){
				// The marker is centered over the fan and starts 40 px above it, then drops to the
				// center in 500 ms. For example, a fan at x 100 and 80 wide with a 40-wide marker
				// puts the marker at x 120.
				ImageView oBtn = mBetTypeList.get(i);
                marker.setTranslationX(oBtn.getX() + (oBtn.getWidth() - marker.getWidth()) / 2);
                float y = oBtn.getY() + (oBtn.getHeight() - marker.getHeight()) / 2;
                marker.setTranslationY(y - 40);
                marker.setVisibility(View.VISIBLE);
                marker.animate().translationY(y).setDuration(500).start();
			}
		}
	}

    @Override
    public void showPayout(Boolean show) {
        // Pressed state switches these images to their pressed drawable, if the drawable defines
        // one.
        fan1Payout.setPressed(show);
        fan2Payout.setPressed(show);
        fan3Payout.setPressed(show);
        fan4Payout.setPressed(show);
    }

    @Override
    public void hide_marker(){
        marker.setVisibility(View.INVISIBLE);
    }

    private ImageView find(int id) {
        // Every id passed here must be an ImageView in the inflated layout, or the cast throws.
        return (ImageView)findViewById(id);
    }

    private void addBetView(int type, ImageView view) {
        // Registers the view with the base class first, then records it under its bet type for
        // highlight.
        addBetType(view);
        mBetTypeList.put(type, view);
    }
}
