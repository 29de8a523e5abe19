package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

/**
 * No-commission baccarat (tables above 100) with the Super98 power-up dice: a roll of 8 or 9
 * raises the payouts of the round. The logo opens the payout page.
 */
public class BaccaratSuper98Game extends BaccaratGame {

    // Bound in Game's constructor, so no initializers.
    @InjectView(R.id.super98_logo)
    public ImageView logo;
    @InjectView(R.id.super98_dice)
    public ImageView dice;

    public BaccaratSuper98Game(Context context, int tableID) {
        super(context, tableID);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_baccarat_super98;
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new BaccaratTypes(), tableID, 101);
    }

    @Override
    protected void setupBetAreas() {
        ba = (BaccaratSuper98BetArea) betArea;
        setupBetArea();

        if (Configuration.newTheme()) {
            logo.setImageResource(R.drawable.super98_logo_port_green);
        }
    }

    @Override
    public void init() {
        super.init();

        showPowerup(-1);

        logo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    mBus.post(new ShowPayoutEvent());
                return true;
            }
        });
    }

    @Override
    public void startBet() {
        super.startBet();

        showPowerup(-1);
    }

    /**
     * Shows the dice of 1..12 (anything else hides it); 8 and 9 also play the sound, show the
     * raised payouts and press the logo.
     */
    @Override
    public void showPowerup(int point) {
        logo.setPressed(false);
        ba.showPayout(false);

        if (point < 1 || point > 12) {
            dice.setVisibility(View.INVISIBLE);
            return;
        }

        int resource = getResources().getIdentifier("colordice_dice" + point, "drawable", getContext().getPackageName());
        dice.setImageResource(resource);
        dice.setVisibility(View.VISIBLE);

        if (point == 8 || point == 9) {
            SoundManager.play(R.raw.sfx_super98);
            ba.showPayout(true);
            logo.setPressed(true);
        }
    }
}
