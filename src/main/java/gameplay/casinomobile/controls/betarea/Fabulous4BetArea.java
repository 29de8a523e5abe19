/*
 * Places the seven tagged spots of the Fabulous 4 layout as fractions of the area and decides
 * winners from the result's numbered flags. GridBetArea runs layoutSpots with init true once to
 * register the spots, then again after each layout pass.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;

/**
 * Fabulous 4 bet area: player, tie and banker below the fabulous 4 and pair side bets. Each spot's
 * tag is its bet type "1".."7", and tag N wins when result flag N-1 is set.
 */
public class Fabulous4BetArea extends GridBetArea {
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
    @InjectView(R.id.bet_player_fabulous4)
    public ImageView betPlayerFabulous4;
    @InjectView(R.id.bet_banker_fabulous4)
    public ImageView betBankerFabulous4;

    public Fabulous4BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_fabulous4_betarea;
    }

    @Override
    protected void layoutSpots(boolean init) {
        // The top row holds four equal spots, each a quarter wide and 35% high; below it, player,
        // tie and banker take 40%, 20% and 40%. On a 400 by 200 px area the top spots are 100 px
        // wide less the spacer and 70 px high, and tie runs from x 160 to 240.
        float top = 0.35f;
        spot(betPlayerFabulous4, init, 0, 0, 0.25f, top);
        spot(betPlayerPair, init, 0.25f, 0, 0.25f, top);
        spot(betBankerPair, init, 0.5f, 0, 0.25f, top);
        spot(betBankerFabulous4, init, 0.75f, 0, 0.25f, top);
        spot(betPlayer, init, 0, top, 0.4f, 1 - top);
        spot(betTie, init, 0.4f, top, 0.2f, 1 - top);
        spot(betBanker, init, 0.6f, top, 0.4f, 1 - top);
    }

    @Override
    protected boolean wins(GameResult result, String tag) {
        // A tag that is not a number makes parseInt throw NumberFormatException.
        return ((Fabulous4Result) result).is(Integer.parseInt(tag) - 1);
    }
}
