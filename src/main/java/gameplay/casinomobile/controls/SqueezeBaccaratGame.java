/*
 * Runs a baccarat table where the side with the larger bet peels dealt cards one at a time during
 * an action countdown. deal() places cards face down. Server tick messages in showActiondown run
 * the countdown and start squeezing. nextSqueezeCard chooses the next position and showSqueezeCard
 * loads that card into the curl view. An OpenCardEvent from the bus reveals the card and moves on
 * to the next. Shared state: squeezeCardPos (progress 0 to 3), squeezeCardType ("b", "p" or
 * empty), enableSqueeze and actionTimerMax. A countdown reaching zero or a committed result opens
 * all six positions.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.OpenCardEvent;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class SqueezeBaccaratGame extends BaccaratGame {

    public SqueezeBaccaratGame(Context context, int tableID) {
        super(context, tableID);

        ((BaseActivity) context).inject(this);
        // Registration must follow inject(this), since mBus stays null until injection.
        // Registering lets openCardEvent receive events.
        mBus.register(this);

        videoScale = 1.3f;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_squeeze_baccarat;
    }

    @Inject
    Bus mBus;

    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new BaccaratTypes(), tableID, 21);
    }

    @InjectView(R.id.squeeze_card)
    public CardCurlView squeezeCard;

    private int actionTimerMax = 0;
    private int squeezeCardPos = 0;
    private boolean enableSqueeze = false;
    protected String squeezeCardType;

    @Override
    protected void afterInitialize() {
        super.afterInitialize();

        // Both holders get the same position order, so a position number means the same slot in
        // each.
        cardsHolder.setupPositionList(new ArrayList<Integer>(Arrays.asList(3, 2, 1, 4, 5, 6)));
        if(cardsHolderSmall != null)
            cardsHolderSmall.setupPositionList(new ArrayList<Integer>(Arrays.asList(3, 2, 1, 4, 5, 6)));
    }

    public void enter() {
        super.enter();

        hideSqueezeCard(0, false);
        enableSqueeze = false;
    }

    public void startBet() {
        super.startBet();

        // The countdown is rescaled to the current game's tick before betting.
        countdown.setmMaximum(mPlayer.currentGame.tick);
        countdown.reset();

        // Resetting squeeze progress here means the next action phase starts again from the first
        // card.
        squeezeCardPos = 0;
        squeezeCardType = "";
        hideSqueezeCard(0, false);
        enableSqueeze = false;
    }

    public void showActiondown(Message msg) {
        int tick = msg.content.get("tick").getIntValue();

        // A tick above the stored maximum marks a new action phase. For example, with
        // actionTimerMax at 0, tick 10 resets the countdown, shows it and starts squeezing, while
        // a following tick of 9 only advances it.
        if(tick > actionTimerMax) {
            actionTimerMax = tick;
            countdown.setmMaximum(actionTimerMax);
            countdown.reset();
            countdown.setVisibility(View.VISIBLE);

            enableSqueeze = isEnableSqueeze();
            if(enableSqueeze) nextSqueezeCard();
        }
        countdown.tick(tick);

        if(tick <= 0) {
            // Clearing the maximum lets the first positive tick of the next phase start a new
            // phase again.
            actionTimerMax = 0;

            enableSqueeze = false;
            for (int i = 1; i <= 6; i++) {
                openCard(i);
            }
            // The card still shown is flipped automatically and hidden after one second.
            hideSqueezeCard(1000, true);

            countdown.setVisibility(View.GONE);
        }
    }

    public void deal(DealMessage msg) {

        long delay = 0;
        // Positions 1 to 3 are placed 1800 ms late during play; other positions are placed at
        // once.
        if (msg.pos <= 3) delay = 1800;

        // In a finished game the cards are placed face up with no delay and counted at once.
        // During play they are covered.
        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(msg.pos, msg.card, 0);
            updateCardPoint(msg.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(msg.pos, msg.card, 0);
            }

        } else {
            cardsHolder.placeWithDelay(msg.pos, msg.card, delay);
            cardsHolder.coverup(msg.pos);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(msg.pos, msg.card, delay);
                cardsHolderSmall.coverup(msg.pos);
            }
        }

        // Once a position 5 or 6 card exists, the first four positions are revealed.
        if (cardsHolder.exist(5) || cardsHolder.exist(6)) {
            for (int i = 1; i <= 4; i++) {
                revealCard(i);
            }
        }
    }

    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        // openCard staggers the two sides' reveals. The squeeze card is then hidden at once,
        // without flipping.
        for (int i = 1; i <= 6; i++) {
            openCard(i);
        }

        hideSqueezeCard(0, false);
    }

    public void squeezeRollbackSucceed(Message msg) {
        showToast("Error in card dealing, resetting now...");

        int startPos = msg.content.get("pos").getIntValue();

        // Removal starts after the reported position, or at 1 when it is 0 or below. For example,
        // pos 3 removes positions 4, 5 and 6 along with their point counts.
        if (startPos <= 0) startPos = 1;
        else startPos++;

        for (int i = startPos; i <= 6; i++) {
            this.getPointCounter(i).remove(i);
            this.cardsHolder.remove(i);

            if(cardsHolderSmall != null)
                cardsHolderSmall.remove(i);
        }

        // Only the progress is reset; squeezeCardType keeps its value for the next offer.
        squeezeCardPos = 0;
        hideSqueezeCard(0, false);
    }

    @Override
    protected void zoomVideo() {
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder);
        if(container == null || videoPlaceholder == null) return;

        // For example, a 400×300 placeholder gives a 540×405 video. scrollValue is (405 - 300) / 2
        // = 52, so top is -52 minus 20 dp in pixels.
        int width = (int)(videoPlaceholder.getWidth() * 1.35f);
        int height = (int)(videoPlaceholder.getHeight() * 1.35f);

        int scrollValue = (height - videoPlaceholder.getHeight()) / 2;
        int top = 0;
        top -= scrollValue;

        top -= Configuration.toPixels(20);

        //Scale videoPlayer to 135% and shift it up so the extra space stays out of view
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.topMargin = top;
        params.leftMargin = 0;

        videoPlayer.setLayoutParams(params);
    }

    @Subscribe
    public void openCardEvent(OpenCardEvent e) {
        // Reveals the card just peeled, flips and hides the curl view after one second, then
        // offers the next card.
        revealCard(e.pos);
        hideSqueezeCard(1000, true);

        nextSqueezeCard();
    }

    /*Protected function*/
    protected boolean isEnableSqueeze() {
        // The amounts placed on keys "1" and "2" decide the squeezing side. When both are zero or
        // less, squeezeCardType is left unchanged.
        BigDecimal bankerBetted = mActionsManager.placedAmount("1");
        BigDecimal playerBetted = mActionsManager.placedAmount("2");

        if(bankerBetted.compareTo(BigDecimal.ZERO) <= 0 && playerBetted.compareTo(BigDecimal.ZERO) <= 0) return false;

        // Only a strictly larger amount on "1" selects "b", so a tie selects "p". For example, 100
        // against 50 gives "b".
        squeezeCardType = bankerBetted.compareTo(playerBetted) > 0 ? "b" : "p";
        return true;
    }

    /**
     * Whether the card exists is checked when the call is made, not when the delayed reveal runs.
     */
    protected void openCard(final int pos) {
        if(!cardsHolder.exist(pos)) return;

        long delay;
        if((pos == 2) || (pos == 4) || (pos == 6)) {
            // With type "b", positions 2, 4 and 6 open at once and odd positions 1500 ms later.
            // Any other type reverses this, so the squeezing side opens first.
            delay = squeezeCardType != "b" ? 1500 : 0;
        } else {
            delay = squeezeCardType != "b" ? 0 : 1500;
        };

        postDelayed(new Runnable() {
            @Override
            public void run() {
                revealCard(pos);
            }
        }, delay);
    }

    protected void revealCard(int pos) {
        if(cardsHolder.exist(pos)) {
            // The point count is updated from the main holder. The small holder, when present, is
            // opened only if it also holds the position.
            cardsHolder.open(pos);

            updateCardPoint(pos);
            if (cardsHolderSmall != null) {
                if (cardsHolderSmall.exist(pos)) cardsHolderSmall.open(pos);
            }
        }
    }

    protected void updateCardPoint(int pos) {
        String cardCode = cardsHolder.getCardCode(pos);
        // An empty code means no card is at the position, so nothing is counted.
        if (!cardCode.equals(""))
            this.getPointCounter(pos).place(pos, this.getCardValue(new Card(cardCode)), false);
    }

    protected void nextSqueezeCard() {
        // squeezeCardPos is 0 before any offer, 1 and 2 after the first and second cards, and 3
        // once the third card has been offered, which ends the sequence.
        if(squeezeCardPos >= 3) return;

        int pos = 0;

        // A dealt third card (6 for "b", 5 for "p") takes priority. Otherwise "b" is offered 2
        // then 4, and any other type 1 then 3.
        if(squeezeCardType == "b" && cardsHolder.exist(6)) {
            pos = 6;
            squeezeCardPos = 3;
        } else if(squeezeCardType == "p" && cardsHolder.exist(5)) {
            pos = 5;
            squeezeCardPos = 3;
        } else if(squeezeCardPos == 0) {
            pos = squeezeCardType == "b" ? 2 : 1;
            squeezeCardPos = 1;
        } else if(squeezeCardPos == 1) {
            pos = squeezeCardType == "b" ? 4 : 3;
            squeezeCardPos = 2;
        }

        // When progress is 2 and the side's third card is not dealt yet, no branch matches and pos
        // stays 0.
        final int index = pos;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showSqueezeCard(index);
            }
        }, squeezeCardPos == 2 ? 1200 : 0);
    }

    protected void showSqueezeCard(int pos) {
        // enableSqueeze is checked when the delayed call runs, so a squeeze turned off in the
        // meantime shows nothing.
        if (cardsHolder.exist(pos) && enableSqueeze) {
            // The code is lowercased and read as a suit character followed by a rank character,
            // with "t" becoming "10". For example, "HT" gives full_card_large_10h. getIdentifier
            // returns 0 when no drawable has that name.
            String cardCode = cardsHolder.getCardCode(pos).toLowerCase();
            String suit = String.valueOf(cardCode.charAt(0));
            String rank = String.valueOf(cardCode.charAt(1));
            if(rank.equals("t")) rank = "10";

            String resourceName = String.format("full_card_large_%s%s", rank, suit);
            int resID = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());

            squeezeCard.setCurlView(resID, pos);
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.SetInitialEdgeOffset(0);
            squeezeCard.reset();
            squeezeCard.setVisibility(View.VISIBLE);
        }
    }

    protected void hideSqueezeCard(long delay, boolean autoFlip) {
        // The flip starts at once; only the hiding waits for the delay.
        if(autoFlip) squeezeCard.autoFlip();

        postDelayed(new Runnable() {
            @Override
            public void run() {
                squeezeCard.setVisibility(View.GONE);
            }
        }, delay);
    }
}
