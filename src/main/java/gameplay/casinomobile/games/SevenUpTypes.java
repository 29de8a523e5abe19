package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Seven Up bet spots; the betlimit code is the tag's number.
 */
public class SevenUpTypes extends MappedTypes {
    public SevenUpTypes() {
        single("1", 1, R.string.bet_banker);
        single("2", 2, R.string.bet_player);
        single("3", 3, R.string.bet_tie);
        single("4", 4, R.string.bet_super7);
    }
}
