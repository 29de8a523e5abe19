package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.utils.Configuration;

/**
 * Base of the tables whose result is shown on a virtual desk (roulette number, dice, fantan and
 * three-pictures cards) instead of the baccarat card panel. The layout's container holds two
 * placeholders; once this view has its size, the video and desk are placed over
 * video_placeholder, the bet area over betarea_placeholder and the countdown in the video's
 * corner. When betting stops the video zooms in; at the result the desk grows over the top of the
 * bet area, whose spots shrink into its lower half; the next round puts everything back.
 */
public abstract class GameWithDice extends Game {
    /** Zoom of the video while the round is played. */
    private static final float VIDEO_ZOOM = 1.3f;
    /** Growth of the desk while the result is shown. */
    private static final float DESK_ZOOM = 1.25f;

    // Bound in Game's constructor, so no initializers.
    @InjectView(R.id.container) public LinearLayout container;
    @InjectView(R.id.video_placeholder) public Space videoPlaceholder;
    @InjectView(R.id.betarea_placeholder) public Space betareaPlaceholder;
    @InjectView(R.id.virtual_panel) public RelativeLayout desk;

    public GameWithDice(Context context, int tableID) {
        super(context, tableID);
    }

    @Override
    protected void setupTrendsPanel() {
        trendsPanel = (ResultsPanel) findViewById(R.id.trends_panel);
    }

    /**
     * Game's constructor runs this, before the subclass constructor assigns its own bet area
     * type, so ba is set here.
     */
    @Override
    protected void setupBetAreas() {
        ba = (BetAreaOptimize) betArea;
        setupBetArea();
    }

    /**
     * These tables have no dealt cards; those that do (fantan, three pictures) override both.
     */
    @Override
    public void deal(DealMessage deal) {
    }

    @Override
    public void clearCard(ClearCardMessage clearCard) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            setupLayout();
            setBetAreaLayout();
            set_tick_position();
        }
    }

    protected void setupLayout() {
        videoPlayer.setLayoutParams(over(videoPlaceholder));
        desk.setLayoutParams(over(videoPlaceholder));
    }

    protected void setBetAreaLayout() {
        betArea.setLayoutParams(over(betareaPlaceholder));
        ba.initLayout(betareaPlaceholder.getWidth(), betareaPlaceholder.getHeight(), false);
    }

    protected void set_tick_position() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = container.getLeft() + videoPlaceholder.getLeft() + Configuration.toPixels(8);
        params.topMargin = container.getTop() + videoPlaceholder.getTop() + Configuration.toPixels(8);
        countdown.setLayoutParams(params);
    }

    /**
     * Crops the video around its centre: scaled up it is drawn VIDEO_ZOOM times larger than the
     * placeholder.
     */
    protected void resizeVideo(Boolean scaleUp) {
        int w = videoPlaceholder.getWidth();
        int h = videoPlaceholder.getHeight();
        if (w == 0 || h == 0) return;
        float grow = scaleUp ? (VIDEO_ZOOM - 1f) / 2f : 0f;
        int dx = (int) (w * grow);
        int dy = (int) (h * grow);
        videoPlayer.setViewport(-dx, -dy, w + dx, h + dy);
    }

    protected void resizeVirtualDesk(Boolean scaleUp) {
        float scale = scaleUp ? DESK_ZOOM : 1f;
        desk.setPivotX(desk.getWidth() / 2f);
        desk.setPivotY(0);
        desk.setScaleX(scale);
        desk.setScaleY(scale);
        ba.resizeBetArea(scaleUp);
    }

    @Override
    public void startBet() {
        super.startBet();
        resizeVideo(false);
        resizeVirtualDesk(false);
    }

    @Override
    public void stopBet() {
        super.stopBet();
        resizeVideo(true);
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        resizeVirtualDesk(true);
    }

    /**
     * Places a view exactly over a placeholder of the container.
     */
    private LayoutParams over(View placeholder) {
        LayoutParams params = new LayoutParams(placeholder.getWidth(), placeholder.getHeight());
        params.leftMargin = container.getLeft() + placeholder.getLeft();
        params.topMargin = container.getTop() + placeholder.getTop();
        return params;
    }
}
