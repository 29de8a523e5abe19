// Stand-in for the casino's outside servers (version/settings service, token service, APK download, web pages and the live game server); tests start it in-process, the README's start command runs main.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * HTTP side on 127.0.0.1:httpPort plus the game server ({@link GameServer}) on 127.0.0.1:gamePort.
 * Accounts come from stubs/data/accounts.properties (directory from system property standin.data);
 * balances live in memory only, so every start begins with the file's balances.
 */
public class StandInServer {
    /** Betting seconds per round (the client's countdown shows betSeconds..0). */
    public static volatile int betSeconds = 15;
    /** Length of one countdown tick. */
    public static volatile long tickMillis = 1000;
    /** Gap between dealt cards and between the round's later steps. */
    public static volatile long stepMillis = 1000;
    /** The powerup number every round draws; 0 draws it at random (1..12). */
    public static volatile int powerup = 0;
    /** Ticks of each squeeze phase (actiondown) on the squeeze tables. */
    public static volatile int squeezeTicks = 10;

    private static volatile String offeredVersion = System.getProperty("standin.offerVersion");

    static final ObjectMapper JSON = new ObjectMapper();
    static final String[] PAGES = {"signup", "help", "rules", "payout", "deposit", "sport", "slot", "keno"};

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Issued token -> account name. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Every message the game server received, in order, so tests can see requests that get no reply (exit, ubet). */
    public final java.util.List<JsonNode> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final File dataDir = new File(System.getProperty("standin.data", "stubs/data"));
    private HttpServer http;
    private GameServer game;

    /** Adds a VERSION item (e.g. {"version":54,"versionName":"1.8.3"}) to the served settings; null removes it. */
    public static void offerVersion(String versionJson) {
        offeredVersion = versionJson;
    }

    public static StandInServer start(int httpPort, int gamePort) throws IOException {
        StandInServer s = new StandInServer();
        s.loadAccounts();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> GameServer.daemon(r, "standin-http")));
        s.http.start();
        try {
            s.game = new GameServer(s, gamePort);
        } catch (IOException e) {
            s.http.stop(0);
            throw e;
        }
        return s;
    }

    public void stop() {
        http.stop(0);
        game.stop();
    }

    public static void main(String[] args) throws Exception {
        start(18080, 18081);
        System.out.println("Stand-in server: HTTP 127.0.0.1:18080, game 127.0.0.1:18081");
        Thread.currentThread().join();
    }

    private void loadAccounts() throws IOException {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(new File(dataDir, "accounts.properties").toPath())) {
            p.load(in);
        }
        for (String name : p.stringPropertyNames()) {
            String[] v = p.getProperty(name).split(",");
            accounts.put(name, new Account(name, v[0].trim(), new BigDecimal(v[1].trim()).setScale(2)));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String page = path.substring(1);
            if (path.equals("/version.xml")) {
                reply(ex, 200, "text/xml; charset=utf-8", versionXml().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/static/") && path.endsWith(".apk")) { // bytes only, not a real APK
                byte[] apk = new byte[4096];
                new java.util.Random(path.hashCode()).nextBytes(apk);
                reply(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals("/token") && ex.getRequestMethod().equals("POST")) {
                text(ex, token(ex.getRequestBody().readAllBytes()));
            } else if (path.equals("/pay")) {
                text(ex, "unpaid");
            } else if (java.util.Arrays.asList(PAGES).contains(page)) {
                String html = "<html><head><title>" + page + "</title></head><body><h1>Stand-in " + page
                        + " page</h1><p>This page stands in for the operator's " + page + " page.</p>"
                        + (page.equals("deposit") ? "<p>Payment: unpaid</p>" : "") + "</body></html>";
                reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private String versionXml() throws IOException {
        String xml = new String(Files.readAllBytes(new File(dataDir, "version.xml").toPath()), StandardCharsets.UTF_8);
        String v = offeredVersion;
        if (v == null || v.isEmpty()) return xml;
        String item = "    <item name=\"VERSION\">" + v.replace("&", "&amp;").replace("<", "&lt;") + "</item>\n";
        return xml.replace("</items>", item + "</items>");
    }

    /** Answers a fresh token for a right username/password, else the error text the app knows. */
    String token(byte[] body) {
        String user, password;
        try {
            JsonNode n = JSON.readTree(new String(body, StandardCharsets.UTF_8));
            user = n.path("username").asText();
            password = n.path("password").asText();
        } catch (IOException e) {
            return "InvalidUsernameAndPassword";
        }
        Account a = accounts.get(user);
        if (a == null) return "InvalidAccountName";
        if (!a.password.equals(password)) return "InvalidPassword";
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, user);
        return token;
    }

    private static void text(HttpExchange ex, String s) throws IOException {
        reply(ex, 200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
