/*
 * Places the Super98 baccarat spots from the inflated layout as fractions of the area, gives each
 * spot its payout strip, and lights winners from the result's numbered flags. GridBetArea calls
 * layoutSpots once with init true to register the tagged spots, then again after each layout pass
 * to re-place them. The payout strips are shown or hidden together as one group.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;

/**
 * Super98 baccarat bet area: the baccarat spots, each with a payout strip that shows while a
 * power-up 8 or 9 raises the payouts (showPayout).
 */
public class BaccaratSuper98BetArea extends GridBetArea {
    @InjectView(R.id.bet_b_natural8)
    public ImageView betBNatural8;
    @InjectView(R.id.bet_b_natural9)
    public ImageView betBNatural9;
    @InjectView(R.id.bet_p_natural8)
    public ImageView betPNatural8;
    @InjectView(R.id.bet_p_natural9)
    public ImageView betPNatural9;
    @InjectView(R.id.bet_player)
    public ImageView betPlayer;
    @InjectView(R.id.bet_tie)
    public ImageView betTie;
    @InjectView(R.id.bet_banker)
    public ImageView betBanker;
    @InjectView(R.id.bet_player_pair)
    public ImageView betPlayerPair;
    @InjectView(R.id.bet_banker_pair)
    public ImageView betBankerPair;
    @InjectView(R.id.payout)
    public RelativeLayout payout;
    @InjectView(R.id.bet_b_natural8_payout)
    public ImageView betBNatural8Payout;
    @InjectView(R.id.bet_b_natural9_payout)
    public ImageView betBNatural9Payout;
    @InjectView(R.id.bet_p_natural8_payout)
    public ImageView betPNatural8Payout;
    @InjectView(R.id.bet_p_natural9_payout)
    public ImageView betPNatural9Payout;
    @InjectView(R.id.bet_player_payout)
    public ImageView betPlayerPayout;
    @InjectView(R.id.bet_tie_payout)
    public ImageView betTiePayout;
    @InjectView(R.id.bet_banker_payout)
    public ImageView betBankerPayout;
    @InjectView(R.id.bet_player_pair_payout)
    public ImageView betPlayerPairPayout;
    @InjectView(R.id.bet_banker_pair_payout)
    public ImageView betBankerPairPayout;

    public BaccaratSuper98BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_baccarat_super98_betarea;
    }

    /**
     * Same spots as BaccaratBetArea; each payout strip covers the top third of its spot.
     */
    @Override
    protected void layoutSpots(boolean init) {
        // Side bets take the top 35% and the main bets the rest. On a 600 by 200 px area, each
        // side spot is 100 px wide less the spacer and 70 px high, and its strip is round(0.35 / 3
        // × 200) = 23 px high.
        float top = 0.35f;
        float cell = 1f / 6;
        spotWithPayout(betPlayerPair, betPlayerPairPayout, init, 0, 0, cell, top);
        spotWithPayout(betPNatural9, betPNatural9Payout, init, cell, 0, cell, top);
        spotWithPayout(betPNatural8, betPNatural8Payout, init, 2 * cell, 0, cell, top);
        spotWithPayout(betBNatural8, betBNatural8Payout, init, 3 * cell, 0, cell, top);
        spotWithPayout(betBNatural9, betBNatural9Payout, init, 4 * cell, 0, cell, top);
        spotWithPayout(betBankerPair, betBankerPairPayout, init, 5 * cell, 0, cell, top);
        // At 600 px wide, player covers 0–240, tie 240–360 and banker 360–600, all from y 70 down
        // to 200.
        spotWithPayout(betPlayer, betPlayerPayout, init, 0, top, 0.4f, 1 - top);
        spotWithPayout(betTie, betTiePayout, init, 0.4f, top, 0.2f, 1 - top);
        spotWithPayout(betBanker, betBankerPayout, init, 0.6f, top, 0.4f, 1 - top);
    }

    /**
     * Both views share left, top and width, so the strip lies along the top edge of its spot.
     */
    private void spotWithPayout(ImageView bet, ImageView payoutStrip, boolean init, float x, float y, float w, float h) {
        spot(bet, init, x, y, w, h);
        spot(payoutStrip, init, x, y, w, h / 3);
    }

    @Override
    protected boolean wins(GameResult result, String tag) {
        // Tag N reads flag N − 1, so tag "1" reads flag 0. A non-numeric tag throws
        // NumberFormatException.
        return ((BaccaratResult) result).is(Integer.parseInt(tag) - 1);
    }

    @Override
    public void showPayout(Boolean flag) {
        // INVISIBLE keeps the group in the layout, so hiding it does not move the views around it.
        payout.setVisibility(flag ? VISIBLE : INVISIBLE);
    }
}
