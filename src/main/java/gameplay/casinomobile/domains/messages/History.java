/*
 * Records one finished round, whose cards string holds two hands joined by "#", player hand first,
 * each written as two-character card codes. The hands are split and cached on first access.
 */
package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

public class History {
    public long id;
    public int tableId;
    public int gameId;
    public int status;
    public String result;
    public int roundIndex;
    public int shoeIndex;
    public String cards;
    private String[] mPlayerCards;
    private String[] mBankerCards;
    public BigDecimal betAmount;
    public BigDecimal returnAmount;
    public long createTime;
    public int luckyNumber;

    /**
     * The first call of either accessor parses both hands, so the other accessor then returns its
     * cached array.
     */
    public String[] bankerCards() {
        if (mBankerCards == null)
            parseCards();
        return mBankerCards;
    }

    public String[] playerCards() {
        if (mPlayerCards == null)
            parseCards();
        return mPlayerCards;
    }

    private void parseCards() {
        String[] arr = cards.split("#");
        mPlayerCards = parseCards(arr[0]);
        mBankerCards = parseCards(arr[1]);
    }

    /**
     * Fills the array from its end, so the first code in the string comes last: "AbCdEf" gives
     * ["Ef", "Cd", "Ab"]. An odd trailing character is dropped, since len / 2 rounds down.
     */
    public static String[] parseCards(String cards) {
        int len = cards.length();
        String[] result = new String[len / 2];
        for (int i = result.length - 1, start = 0; i >= 0; i--, start += 2) {
            result[i] = String.valueOf(cards.charAt(start)) + String.valueOf(cards.charAt(start + 1));
        }
        return result;
    }
}
