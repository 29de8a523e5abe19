package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.Map;

/**
 * Bet area whose spots are placed in code as fractions of the area, so one table fits whatever
 * size the game layout gives it. Spots are either views of the layout, registered with addBetType,
 * or created here with setButtonLayout. layoutSpots runs once to create and register them and then
 * after every layout pass to move them to the current size.
 */
public abstract class GridBetArea extends BetAreaOptimize {
    private int areaWidth, areaHeight;

    public GridBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Places (and on the first call creates or registers) every spot with spot() or row().
     */
    protected abstract void layoutSpots(boolean init);

    /**
     * Until mainLayout has a size the given one is used; callers such as BaccaratGame.onLayout pass
     * 0, 0 and get the laid-out size.
     */
    @Override
    public void initLayout(int _width, int _height, Boolean init) {
        areaWidth = mainLayout.getWidth() > 0 ? mainLayout.getWidth() : _width;
        areaHeight = mainLayout.getHeight() > 0 ? mainLayout.getHeight() : _height;
        if (init) {
            spacer = Configuration.toPixels(2);
        }
        layoutSpots(init);
        if (init) {
            // Added after the spots, so chips are drawn on top of them.
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Spots are moved with layout(), which mainLayout's own layout pass undoes, so they are placed
     * again after every pass and not only when the size changed.
     */
    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        width = r - l;
        height = b - t;
        initLayout(width, height, false);
    }

    /**
     * A spot created in code: x, y, w and h are fractions of the area.
     */
    protected void spot(String tag, String res, float x, float y, float w, float h) {
        boolean created = !mBetButton.containsKey(tag);
        setButtonLayout(tag, res, Math.round(x * areaWidth), Math.round(y * areaHeight),
                Math.round(w * areaWidth), Math.round(h * areaHeight));
        if (created) {
            mBetButton.get(tag).setContentDescription(label(tag));
        }
    }

    /**
     * The word written on the spot created in code for tag, or null for none.
     */
    protected String label(String tag) {
        return null;
    }

    /**
     * The name that the bet types of game gameId (as BetTypes.findTypes knows it) give tag.
     */
    protected String name(int gameId, String tag) {
        return getContext().getString(BetTypes.findTypes(gameId).typeToName(tag));
    }

    /**
     * A view of the layout, registered under its tag on the first call.
     */
    protected void spot(View view, boolean init, float x, float y, float w, float h) {
        if (init && view instanceof ImageView && view.getTag() != null) {
            addBetType((ImageView) view);
        }
        int left = Math.round(x * areaWidth);
        int top = Math.round(y * areaHeight);
        int spotWidth = Math.max(Math.round(w * areaWidth) - spacer, 0);
        int spotHeight = Math.round(h * areaHeight);
        // Measured at the spot's size first, so views such as text labels lay out their content
        // for it.
        view.measure(MeasureSpec.makeMeasureSpec(spotWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(spotHeight, MeasureSpec.EXACTLY));
        view.layout(left, top, left + spotWidth, top + spotHeight);
    }

    /**
     * Row index of rows equal rows, split into one equal cell per tag.
     */
    protected void row(int index, int rows, String res, String... tags) {
        for (int i = 0; i < tags.length; i++) {
            spot(tags[i], res, i / (float) tags.length, index / (float) rows, 1f / tags.length, 1f / rows);
        }
    }

    /**
     * Lights every spot whose bet type wins with the result and clears the rest.
     */
    @Override
    public void highlight(GameResult result) {
        for (Map.Entry<String, ImageView> e : mBetButton.entrySet()) {
            setButtonState(e.getKey(), wins(result, e.getKey()));
        }
    }

    /**
     * Whether bet type tag wins with result.
     */
    protected abstract boolean wins(GameResult result, String tag);
}
