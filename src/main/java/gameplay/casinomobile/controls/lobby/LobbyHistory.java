/*
 * Keeps a per-table list of recent round results for the lobby, keyed by table id. A full history
 * message replaces a table's list, a single-result message adds one entry, and a new shoe drops
 * the table's list. getTableHistory creates an empty list on first use, so callers always get a
 * list back. Baccarat, dragontiger, fabulous4 and sevenup are trend games: they keep up to 50
 * results and append new ones at the end. Every other game keeps up to 10 and puts single new
 * results at the head.
 */
package gameplay.casinomobile.controls.lobby;

import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * This class create store and retrieve result of each table lobby.
 */
public class LobbyHistory {

    private Hashtable<Integer, RoundResults<GameResult>> history;
    /**
     * Cap for trend games; RESULT_MAX caps every other game.
     */
    private static int TREND_MAX = 50;
    private static int RESULT_MAX = 10;

    // Constructor
    public LobbyHistory() {
        history = new Hashtable<Integer, RoundResults<GameResult>>();
    }

    public void setTableHistory(Message message) {
        history.put(message.tableId(), this.createResults(message));
    }

    public RoundResults<GameResult> getTableHistory(Integer id) {
        // A missing table gets an empty list, which is stored so that later adds go into the same
        // object.
        RoundResults<GameResult> results = history.get(id);
        if (results == null) {
            results = new RoundResults<GameResult>();
            results.table = id;
            results.value = new ArrayList<GameResult>();

            history.put(id, results);
        }

        return results;
    }

    public void addTableHistory(Message message) {
        RoundResults<GameResult> results = this.getTableHistory(message.tableId());
        if (results != null) {
            String gameName = Configuration.gameName(message.tableId());
            // Makes room before adding, so a list never passes its cap. Trend games drop an entry
            // through removeFirstItem because new entries go to the end; other games use
            // removeLastItem because new entries go to the head.
            if (this.isTrend(gameName)) {
                if (results.value.size() >= TREND_MAX) {
                    results.removeFirstItem();
                }
            }
            else {
                if (results.value.size() >= RESULT_MAX) {
                    results.removeLastItem();
                }
            }

            // Passing fromArray as false sends a non-trend result to the head.
            this.addResult(gameName, message.content, results, false);
        }
    }

    public void newshoe(int tableId) {
        // The next getTableHistory call for this table starts an empty list.
        history.remove(tableId);
    }

    ///////////////////////////////////////////////////////////////////////
    // PRIVATE FUNCTIONS
    ///////////////////////////////////////////////////////////////////////

    private RoundResults<GameResult> createResults(Message message) {
        RoundResults<GameResult> results = new RoundResults<GameResult>();

        results.table = message.tableId();
        results.value = new ArrayList<GameResult>();

        // Expects the content to hold a list array; the window from start up to, but not
        // including, end chooses which entries are kept.
        ArrayNode array = (ArrayNode) message.content.get("list");

        int start = 0;
        int end = array.size();
        int index = 0;

        String gameName = Configuration.gameName(message.tableId());
        // Trend games keep the last 50 entries: 60 entries give start 10 and keep indices 10 to
        // 59. Other games keep the first 10: 15 entries give end 10 and keep indices 0 to 9.
        if (this.isTrend(gameName)) {
            if (array.size() >= TREND_MAX) {
                start = array.size() - TREND_MAX;
            }
        } else {
            if (array.size() >= RESULT_MAX) {
                end = RESULT_MAX;
            }
        }

        for (JsonNode node : array) {
            if (index >= start && index < end) {
                this.addResult(gameName, node, results, true);
            }
            index++;
        }

        return results;
    }

    private boolean isTrend(String gameName) {
        return (gameName.equals("baccarat") || gameName.equals("dragontiger") || gameName.equals("fabulous4")
                || gameName.equals("sevenup"));
    }

    /**
     * Builds a result from the game name; an unknown game yields null, and nothing is added. With
     * fromArray true every game keeps array order; with false a non-trend result goes to the head.
     */
    private void addResult(String gameName, JsonNode node, RoundResults<GameResult> results, Boolean fromArray) {
        GameResult r = null;

        if (gameName.equals("baccarat")) {
            r = this.baccaratResult((ObjectNode) node);
        } else if (gameName.equals("dragontiger")) {
            r = this.dragonTigerResult((ObjectNode) node);
        } else if (gameName.equals("fabulous4")) {
            r = this.fabulous4Result((ObjectNode) node);
        } else if (gameName.equals("sevenup")) {
            r = this.sevenUpResult((ObjectNode) node);
        } else if (gameName.equals("threepicture")) {
            r = this.threepicturesResult((ObjectNode) node);
        } else if (gameName.equals("colordice")) {
            r = this.colordiceResult((ObjectNode) node);
        } else if (gameName.equals("fantan")) {
            r = this.fantanResult((ObjectNode) node);
        } else if (gameName.equals("roulette")) {
            r = this.rouletteResult((ObjectNode) node);
        } else if (gameName.equals("sicbo")) {
            r = this.sicboResult((ObjectNode) node);
        }

        if (r != null) {
            if (this.isTrend(gameName)) {
                results.add(r);
            } else {
                if (fromArray) {
                    results.add(r);
                } else {
                    results.head(r);
                }
            }
        }
    }

    private GameResult baccaratResult(ObjectNode content) {
        return new BaccaratResult(content.get("result").asText());
    }

    private GameResult dragonTigerResult(ObjectNode content) {
        return new DragonTigerResult(content.get("result").asText());
    }

    private GameResult fabulous4Result(ObjectNode content) {
        return new Fabulous4Result(content.get("result").asText());
    }

    private GameResult sevenUpResult(ObjectNode content) {
        return new SevenUpResult(content.get("result").asText());
    }

    private GameResult threepicturesResult(ObjectNode content) {
        ThreepicturesResult result = new ThreepicturesResult(content.get("result").asText());
        result.cards = content.get("cards").asText();

        return result;
    }

    private GameResult colordiceResult(ObjectNode content) {
        // Colordice reads only the cards field.
        return new ColordiceResult(content.get("cards").asText());
    }

    private GameResult fantanResult(ObjectNode content) {
        FantanResult result = new FantanResult(content.get("result").asText());
        result.cards = content.get("cards").asText();

        return result;
    }

    private GameResult rouletteResult(ObjectNode content) {
        RouletteResult result = new RouletteResult(content.get("result").asText());
        // The same result field is read twice: as text for the result and as a number for the
        // ball.
        result.ball = content.get("result").asInt();

        return result;
    }

    private GameResult sicboResult(ObjectNode content) {
        return new SicboResult(content.get("result").asText());
    }
}
