package gameplay.casinomobile.domains;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Sic Bo round outcome. result holds the three dice as digits 1..6, e.g. "245"; total is their
 * sum. A triple loses small, big, odd and even.
 */
public class SicboResult extends GameResult {
    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;
    public int total;

    private final int[] mDice = new int[3];

    public SicboResult() {
    }

    public SicboResult(String result) {
        this.result = result;
        total = readDice(result, mDice);
    }

    /**
     * Fills dice from the first three digits of text and returns their sum.
     */
    static int readDice(String text, int[] dice) {
        int sum = 0;
        for (int i = 0; i < dice.length && i < text.length(); i++) {
            dice[i] = Character.getNumericValue(text.charAt(i));
            sum += dice[i];
        }
        return sum;
    }

    /**
     * The die at index 0..2.
     */
    public int getDice(int index) {
        return mDice[index];
    }

    public boolean triple() {
        return mDice[0] == mDice[1] && mDice[1] == mDice[2];
    }

    /**
     * Total 4..10 without a triple.
     */
    public boolean small() {
        return !triple() && total <= 10;
    }

    public boolean big() {
        return !triple() && total >= 11;
    }

    private int count(int face) {
        int n = 0;
        for (int d : mDice) {
            if (d == face) n++;
        }
        return n;
    }

    /**
     * Whether the bet spot tagged type wins: "small", "big", "odd", "even", "total_N",
     * "triple_N", "any_triple", "double_N", "combo_A_B", "single_N".
     */
    public boolean wins(String type) {
        String[] part = type.split("_");
        switch (part[0]) {
            case "small": return small();
            case "big": return big();
            case "odd": return !triple() && total % 2 == 1;
            case "even": return !triple() && total % 2 == 0;
            case "total": return total == Integer.parseInt(part[1]);
            case "triple": return triple() && mDice[0] == Integer.parseInt(part[1]);
            case "any": return triple();
            case "double": return count(Integer.parseInt(part[1])) >= 2;
            case "combo": return count(Integer.parseInt(part[1])) >= 1 && count(Integer.parseInt(part[2])) >= 1;
            case "single": return count(Integer.parseInt(part[1])) >= 1;
            default: return false;
        }
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public boolean green() {
        return triple();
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
        SoundManager.append(triple() ? R.raw.sfx_triple : small() ? R.raw.sfx_small : R.raw.sfx_big);
    }
}
