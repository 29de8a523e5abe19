/*
 * A Dragon Tiger bet table whose seven bet buttons come from the view_dragontiger_betarea layout,
 * bound through the injector, rather than being created by setButtonLayout. The first initLayout
 * registers them by tag and adds a chip layer over the whole area; later layout changes only
 * resize that layer to mainLayout. highlight presses each button whose outcome the result reports
 * and releases the others.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameResult;

public class DragonTigerBetArea extends BetAreaOptimize {

    @InjectView(R.id.bet_dragonodd)
    public ImageView betDragonOdd;
    @InjectView(R.id.bet_dragoneven)
    public ImageView betDragonEven;
    @InjectView(R.id.bet_dragon)
    public ImageView betDragon;
    @InjectView(R.id.bet_tie)
    public ImageView betTie;
    @InjectView(R.id.bet_tiger)
    public ImageView betTiger;
    @InjectView(R.id.bet_tigerodd)
    public ImageView betTigerOdd;
    @InjectView(R.id.bet_tigereven)
    public ImageView betTigerEven;

    public DragonTigerBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected int getLayout() {
        return R.layout.view_dragontiger_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void initLayout(int _width, int _height, Boolean init) {


        if (init) {
            // The injected fields must already be bound, since addBetType reads each one's tag.
            addBetType(betDragonOdd);
            addBetType(betDragonEven);
            addBetType(betDragon);
            addBetType(betTie);
            addBetType(betTiger);
            addBetType(betTigerOdd);
            addBetType(betTigerEven);


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            // The layer is added after the buttons, so chips draw above them, and it is laid out
            // by hand at once to match mainLayout.
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

        } else {


            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

        }
    }

    @Override
    public void highlight(GameResult r) {
        // The cast requires a DragonTigerResult; any other GameResult throws ClassCastException.
        DragonTigerResult result = (DragonTigerResult) r;

        // Each tag is pressed or released by its own flag, so one call also clears outcomes that
        // did not happen: dragon is 1, tiger 2, tie 3, dragon odd 4, tiger odd 5, dragon even 6,
        // tiger even 7.
        setButtonState("1", result.isDragon());
        setButtonState("2", result.isTiger());
        setButtonState("3", result.isTie());
        setButtonState("4", result.isDragonOdd());
        setButtonState("6", result.isDragonEven());
        setButtonState("5", result.isTigerOdd());
        setButtonState("7", result.isTigerEven());
    }
}
