package gameplay.casinomobile.controls;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.TestActivity;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.ConnectedEvent;
import gameplay.casinomobile.events.ExitTableEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test harness for the game-table tests (not a test). {@link #start} runs the stand-in server with
 * short rounds, signs an account in through the app's own Client and User (token from the stand-in
 * token service, auth, balance, lobby) in a TestActivity. {@link #open} stores the table's limits
 * as the lobby does and opens GameFragment.newInstance(limit, table) in the activity, as
 * MainActivity does; LimitSelectedEvent and ExitTableEvent are handled the same way. The messages
 * the client receives are recorded: {@link #next} waits for the next one of a type for the open
 * table, {@link #betting} for a round that takes bets, {@link #since} lists a round's messages,
 * {@link #sent} the requests the stand-in received. {@link #waitFor} and {@link #pass} run the main
 * looper with its clock in step with real time. Call {@link #stop} in @After; it also puts back the
 * stand-in's static knobs (round timings, powerup, squeezeTicks) that a test may change.
 */
public class GameTables {
    public final StandInServer server;
    public final ActivityController<TestActivity> controller;
    public final TestActivity activity;
    public final Client client;
    public final User player;
    public final Bus bus;
    public GameFragment fragment;
    public int table;
    /** Set when ExitTableEvent was posted (the player went back to the lobby). */
    public boolean exited;
    /** Received messages of every table, in order; number contents (stopbetsucceed...) as {"table": n}. */
    public final List<Message> received = new ArrayList<>();
    private int cursor;
    private static final ObjectMapper JSON = new ObjectMapper();

    /** Betting lasts betSeconds * tickMillis; deals and later steps stepMillis apart. */
    public static GameTables start(String account, String password) throws Exception {
        StandInServer.betSeconds = 8;
        StandInServer.tickMillis = 400;
        StandInServer.stepMillis = 600;
        return new GameTables(StandInServer.start(18080, 18081), account, password);
    }

    private GameTables(StandInServer server, String account, String password) throws Exception {
        this.server = server;
        controller = Robolectric.buildActivity(TestActivity.class).setup();
        activity = controller.get();
        SoundManager.initialize(activity); // as the splash screen does
        GameFragment probe = new GameFragment();
        activity.inject(probe);
        client = probe.mClient;
        player = probe.mPlayer;
        bus = probe.bus;
        bus.register(this);
        client.attach(this);
        String token = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:18080/token")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"" + account + "\",\"password\":\"" + password + "\"}")).build())
                .execute().body().string();
        client.connect("127.0.0.1:18081");
        waitFor("connected", () -> connected);
        send("auth", "token", token);
        waitFor("signed in", () -> player.loggedIn);
        send("getbalance");
        send("showlobby");
        waitFor("balance and lobby", () -> player.balance.signum() > 0 && player.tableInfos != null);
    }

    private boolean connected;

    @Subscribe
    public void connected(ConnectedEvent event) {
        connected = true;
    }

    /** Sends a request with the given key, value pairs as its content. */
    public void send(String type, Object... kv) {
        Message m = Message.create(type);
        for (int i = 0; i < kv.length; i += 2) m.content.put((String) kv[i], JSON.valueToTree(kv[i + 1]));
        client.send(m);
    }

    /** Opens the table with its first limit; the client's limits reply is stored first, as the lobby does. */
    public GameFragment open(int tableId) {
        // Asked only once: an open table takes a limits reply as a table change (GameFragment.limits).
        if (player.findTableLimit(tableId) == null) send("limits", "tables", new int[]{tableId});
        waitFor("limits of " + tableId, () -> player.findTableLimit(tableId) != null);
        return open(player.findTableLimit(tableId).limits.get(0).id, tableId);
    }

    public GameFragment open(long limitId, int tableId) {
        table = tableId;
        cursor = received.size();
        fragment = (GameFragment) GameFragment.newInstance(limitId, tableId);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** Removes the table's fragment, as going back to the lobby does. */
    public void leave() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        activity.getSupportFragmentManager().beginTransaction().remove(f).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Subscribe
    public void limitSelected(LimitSelectedEvent event) {
        open(event.limitId, event.tableId);
    }

    @Subscribe
    public void exitTable(ExitTableEvent event) {
        exited = true;
        leave();
    }

    /**
     * Runs the main looper with its clock moving as real time does (so the app's postDelayed
     * steps, such as card animations and timers, happen in step with the server) until the
     * condition holds; fails after 20 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long start = System.currentTimeMillis(), last = start;
        while (!condition.getAsBoolean() && last - start < 20000) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets the given real time pass as waitFor does. */
    public static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("time", () -> System.currentTimeMillis() >= end);
    }

    /** Waits for the next message of this type for the open table (or of no table) after the last one returned. */
    public Message next(String type) {
        int[] found = {-1};
        waitFor(type, () -> {
            for (int i = cursor; i < received.size() && found[0] < 0; i++) {
                Message m = received.get(i);
                if (m.type.equals(type) && (!m.content.has("table") || m.tableId() == table)) found[0] = i;
            }
            return found[0] >= 0;
        });
        cursor = found[0] + 1;
        return received.get(found[0]);
    }

    /** Waits until a round of the open table takes bets (its startbetsucceed and no stopbetsucceed yet); returns that startbetsucceed. */
    public Message betting() {
        while (true) {
            Message start = next("startbetsucceed");
            if (since(start, "stopbetsucceed").isEmpty()) return start;
        }
    }

    /** The messages of this type for the open table recorded after the given one (e.g. a round's deals after its startbetsucceed). */
    public List<Message> since(Message from, String type) {
        List<Message> list = new ArrayList<>();
        for (int i = received.indexOf(from) + 1; i < received.size(); i++) {
            Message m = received.get(i);
            if (m.type.equals(type) && m.tableId() == table) list.add(m);
        }
        return list;
    }

    /** The contents of the requests of this type that the stand-in received, in order. */
    public List<JsonNode> sent(String type) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode m : server.requests) if (m.path("type").asText().equals(type)) list.add(m.path("content"));
        return list;
    }

    public void stop() {
        client.detach(this);
        bus.unregister(this);
        if (fragment != null && fragment.isAdded()) leave();
        client.disconnect();
        server.stop();
        StandInServer.betSeconds = 15;
        StandInServer.tickMillis = 1000;
        StandInServer.stepMillis = 1000;
        StandInServer.powerup = 0;
        StandInServer.squeezeTicks = 10;
    }

    private void record(String type, Message m) {
        received.add(new Message(type, m.content));
    }

    private void record(String type, int table) {
        ObjectNode content = JsonNodeFactory.instance.objectNode();
        content.put("table", table);
        received.add(new Message(type, content));
    }

    @Received
    public void authplayersucceed(Message m) {
        player.initWith(m);
    }

    @Received
    public void balance(Message m) {
        player.balance = m.content.get("value").getDecimalValue();
        record("balance", m);
    }

    @Received
    public void showlobby(TableInfo[] infos) {
        player.tableInfos = infos;
    }

    @Received
    public void limits(TableLimit[] limits) {
        for (TableLimit l : limits) player.storeTableLimits(l);
    }

    @Received public void lastround(Message m) { record("lastround", m); }
    @Received public void trends(Message m) { record("trends", m); }
    @Received public void startbetsucceed(Message m) { record("startbetsucceed", m); }
    @Received public void countdown(Message m) { record("countdown", m); }
    @Received public void stopbetsucceed(int t) { record("stopbetsucceed", t); }
    @Received public void newshoesucceed(int t) { record("newshoesucceed", t); }
    @Received public void betsucceed(Message m) { record("betsucceed", m); }
    @Received public void betfail(Message m) { record("betfail", m); }
    @Received public void powerup(Message m) { record("powerup", m); }
    @Received public void deal(Message m) { record("deal", m); }
    @Received public void actiondown(Message m) { record("actiondown", m); }
    @Received public void commitsucceed(Message m) { record("commitsucceed", m); }
    @Received public void reward(Message m) { record("reward", m); }
}
