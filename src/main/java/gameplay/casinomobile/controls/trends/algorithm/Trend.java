package gameplay.casinomobile.controls.trends.algorithm;

import gameplay.casinomobile.controls.trends.renderers.TrendRenderer;

import java.util.ArrayList;

/**
 * A road laid out on a grid of TrendsCalculator.ROWS rows: its lines and the renderer that draws
 * its cells.
 */
public class Trend {
    public TrendRenderer renderer;

    final ArrayList<TrendLine> lines = new ArrayList<>();
    private int mColumns = 0;

    TrendLine newLine() {
        TrendLine line = new TrendLine();
        lines.add(line);
        return line;
    }

    void place(TrendLine line, Trendable item, int column, int row) {
        line.add(item, column, row);
        mColumns = Math.max(mColumns, column + 1);
    }

    /**
     * Number of columns used, 0 for an empty road.
     */
    public int column() {
        return mColumns;
    }

    public void forEach(TrendsWalker walker) {
        for (TrendLine line : lines) {
            for (int i = 0; i < line.items.size(); i++) {
                int[] cell = line.cells.get(i);
                walker.found(line, line.items.get(i), cell[0], cell[1]);
            }
        }
    }
}
