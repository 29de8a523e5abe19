package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

import gameplay.casinomobile.controls.trends.renderers.MainRenderer;
import gameplay.casinomobile.controls.trends.renderers.PearlRenderer;

import java.util.HashSet;
import java.util.List;

/**
 * Lays results (oldest first) out as a road of ROWS rows.
 */
public class TrendsCalculator {
    /**
     * Every result in its own cell, six per column, top to bottom.
     */
    public static final int BEAD_ROAD = 0;
    /**
     * The big road: one column per streak of the same winner, ties counted on the cell before.
     */
    public static final int BIG_ROAD = 1;

    static final int ROWS = 6;

    /**
     * Used by the bead road renderer to read the winner's short text.
     */
    public static Context context;

    private static final MainRenderer MAIN_RENDERER = new MainRenderer();
    private static final PearlRenderer PEARL_RENDERER = new PearlRenderer();

    /**
     * Every item is reset first, so evaluating the same results again gives the same road.
     */
    public static Trend evaluate(int type, List<? extends Trendable> results) {
        for (Trendable t : results) {
            t.init();
        }
        if (type == BIG_ROAD) {
            return bigRoad(results);
        } else if (type == BEAD_ROAD) {
            return beadRoad(results);
        }
        throw new IllegalArgumentException("Unknown trend type " + type);
    }

    private static Trend beadRoad(List<? extends Trendable> results) {
        Trend trend = new Trend();
        trend.renderer = PEARL_RENDERER;
        TrendLine line = null;
        for (int i = 0; i < results.size(); i++) {
            if (i % ROWS == 0) {
                line = trend.newLine();
            }
            trend.place(line, results.get(i), i / ROWS, i % ROWS);
        }
        return trend;
    }

    /**
     * A tie adds to the green count of the cell before it. Ties before the first winner are
     * counted on the first winner's cell; when there is no winner at all, the first tie takes the
     * first cell and carries the count. A winner equal to the previous one goes one row down; at
     * the floor or above a used cell the streak turns right and stays in that row. A new winner
     * opens the column after the previous streak's first column.
     */
    private static Trend bigRoad(List<? extends Trendable> results) {
        Trend trend = new Trend();
        trend.renderer = MAIN_RENDERER;

        HashSet<Integer> used = new HashSet<>();
        Trendable last = null;
        Trendable firstTie = null;
        int leadingTies = 0;
        TrendLine line = null;
        int lineStart = -1;
        int column = 0;
        int row = 0;
        boolean tail = false;

        for (Trendable t : results) {
            if (t.green()) {
                if (last != null) {
                    last.increaseGreenCount();
                } else {
                    if (firstTie == null) firstTie = t;
                    leadingTies++;
                }
                continue;
            }

            if (last != null && t.equals(last)) {
                if (!tail && row + 1 < ROWS && !used.contains(cell(column, row + 1))) {
                    row++;
                } else {
                    tail = true;
                    do {
                        column++;
                    } while (used.contains(cell(column, row)));
                }
            } else {
                do {
                    lineStart++;
                } while (used.contains(cell(lineStart, 0)));
                column = lineStart;
                row = 0;
                tail = false;
                line = trend.newLine();
            }

            used.add(cell(column, row));
            trend.place(line, t, column, row);
            if (last == null) {
                for (int i = 0; i < leadingTies; i++) {
                    t.increaseGreenCount();
                }
            }
            last = t;
        }

        if (last == null && firstTie != null) {
            for (int i = 0; i < leadingTies; i++) {
                firstTie.increaseGreenCount();
            }
            trend.place(trend.newLine(), firstTie, 0, 0);
        }
        return trend;
    }

    private static int cell(int column, int row) {
        return column * ROWS + row;
    }
}
