/*
 * Holds one Fabulous 4 round outcome as a string of '0'/'1' flags read by position, together with
 * its round identifiers and dealt cards. It adapts this outcome to the Trendable interface so
 * trend views can colour it: tie is green, banker red and player blue, with the two pair flags as
 * upper and lower marks. annouceResult turns the winning hand into a point total and queues the
 * matching voice clips through SoundManager.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class Fabulous4Result extends GameResult {
    /**
     * These are character positions within result, not values, and result needs at least seven
     * characters for every accessor to work. For example, "0100100" is a player win with a player
     * pair.
     */
    public static int BANKER = 0;
    public static int PLAYER = 1;
    public static int TIE = 2;
    public static int BANKER_PAIR = 3;
    public static int PLAYER_PAIR = 4;
    public static int BANKER_FABULOUS4 = 5;
    public static int PLAYER_FABULOUS4 = 6;
    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;

    public Fabulous4Result() {
    }

    public Fabulous4Result(String result) {
        this.result = result;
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

    public boolean isBankerFabulous4() {
        return is(BANKER_FABULOUS4);
    }

    public boolean isPlayerFabulous4() {
        return is(PLAYER_FABULOUS4);
    }

    /**
     * True only when the character at index is '1'; any other character counts as false, and an
     * index past the string's end throws.
     */
    public boolean is(int index) {
        return result.charAt(index) == '1';
    }

    @Override
    public void init() {
        // Resets the tie counter used for trend drawing, which increaseGreenCount raises.
        mGreenCount = 0;
    }

    @Override
    public long roundId() {
        return roundId;
    }

    ///////////////////////// Trendable Implement /////////////////////////
    private int mGreenCount;

    @Override
    public void increaseGreenCount() {
        mGreenCount++;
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

    /**
     * Compares only the banker, player and tie flags, so results from different rounds or with
     * different pair flags are equal when the winner matches.
     */
    @Override
    public boolean equals(Trendable other) {
        return other != null
                && other instanceof Fabulous4Result
                && red() == other.red()
                && blue() == other.blue()
                && green() == other.green();
    }

    @Override
    public String pearlText(Context context) {
        // Banker takes precedence, then player. Anything else, including a string with no winner
        // flag set, shows the tie label.
        return isBanker() ? context.getString(R.string.banker_short) :
                isPlayer() ? context.getString(R.string.player_short) :
                        context.getString(R.string.tie_short);
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public void annouceResult() {
        // cards holds two '#'-separated hands. A player win reads the first segment; any other
        // result, tie included, reads the second.
        String[] arr = cards.split("#");
        String[] handCards;
        if (isPlayer()) {
            handCards = History.parseCards(arr[0]);
        } else {
            handCards = History.parseCards(arr[1]);
        }

        // Computes a baccarat-style point: cards valued 10 or more add nothing, and the running
        // sum drops by 10 once it reaches 10. For example, 7 then 8 gives 7, then 15, then 5. One
        // subtraction suffices because each added value is below 10.
        int point = 0;
        for (String s : handCards) {
            Card card = new Card(s);
            if (card.getValue() < 10) {
                point += card.getValue();
                if (point >= 10) {
                    point = point - 10;
                }
            }
        }
        if (isBanker()) {
            SoundManager.append(R.raw.sfx_banker_wins_on);
            SoundManager.appendWithStringID("sfx_point" + point);
        } else if (isPlayer()) {
            SoundManager.append(R.raw.sfx_player_wins_on);
            SoundManager.appendWithStringID("sfx_point" + point);
        } else {
            // A tie on zero plays its own clip with no point clip; other ties announce the point,
            // e.g. "sfx_point6".
            if (point == 0) {
                SoundManager.append(R.raw.sfx_tie_on_baccarat);
            } else {
                SoundManager.append(R.raw.sfx_tie_on);
                SoundManager.appendWithStringID("sfx_point" + point);
            }
        }
    }
}
