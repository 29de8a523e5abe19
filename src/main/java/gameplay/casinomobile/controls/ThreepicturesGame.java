package gameplay.casinomobile.controls;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ThreepicturesCards;
import gameplay.casinomobile.controls.betarea.ThreepicturesBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.ThreepicturesTypes;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Three Pictures table: three players and the dealer get three cards each. Dealt cards go to the
 * desk (positions 1-3 player 1, 4-6 player 2, 7-9 player 3, 10-12 dealer); at the result each
 * hand's reading goes to the bet area, players in their win/tie/loss colour.
 */
public class ThreepicturesGame extends GameWithDice {

    private ThreepicturesCards holder;

    public ThreepicturesGame(Context context, int tableID) {
        super(context, tableID);

        ba = (ThreepicturesBetArea) betArea;
        holder = (ThreepicturesCards) desk;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_threepictures;
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new ThreepicturesTypes(), tableID, 6);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        ThreepicturesResult result = new ThreepicturesResult(content.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage msg) {
        holder.place(msg.pos, msg.card, true);
    }

    @Override
    public void clearCard(ClearCardMessage msg) {
        holder.remove(msg.value);
    }

    /**
     * Player hands 1..3 are shown in the result's colour for that player; the dealer, 4, in white.
     */
    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        ThreepicturesResult r = (ThreepicturesResult) result;
        String[] hands = r.cards.split("#");
        for (int p = 1; p <= hands.length && p <= 4; p++) {
            int color = p < 4 ? r.getTextColor(getContext(), p) : getResources().getColor(R.color.white);
            ba.showPoint(p, ThreepicturesResult.stringify(getContext(), hands[p - 1], true), color);
        }
    }

    @Override
    public void resetCounter() {
        holder.reset();
    }
}
