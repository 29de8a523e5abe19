/*
 * Fabulous 4 table view that reuses BaccaratGame's flow and changes only its layout, bet-area
 * type, result parsing and purple-themed backgrounds. init adds a touch handler on the logo that
 * posts a ShowPayoutEvent on the bus when the finger lifts. createResult turns the round's JSON
 * into a Fabulous4Result stamped with this table's id.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.Fabulous4BetArea;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.Fabulous4Types;
import gameplay.casinomobile.utils.Configuration;

import org.codehaus.jackson.node.ObjectNode;

public class Fabulous4Game extends BaccaratGame {

    public ImageView logo;

    public Fabulous4Game(Context context, int tableID) {
        super(context, tableID);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fabulous4;
    }

    @Override
    protected void setupBetAreas() {
        // Throws ClassCastException if the layout's bet area is not a Fabulous4BetArea.
        ba = (Fabulous4BetArea) betArea;
        setupBetArea();
    }

    @Override
    public void init() {
        super.init();

        // The logo is looked up after super.init() and used at once, so a layout without
        // R.id.fabulous4_logo makes init throw NullPointerException.
        logo = (ImageView) findViewById(R.id.fabulous4_logo);
        logo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Fabulous4Game.this.mBus.post(new ShowPayoutEvent());
                }

                // Consuming ACTION_DOWN as well keeps the later ACTION_UP coming to this listener,
                // so one tap posts one event.
                return true;
            }
        });
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new Fabulous4Types(), tableID, 12);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // An absent JSON field makes get return null, so any missing key throws
        // NullPointerException.
        Fabulous4Result result = new Fabulous4Result(content.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();

        return result;
    }

    @Override
    protected void setupTableBg()
    {
        ImageView tableBg = (ImageView) findViewById(R.id.table_background_placeholder);
        // The table background is set only in landscape, and only when the placeholder view
        // exists.
        if (tableBg != null && Configuration.landscapeOrientation()) {
            int res;
            if (mPlayer.showVideo) {
                // With video shown, the drawable is looked up by name per table: for example,
                // table 5 gives table_background_5, and getIdentifier returns 0 when it is absent.
                String name = "table_background_" + gameInfo.tableId;
                res = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            } else {
                res = getResources().getIdentifier(Configuration.newTheme() ? "table_bg_purple" : "table_bg_purple2", "drawable", getContext().getPackageName());
            }

            tableBg.setBackgroundResource(res);
        }

        // The cards panel background is set in both orientations, with a wide variant in portrait
        // under the new theme.
        if (Configuration.landscapeOrientation()) {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(Configuration.newTheme()? R.drawable.table_background_purple : R.drawable.table_background_purple2));
        } else {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(Configuration.newTheme() ? R.drawable.table_background_wide_purple : R.drawable.table_background_purple2));
        }
    }

    @Override
    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(Configuration.newTheme() ? R.drawable.table_loading_purple : R.drawable.table_loading_purple2));
    }
}
