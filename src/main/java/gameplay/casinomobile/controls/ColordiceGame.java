/*
 * Colour-dice table view built on GameWithDice whose main work is choosing between two layouts by
 * orientation. In landscape most layout hooks delegate to the superclass. In portrait they are
 * skipped, and enter() instead splits the leftover screen height between the video and the bet
 * area by hand. Round data arrives as JSON in createResult. The dice display held in holder
 * follows the betting cycle: resetCounter clears it, stopBet sets it waiting, and commitSucceed
 * fills it with the outcome.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ColordiceDices;
import gameplay.casinomobile.controls.betarea.ColordiceBetArea;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.ColordiceTypes;
import gameplay.casinomobile.utils.Configuration;

import org.codehaus.jackson.node.ObjectNode;

public class ColordiceGame extends GameWithDice {

    public RelativeLayout cardsPanel;

    /**
     * The superclass desk view, cast once in the constructor so that dice-specific calls need no
     * further casts.
     */
    private ColordiceDices holder;

    public ColordiceGame(Context context, int tableID) {
        super(context, tableID);

        // betArea and desk must already be assigned by the superclass constructor; if the layout
        // holds other view types, these casts throw ClassCastException.
        ba = (ColordiceBetArea) betArea;
        holder = (ColordiceDices) desk;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_colordice;
    }

    @Override
    public void enter() {
        super.enter();

        // Runs after super.enter(), so the portrait sizing overrides whatever the base class set
        // up; in landscape the base layout stands.
        if (!Configuration.landscapeOrientation()) {
           setupPortraitLayout();
        }
    }

    @Override
    protected void setupLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setBetAreaLayout();
        } else {
            // Portrait passes zero offsets to the bet area and leaves its height to
            // setupPortraitLayout.
            ba.initLayout(0,0, false);
        }
    }

    @Override
    protected void setupSummary() {
        if (Configuration.landscapeOrientation()) {
            // The cast type must match the view class that the layout declares for R.id.summary in
            // each orientation, or the cast throws ClassCastException.
            summary = (SummaryNoHeader)findViewById(R.id.summary);
        } else {
            summary = (Summary)findViewById(R.id.summary);
        }
    }

    @Override
    protected void setupTrendsPanel() {
        if (Configuration.landscapeOrientation()) {
            trendsPanel = (ResultsPanel) findViewById(R.id.trends_panel);
        } else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    protected void set_tick_position() {
        if (Configuration.landscapeOrientation()) {
            super.set_tick_position();
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new ColordiceTypes(), tableID, 7);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // Every field is read with get(...), and Jackson returns null for an absent field, so a
        // message missing any of these keys throws NullPointerException here.
        ColordiceResult result = new ColordiceResult(content.get("cards").asText());
        result.table = gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.result = content.get("result").asText();
        result.cards = content.get("cards").asText();

        return result;
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        // Runs after the superclass has handled the result, so the dice display shows the outcome
        // last.
        holder.show(result);
    }

    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    public void resetCounter() {
        holder.clear();
    }

    @Override
    public void stopBet() {
        super.stopBet();

        // After betting closes, the dice display switches to its waiting state until commitSucceed
        // shows the result.
        holder.waiting();
    }

    @Override
    protected void resizeVideo(Boolean scaleUp) {
        if (Configuration.landscapeOrientation()) {
           super.resizeVideo(scaleUp);
        }
    }

    @Override
    protected void resizeVirtualDesk(Boolean scaleUp) {
        if (Configuration.landscapeOrientation()) {
           super.resizeVirtualDesk(scaleUp);
        }
    }


    private void setupPortraitLayout() {
        int usedHeight = 0;
        View timeField = findViewById(R.id.time_field);
        // These are the views' current measured heights, so the split is only meaningful once
        // layout has run; before that, getHeight() returns 0.
        usedHeight += timeField.getHeight();
        usedHeight += summary.getHeight();
        usedHeight += trendsPanel.getHeight();

        // the video gets 1/2.5 of the remaining height, the bet area the rest
        int remain = getHeight() - usedHeight;
        // For example, remain 1000 gives videoHeight (int)400.0 = 400 and betareaHeight 600;
        // because the bet area is computed by subtraction, it takes any rounding remainder.
        int videoHeight = (int) (remain / 2.5);
        int betareaHeight = remain - videoHeight;

        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // One LayoutParams instance is shared by the video player, the placeholder and the desk,
        // so all three sit just below the time field with the same height.
        params.topMargin = timeField.getHeight();
        params.height = videoHeight;

        videoPlayer.setLayoutParams(params);
        videoPlaceholder.setLayoutParams(params);
        desk.setLayoutParams(params);

        cardsPanel = (RelativeLayout) findViewById(R.id.cards_panel);
        android.widget.RelativeLayout.LayoutParams params2 = (android.widget.RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        // The cards panel gets the video's height so that the two line up.
        params2.height = videoHeight;
        cardsPanel.setLayoutParams(params2);

        params2 = (android.widget.RelativeLayout.LayoutParams) betArea.getLayoutParams();
        params2.height = betareaHeight;
        betArea.setLayoutParams(params2);
    }

}
