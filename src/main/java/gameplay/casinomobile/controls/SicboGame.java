/*
 * Runs a Sic Bo table screen that handles two orientations. In landscape it defers to the parent
 * dice game's layout, bet area, tick and resize steps. In portrait it skips those steps and sizes
 * the video, dice desk, cards panel and bet area itself once enter() has run. Round results are
 * parsed from JSON nodes into SicboResult objects. The dice holder follows the round: it waits
 * when betting stops, shows the committed result, and is cleared by resetCounter.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SicboDices;
import gameplay.casinomobile.controls.betarea.SicboBetArea;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.games.SicboTypes;
import gameplay.casinomobile.utils.Configuration;

import org.codehaus.jackson.node.ObjectNode;

public class SicboGame extends GameWithDice {

    /**
     * The same object as the inherited desk field, kept under its dice type so show, waiting and
     * clear can be called without a cast.
     */
    private SicboDices holder;
    public RelativeLayout cardsPanel;

    public SicboGame(Context context, int tableID) {
        super(context, tableID);

        // betArea and desk are inherited fields read after super(...) returns, so they hold
        // whatever the parent construction assigned. The casts throw ClassCastException if the
        // inflated layout holds other view types.
        ba = (SicboBetArea) betArea;
        holder = (SicboDices) desk;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sicbo;
    }

    @Override
    public void enter() {
        // The parent's enter runs first, so summary and trendsPanel are already set when the
        // portrait sizing reads their heights.
        super.enter();

        //Fix the screen layout for Portrait mode
        if(!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }
    }

    @Override
    protected void setupLayout() {
        // In portrait this step is skipped on purpose, because setupPortraitLayout sets the
        // heights instead.
        if(Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if(Configuration.landscapeOrientation()) {
            super.setBetAreaLayout();
        }
        else {
            // In portrait the bet area is initialised with zero dimensions and false, not with the
            // parent's sizing.
            ba.initLayout(0, 0, false);
        }
    }

    @Override
    protected void setupSummary() {
        if(Configuration.landscapeOrientation()) {
            // Both branches look up the same id; the cast only states which summary class that
            // orientation's layout is expected to contain.
            summary = (SummaryNoHeader) findViewById(R.id.summary);
        }
        else {
            summary = (Summary) findViewById(R.id.summary);
        }
    }

    @Override
    protected void setupTrendsPanel() {
        if(Configuration.landscapeOrientation()) {
            trendsPanel = (ResultsPanel) findViewById(R.id.trends_panel);
        }
        else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    protected void set_tick_position() {
        if(Configuration.landscapeOrientation()) {
            super.set_tick_position();
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new SicboTypes(), tableID, 3);
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        // Fields are read from the keys "result", "roundid", "shoe", "round" and "cards". If a key
        // is missing, node.get returns null and the chained call throws a NullPointerException.
        SicboResult result = new SicboResult(node.get("result").asText());

        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();

        return result;
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        // Runs after the parent's commit handling, so the dice show the result that was just
        // committed.
        holder.show(result);
    }

    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    public void stopBet() {
        super.stopBet();
        holder.waiting();
    }

    @Override
    public void resetCounter() {
        // Does not call the parent, so only the dice holder is cleared here.
        holder.clear();
    }

    @Override
    protected void resizeVideo(Boolean scaleUp) {
        if(Configuration.landscapeOrientation()) {
            super.resizeVideo(scaleUp);
        }
    }

    @Override
    protected void resizeVirtualDesk(Boolean scaleUp) {
        if(Configuration.landscapeOrientation()) {
            super.resizeVirtualDesk(scaleUp);
        }
    }

    /**
     * Splits the height left under the time field, summary and trends panel between video and bet
     * area. For example, with a 1000 px view and 50, 100 and 150 px used, remain is 700, video
     * gets (int)(700 / 2.5) = 280 and the bet area gets 420.
     */
    private void setupPortraitLayout() {
        View timeField = findViewById(R.id.time_field);
        int usedHeight = 0;

        usedHeight += timeField.getHeight();

        usedHeight += summary.getHeight();
        usedHeight += trendsPanel.getHeight();

        int remain = getHeight() - usedHeight;

        int videoHeight = (int)(remain / 2.5);
        int betareaHeight = remain - videoHeight;

        //Set height for videoPlayer and cardsPanel
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        // The top margin pushes the video below the time field. The video player, placeholder and
        // desk share this one params object, so all three get the same geometry.
        params.topMargin = timeField.getHeight();
        params.height = videoHeight;
        videoPlayer.setLayoutParams(params);
        videoPlaceholder.setLayoutParams(params);
        desk.setLayoutParams(params);

        cardsPanel = (RelativeLayout) findViewById(R.id.cards_panel);
        RelativeLayout.LayoutParams cardsParams = (RelativeLayout.LayoutParams)cardsPanel.getLayoutParams();
        cardsParams.height = videoHeight;
        cardsPanel.setLayoutParams(cardsParams);

        //Set height for betArea
        RelativeLayout.LayoutParams betAreaParams = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betAreaParams.height = betareaHeight;
        betArea.setLayoutParams(betAreaParams);
    }
}
