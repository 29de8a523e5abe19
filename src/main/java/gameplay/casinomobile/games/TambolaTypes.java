package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Tambola bet spots: the five elements share one betlimit code, small/big and odd/even one each.
 */
public class TambolaTypes extends MappedTypes {
    public TambolaTypes() {
        type("metal", 1, R.string.element_metal);
        type("wood", 1, R.string.element_wood);
        type("water", 1, R.string.element_water);
        type("fire", 1, R.string.element_fire);
        type("earth", 1, R.string.element_earth);
        code(1, R.string.bet_element);
        type("small", 2, R.string.bet_small);
        type("big", 2, R.string.bet_big);
        code(2, R.string.bet_small_big);
        type("odd", 3, R.string.bet_odd);
        type("even", 3, R.string.bet_even);
        code(3, R.string.bet_odd_even);
    }
}
