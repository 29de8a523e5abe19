/*
 * Shows a baccarat table. On enter, it sizes the video, cards panel and bet area in portrait,
 * zooms the video in landscape, and picks backgrounds by orientation, theme and table. Deal and
 * clear-card messages update the banker or player point counter and the card holders, chosen by
 * whether the position is even or odd. createResult turns a JSON result into a BaccaratResult.
 * cardsPanelSmall and cardsHolderSmall are looked up without injection and may be absent from the
 * layout, so every use checks them for null.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.betarea.BaccaratBetArea;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;
import java.util.Map;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Screen control of Baccarat game
 */
public class BaccaratGame extends Game {
    @InjectView(R.id.cards_panel)
    public RelativeLayout cardsPanel;

    @InjectView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;

    @InjectView(R.id.player_counter)
    public PointCounter playerCounter;
    @InjectView(R.id.banker_counter)
    public PointCounter bankerCounter;
    @InjectView(R.id.summary)
    public Summary summary;

    /**
     * The video viewport is made 20% larger than its visible box, so the edges are cropped.
     */
    protected float videoScale = 1.2f;
    public RelativeLayout cardsPanelSmall;
    public SmallFullCardsHolder cardsHolderSmall;

    public BaccaratGame(Context context, int tableID) {
        super(context, tableID);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_baccarat;
    }

    @Override
    protected void setupBetAreas() {
        // Throws ClassCastException if the layout's bet area is not a BaccaratBetArea. It must run
        // before setupBetArea, which reads the bet types list.
        ba = (BaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Repeats on every layout pass, so the bet area follows size changes.
        ba.initLayout(0, 0, false);
    }

    @Override
    protected void afterInitialize() {
        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder) findViewById(R.id.cards_holder_small);
    }

    @Override
    public void enter() {
        super.enter();
        if (Configuration.landscapeOrientation()) {
            zoomVideo();
        } else {
            setupPortraitLayout();
        }
        setupTableBg();
        setupVideoBackground();
    }

    /**
     * Depends on measured heights, so it only works after layout, as when enter runs. Space left
     * after the time field, summary and trends panel is split 40% video and 60% bet area. For
     * example, height 1600 with 400 used leaves 1200, giving 480 for video and 720 for the bet
     * area.
     */
    protected void setupPortraitLayout() {
        int used = 0;

        View field = findViewById(R.id.time_field);
        used += field.getHeight();
        used += summary.getHeight();
        used += trendsPanel.getHeight();
        int remain = this.getHeight() - used;
        int videoHeight = (int) (remain / 2.5);
        int betareaHeight = remain - videoHeight;

        // The video player, placeholder and cards panel get the same height, the time field plus
        // the video, so the cards panel covers exactly the video area.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        params.height = field.getHeight() + videoHeight;
        Space videoPlaceholder = (Space)findViewById(R.id.video_placeholder);
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(params);
        }

        int w = (int) (videoPlayer.getWidth() * videoScale);
        int h = (int) (videoHeight * videoScale);
        videoPlayer.setViewport(0, 0, w, h);
        videoPlayer.setLayoutParams(params);

        RelativeLayout.LayoutParams cardsParams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardsParams.height = field.getHeight() + videoHeight;
        cardsPanel.setLayoutParams(cardsParams);

        RelativeLayout.LayoutParams betAreaParams = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betAreaParams.height = betareaHeight;
        betArea.setLayoutParams(betAreaParams);

        cardsHolder.setup(videoHeight);
    }

    @Override
    protected void setupBetArea() {
        // Attaches a bet listener to each bet type's image, keyed by bet type name.
        final Hashtable<String, ImageView> baList = ba.getBetTypesList();
        for(Map.Entry<String, ImageView> e : baList.entrySet()) {
            setupBetListener(e.getKey(), e.getValue());
        }
    }

    @Override
    public void init() {
        super.init();
        resetCounter();
    }

    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    public void resetCounter() {
        bankerCounter.reset();
        playerCounter.reset();
        cardsHolder.reset();
        if (cardsHolderSmall != null) {
            cardsHolderSmall.reset();
        }
    }

    @Override
    public void deal(final DealMessage msg) {
        // Card values above 10 count as 10 toward the point total. The same position selects the
        // counter and the slot in each holder.
        getPointCounter(msg.pos).place(msg.pos, getCardValue(new Card(msg.card)), true);
        cardsHolder.place(msg.pos, msg.card, true);
        if (cardsHolderSmall != null) {
            cardsHolderSmall.place(msg.pos, msg.card, true);
        }
    }

    @Override
    public void clearCard(final ClearCardMessage msg) {
        // The message's value is used as the card position, so banker and player are chosen the
        // same way as in deal.
        getPointCounter(msg.value).remove(msg.value);
        cardsHolder.remove(msg.value);
        if (cardsHolderSmall != null) {
            cardsHolderSmall.remove(msg.value);
        }
    }
    
    /**
     * For example, a value of 12 is counted as 10, and a value of 7 stays 7.
     */
    protected int getCardValue(final Card card) {
    	int val = card.getValue();
    	return (val > 10) ? 10 : val; 
    }
    
    /**
     * For example, positions 0, 2 and 4 go to the banker and 1, 3 and 5 go to the player.
     */
    protected PointCounter getPointCounter(final int position) {
    	//even position belongs to banker
    	return (position%2 == 0) ? bankerCounter : playerCounter;
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new BaccaratTypes(), tableID, 1);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // All five keys must be present: content.get returns null for a missing key, and the call
        // on it throws.
        BaccaratResult result = new BaccaratResult(content.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();
        return result;
    }

    @Override
    protected void toggleVideo(final boolean showing) {
        super.toggleVideo(showing);
        // INVISIBLE keeps the panel's space in the layout. While video shows, the small cards
        // panel replaces the large one. Backgrounds are recomputed because they depend on
        // mPlayer.showVideo.
        cardsPanel.setVisibility(showing ? View.INVISIBLE : View.VISIBLE);
        if (cardsPanelSmall != null) {
            cardsPanelSmall.setVisibility(showing ? View.VISIBLE : View.INVISIBLE);
        }
        setupTableBg();
    }

    protected void setupTableBg() {
        ImageView tableBackground = (ImageView)findViewById(R.id.table_background_placeholder);
        if (tableBackground != null) {
            if (Configuration.landscapeOrientation()) {
                int resID = 0;
                if (mPlayer.showVideo) {
                    // getIdentifier returns 0 when no drawable has that name, and
                    // setBackgroundResource(0) clears the background.
                    resID = getResources().getIdentifier("table_background_" + getBaseTableId(), "drawable", getContext().getPackageName());
                } else {
                    resID = getResources().getIdentifier(Configuration.newTheme() ? "table_bg_ba" : "table_bg_ba_green", "drawable", getContext().getPackageName());
                }
                tableBackground.setBackgroundResource(resID);
            }
        }
        if (Configuration.landscapeOrientation()) {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(Configuration.newTheme() ? R.drawable.table_background : R.drawable.table_background_green));
        } else {
            cardsPanel.setBackgroundDrawable(getResources().getDrawable(Configuration.newTheme() ? R.drawable.table_background_wide : R.drawable.table_background_wide_blue));
        }
    }

    /**
     * Maps table IDs onto background numbers. Above 500 it subtracts 450, so 503 becomes 53. From
     * 101 to 499 it subtracts 100, so 105 becomes 5. Exactly 500, or 100 and below, stay
     * unchanged.
     */
    private int getBaseTableId() {
        int n = gameInfo.tableId;
        if(n > 500) n -= 450;
        else if(n > 100 && n < 500) n -= 100;
        return n;
    }

    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(Configuration.newTheme() ? R.drawable.table_loading_green : R.drawable.table_loading_green2));
    }
}
