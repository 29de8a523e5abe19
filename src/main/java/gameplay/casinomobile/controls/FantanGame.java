/*
 * Fan-tan table view on GameWithDice that mirrors each dealt or cleared card in two places: the
 * picture holder kept in holder and the bead panel inside the bet area. init prepares the bead
 * panel and hides the marker, and resetCounter empties both displays and hides the marker again.
 * showPowerup forwards a value to the bead panel and turns the payout display on or off from it,
 * and startBet calls it at the start of every betting round.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ThreepicturesCards;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.FantanTypes;

import org.codehaus.jackson.node.ObjectNode;

public class FantanGame extends GameWithDice {

    private FantanBetArea fantanBa;
    private ThreepicturesCards holder;

    public FantanGame(Context context, int tableID) {
        super(context, tableID);

        ba = (FantanBetArea) betArea;
        // Both fields refer to the same bet area; fantanBa keeps the typed reference for
        // bead-panel and marker calls.
        fantanBa = (FantanBetArea) betArea;
        // desk must already be set by the superclass constructor and must be a ThreepicturesCards,
        // or this cast throws.
        holder = (ThreepicturesCards) desk;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_fantan;
    }

    @Override
    public void init() {
        super.init();

        fantanBa.beadPanel.init();
        fantanBa.hide_marker();
    }

    @Override
    public void startBet() {
        super.startBet();

        // Sends -1, which is neither 8 nor 9, so every new betting round starts with the payout
        // hidden.
        showPowerup(-1);
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new FantanTypes(), tableID, 10);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        FantanResult result = new FantanResult(content.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();

        return result;
    }

    @Override
    public void resetCounter() {
        holder.reset();

        fantanBa.beadPanel.clear();
        fantanBa.hide_marker();
    }

    @Override
    public void deal(DealMessage msg) {
        holder.place(msg.pos, msg.card, true);
        // Each dealt card goes to both the holder and the bead panel under the same position, so
        // they stay in step; clearCard removes it from both.
        fantanBa.beadPanel.add(msg.pos, msg.card);
    }

    @Override
    public void clearCard(ClearCardMessage msg) {
        fantanBa.beadPanel.remove(msg.value);
        holder.remove(msg.value);
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
    }

    // the video is never resized in this game
    @Override
    protected void resizeVideo(Boolean scaleUp) {
    }

    @Override
    public void showPowerup(int value) {
        Log.d("Power", "power up : " + value);

        fantanBa.beadPanel.showPowerup(value);

        // Only 8 or 9 show the payout; any other value, such as 7 or -1, hides it.
        if(value == 8 || value == 9) {
            ba.showPayout(true);
        } else {
            ba.showPayout(false);
        }
    }
}
