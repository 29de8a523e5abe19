package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Colour Dice bet spots: small and big share one betlimit code, odd and even another, tie a third.
 */
public class ColordiceTypes extends MappedTypes {
    public ColordiceTypes() {
        type("small", 1, R.string.bet_small);
        type("big", 1, R.string.bet_big);
        code(1, R.string.bet_small_big);
        type("odd", 2, R.string.bet_odd);
        type("even", 2, R.string.bet_even);
        code(2, R.string.bet_odd_even);
        single("tie", 3, R.string.bet_tie);
    }
}
