/*
 * Overrides GridBetArea's layout hooks to place the nine bet spots as fractions of the area, and
 * decides whether a spot wins from its tag. The views are bound from the layout that getLayout
 * returns. The spots form two rows: six equal side-bet cells across the top band, and player, tie
 * and banker across the rest.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;

/**
 * Baccarat bet area: player, tie and banker below a row of the pair and natural 8/9 side bets.
 * Each spot's tag is its bet type "1".."9", and tag N wins when result flag N-1 is set.
 */
public class BaccaratBetArea extends GridBetArea {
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

    public BaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_baccarat_betarea;
    }

    @Override
    protected void layoutSpots(boolean init) {
        // Height of the side-bet band. The main row starts at this offset and takes 1 - top =
        // 0.65, so the two rows fill the area exactly.
        float top = 0.35f;
        // Six equal cells; the fourth, betBNatural8, starts at 3/6 = 0.5, the middle of the row.
        float cell = 1f / 6;
        spot(betPlayerPair, init, 0, 0, cell, top);
        spot(betPNatural9, init, cell, 0, cell, top);
        spot(betPNatural8, init, 2 * cell, 0, cell, top);
        spot(betBNatural8, init, 3 * cell, 0, cell, top);
        spot(betBNatural9, init, 4 * cell, 0, cell, top);
        spot(betBankerPair, init, 5 * cell, 0, cell, top);
        // Widths 0.4 + 0.2 + 0.4 add up to 1, which puts tie in the centre between the offsets 0.4
        // and 0.6.
        spot(betPlayer, init, 0, top, 0.4f, 1 - top);
        spot(betTie, init, 0.4f, top, 0.2f, 1 - top);
        spot(betBanker, init, 0.6f, top, 0.4f, 1 - top);
    }

    @Override
    protected boolean wins(GameResult result, String tag) {
        // Tag "1" checks flag 0 and tag "9" checks flag 8; a tag that is not a number throws
        // NumberFormatException.
        return ((BaccaratResult) result).is(Integer.parseInt(tag) - 1);
    }
}
