/*
 * Turns the winning number into ball once, in the String constructor, and answers every question
 * from ball: the parity and zero checks, wins for each bet tag, and the trend colours. Green is
 * zero, red is a number in RED_NUMBERS, and blue is any other number.
 */
package gameplay.casinomobile.domains;

import gameplay.casinomobile.controls.media.SoundManager;

import org.codehaus.jackson.annotate.JsonProperty;

import java.util.Arrays;

/**
 * Roulette round outcome. result is the winning number as text, "0".."36"; cards is the text shown
 * in the results list (the same number).
 */
public class RouletteResult extends GameResult {
    /**
     * Must stay sorted ascending for the binarySearch in red(); 0 is absent, so zero is never red.
     */
    private static final int[] RED_NUMBERS = {1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36};

    public String result;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String cards;
    public int ball;

    public RouletteResult() {
    }

    public RouletteResult(String result) {
        this.result = result;
        // Text that is not a number leaves ball at 0, so the round reads as zero.
        try {
            ball = Integer.parseInt(result.trim());
        } catch (NumberFormatException e) {
            ball = 0;
        }
    }

    public boolean zero() {
        return ball == 0;
    }

    public boolean even() {
        return ball != 0 && ball % 2 == 0;
    }

    public boolean odd() {
        // No zero check is needed here, since 0 % 2 is 0.
        return ball % 2 == 1;
    }

    /**
     * Whether the bet spot tagged type wins: covered numbers joined by "_" ("17", "17_20",
     * "0_1_2_3"...), "column1".."column3", "dozen1".."dozen3", "red", "black", "odd", "even",
     * "low" (1-18), "high" (19-36).
     */
    public boolean wins(String type) {
        if (type.startsWith("column")) {
            // For ball 17, (17-1)%3 is 1, so it wins column2; dozen gives (17-1)/12 = 1, so it
            // wins dozen2.
            return ball != 0 && (ball - 1) % 3 == Integer.parseInt(type.substring(6)) - 1;
        } else if (type.startsWith("dozen")) {
            return ball != 0 && (ball - 1) / 12 == Integer.parseInt(type.substring(5)) - 1;
        } else if (type.equals("red")) {
            return red();
        } else if (type.equals("black")) {
            return blue();
        } else if (type.equals("odd")) {
            return odd();
        } else if (type.equals("even")) {
            return even();
        } else if (type.equals("low")) {
            return ball >= 1 && ball <= 18;
        } else if (type.equals("high")) {
            return ball >= 19;
        }
        // Any other tag is compared as text, so "0_1_2_3" wins for ball 2, but "07" would not
        // match 7.
        for (String number : type.split("_")) {
            if (number.equals(String.valueOf(ball))) return true;
        }
        return false;
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public boolean green() {
        return zero();
    }

    /**
     * A red number.
     */
    @Override
    public boolean red() {
        return Arrays.binarySearch(RED_NUMBERS, ball) >= 0;
    }

    /**
     * A black number.
     */
    @Override
    public boolean blue() {
        return !zero() && !red();
    }

    @Override
    public void annouceResult() {
        SoundManager.appendWithStringID("sfx_roulette_" + ball);
    }
}
