/*
 * A Seven Up table built on BaccaratGame, with its own layout, a GameInfo made with SevenUpTypes
 * and 5, SevenUpResult parsing and its own video zoom. Position 1 holds a fixed card, placed as
 * "A7" in the card holders and as 7 in the player counter. That card is placed when betting stops,
 * and again on a deal if the counter is still empty, so it appears before any dealt card. Each
 * deal then adds the card's value to the counter for its position and the raw card to both
 * holders. The small holder is used only when it exists.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.SevenUpBetArea;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.SevenUpTypes;
import gameplay.casinomobile.utils.Configuration;

import org.codehaus.jackson.node.ObjectNode;

public class SevenUpGame extends BaccaratGame {

    public SevenUpGame(Context context, int tableID) {
        super(context, tableID);
        // This is set after super() returns, so any use of videoScale inside the parent
        // constructor sees the inherited value, not 1.3.
        videoScale = 1.3f;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sevenup;
    }

    @Override
    protected void setupBetAreas() {
        ba = (SevenUpBetArea) betArea;
        setupBetArea();
    }

    @Override
    public void stopBet() {
        super.stopBet();
        // This is the same fixed position-1 card that deal places when the counter holds no cards.
        playerCounter.place(1, 7, false);
        cardsHolder.place(1, "A7", false);
        if (cardsHolderSmall != null) {
            cardsHolderSmall.place(1, "A7", false);
        }
    }

    @Override
    public void deal(DealMessage msg) {
        // A deal that arrives before any stopBet still finds the fixed card in place, because it
        // is added here when the counter is empty.
        if (playerCounter.cardSize() <= 0) {
            playerCounter.place(1, 7, false);
            cardsHolder.place(1, "A7", false);
            if (cardsHolderSmall != null) {
                cardsHolderSmall.place(1, "A7", false);
            }
        }

        // The counter gets the point value from getCardValue, while the holders get the raw card
        // text.
        getPointCounter(msg.pos).place(msg.pos, getCardValue(new Card(msg.card)), true);

        cardsHolder.place(msg.pos, msg.card, true);
        if (cardsHolderSmall != null) {
            cardsHolderSmall.place(msg.pos, msg.card, true);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new SevenUpTypes(), tableID, 5);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // Unlike the roulette parser, nothing is read into a ball field here. Only the result
        // text, round numbers and cards are copied.
        SevenUpResult r = new SevenUpResult(content.get("result").asText());
        r.table = gameInfo.tableId;
        r.roundId = content.get("roundid").asInt();
        r.shoe = content.get("shoe").asInt();
        r.round = content.get("round").asInt();
        r.cards = content.get("cards").asText();
        return r;
    }

    @Override
    protected void zoomVideo() {
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder);

        // Leaves the video as it is when either view is absent from the current layout.
        if (container == null || videoPlaceholder == null) {
            return;
        }
            int desireWidth =  ( int )(videoPlaceholder.getWidth() * 1.35f );
            int desireHeight = ( int )(videoPlaceholder.getHeight()* 1.35f);
            // The margin is half the extra height plus Configuration.toPixels(20). For example, a
            // 400 px placeholder gives a desired height of 540 and a half-difference of 70, to
            // which toPixels(20) is added.
            int marginY = 0 + (desireHeight - videoPlaceholder.getHeight()) / 2;
            marginY = marginY + Configuration.toPixels(20);

            // New params replace any earlier ones on videoPlayer. The video takes 1.35 times the
            // placeholder's size and is shifted up by marginY.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(desireWidth, desireHeight);
            param.topMargin = 0 - marginY;
            param.leftMargin = 0;
            videoPlayer.setLayoutParams(param);
        }
}
