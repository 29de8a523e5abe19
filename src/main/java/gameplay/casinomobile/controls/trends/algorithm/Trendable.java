package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

/**
 * A round outcome as the trend boards see it: which colour won (red banker/dragon, blue
 * player/tiger, green tie), the pair markers, and the tie count the big road puts on a cell.
 */
public interface Trendable {

    /**
     * Resets what a previous evaluation left on the item (the tie count). Called on every item
     * before each evaluation.
     */
    void init();

    long roundId();

    /**
     * Counts one more tie on this cell of the big road.
     */
    void increaseGreenCount();

    int greenCount();

    boolean green();

    boolean red();

    boolean blue();

    /**
     * Upper marker of the cell (banker pair).
     */
    boolean hasUpper();

    /**
     * Lower marker of the cell (player pair).
     */
    boolean hasLower();

    /**
     * True when both items have the same winner, so they belong to the same streak.
     */
    boolean equals(Trendable other);

    /**
     * Short text of the winner, written in a bead road cell.
     */
    String pearlText(Context context);
}
