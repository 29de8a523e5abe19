/*
 * Shows a road for the latest round results and keeps those results so the road can be rebuilt.
 * show stores the results, evaluateTrend lays them out with TrendsCalculator for the current
 * trendType and hands the road to trendBoard, and scrollToEnd then scrolls the board once the new
 * layout is done. The header folds the board away, the toggle arrow switches between big road and
 * bead road and rebuilds from the stored results, and the expand arrow enlarges the board.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;

/**
 * The in-game road of the baccarat family: a header (round title, collapse, road switch, enlarge)
 * over a scrolling board, and the server clock.
 */
public class TrendsPanel extends Panel {

    @InjectView(R.id.time_field)
    TimeField serverTime;
    @InjectView(R.id.trends_panel_header)
    LinearLayout panelHeader;
    @InjectView(R.id.arrow_icon)
    ImageView arrowIcon;
    @InjectView(R.id.trends_panel_title)
    TextView panelTitle;
    @InjectView(R.id.arrow_toggle_icon)
    ImageView toggleTrendIcon;
    @InjectView(R.id.trends_container)
    HorizontalScrollView trendsContainer;
    @InjectView(R.id.trend_board)
    TrendBoard trendBoard;
    @InjectView(R.id.arrow_expand)
    ImageView expandTrendIcon;

    /**
     * Last results given to show; null before any show and after clear, and evaluateTrend then
     * draws nothing.
     */
    private RoundResults results;
    /**
     * Road that evaluateTrend builds; it starts as the big road and flips on each tap of the
     * toggle arrow.
     */
    private int trendType = TrendsCalculator.BIG_ROAD;

    public TrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_trends, this);
        // The views exist only after the inflate above, so injection has to come after it.
        ButterKnife.inject(this);
        // Static, and read by PearlRenderer when it writes the winner's text in bead road cells.
        TrendsCalculator.context = context;

        // The header and its arrow fold the board away and back.
        OnClickListener collapse = new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean shown = trendsContainer.getVisibility() == VISIBLE;
                trendsContainer.setVisibility(shown ? GONE : VISIBLE);
                // The arrow turns 180 degrees while the board is hidden and goes back to 0 when it
                // is shown.
                arrowIcon.setRotation(shown ? 180 : 0);
            }
        };
        panelHeader.setOnClickListener(collapse);
        arrowIcon.setOnClickListener(collapse);

        toggleTrendIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trendType = trendType == TrendsCalculator.BIG_ROAD ? TrendsCalculator.BEAD_ROAD : TrendsCalculator.BIG_ROAD;
                evaluateTrend();
            }
        });

        expandTrendIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trendBoard.expand();
                scrollToEnd();
            }
        });
    }

    private void evaluateTrend() {
        if (results == null) return;
        trendBoard.show(TrendsCalculator.evaluate(trendType, results.value));
        scrollToEnd();
    }

    /**
     * After the new layout, an overflowing board shows its newest (right) end.
     */
    private void scrollToEnd() {
        trendsContainer.requestLayout();
        // The 100 ms delay lets fullScroll run after the board's new width is laid out; a board
        // that fits is scrolled back to its left end.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                trendsContainer.fullScroll(trendBoard.needsScroll() ? FOCUS_RIGHT : FOCUS_LEFT);
            }
        }, 100);
    }

    @Override
    public void show(RoundResults results) {
        // Kept so that switching roads can rebuild the board without new data.
        this.results = results;
        evaluateTrend();
    }

    @Override
    public void clear() {
        results = null;
        trendBoard.clear();
        scrollToEnd();
    }

    @Override
    public void clearTitle() {
        panelTitle.setText("");
    }

    @Override
    public void refreshTitle() {
        panelTitle.setText(title());
    }

    @Override
    public void setServerTime(long mills) {
        serverTime.setServerTime(mills);
    }
}
