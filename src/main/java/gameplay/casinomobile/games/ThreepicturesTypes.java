package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Three Pictures bet spots: "pN" (player N beats the dealer) under one betlimit code, "pN_3pic"
 * (player N holds three pictures) under another.
 */
public class ThreepicturesTypes extends MappedTypes {
    public ThreepicturesTypes() {
        type("p1", 1, R.string.bet_player1);
        type("p2", 1, R.string.bet_player2);
        type("p3", 1, R.string.bet_player3);
        code(1, R.string.bet_threepictures_player);
        type("p1_3pic", 2, R.string.bet_player1_three_pictures);
        type("p2_3pic", 2, R.string.bet_player2_three_pictures);
        type("p3_3pic", 2, R.string.bet_player3_three_pictures);
        code(2, R.string.three_pictures);
    }
}
