/*
 * Shows a card-game point total. place records a card value for a position and moves it into
 * tempCards, either at once or after three seconds; calculate then passes tempCards to a
 * Calculator and prints the result. cards holds every placed card and tempCards only the revealed
 * ones, so cardSize also counts cards whose reveal is still pending. Callers may set calculator;
 * when it is null, baccarat scoring is used.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;

public class PointCounter extends LinearLayout {
    @InjectView(R.id.label)
    TextView label;

    @InjectView(R.id.point)
    TextView point;

    /**
     * Tracks card places and values
     */
    SparseIntArray cards = new SparseIntArray();

    /**
     * Tracks card places and values currently counted in the shown point
     */
    SparseIntArray tempCards = new SparseIntArray();

    public PointCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Read on every calculate; assigning, for example, a DragonTigerCalculator switches the
     * scoring for all later updates.
     */
    public Calculator calculator;

    private void initialize(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_point_counter, this);
        ButterKnife.inject(this);

        // The point colour defaults to R.color.player. The label stays hidden either way.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointCounter);
        label.setText(a.getString(R.styleable.PointCounter_counterLabel));
        label.setVisibility(GONE);

        point.setTextColor(a.getColor(R.styleable.PointCounter_pointColor, getResources().getColor(R.color.player)));
        a.recycle();

        // Starts the display at "0" without calling calculate, so no calculator is created before
        // the first card.
        reset();
    }

    public void reset() {
        point.setText("0");

        cards.clear();
        tempCards.clear();
    }

    public void place(final int pos, int value, boolean delay) {
        cards.put(pos, value);

        if (delay) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads cards again after the delay, so a card removed or cleared in the
                    // meantime is not revealed; -1 marks a missing entry, and only values of 0 or
                    // more are counted.
                    int v = cards.get(pos, -1);
                    if (v >= 0)
                        tempCards.put(pos, v);

                    calculate();
                }
            }, 3 * 1000);
        } else {
            tempCards.put(pos, value);
            calculate();
        }
    }

    /**
     * A delayed reveal still pending for this position later finds nothing in cards and skips it.
     */
    public void remove(int position) {
        cards.delete(position);
        tempCards.delete(position);

        calculate();
    }

    public int cardSize() {
        return cards.size();
    }

    private void calculate() {
        if (calculator == null)
            calculator = new BaccaratPointCalculator();

        point.setText(String.valueOf(calculator.execute(tempCards)));
    }

    public interface Calculator {
        public int execute(SparseIntArray cards);
    }

    public static class BaccaratPointCalculator implements Calculator {
        /**
         * Sums the values and keeps the last digit: 7 and 8 give 15, shown as 5. An empty array
         * gives 0.
         */
        public int execute(SparseIntArray cards) {
            int curr = 0;

            for (int i = 0; i < cards.size(); i++)
                curr += cards.valueAt(i);

            return curr % 10;
        }
    }

    public static class DragonTigerCalculator implements Calculator {
        public int execute(SparseIntArray cards) {
            // SparseIntArray orders entries by key, so index 0 is the lowest position; an empty
            // array shows 0.
            return cards.size() > 0 ? cards.valueAt(0) : 0;
        }
    }

}
