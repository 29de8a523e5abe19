/*
 * Fills MappedTypes' tables with every Sic Bo tag, most of them built in loops, and names the
 * eight betlimit codes. A tag outside these loops, such as "total_3" or "combo_2_1", gets code -1.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Sic Bo bet spots: "small", "big", "odd", "even", "total_4".."total_17", "triple_1".."triple_6",
 * "any_triple", "double_1".."double_6", "combo_A_B" (A < B) and "single_1".."single_6", under
 * one betlimit code per kind.
 */
public class SicboTypes extends MappedTypes {
    public SicboTypes() {
        type("small", 1, R.string.bet_small);
        type("big", 1, R.string.bet_big);
        code(1, R.string.bet_small_big);
        type("odd", 2, R.string.bet_odd);
        type("even", 2, R.string.bet_even);
        code(2, R.string.bet_odd_even);
        // Totals run from 4 to 17, which makes 14 tags; 3 and 18 are not tags here.
        for (int total = 4; total <= 17; total++) {
            type("total_" + total, 3, R.string.bet_total);
        }
        code(3, R.string.bet_total);
        for (int face = 1; face <= 6; face++) {
            type("triple_" + face, 4, R.string.bet_specific_triple);
            type("double_" + face, 6, R.string.bet_double);
            type("single_" + face, 8, R.string.bet_single);
            // Starting other at face + 1 keeps only pairs with A < B, which gives 15 combination
            // tags.
            for (int other = face + 1; other <= 6; other++) {
                type("combo_" + face + "_" + other, 7, R.string.bet_combination);
            }
        }
        code(4, R.string.bet_specific_triple);
        // It is the only tag under code 5, so single gives the tag and the code the same name.
        single("any_triple", 5, R.string.bet_any_triple);
        code(6, R.string.bet_double);
        code(7, R.string.bet_combination);
        code(8, R.string.bet_single);
    }
}
