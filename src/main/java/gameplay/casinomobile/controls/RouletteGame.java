/*
 * A roulette table view built on GameWithDice. It supplies the fragment_roulette layout, a
 * GameInfo made with RouletteTypes, the table id and 4, and a parser that turns a round message
 * into a RouletteResult. The inherited bet area and desk are narrowed to RouletteBetArea and
 * RouletteNumber. holder then follows the round: it waits when betting stops, shows the result
 * after a successful commit and is cleared, with the marker hidden, on resetCounter. Starting a
 * bet starts the unconfirmed scheduler. Stopping a bet stops the scheduler, sets
 * haveUncomfirmedAction and submits the uncommitted chips.
 */
package gameplay.casinomobile.controls;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.RouletteNumber;
import gameplay.casinomobile.controls.betarea.RouletteBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.games.RouletteTypes;

import org.codehaus.jackson.node.ObjectNode;

public class RouletteGame extends GameWithDice {

    private RouletteNumber holder;

    public RouletteGame(Context context, int tableID) {
        super(context, tableID);
        // These casts run after super() and throw ClassCastException if betArea or desk hold other
        // types.
        ba = (RouletteBetArea)betArea;
        holder = (RouletteNumber) desk;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roulette;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void startBet() {
        super.startBet();
        startUnconfirmedScheduler();
    }

    @Override
    public void resetCounter() {
        ba.hide_marker();
        holder.clear();
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new RouletteTypes(), tableID, 4);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // The result field is read twice: as text for the constructor and as an int for ball.
        RouletteResult r = new RouletteResult(content.get("result").asText());
        r.table = gameInfo.tableId;
        r.roundId = content.get("roundid").asInt();
        r.shoe = content.get("shoe").asInt();
        r.round = content.get("round").asInt();
        r.cards = content.get("cards").asText();
        r.ball = content.get("result").asInt();
        return r;
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        // The parent's commitSucceed runs first, and then the number display shows the same
        // result.
        holder.show(result);
    }

    @Override
    public void stopBet() {
        super.stopBet();
        holder.waiting();
        stopUnconfirmedScheduler();
        // The flag is set after the scheduler stops and before the uncommitted chips are
        // submitted.
        haveUncomfirmedAction = true;
        submitUncommitedChipsAmount();
    }
}
