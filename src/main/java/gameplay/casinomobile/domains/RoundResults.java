/*
 * Wraps one table's list of Trendable results with helpers to append, prepend, trim either end,
 * and replace a result that has the same round id.
 */
package gameplay.casinomobile.domains;

import android.util.Log;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import java.util.ArrayList;

public class RoundResults<T extends Trendable> {
    /**
     * The list is never created here and must be assigned, e.g. by deserialization, before any
     * method runs.
     */
    public ArrayList<T> value;
    public int table;

    public void add(T result) {
        value.add(result);
    }

    public void head(T result) {
        value.add(0, result);
    }

    public void clear() {
        value.clear();
    }

    /**
     * Both trims do nothing on an empty list instead of throwing.
     */
    public void removeLastItem() {
        if (value.size() > 0) {
            value.remove(value.size() - 1);
        }
    }

    public void removeFirstItem() {
        if (value.size() > 0) {
            value.remove(0);
        }
    }

    /**
     * Replaces the first entry whose roundId equals the new result's and returns its index, or
     * returns -1 with the list unchanged when none matches. For example, ids [10, 11, 12] and a
     * new result with id 11 give 1.
     */
    public int findAndReplace(T result) {
        int index = -1;
        for (int i = 0; i < value.size(); i++) {
            long newRoundId = result.roundId();
            long listedRoundId = value.get(i).roundId();
            if (newRoundId == listedRoundId) {
                index = i;
                value.set(i, result);
                Log.d("Rollback", index + ". a: " + newRoundId + " - b: " + listedRoundId);
                break;
            }
        }
        return index;
    }
}
