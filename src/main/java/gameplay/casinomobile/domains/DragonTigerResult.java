/*
 * Reads a Dragon Tiger outcome from its result flag string. is(index) looks up one flag through
 * GameResult.flag, and each named check passes one of the index constants. The trend colours, the
 * pearl text and the announcement all build on isDragon, isTiger and isTie, so a change to the
 * flag layout only needs to be made in the constants.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Dragon Tiger round outcome. result is a '0'/'1' flag string indexed by the constants below (bet
 * tag N wins when flag N-1 is set); cards is "dragon card#tiger card".
 */
public class DragonTigerResult extends GameResult {
    /**
     * Flag positions in result. For example, "0100001" sets TIGER and TIGER_EVEN and nothing else.
     */
    public static int DRAGON = 0;
    public static int TIGER = 1;
    public static int TIE = 2;
    public static int DRAGON_ODD = 3;
    public static int TIGER_ODD = 4;
    public static int DRAGON_EVEN = 5;
    public static int TIGER_EVEN = 6;
    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;

    public DragonTigerResult() {
    }

    public DragonTigerResult(String result) {
        this.result = result;
    }

    /**
     * A null result, or an index past its end, gives false, so a missing flag counts as lost.
     */
    public boolean is(int index) {
        return flag(result, index);
    }

    public boolean isDragon() {
        return is(DRAGON);
    }

    public boolean isTiger() {
        return is(TIGER);
    }

    public boolean isTie() {
        return is(TIE);
    }

    public boolean isDragonOdd() {
        return is(DRAGON_ODD);
    }

    public boolean isTigerOdd() {
        return is(TIGER_ODD);
    }

    public boolean isDragonEven() {
        return is(DRAGON_EVEN);
    }

    public boolean isTigerEven() {
        return is(TIGER_EVEN);
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public boolean green() {
        return isTie();
    }

    /**
     * The dragon takes the banker's red, the tiger the player's blue.
     */
    @Override
    public boolean red() {
        return isDragon();
    }

    @Override
    public boolean blue() {
        return isTiger();
    }

    @Override
    public String pearlText(Context context) {
        // Dragon is tested before tiger; with neither flag set, even with a null result, the text
        // falls through to tie.
        return isDragon() ? context.getString(R.string.dragon_short) :
                isTiger() ? context.getString(R.string.tiger_short) :
                        context.getString(R.string.tie_short);
    }

    @Override
    public void annouceResult() {
        // Same order as pearlText, so the tie sound also plays when neither side's flag is set.
        if (isDragon()) {
            SoundManager.append(R.raw.sfx_dragon_wins);
        } else if (isTiger()) {
            SoundManager.append(R.raw.sfx_tiger_wins);
        } else {
            SoundManager.append(R.raw.sfx_tie_on);
        }
    }
}
