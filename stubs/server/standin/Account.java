// Stand-in for the operator's player wallet and bet records, kept in memory by the stand-in game server.
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/** One player: balance and settled bets, one {@link Record} per table round the player bet on. */
class Account {
    private static long nextId = 1001;
    final String name, password;
    final long id;
    private BigDecimal balance;
    private final List<Record> records = new ArrayList<>();
    /** The connection of the latest login, or null. */
    volatile GameServer.Conn conn;

    Account(String name, String password, BigDecimal balance) {
        this.name = name;
        this.password = password;
        this.balance = balance;
        synchronized (Account.class) {
            id = nextId++;
        }
    }

    synchronized BigDecimal balance() {
        return balance;
    }

    /** Takes the stake off if the balance covers it. */
    synchronized boolean debit(BigDecimal amount) {
        if (balance.compareTo(amount) < 0) return false;
        balance = balance.subtract(amount);
        return true;
    }

    synchronized void settle(Record r) {
        balance = balance.add(r.ret);
        records.add(r);
    }

    /** bethistory: History[] of the bets settled between start and end (ms), newest first, 100 a page (page 0 first). */
    synchronized JsonNode history(long start, long end, int page) {
        ArrayNode list = GameServer.F.arrayNode();
        int skip = page * 100;
        for (int i = records.size() - 1; i >= 0 && list.size() < 100; i--) {
            Record r = records.get(i);
            if (r.time >= start && r.time <= end && skip-- <= 0) list.add(r.history);
        }
        return list;
    }

    /** bundleresult: BundleResult[] (one per bet spot) of the bet with that id; empty if unknown. */
    synchronized JsonNode bundle(long id) {
        for (Record r : records) if (r.id == id) return r.bundle;
        return GameServer.F.arrayNode();
    }

    /** livebetstats: ReportMessage, the sums of the bets settled between start and end (ms). */
    synchronized JsonNode stats(long start, long end) {
        BigDecimal bet = BigDecimal.ZERO, ret = BigDecimal.ZERO;
        for (Record r : records) {
            if (r.time < start || r.time > end) continue;
            bet = bet.add(r.bet);
            ret = ret.add(r.ret);
        }
        return GameServer.obj("betAmount", bet, "returnAmount", ret);
    }

    /** A settled bet: its History and BundleResult[] as sent. */
    static class Record {
        final long id, time = System.currentTimeMillis();
        BigDecimal bet = BigDecimal.ZERO, ret = BigDecimal.ZERO;
        ObjectNode history;
        final ArrayNode bundle = GameServer.F.arrayNode();

        Record(long id) {
            this.id = id;
        }
    }
}
