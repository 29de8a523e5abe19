// Stand-in for one live dealer table of the casino's game server: runs its rounds, takes bets and pays them.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import static standin.GameServer.F;
import static standin.GameServer.obj;

/**
 * A table and its Super98 companion id (the same table under another id, e.g. 1 and 101): every
 * push goes out once per id. A round: startbetsucceed, countdown betSeconds+1..0, stopbetsucceed,
 * [powerup], deal... (squeeze tables: actiondown ticks after four cards and before the result),
 * commitsucceed, reward and balance to the bettors, [dealerchanged], pause, [newshoesucceed].
 */
class Table {
    static final int START_BET = 1, STOP_BET = 2, FINISH = 3;
    static final String[] DEALERS = {"Anna", "Bella", "Cindy", "Daisy", "Emma", "Fiona", "Grace", "Helen"};
    private static final AtomicLong IDS = new AtomicLong(700001);

    private final GameServer server;
    private final int[] ids;
    private final Games.Rule rule;
    private final Random random = new Random();
    private int status = FINISH, shoe = 1, round, tick, dealerRounds, squeezed;
    private long roundId;
    private String dealer = DEALERS[random.nextInt(DEALERS.length)];
    private Games.Outcome outcome;
    private final List<String[]> dealt = new ArrayList<>();
    /** Results of the current shoe, oldest first. */
    private final List<ObjectNode> results = new ArrayList<>();
    /** Bets of the running round: account -> table id -> bet type -> amount. */
    private final Map<Account, Map<Integer, Map<String, BigDecimal>>> bets = new LinkedHashMap<>();

    /** Starts with some earlier rounds of the shoe, so the roads are not empty. */
    Table(GameServer server, int[] ids, Games.Rule rule, long firstRoundAfter) {
        this.server = server;
        this.ids = ids;
        this.rule = rule;
        for (int n = 10 + random.nextInt(30); n > 0; n--) {
            round++;
            roundId = IDS.getAndIncrement();
            outcome = rule.play(random);
            results.add(result());
        }
        server.schedule(this::begin, firstRoundAfter);
    }

    private ObjectNode result() {
        return obj("table", ids[0], "roundid", roundId, "shoe", shoe, "round", round, "result", outcome.result,
                "cards", outcome.cards);
    }

    private static ObjectNode at(int id, ObjectNode content) {
        ObjectNode c = F.objectNode();
        c.putAll(content);
        c.put("table", id);
        return c;
    }

    private void push(String type, ObjectNode content) {
        for (int id : ids) server.broadcast(type, at(id, content));
    }

    /** showlobby entries (TableInfo) and the lobby's history messages, one per id. */
    synchronized void lobby(ArrayNode infos, List<JsonNode> histories) {
        for (int id : ids) {
            infos.add(obj("id", id, "gameName", rule.name, "displayStatus", 1, "ticks", StandInServer.betSeconds + 1,
                    "dealerName", dealer, "dealerPhoto", ""));
            histories.add(obj("table", id, "list", results(id)));
        }
    }

    /** Trend games list oldest first, the others newest first (as LobbyHistory and GameFragment keep them). */
    private ArrayNode results(int id) {
        ArrayNode list = F.arrayNode();
        for (ObjectNode r : results) list.insert(rule.trend ? list.size() : 0, at(id, r));
        return list;
    }

    /** The answer to GameFragment's enter: betlimit, ticks, trends, lastround, [cards], balance. */
    synchronized void enter(GameServer.Conn conn, int id, long limitId) {
        double[] limit = Games.limit(id, limitId);
        conn.limits.put(id, limit);
        ArrayNode codes = F.arrayNode();
        for (int code = 1; code <= rule.codeCount; code++) codes.add(obj("code", code, "min", limit[1], "max", limit[2]));
        conn.send("betlimit", codes);
        conn.send("ticks", obj("table", id, "value", StandInServer.betSeconds + 1));
        conn.send("trends", obj("table", id, "value", results(id)));
        conn.send("lastround", obj("table", id, "shoe", shoe, "roundid", roundId, "round", round, "status", status,
                "powerup", status != START_BET && Games.powerup(id, rule) ? outcome.lucky : -1));
        if (status == STOP_BET && !dealt.isEmpty()) {
            ArrayNode cards = F.arrayNode();
            for (String[] d : dealt) cards.add(obj("table", id, "pos", Integer.parseInt(d[0]), "card", d[1]));
            conn.send("cards", obj("table", id, "value", cards));
        }
        conn.send("balance", obj("value", conn.account.balance()));
    }

    /** Returns 0 or a betfail error code (Configuration.error); limit is {id, min, max}. */
    synchronized int bet(Account account, int id, double[] limit, JsonNode cats, JsonNode amounts) {
        if (status != START_BET) return GameServer.ERR_CLOSED;
        if (cats.size() == 0 || cats.size() != amounts.size()) return GameServer.ERR_BET_TYPE;
        Map<String, BigDecimal> mine = bets.getOrDefault(account, new HashMap<>()).getOrDefault(id, new HashMap<>());
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < cats.size(); i++) {
            BigDecimal amount = amounts.get(i).getDecimalValue();
            if (!rule.knows(cats.get(i).asText()) || amount.signum() <= 0) return GameServer.ERR_BET_TYPE;
            if (mine.getOrDefault(cats.get(i).asText(), BigDecimal.ZERO).add(amount).doubleValue() > limit[2]) {
                return GameServer.ERR_LIMIT;
            }
            total = total.add(amount);
        }
        if (!account.debit(total)) return GameServer.ERR_BALANCE;
        mine = bets.computeIfAbsent(account, a -> new HashMap<>()).computeIfAbsent(id, i -> new LinkedHashMap<>());
        for (int i = 0; i < cats.size(); i++) mine.merge(cats.get(i).asText(), amounts.get(i).getDecimalValue(), BigDecimal::add);
        return 0;
    }

    private synchronized void begin() {
        status = START_BET;
        round++;
        roundId = IDS.getAndIncrement();
        dealt.clear();
        squeezed = 0;
        push("startbetsucceed", obj("roundid", roundId, "shoe", shoe, "round", round));
        tick = StandInServer.betSeconds + 1;
        countdown();
    }

    private synchronized void countdown() {
        push("countdown", obj("tick", tick));
        if (tick-- > 0) {
            server.schedule(this::countdown, StandInServer.tickMillis);
            return;
        }
        status = STOP_BET;
        for (int id : ids) server.broadcast("stopbetsucceed", F.numberNode(id));
        outcome = rule.play(random);
        if (StandInServer.powerup > 0) outcome.lucky = StandInServer.powerup;
        for (int id : ids) {
            if (Games.powerup(id, rule)) server.broadcast("powerup", obj("table", id, "value", outcome.lucky));
        }
        server.schedule(() -> deal(0), StandInServer.stepMillis);
    }

    private synchronized void deal(int i) {
        // Squeeze tables stop after the first four cards and before the result for the players to
        // squeeze theirs: actiondown ticks squeezeTicks..0.
        if ((ids[0] == 7 || ids[0] == 57) && i >= 4 && (i == 4 || i == outcome.deals.size()) && squeezed < i) {
            squeezed = i;
            actiondown(i, StandInServer.squeezeTicks);
            return;
        }
        if (i < outcome.deals.size()) {
            String[] d = outcome.deals.get(i);
            dealt.add(d);
            push("deal", obj("pos", Integer.parseInt(d[0]), "card", d[1]));
            server.schedule(() -> deal(i + 1), StandInServer.stepMillis);
            return;
        }
        status = FINISH;
        results.add(result());
        push("commitsucceed", result());
        for (Map.Entry<Account, Map<Integer, Map<String, BigDecimal>>> e : bets.entrySet()) {
            for (Map.Entry<Integer, Map<String, BigDecimal>> t : e.getValue().entrySet()) settle(e.getKey(), t.getKey(), t.getValue());
        }
        bets.clear();
        if (++dealerRounds >= 30) {
            dealerRounds = random.nextInt(10);
            dealer = DEALERS[random.nextInt(DEALERS.length)];
            push("dealerchanged", obj("name", dealer, "photo", ""));
        }
        server.schedule(rule.shoeRounds > 0 && round >= rule.shoeRounds ? this::newShoe : this::begin, 3 * StandInServer.stepMillis);
    }

    private synchronized void actiondown(int i, int tick) {
        push("actiondown", obj("tick", tick));
        if (tick > 0) server.schedule(() -> actiondown(i, tick - 1), StandInServer.tickMillis);
        else server.schedule(() -> deal(i), StandInServer.stepMillis);
    }

    private synchronized void newShoe() {
        shoe++;
        round = 0;
        results.clear();
        for (int id : ids) server.broadcast("newshoesucceed", F.numberNode(id));
        server.schedule(this::begin, 2 * StandInServer.stepMillis);
    }

    /** Pays one player's bets on one table id by the game's rule and keeps the record. */
    private void settle(Account account, int id, Map<String, BigDecimal> spots) {
        Account.Record r = new Account.Record(server.nextRecordId());
        for (Map.Entry<String, BigDecimal> s : spots.entrySet()) {
            BigDecimal ret = s.getValue().multiply(rule.pay(s.getKey(), outcome)).setScale(2, RoundingMode.DOWN);
            r.bundle.add(obj("type", s.getKey(), "code", rule.code(s.getKey()), "betAmount", s.getValue(), "returnAmount", ret));
            r.bet = r.bet.add(s.getValue());
            r.ret = r.ret.add(ret);
        }
        r.history = obj("id", r.id, "tableId", id, "gameId", Games.gameId(id, rule), "status", 0, "result", outcome.result,
                "roundIndex", round, "shoeIndex", shoe, "cards", outcome.cards, "betAmount", r.bet, "returnAmount", r.ret,
                "createTime", r.time, "luckyNumber", Games.powerup(id, rule) ? outcome.lucky : -1);
        account.settle(r);
        GameServer.Conn conn = account.conn;
        if (conn == null) return;
        if (r.ret.signum() > 0) conn.send("reward", obj("table", id, "reward", r.ret));
        conn.send("balance", obj("value", account.balance()));
    }
}
