/*
 * Result strings are checked the way the server sends them, wrapped in a lobby history message
 * that LobbyHistory parses into the game-specific result class for the table, and then queried
 * through winner, flag and bet-tag methods. Other tests build results directly from a result
 * string to cover a triple, zero and a fan tan without fan flags. The last test checks bet-tag
 * lookups: limits by code through GameInfo, and codes and names through BetTypes.
 */
package gameplay.casinomobile.domains;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.lobby.LobbyHistory;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BetTypes;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Round results as the server sends them, and the bet spots they make win. */
@RunWith(RobolectricTestRunner.class)
public class GameResultTest {

    /** A lobby "history" message of one table, parsed by LobbyHistory into that game's results. */
    private List<GameResult> history(int table, String results) throws Exception {
        // The text is {"table":T,"list":[...]}, where results is one or more comma-joined result
        // objects; it is an object, so the ObjectNode cast holds.
        ObjectNode content = (ObjectNode) new ObjectMapper().readTree(
                "{\"table\":" + table + ",\"list\":[" + results + "]}");
        LobbyHistory history = new LobbyHistory();
        history.setTableHistory(new Message("history", content));
        // Reads back the RoundResults kept for that table and returns its list of parsed results.
        return history.getTableHistory(table).value;
    }

    private static String result(String result, String cards) {
        // Every item says table 0, so the parsed class follows the table passed to history, as the
        // casts in the tests rely on.
        return "{\"table\":0,\"roundid\":9,\"shoe\":1,\"round\":3,\"result\":\"" + result + "\",\"cards\":\"" + cards + "\"}";
    }

    @Test
    public void serverResultsTellWinnerPairsAndFlags() throws Exception {
        // Table 1 is baccarat: banker wins on a natural 8 against a player pair.
        BaccaratResult baccarat = (BaccaratResult) history(1, result("100011000", "c2h2#skd8")).get(0);
        assertTrue(baccarat.isBanker() && baccarat.red() && baccarat.hasLower() && baccarat.is(BaccaratResult.BANKER_NATURAL8));
        assertFalse(baccarat.isPlayer() || baccarat.isTie() || baccarat.hasUpper());

        // Table 4 is dragon tiger: tiger wins with an odd card.
        DragonTigerResult dragonTiger = (DragonTigerResult) history(4, result("0100110", "h2#sk")).get(0);
        assertTrue(dragonTiger.isTiger() && dragonTiger.isTigerOdd() && dragonTiger.blue());
        assertTrue(dragonTiger.isDragonEven());
        assertFalse(dragonTiger.isDragon() || dragonTiger.isTigerEven());

        // Table 6 is roulette: 17 is black and odd.
        RouletteResult roulette = (RouletteResult) history(6, result("17", "17")).get(0);
        // The roulette result string is parsed into the int ball.
        assertEquals(17, roulette.ball);
        assertTrue(roulette.odd() && roulette.blue() && roulette.wins("16_17_19_20") && roulette.wins("dozen2"));
        assertFalse(roulette.red() || roulette.wins("column1"));

        // Table 5 is sic bo: the dice come in result.
        SicboResult sicbo = (SicboResult) history(5, result("245", "245")).get(0);
        // getDice is zero-based here: index 1 of "245" is 4, and the total is 2 + 4 + 5 = 11.
        assertEquals(4, sicbo.getDice(1));
        assertEquals(11, sicbo.total);
        assertTrue(sicbo.wins("big") && sicbo.wins("combo_2_5") && sicbo.wins("total_11"));

        // Table 9 is colour dice: the dice come in cards.
        ColordiceResult colordice = (ColordiceResult) history(9, result("10010", "136")).get(0);
        // Colour dice read their dice from cards, not result: 1 + 3 + 6 = 10.
        assertEquals(10, colordice.total);
        assertTrue(colordice.small() && colordice.wins("even"));

        // Table 15 is fan tan: 12 cards totalling 87, fan 3, big and odd.
        FantanResult fantan = (FantanResult) history(15,
                result("0100100010100000100000010", "hkhkhkhkhkhkhahahah2h2h2")).get(0);
        assertEquals(3, fantan.fan());
        assertEquals(87, fantan.getTotalValue());
        assertTrue(fantan.is(FantanResult.FAN3) && fantan.is(FantanResult.KWOK2AND3) && fantan.is(FantanResult.ODD));
        assertFalse(fantan.small() || fantan.tie());

        // Table 8 is three pictures: player 2 wins, player 3 ties.
        ThreepicturesResult threepictures = (ThreepicturesResult) history(8,
                result("010001010", "hah2h3#sjsqsk#d5d2dt#c3c4ct")).get(0);
        assertTrue(threepictures.wins("p2") && threepictures.wins("p2_3pic") && threepictures.tie(3));
        assertFalse(threepictures.wins("p1"));
    }

    @Test
    public void aTripleLosesSmallBigOddAndEven() {
        SicboResult triple = new SicboResult("333");
        // A triple wins its own triple, any triple and the double of its number.
        assertTrue(triple.triple() && triple.wins("triple_3") && triple.wins("any_triple") && triple.wins("double_3"));
        assertFalse(triple.small() || triple.wins("big") || triple.wins("odd") || triple.wins("even"));
        // In colour dice, a triple counts as a tie.
        assertTrue(new ColordiceResult("333").tie());
    }

    @Test
    public void zeroIsNeitherRedBlackOddNorEven() {
        RouletteResult zero = new RouletteResult("0");
        assertTrue(zero.zero() && zero.green() && zero.wins("0_1_2"));
        // Zero wins the trio 0_1_2 but none of the even-money spots, nor a column.
        assertFalse(zero.red() || zero.blue() || zero.odd() || zero.even() || zero.wins("low") || zero.wins("column3"));
    }

    @Test
    public void fanComesFromTheBeadTotalWithoutAFanFlag() {
        // An empty result string gives no fan flag, so fan() must work it out from cards.
        FantanResult result = new FantanResult("");
        result.cards = "hkhk";
        // 26 beads leave 2 by fours.
        assertEquals(2, result.fan());
        result.cards = "hkhks2";
        // 28 beads leave nothing: fan 4.
        assertEquals(4, result.fan());
    }

    @Test
    public void betSpotTagsFindTheirLimitAndName() {
        BetTypeLimit split = new BetTypeLimit();
        split.code = 2;
        split.max = 500;
        // The one limit has code 2; any bet tag that maps to another code finds no limit.
        GameInfo roulette = new GameInfo(BetTypes.findTypes(4), 6, 4);
        roulette.betTypeLimits = new BetTypeLimit[]{split};
        // The two-number tag 17_20 maps to code 2, so the split limit is returned itself.
        assertEquals(split, roulette.getLimits("17_20"));
        // A single number and a five-number tag both get null, since neither maps to code 2.
        assertNull(roulette.getLimits("17"));
        assertNull(roulette.getLimits("17_20_23_26_29"));
        assertEquals(R.string.bet_trio, (int) roulette.typeToName("0_1_2"));

        BetTypes sicbo = BetTypes.findTypes(3);
        assertEquals(7, sicbo.typeToCode("combo_1_6"));
        // The combo tag must list its lower die first: combo_6_1 is unknown and gives -1.
        assertEquals(-1, sicbo.typeToCode("combo_6_1"));
        // A code with no known bet type falls back to the unknown-bet name rather than failing.
        assertEquals(R.string.bet_unknown, (int) sicbo.codeToName(99));

        BetTypes baccarat = BetTypes.findTypes(21);
        // For this baccarat type the tag "4" is its own code, 4, named banker pair.
        assertEquals(4, baccarat.typeToCode("4"));
        assertEquals(R.string.bet_banker_pair, (int) baccarat.codeToName(4));
    }
}
