/*
 * Places the four tagged Seven Up spots from the layout as fractions of the area and maps each tag
 * to the matching check on the result when highlighting.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;

/**
 * Seven Up bet area: the super 7 bet ("4") above banker ("1"), player ("2") and tie ("3").
 */
public class SevenUpBetArea extends GridBetArea {
    @InjectView(R.id.bet_player)
    public ImageView betPlayer;
    @InjectView(R.id.bet_tie)
    public ImageView betTie;
    @InjectView(R.id.bet_banker)
    public ImageView betBanker;
    @InjectView(R.id.bet_super7)
    public ImageView betSuper7;

    public SevenUpBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sevenup_betarea;
    }

    @Override
    protected void layoutSpots(boolean init) {
        float top = 0.35f;
        // Super 7 spans the whole width over the top 35%. Below it, player, tie and banker split
        // 40/20/40, so at 500 px wide tie runs from 200 to 300.
        spot(betSuper7, init, 0, 0, 1, top);
        spot(betPlayer, init, 0, top, 0.4f, 1 - top);
        spot(betTie, init, 0.4f, top, 0.2f, 1 - top);
        spot(betBanker, init, 0.6f, top, 0.4f, 1 - top);
    }

    @Override
    protected boolean wins(GameResult r, String tag) {
        // A result of any other type throws ClassCastException here.
        SevenUpResult result = (SevenUpResult) r;
        switch (tag) {
            case "1": return result.isBanker();
            case "2": return result.isPlayer();
            case "3": return result.isTie();
            case "4": return result.isSuper7();
            // Any other tag never wins, so highlight always clears it.
            default: return false;
        }
    }
}
