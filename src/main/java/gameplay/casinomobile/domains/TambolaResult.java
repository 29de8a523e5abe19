package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Tambola round outcome. result is the drawn ball as text, "1".."90". Each ball belongs to one of
 * five elements in turn: 1 metal, 2 wood, 3 water, 4 fire, 5 earth, 6 metal...
 */
public class TambolaResult extends GameResult {
    private static final String[] ELEMENTS = {"metal", "wood", "water", "fire", "earth"};
    private static final int[] ELEMENT_NAMES = {R.string.element_metal, R.string.element_wood,
            R.string.element_water, R.string.element_fire, R.string.element_earth};

    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;
    public int ball;

    public TambolaResult() {
    }

    public TambolaResult(String result) {
        this.result = result;
        try {
            ball = Integer.parseInt(result.trim());
        } catch (NumberFormatException e) {
            ball = 0;
        }
    }

    /**
     * Index of the ball's element in ELEMENTS; -1 when no ball was read.
     */
    private int elementIndex() {
        return ball > 0 ? (ball - 1) % ELEMENTS.length : -1;
    }

    /**
     * The name of the ball's element, "" when no ball was read.
     */
    public String element(Context context) {
        int i = elementIndex();
        return i < 0 ? "" : context.getString(ELEMENT_NAMES[i]);
    }

    public boolean small() {
        return ball >= 1 && ball <= 45;
    }

    public boolean big() {
        return ball >= 46;
    }

    /**
     * Whether the bet spot tagged type wins: an element ("metal", "wood", "water", "fire",
     * "earth"), "small" (1-45), "big" (46-90), "odd", "even".
     */
    public boolean wins(String type) {
        switch (type) {
            case "small": return small();
            case "big": return big();
            case "odd": return ball % 2 == 1;
            case "even": return ball > 0 && ball % 2 == 0;
            default: return elementIndex() >= 0 && ELEMENTS[elementIndex()].equals(type);
        }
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
        return big();
    }

    @Override
    public boolean blue() {
        return small();
    }

    @Override
    public void annouceResult() {
        if (elementIndex() >= 0) {
            SoundManager.appendWithStringID("sfx_" + ELEMENTS[elementIndex()]);
        }
    }
}
