package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Dragon Tiger bet spots (the tags of DragonTigerBetArea): tag N wins with DragonTigerResult flag
 * N-1, and the betlimit code is N.
 */
public class DragonTigerTypes extends MappedTypes {
    public DragonTigerTypes() {
        single("1", 1, R.string.bet_dragon);
        single("2", 2, R.string.bet_tiger);
        single("3", 3, R.string.bet_tie);
        single("4", 4, R.string.bet_dragon_odd);
        single("5", 5, R.string.bet_tiger_odd);
        single("6", 6, R.string.bet_dragon_even);
        single("7", 7, R.string.bet_tiger_even);
    }
}
