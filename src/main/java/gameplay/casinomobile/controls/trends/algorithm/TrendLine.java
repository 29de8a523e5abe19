package gameplay.casinomobile.controls.trends.algorithm;

import java.util.ArrayList;

/**
 * One line of a road: a streak of the big road, or one column of the bead road, with the cell of
 * each of its items.
 */
public class TrendLine {
    final ArrayList<Trendable> items = new ArrayList<>();
    final ArrayList<int[]> cells = new ArrayList<>();

    void add(Trendable item, int column, int row) {
        items.add(item);
        cells.add(new int[]{column, row});
    }

    public int size() {
        return items.size();
    }
}
