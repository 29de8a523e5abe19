/*
 * Shows picker chips for an array of values, keeping only values that Chip.available accepts, in
 * their given order. The adapter makes a Chip for each row it is asked to draw, remembers the
 * chips it made so clearChipSelection can hide every selection background, and marks a newly made
 * first-row chip as selected. list must run before the other methods, as they use the adapter it
 * sets.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ChipsPicker extends ListView {
    private ChipsAdapter chipsAdapter;

    public ChipsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void list(double[] chips) {
        chipsAdapter = new ChipsAdapter(ensure(chips));
        setAdapter(chipsAdapter);
    }

    /**
     * Returns the first kept value, which is the smallest only if the given array is in ascending
     * order; it throws if no value was kept.
     */
    public Double getSmallestChip() {
        return (Double) chipsAdapter.getItem(0);
    }

    public void clearChipSelection() {
        for (Chip chip : chipsAdapter.getViewList()) {
            chip.showBackground(false);
        }
    }

    /**
     * Filters rather than rejects: 5, 7, 10 becomes 5, 10, since 7 is not in CHIPS.
     */
    private ArrayList<Double> ensure(double[] chips) {
        ArrayList<Double> result = new ArrayList<Double>(chips.length);

        for (double val : chips) {
            if (Chip.available(val)) {
                result.add(val);
            }
        }
        return result;
    }

    private class ChipsAdapter extends BaseAdapter {
        private ArrayList<Double> chips;
        /**
         * Every chip getView has created, used by clearChipSelection to reach them all.
         */
        private ArrayList<Chip> views;

        public ChipsAdapter(ArrayList<Double> chips) {
            this.chips = chips;
            this.views = new ArrayList<Chip>();
        }

        @Override
        public int getCount() {
            return chips.size();
        }

        @Override
        public Object getItem(int i) {
            return chips.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public ArrayList<Chip> getViewList() {
            return views;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Chip chip;
            // A view recycled from a row of another value is not reused, as a chip's value and
            // image are fixed when it is made.
            if (view == null || ((Chip) view).value.doubleValue() != chips.get(i)) {
                // A new chip is made neither clickable nor focusable, so touches go to the list
                // row; views.add then inserts at i, shifting later entries, and throws if i is
                // past the end of the list.
                chip = new Chip(getContext(), chips.get(i));
                chip.setClickable(false);
                chip.setFocusable(false);

                // Each new view is stored at its position; reused views are not added again.
                views.add(i, chip);

                // Only a chip newly made for row 0 gets the selection background; a reused row 0
                // view keeps whatever state it already has.
                if (i == 0) {
                    chip.showBackground(true);
                }
            } else {
                chip = (Chip) view;
            }
            return chip;
        }
    }
}
