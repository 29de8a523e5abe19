package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Baccarat (also Super98 and squeeze) bet spots: tag N wins with BaccaratResult flag N-1, and the
 * betlimit code is N.
 */
public class BaccaratTypes extends MappedTypes {
    public BaccaratTypes() {
        single("1", 1, R.string.bet_banker);
        single("2", 2, R.string.bet_player);
        single("3", 3, R.string.bet_tie);
        single("4", 4, R.string.bet_banker_pair);
        single("5", 5, R.string.bet_player_pair);
        single("6", 6, R.string.bet_banker_natural8);
        single("7", 7, R.string.bet_banker_natural9);
        single("8", 8, R.string.bet_player_natural8);
        single("9", 9, R.string.bet_player_natural9);
    }
}
