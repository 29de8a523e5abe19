/*
 * Carries the live state of one table for the game screen: ids, shoe and round indexes, betting
 * status, a countdown value and the bet limits per bet code. initWith fills the round fields from
 * a server Message's content, and reset clears them while keeping gameID and the BetTypes mapper.
 * videoUri and getLimits derive the stream address and a single bet limit from that state.
 */
package gameplay.casinomobile.domains;

import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.Configuration;

public class GameInfo {
    /**
     * Values for status. initWith falls back to FINISH when no status arrives, while the
     * constructor and reset leave status at 0, which matches none of them.
     */
    public static int START_BET = 1;
    public static int STOP_BET = 2;
    public static int FINISH = 3;
    /**
     * Assigned from outside; null until then, and set back to null by reset.
     */
    public BetTypeLimit[] betTypeLimits;
    public int gameID = 0;
    public int tableId = 0;
    public long roundId = 0;
    public int shoeIndex = 0;
    public int roundIndex = 0;
    public int status = 0;
    /**
     * Starts at 15 and returns to 15 on reset; nothing in this class changes it otherwise.
     */
    public int tick = 15;

    /**
     * Translates between bet type names, codes and name ids for this game, so getLimits and the
     * name lookups can delegate to it.
     */
    private BetTypes betTypes;

    public GameInfo(BetTypes betTypes, int tableID, int gameID) {
        this.betTypes = betTypes;
        this.tableId = tableID;
        this.gameID = gameID;
    }

    /**
     * Maps a table id to one of the configured video addresses, and several ids share a stream.
     * For example, 101 uses table 1's, 12 uses table 8's, 62 uses table 58's, 613 uses table 63's
     * and 223 uses table 7's. Unlisted ids, including 0 after reset, give null.
     */
    public String videoUri() {
        String result;
        if (tableId == 1 || tableId == 101) {
            result = Configuration.TABLE_1_VIDEO;
        } else if (tableId == 2 || tableId == 102) {
            result = Configuration.TABLE_2_VIDEO;
        } else if (tableId == 3 || tableId == 103) {
            result = Configuration.TABLE_3_VIDEO;
        } else if (tableId == 4) {
            result = Configuration.TABLE_4_VIDEO;
        } else if (tableId == 5) {
            result = Configuration.TABLE_5_VIDEO;
        } else if (tableId == 6) {
            result = Configuration.TABLE_6_VIDEO;
        } else if (tableId == 7) {
            result = Configuration.TABLE_7_VIDEO;
        } else if (tableId == 8) {
            result = Configuration.TABLE_8_VIDEO;
        } else if (tableId == 9) {
            result = Configuration.TABLE_9_VIDEO;
        } else if (tableId == 11) {
            result = Configuration.TABLE_11_VIDEO;
        } else if (tableId == 12) {
            result = Configuration.TABLE_8_VIDEO;
        } else if (tableId == 14) {
            result = Configuration.TABLE_14_VIDEO;
        } else if (tableId == 15) {
            result = Configuration.TABLE_15_VIDEO;
        } else if (tableId == 51 || tableId == 501) {
            result = Configuration.TABLE_51_VIDEO;
        } else if (tableId == 52 || tableId == 502) {
            result = Configuration.TABLE_52_VIDEO;
        } else if (tableId == 53 || tableId == 503) {
            result = Configuration.TABLE_53_VIDEO;
        } else if (tableId == 54) {
            result = Configuration.TABLE_54_VIDEO;
        } else if (tableId == 55) {
            result = Configuration.TABLE_55_VIDEO;
        } else if (tableId == 56) {
            result = Configuration.TABLE_56_VIDEO;
        } else if (tableId == 57) {
            result = Configuration.TABLE_57_VIDEO;
        } else if (tableId == 58) {
            result = Configuration.TABLE_58_VIDEO;
        } else if (tableId == 59) {
            result = Configuration.TABLE_59_VIDEO;
        } else if (tableId == 62) {
            result = Configuration.TABLE_58_VIDEO;
        } else if (tableId == 66) {
            result = Configuration.TABLE_66_VIDEO;
        } else if (tableId == 613) {
            result = Configuration.TABLE_63_VIDEO;
        } else if (tableId == 61 || tableId == 511) {
            result = Configuration.TABLE_61_VIDEO;
        } else if (tableId == 223) {
            result = Configuration.TABLE_7_VIDEO;
        } else {
            result = null;

        }
        return result;
    }

    /**
     * Converts the type name to a code through BetTypes and returns the first limit with that
     * code, or null when none matches. betTypeLimits must be assigned first, since iterating a
     * null array throws.
     */
    public BetTypeLimit getLimits(String type) {
        int code = betTypes.typeToCode(type);
        for (BetTypeLimit limit : betTypeLimits) {
            if (limit.code == code) {
                return limit;
            }
        }
        return null;
    }

    /**
     * table and shoe are read unconditionally, while roundid, round and status are optional. When
     * they are absent they fall back to 0, 0 and FINISH, so a message with only table and shoe
     * leaves roundId 0, roundIndex 0 and status FINISH. gameID and betTypeLimits are left
     * untouched.
     */
    public void initWith(Message msg) {
        tableId = msg.content.get("table").asInt();
        shoeIndex = msg.content.get("shoe").asInt();
        if (msg.content.has("roundid"))
            roundId = msg.content.get("roundid").asLong();
        else roundId = 0;

        if (msg.content.has("round"))
            roundIndex = msg.content.get("round").asInt();
        else roundIndex = 0;

        if (msg.content.has("status"))
            status = msg.content.get("status").asInt();
        else status = FINISH;
    }

    /**
     * Clears the round state but keeps gameID and betTypes, so the same object can be refilled for
     * another table of the same game.
     */
    public void reset() {
        tableId = 0;
        roundId = 0;
        shoeIndex = 0;
        roundIndex = 0;
        status = 0;
        tick = 15;
        betTypeLimits = null;
    }

    /**
     * Both lookups only delegate to BetTypes and return whatever it gives, possibly null given the
     * Integer type.
     */
    public Integer codeToName(int code) {
        return betTypes.codeToName(code);
    }

    public Integer typeToName(String type) {
        return betTypes.typeToName(type);
    }

}
