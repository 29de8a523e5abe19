// Stand-in for the live-casino game server: one TCP socket per client, one line of JSON {"type","content"} per message.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Answers each client's requests and pushes every table's rounds to every logged-in connection
 * (the lobby shows all tables). All tables run on one scheduler thread.
 */
class GameServer {
    static final JsonNodeFactory F = JsonNodeFactory.instance;
    /** betfail error codes, as Configuration.error knows them. */
    static final int ERR_CLOSED = 1, ERR_BALANCE = 2, ERR_LIMIT = 3, ERR_BET_TYPE = 4, ERR_LOGIN = 5;

    private final StandInServer owner;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "standin-rounds"));
    /** Every table id (companion ids too) -> its table. */
    private final Map<Integer, Table> tables = new HashMap<>();
    private final List<Table> distinct = new ArrayList<>();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private long nextRecordId = 500001;

    GameServer(StandInServer owner, int port) throws IOException {
        this.owner = owner;
        // The socket listens on the loopback address only, so only clients on the same machine can
        // connect. A live-casino server that mobile clients use is reached over the network
        // instead.
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        for (int[] ids : Games.TABLES) {
            Table table = new Table(this, ids, Games.rule(ids[0]), distinct.size() * StandInServer.tickMillis / 3);
            for (int id : ids) tables.put(id, table);
            distinct.add(table);
        }
        daemon(() -> {
            try {
                while (true) {
                    Conn c = new Conn(server.accept());
                    conns.add(c);
                    daemon(c::read, "standin-conn").start();
                }
            } catch (IOException closed) {
                // stopped
            }
        }, "standin-accept").start();
    }

    static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    void stop() {
        scheduler.shutdownNow();
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
    }

    void schedule(Runnable r, long delayMillis) {
        try {
            scheduler.schedule(() -> {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }, delayMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException stopped) {
            // the server was stopped
        }
    }

    void broadcast(String type, JsonNode content) {
        for (Conn c : conns) if (c.account != null) c.send(type, content);
    }

    /** An object node from key, value pairs; values are JSON nodes or plain values. */
    static ObjectNode obj(Object... kv) {
        ObjectNode o = F.objectNode();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.put((String) kv[i], v instanceof JsonNode ? (JsonNode) v : StandInServer.JSON.valueToTree(v));
        }
        return o;
    }

    synchronized long nextRecordId() {
        return nextRecordId++;
    }

    /** One client socket. account is set by a good auth and cleared when a later login takes over. */
    class Conn {
        private final Socket socket;
        private final OutputStream out;
        volatile Account account;
        /** Limit {id, min, max} chosen at enter, per table id. */
        final Map<Integer, double[]> limits = new ConcurrentHashMap<>();

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void read() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    try {
                        JsonNode m = StandInServer.JSON.readTree(line);
                        owner.requests.add(m);
                        handle(m.path("type").asText(), m.path("content"));
                    } catch (IOException | RuntimeException e) {
                        System.err.println("standin: bad message " + line + ": " + e);
                    }
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        /** A null content is left out (authplayerfail, loginduplicated). */
        synchronized void send(String type, JsonNode content) {
            ObjectNode m = obj("type", type);
            if (content != null) m.put("content", content);
            try {
                out.write((m + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            conns.remove(this);
            Account a = account;
            if (a != null && a.conn == this) a.conn = null;
            account = null;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private void handle(String type, JsonNode c) {
            Account a = account;
            int id = c.path("table").asInt();
            Table t = tables.get(id);
            if (type.equals("auth")) {
                auth(c.path("token").asText());
            } else if (type.equals("bet")) {
                String time = c.path("time").asText();
                int error = a == null ? ERR_LOGIN : t == null ? ERR_BET_TYPE
                        : t.bet(a, id, limits.getOrDefault(id, Games.limit(id, -1)), c.path("cat"), c.path("amount"));
                if (error == 0) send("betsucceed", obj("table", id, "time", time));
                else send("betfail", obj("table", id, "time", time, "error", error));
            } else if (a == null) {
                return; // nothing else before auth
            } else if (type.equals("getbalance")) {
                send("balance", obj("value", a.balance()));
            } else if (type.equals("servertime")) {
                send("servertime", F.numberNode(System.currentTimeMillis()));
            } else if (type.equals("showlobby")) {
                ArrayNode infos = F.arrayNode();
                List<JsonNode> histories = new ArrayList<>();
                for (Table table : distinct) table.lobby(infos, histories);
                send("showlobby", infos);
                for (JsonNode h : histories) send("history", h);
            } else if (type.equals("limits")) {
                ArrayNode reply = F.arrayNode();
                for (JsonNode n : c.path("tables")) reply.add(Games.limits(n.asInt(), tables.containsKey(n.asInt())));
                send("limits", reply);
            } else if (type.equals("enter") && t != null) {
                t.enter(this, id, c.path("limit").asLong());
            } else if (type.equals("bethistory")) {
                send(type, a.history(c.path("start").asLong(), c.path("end").asLong(Long.MAX_VALUE), c.path("page").asInt()));
            } else if (type.equals("bundleresult")) {
                send(type, a.bundle(c.path("id").asLong()));
            } else if (type.equals("livebetstats")) {
                send(type, a.stats(c.path("start").asLong(), c.path("end").asLong(Long.MAX_VALUE)));
            } else if (type.equals("minibetstats")) { // no mini games run here, so never a mini bet
                send(type, obj("betAmount", BigDecimal.ZERO, "returnAmount", BigDecimal.ZERO));
            } // updateip, exit, ubet and unknown requests need no reply
        }

        private void auth(String token) {
            String name = owner.tokens.get(token);
            Account a = name == null ? null : owner.accounts.get(name);
            if (a == null) {
                send("authplayerfail", null);
                return;
            }
            Conn old = a.conn;
            if (old != null && old != this) {
                old.send("loginduplicated", null);
                old.account = null;
            }
            a.conn = this;
            account = a;
            send("authplayersucceed", obj("id", a.id, "name", a.name, "nickname", a.name, "currency", "USD"));
        }
    }
}
