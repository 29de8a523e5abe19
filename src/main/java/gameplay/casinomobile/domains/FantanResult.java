package gameplay.casinomobile.domains;

import gameplay.casinomobile.controls.media.SoundManager;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Fan Tan round outcome. result is a 25-character '0'/'1' flag string indexed by the constants
 * below (one per bet spot, the four fans at 2..5); cards holds the codes dealt to positions 1..12,
 * whose values add up to the bead total.
 */
public class FantanResult extends GameResult {
    public static final int SMALL = 0;
    public static final int BIG = 1;
    public static final int FAN1 = 2;
    public static final int FAN2 = 3;
    public static final int FAN3 = 4;
    public static final int FAN4 = 5;
    public static final int KWOK1AND2 = 6;
    public static final int KWOK1AND4 = 7;
    public static final int KWOK2AND3 = 8;
    public static final int KWOK3AND4 = 9;
    public static final int ONENIM2 = 10;
    public static final int ONENIM3 = 11;
    public static final int ONENIM4 = 12;
    public static final int TWONIM1 = 13;
    public static final int TWONIM3 = 14;
    public static final int TWONIM4 = 15;
    public static final int THREENIM1 = 16;
    public static final int THREENIM2 = 17;
    public static final int THREENIM4 = 18;
    public static final int FOURNIM1 = 19;
    public static final int FOURNIM2 = 20;
    public static final int FOURNIM3 = 21;
    public static final int TIE = 22;
    public static final int ODD = 23;
    public static final int EVEN = 24;
    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;

    public FantanResult() {
    }

    public FantanResult(String result) {
        this.result = result;
    }

    public boolean is(int index) {
        return flag(result, index);
    }

    /**
     * The winning fan, 1..4. Without a fan flag it is worked out from the bead total (the
     * remainder by 4, where 0 is fan 4).
     */
    public int fan() {
        for (int i = FAN1; i <= FAN4; i++) {
            if (is(i)) return i - FAN1 + 1;
        }
        int rest = getTotalValue() % 4;
        return rest == 0 ? 4 : rest;
    }

    /**
     * Sum of the card values in cards; 0 before cards is set.
     */
    public int getTotalValue() {
        int total = 0;
        if (cards == null) return total;
        for (int i = 0; i + 1 < cards.length(); i += 2) {
            total += new Card(cards.substring(i, i + 2)).getValue();
        }
        return total;
    }

    public boolean tie() {
        return is(TIE);
    }

    public boolean small() {
        return is(SMALL);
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
        return is(BIG);
    }

    @Override
    public boolean blue() {
        return small();
    }

    @Override
    public void annouceResult() {
        SoundManager.appendWithStringID("sfx_fan" + fan());
    }
}
