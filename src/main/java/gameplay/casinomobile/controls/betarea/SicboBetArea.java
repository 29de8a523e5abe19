package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;

/**
 * Sic Bo table built in code in five rows: small/odd/any triple/even/big, the doubles and triples,
 * the totals 4..17, the two-dice combinations and the single numbers.
 */
public class SicboBetArea extends GridBetArea {

    public SicboBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 30;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_grid_betarea;
    }

    @Override
    protected void layoutSpots(boolean init) {
        row(0, 5, "betarea_neutral", "small", "odd", "any_triple", "even", "big");
        String[] pairs = new String[12];
        for (int d = 1; d <= 6; d++) {
            pairs[d - 1] = "double_" + d;
            pairs[d + 5] = "triple_" + d;
        }
        row(1, 5, "betarea_special", pairs);
        String[] totals = new String[14];
        for (int t = 4; t <= 17; t++) {
            totals[t - 4] = "total_" + t;
        }
        row(2, 5, "betarea_neutral", totals);
        String[] combos = new String[15];
        int i = 0;
        for (int a = 1; a <= 6; a++) {
            for (int b = a + 1; b <= 6; b++) {
                combos[i++] = "combo_" + a + "_" + b;
            }
        }
        row(3, 5, "betarea_neutral", combos);
        row(4, 5, "betarea_special", "single_1", "single_2", "single_3", "single_4", "single_5", "single_6");
    }

    /**
     * Totals, singles, pairs and combinations carry their dice ("9", "4", "3 3", "3 3 3", "1 2",
     * joined by no-break spaces so they keep to one line); small, odd, any triple, even and big
     * their name.
     */
    @Override
    protected String label(String tag) {
        if (!tag.matches(".*_\\d+")) return name(3, tag);
        String dice = tag.substring(tag.indexOf('_') + 1).replace('_', '\u00a0');
        if (tag.startsWith("double")) return dice + '\u00a0' + dice;
        if (tag.startsWith("triple")) return dice + '\u00a0' + dice + '\u00a0' + dice;
        return dice;
    }

    @Override
    protected boolean wins(GameResult result, String tag) {
        return ((SicboResult) result).wins(tag);
    }
}
