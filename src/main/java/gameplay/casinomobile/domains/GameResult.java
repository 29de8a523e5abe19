package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * The outcome of one round of any game. The subclasses parse the server's result and cards
 * strings (formats in each class). The tie count and the default answers for the games that no
 * road shows live here.
 */
public abstract class GameResult implements Trendable {

    private int mGreenCount;

    /**
     * Plays the announcement of the outcome (queued sounds).
     */
    public abstract void annouceResult();

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public void increaseGreenCount() {
        mGreenCount++;
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    /**
     * Same game and same winning colour.
     */
    @Override
    public boolean equals(Trendable other) {
        return other != null
                && other.getClass() == getClass()
                && red() == other.red()
                && blue() == other.blue()
                && green() == other.green();
    }

    @Override
    public String pearlText(Context context) {
        return "";
    }

    /**
     * '1' at index of a '0'/'1' flag string; false when the string is shorter.
     */
    static boolean flag(String flags, int index) {
        return flags != null && index < flags.length() && flags.charAt(index) == '1';
    }

    /**
     * The point of a baccarat-style hand ("skc2h7", see History.parseCards): cards valued 10 or
     * more count 0, and only the last digit of the sum is kept.
     */
    static int point(String hand) {
        int point = 0;
        for (int i = 0; i + 1 < hand.length(); i += 2) {
            int value = new Card(hand.substring(i, i + 2)).getValue();
            if (value < 10) {
                point = (point + value) % 10;
            }
        }
        return point;
    }
}
