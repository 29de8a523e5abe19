/*
 * Dragon Tiger table view that extends Game with two point counters, a full cards holder and an
 * optional small cards holder. Deal and clear messages update the counter chosen by position and
 * every holder present, and resetCounter wipes them all on init. Bet taps go through per-type chip
 * piles, and bet types "4" to "7" are refused once the round index passes 40, both when placing
 * and when rebetting. enter() sizes the view for the current orientation and then applies theme
 * backgrounds, which toggleVideo re-applies because the table background depends on whether video
 * is showing.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.DragonTigerBetArea;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class DragonTigerGame extends Game {

    @InjectView(R.id.cards_panel)
    public RelativeLayout cardsPanel;

    @InjectView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;

    @InjectView(R.id.dragon_counter)
    public PointCounter dragonCounter;

    @InjectView(R.id.tiger_counter)
    public PointCounter tigerCounter;

    /**
     * These are looked up in afterInitialize rather than injected, so they stay null when the
     * layout has no small panel; every use checks for null.
     */
    public RelativeLayout cardsPanelSmall;
    public SmallFullCardsHolder cardsHolderSmall;

    public DragonTigerGame(Context context, int tableID) {
        super(context, tableID);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dragontiger;
    }

    @Override
    protected void setupBetAreas() {
        ba = (DragonTigerBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs on every layout pass, so the bet area's layout is re-initialised after each size
        // change.
        ba.initLayout(0, 0, false);
    }

    @Override
    protected void setupBetListener(final String typeName, ImageView betType) {
        // One chip pile per bet type, registered under the type name so the actions manager can
        // find it again by that name.
        final ChipsPileSimple chipsPile = new ChipsPileSimple(betType, ba);
        mActionsManager.registerSimple(typeName, chipsPile);
        betType.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN highlights the touched type, and ACTION_UP clears the highlight with
                // an empty name whether or not the bet went through.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // At roundIndex 41, tapping type "5" shows a toast and places nothing; at
                    // roundIndex 40, the same tap places the bet.
                    if (gameInfo.roundIndex > 40 && (typeName.equals("4") || typeName.equals("5") || typeName.equals("6") || typeName.equals("7"))) {
                        showToast(getContext().getString(R.string.odd_even_not_available));
                    } else {
                        Log.d("Bet", "Bet on : " + typeName);

                        betOn(typeName, chipsPile);
                    }

                    ba.highlight_ball("");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.highlight_ball(typeName);
                }
                // Returning true consumes ACTION_DOWN too, which keeps the ACTION_UP of the same
                // gesture coming to this listener.
                return true;
            }
        });
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) { // same odd/even availability check as when placing a bet
        String type = action.type;
        // A rebet entry with a zero amount passes even for these types, so only actions that stake
        // a positive amount are refused.
        if (gameInfo.roundIndex > 40 && (type.equals("4") || type.equals("5") || type.equals("6") || type.equals("7"))
                && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(getContext().getString(R.string.odd_even_not_available));
            return false;
        }

        return true;
    }

    @Override
    protected void afterInitialize() {

        // Both counters share a single calculator instance.
        tigerCounter.calculator = dragonCounter.calculator = new PointCounter.DragonTigerCalculator();

        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder) findViewById(R.id.cards_holder_small);
    }

    @Override
    public void enter() {
        super.enter();

        // Landscape only zooms the video, while portrait recomputes all heights; both paths then
        // apply backgrounds.
        if (Configuration.landscapeOrientation()) {
            zoomVideo();
        } else {
            setupPortraitLayout();
        }

        setupTableBg();
        setupVideoBackground();
    }

    protected void setupPortraitLayout() {
        int usedHeight = 0;
        View timeField = findViewById(R.id.time_field);
        usedHeight += timeField.getHeight();
        usedHeight += summary.getHeight();
        usedHeight += trendsPanel.getHeight();

        // the video gets 1/2.5 of the remaining height, the bet area the rest
        int remain = getHeight() - usedHeight;
        int videoHeight = (int) (remain / 2.5);
        int betareaHeight = remain - videoHeight;

        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // Unlike the colour-dice layout, there is no top margin here: the video box's height is
        // the time field's height plus the video share.
        params.height = timeField.getHeight() + videoHeight;

        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder);
        // The placeholder is optional in the layout, and it gets the same LayoutParams instance as
        // the player.
        if (videoPlaceholder != null) videoPlaceholder.setLayoutParams(params);

        // The viewport is 1.2 times the visible box: for example, a 500 by 400 box gives a 600 by
        // 480 viewport.
        int realWidth = (int)(videoPlayer.getWidth() * 1.2f);
        int realHeight = (int)(videoHeight * 1.2f);
        videoPlayer.setViewport(0,0,realWidth,realHeight);
        videoPlayer.setLayoutParams(params);

        android.widget.RelativeLayout.LayoutParams params2 = (android.widget.RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        params2.height = timeField.getHeight() + videoHeight;
        cardsPanel.setLayoutParams(params2);

        params2 = (android.widget.RelativeLayout.LayoutParams) betArea.getLayoutParams();
        params2.height = betareaHeight;
        betArea.setLayoutParams(params2);

        // The cards holder is sized from the video share alone, without the time field's height.
        cardsHolder.setup(videoHeight);
    }

    @Override
    public void init() {
        super.init();

        // Clears the counters and cards on every init, so nothing from an earlier round stays
        // visible.
        resetCounter();
    }

    @Override
    public void startBet() {
        super.startBet();

    }

    @Override
    public void resetCounter() {
        dragonCounter.reset();
        tigerCounter.reset();

        cardsHolder.reset();
        if(cardsHolderSmall != null) cardsHolderSmall.reset();
    }

    @Override
    public void deal(DealMessage msg) {
        // Position 1 feeds the dragon counter and any other position feeds the tiger counter; the
        // counter receives the card's value, while the holders receive the raw card.
        getPointCounter(msg.pos).place(msg.pos, new Card(msg.card).getValue(), true);
        cardsHolder.place(msg.pos, msg.card, true);

        if(cardsHolderSmall != null) cardsHolderSmall.place(msg.pos, msg.card, true);
    }

    @Override
    public void clearCard(ClearCardMessage msg) {
        // Here msg.value serves both as the position that picks the counter and as the item
        // removed from it and from the holders.
        getPointCounter(msg.value).remove(msg.value);
        cardsHolder.remove(msg.value);

        if(cardsHolderSmall != null) cardsHolderSmall.remove(msg.value);
    }

    private PointCounter getPointCounter(int position) {
        return position == 1 ? dragonCounter : tigerCounter;
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new DragonTigerTypes(), tableID, 2);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        DragonTigerResult result = new DragonTigerResult(content.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();

        return result;
    }

    @Override
    protected void toggleVideo(boolean showing) {
        super.toggleVideo(showing);

        // The large cards panel shows only while the video is hidden, and the small one only while
        // the video is shown.
        cardsPanel.setVisibility(showing ? View.INVISIBLE : View.VISIBLE);
        if (cardsPanelSmall != null) {
            cardsPanelSmall.setVisibility(showing ? View.VISIBLE : View.INVISIBLE);
        }

        // Re-applied here because the landscape table background depends on mPlayer.showVideo.
        setupTableBg();
    }

    private void setupTableBg()
    {
        ImageView tableBg = (ImageView) findViewById(R.id.table_background_placeholder);
        if (tableBg != null && Configuration.landscapeOrientation()) {
            int res;
            if (mPlayer.showVideo) {
                // With video shown, the background is looked up by name per table: for example,
                // table 3 gives table_background_3. getIdentifier returns 0 when no such drawable
                // exists.
                String name = "table_background_" + gameInfo.tableId;
                res = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            } else {
                res = getResources().getIdentifier(Configuration.newTheme() ? "table_bg_dt" : "table_bg_dt2", "drawable", getContext().getPackageName());
            }

            tableBg.setBackgroundResource(res);
        }

        if (Configuration.landscapeOrientation()) {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(Configuration.newTheme()? R.drawable.table_background_red : R.drawable.table_background_red2));
        } else {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(Configuration.newTheme() ? R.drawable.table_background_wide_red : R.drawable.table_background_red2));
        }
    }

    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(Configuration.newTheme() ? R.drawable.table_loading_red : R.drawable.table_loading_red2));
    }
}
