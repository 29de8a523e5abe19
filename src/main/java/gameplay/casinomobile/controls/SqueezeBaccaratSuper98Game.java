/*
 * Squeeze baccarat with a dice "powerup" display. showPowerup shows the dice image for points 1 to
 * 12 and hides it otherwise. Points 8 and 9 also play a sound, show the payout on the bet area and
 * press the logo. Tapping the logo posts a ShowPayoutEvent on the bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.OpenCardEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

public class SqueezeBaccaratSuper98Game extends SqueezeBaccaratGame {

    public SqueezeBaccaratSuper98Game(Context context, int tableID) {
        super(context, tableID);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_squeeze_baccarat_super98;
    }

    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new BaccaratTypes(), tableID, 201);
    }

    @Override
    protected void setupBetAreas(){
        // Casts the bet area to the Super98 type before the shared setup runs. The new theme swaps
        // the logo image.
        ba = (BaccaratSuper98BetArea)betArea;
        setupBetArea();

        if(Configuration.newTheme()) {
            this.logo.setImageResource(R.drawable.super98_logo_port_green);
        }
    }

    @InjectView(R.id.super98_logo)
    public ImageView logo;
    @InjectView(R.id.super98_dice)
    public ImageView dice;

    @Override
    public void init() {
        super.init();

        // Hides the dice until a point arrives.
        showPowerup(-1);

        logo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is consumed by returning true, but the event is posted only when the
                // finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    mBus.post(new ShowPayoutEvent());

                return true;
            }
        });
    }

    public void startBet() {
        super.startBet();

        showPowerup(-1);
    }

    @Override
    public void showPowerup(int point) {
        // The payout highlight is cleared on every call, so a point that follows an 8 or 9 does
        // not leave it shown.
        logo.setPressed(false);
        ba.showPayout(false);

        if(point < 1 || point > 12) {
            this.dice.setVisibility(View.INVISIBLE);
            return;
        }

        // For example, point 5 shows drawable colordice_dice5 with no sound or payout.
        String resourceName = "colordice_dice" + point;
        int resource = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
        this.dice.setImageResource(resource);
        this.dice.setVisibility(View.VISIBLE);

        if(point == 8 || point == 9){
            SoundManager.play(R.raw.sfx_super98);
            ba.showPayout(true);
            logo.setPressed(true);
        }
    }

    @Override
    @Subscribe
    public void openCardEvent(OpenCardEvent e) {
        super.openCardEvent(e);
    }
}
