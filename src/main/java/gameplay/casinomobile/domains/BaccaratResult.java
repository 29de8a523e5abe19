/*
 * Holds a baccarat round read from the server's JSON and presents it as a Trendable to the roads:
 * banker is red, player blue and tie green, with the banker pair as the upper marker and the
 * player pair as the lower one. Each check reads one flag of result through is, and annouceResult
 * queues the round's sound clips with SoundManager.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Baccarat round outcome (also Super98 and squeeze). result is a '0'/'1' flag string indexed by the
 * constants below; cards is "player hand#banker hand". Bet tag N wins when flag N-1 is set.
 */
public class BaccaratResult extends GameResult {
    public static int BANKER = 0;
    public static int PLAYER = 1;
    public static int TIE = 2;
    public static int BANKER_PAIR = 3;
    public static int PLAYER_PAIR = 4;
    public static int BANKER_NATURAL8 = 5;
    public static int BANKER_NATURAL9 = 6;
    public static int PLAYER_NATURAL8 = 7;
    public static int PLAYER_NATURAL9 = 8;
    public String result;
    /**
     * The JSON key roundid is mapped onto this field.
     */
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;

    public BaccaratResult() {
    }

    public BaccaratResult(String result) {
        this.result = result;
    }

    /**
     * index is one of the constants above; for example, TIE (2) reads the third flag.
     */
    public boolean is(int index) {
        return flag(result, index);
    }

    public boolean isBanker() {
        return is(BANKER);
    }

    public boolean isPlayer() {
        return is(PLAYER);
    }

    public boolean isTie() {
        return is(TIE);
    }

    public boolean isBankerPair() {
        return is(BANKER_PAIR);
    }

    public boolean isPlayerPair() {
        return is(PLAYER_PAIR);
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public boolean red() {
        return isBanker();
    }

    @Override
    public boolean blue() {
        return isPlayer();
    }

    @Override
    public boolean hasUpper() {
        return isBankerPair();
    }

    @Override
    public boolean hasLower() {
        return isPlayerPair();
    }

    @Override
    public String pearlText(Context context) {
        // Text written in bead road cells: banker is checked before player, and anything else
        // reads as a tie.
        return isBanker() ? context.getString(R.string.banker_short) :
                isPlayer() ? context.getString(R.string.player_short) :
                        context.getString(R.string.tie_short);
    }

    /**
     * The winner and its point; a tie reads the banker's point and a zero-point tie has its own
     * clip.
     */
    @Override
    public void annouceResult() {
        // cards must contain the '#' separator whenever the player did not win, because arr[1] is
        // read in that case.
        String[] arr = cards.split("#");
        // For a point of 7, the clip id becomes sfx_point7.
        int point = point(isPlayer() ? arr[0] : arr[1]);
        if (isBanker()) {
            SoundManager.append(R.raw.sfx_banker_wins_on);
            SoundManager.appendWithStringID("sfx_point" + point);
        } else if (isPlayer()) {
            SoundManager.append(R.raw.sfx_player_wins_on);
            SoundManager.appendWithStringID("sfx_point" + point);
        } else if (point == 0) {
            SoundManager.append(R.raw.sfx_tie_on_baccarat);
        } else {
            SoundManager.append(R.raw.sfx_tie_on);
            SoundManager.appendWithStringID("sfx_point" + point);
        }
    }
}
