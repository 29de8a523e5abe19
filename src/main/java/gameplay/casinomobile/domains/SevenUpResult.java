/*
 * Holds one Seven Up round outcome as a positional string of '0'/'1' flags, with its round
 * identifiers and dealt cards. Each side's win may be flagged in two positions, a 7 variant and an
 * other variant, and the helper methods fold these into banker, player, tie and super-7 checks.
 * The Trendable part colours ties green, banker red and player blue, with no pair marks.
 * annouceResult queues the winner's voice clips through SoundManager and adds a super-7 clip last.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class SevenUpResult extends GameResult {
    /**
     * Positions in result. isSuper7 reads up to index 10, so result needs at least eleven
     * characters. For example, "00010000000" has only index 3 set, which is a banker win through
     * BANKER_OTHER.
     */
    public static int BANKER_7 = 0;
    public static int PLAYER_7 = 1;
    public static int TIE_7 = 2;
    public static int BANKER_OTHER = 3;
    public static int PLAYER_OTHER = 4;
    public static int TIE_OTHER = 5;
    public static int TWO_7 = 6;
    public static int THREE_7 = 7;
    public static int FOUR_7 = 8;
    public static int FIVE_7 = 9;
    public static int SIX_7 = 10;
    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;

    public SevenUpResult() {
    }

    public SevenUpResult(String result) {
        this.result = result;
    }

    /**
     * Either banker flag counts, and the player and tie checks below fold their two flags the same
     * way.
     */
    public boolean isBanker() {
        return is(BANKER_7) || is(BANKER_OTHER);
    }

    public boolean isPlayer() {
        return is(PLAYER_7) || is(PLAYER_OTHER);
    }

    public boolean isTie() {
        return is(TIE_7) || is(TIE_OTHER);
    }

    /**
     * True when any of the two- to six-seven flags is set, regardless of who won.
     */
    public boolean isSuper7() {
        return is(TWO_7) || is(THREE_7) || is(FOUR_7) || is(FIVE_7) || is(SIX_7);
    }

    public boolean is(int index) {
        return result.charAt(index) == '1';
    }

    @Override
    public void init() {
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

    /**
     * Seven Up results carry no pair marks in trends, so both of these return false.
     */
    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    /**
     * Only the winner flags are compared; super-7 flags and round ids are ignored.
     */
    @Override
    public boolean equals(Trendable other) {
        return other != null
                && other instanceof SevenUpResult
                && red() == other.red()
                && blue() == other.blue()
                && green() == other.green();
    }

    @Override
    public String pearlText(Context context) {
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
        // The first '#' segment is the player hand, used only for player wins; banker wins and
        // ties count the second segment.
        String[] arr = cards.split("#");
        String[] handCards;
        if (isPlayer()) {
            handCards = History.parseCards(arr[0]);
        } else {
            handCards = History.parseCards(arr[1]);
        }

        // Cards valued 10 or more add nothing, and the sum wraps once it passes 9. For example, 9
        // then 4 gives 9, then 13, then 3.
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
            // A zero-point tie uses its own clip with no point clip; every other outcome also
            // queues "sfx_point" plus the point, e.g. "sfx_point3".
            if (point == 0) {
                SoundManager.append(R.raw.sfx_tie_on_baccarat);
            } else {
                SoundManager.append(R.raw.sfx_tie_on);
                SoundManager.appendWithStringID("sfx_point" + point);
            }
        }

        // Appended after the winner clips, so the super-7 sound comes last if SoundManager plays
        // clips in the order they are appended.
        if (isSuper7()) {
            SoundManager.append(R.raw.sfx_super7);
        }
    }
}
