package gameplay.casinomobile.controls.trends.algorithm;

/**
 * Visits every placed cell of a Trend.
 */
public interface TrendsWalker {
    void found(TrendLine line, Trendable item, int column, int row);
}
