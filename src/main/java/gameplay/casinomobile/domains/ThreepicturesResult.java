package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Three Pictures round outcome. cards is "p1 hand#p2 hand#p3 hand#dealer hand", three cards each;
 * result is a '0'/'1' flag string: each player's win against the dealer (0..2), tie (3..5) and
 * three pictures (6..8). A player with neither a win nor a tie lost.
 */
public class ThreepicturesResult extends GameResult {
    public static int P1_WIN = 0;
    public static int P1_TIE = 3;
    public static int P1_THREE_PICTURES = 6;
    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;

    public ThreepicturesResult() {
    }

    public ThreepicturesResult(String result) {
        this.result = result;
    }

    /**
     * Player 1..3 beat the dealer.
     */
    public boolean win(int player) {
        return flag(result, P1_WIN + player - 1);
    }

    public boolean tie(int player) {
        return flag(result, P1_TIE + player - 1);
    }

    /**
     * Whether the bet spot tagged type wins: "p1".."p3" (the player beats the dealer) or
     * "p1_3pic".."p3_3pic" (the player holds three pictures).
     */
    public boolean wins(String type) {
        int player = Character.getNumericValue(type.charAt(1));
        if (type.endsWith("_3pic")) {
            return flag(result, P1_THREE_PICTURES + player - 1);
        }
        return win(player);
    }

    /**
     * Count of jacks, queens and kings in a hand.
     */
    static int pictures(String hand) {
        int count = 0;
        for (int i = 0; i + 1 < hand.length(); i += 2) {
            if (new Card(hand.substring(i, i + 2)).getValue() > 10) count++;
        }
        return count;
    }

    /**
     * How a hand reads: "3 Pictures", or its point, with the number of pictures when
     * withPictures is set and there are any (e.g. "7 (2 Pic)").
     */
    public static String stringify(Context context, String handCards, boolean withPictures) {
        int pictures = pictures(handCards);
        if (pictures == 3) {
            return context.getString(R.string.three_pictures);
        }
        String text = context.getString(R.string.threepictures_point, point(handCards));
        if (withPictures && pictures > 0) {
            text += " " + context.getString(R.string.threepictures_pictures, pictures);
        }
        return text;
    }

    /**
     * Player 1..3's colour: blue for a win, green for a tie, red for a loss.
     */
    public int getTextColor(Context context, int player) {
        int color = win(player) ? R.color.player : tie(player) ? R.color.tie : R.color.banker;
        return context.getResources().getColor(color);
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public boolean green() {
        return false;
    }

    @Override
    public boolean red() {
        return false;
    }

    @Override
    public boolean blue() {
        return false;
    }

    /**
     * Each winning player in turn, or the dealer when nobody beat it.
     */
    @Override
    public void annouceResult() {
        boolean anyWin = false;
        for (int player = 1; player <= 3; player++) {
            if (win(player)) {
                SoundManager.appendWithStringID("sfx_player" + player + "_wins");
                anyWin = true;
            }
        }
        if (!anyWin) {
            SoundManager.append(R.raw.sfx_dealer_wins);
        }
    }
}
