package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Fabulous 4 bet spots: tag N wins with Fabulous4Result flag N-1, and the betlimit code is N.
 */
public class Fabulous4Types extends MappedTypes {
    public Fabulous4Types() {
        single("1", 1, R.string.bet_banker);
        single("2", 2, R.string.bet_player);
        single("3", 3, R.string.bet_tie);
        single("4", 4, R.string.bet_banker_pair);
        single("5", 5, R.string.bet_player_pair);
        single("6", 6, R.string.bet_banker_fabulous4);
        single("7", 7, R.string.bet_player_fabulous4);
    }
}
