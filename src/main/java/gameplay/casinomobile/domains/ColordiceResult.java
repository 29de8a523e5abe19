package gameplay.casinomobile.domains;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Colour Dice round outcome, built from cards: the three dice as digits 1..6, e.g. "136". result
 * holds the flags small, big, odd, even, tie (in that order); a triple is the tie and loses the
 * other four.
 */
public class ColordiceResult extends GameResult {
    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;
    public int total;

    private final int[] mDice = new int[3];

    public ColordiceResult() {
    }

    public ColordiceResult(String cards) {
        this.cards = cards;
        total = SicboResult.readDice(cards, mDice);
    }

    public int getDice(int index) {
        return mDice[index];
    }

    public boolean tie() {
        return mDice[0] == mDice[1] && mDice[1] == mDice[2];
    }

    public boolean small() {
        return !tie() && total <= 10;
    }

    public boolean big() {
        return !tie() && total >= 11;
    }

    /**
     * Whether the bet spot tagged type ("small", "big", "odd", "even", "tie") wins, from the dice.
     */
    public boolean wins(String type) {
        switch (type) {
            case "small": return small();
            case "big": return big();
            case "odd": return !tie() && total % 2 == 1;
            case "even": return !tie() && total % 2 == 0;
            case "tie": return tie();
            default: return false;
        }
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public boolean green() {
        return tie();
    }

    @Override
    public boolean red() {
        return big();
    }

    @Override
    public boolean blue() {
        return small();
    }

    @Override
    public void annouceResult() {
        SoundManager.appendWithStringID("sfx_total" + total);
        SoundManager.append(tie() ? R.raw.sfx_tie_on : small() ? R.raw.sfx_small : R.raw.sfx_big);
    }
}
