/*
 * Shows a lobby table's big-road trend: show keeps the results, has TrendsCalculator build a
 * trend, hands it to the board, then re-lays out the scroll container and scrolls it. The scroll
 * goes right when the board needs scrolling, otherwise left.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.NonScrollableHorizontalScrollView;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;

public class LobbyTrendsPanel extends Panel {
    private RoundResults results;
    private Trend currentTrend;

    @InjectView(R.id.trends_container)
    public NonScrollableHorizontalScrollView trendsContainer;

    @InjectView(R.id.trend_board)
    public LobbyTrendBoard trendBoard;

    private int trendType = TrendsCalculator.BIG_ROAD;

    public LobbyTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_lobby_trends, this);
        ButterKnife.inject(this);

        // Sets a static context on TrendsCalculator, which each new panel overwrites.
        TrendsCalculator.context = context;
    }

    private void evaluateTrend() {
        // With no results stored the board keeps its previous trend.
        if (results == null) return;
        currentTrend = TrendsCalculator.evaluate(trendType, results.value);

        trendBoard.show(currentTrend);
    }

    private void refreshTrendLayout() {
        trendsContainer.requestLayout();

        if (trendBoard.needsScroll()) {
            // The scroll is posted 100 ms later instead of run now, after the layout request has
            // had a chance to pass.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(FOCUS_RIGHT);
                }
            }, 100);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(FOCUS_LEFT);
                }
            }, 100);
        }
    }

    @Override
    public void show(RoundResults results) {
        this.results = results;

        evaluateTrend();
        refreshTrendLayout();
    }

    @Override
    public void clear() {
        // Runs after trendBoard.clear so the container is re-laid out and scrolled for the emptied
        // board.
        trendBoard.clear();
        refreshTrendLayout();
    }
}
