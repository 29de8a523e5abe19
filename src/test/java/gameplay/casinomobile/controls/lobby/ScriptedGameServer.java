package gameplay.casinomobile.controls.lobby;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * A game server on a free local port that the test scripts line by line, so the lobby gets exactly
 * the messages a test names and every request the app sends can be read back.
 */
class ScriptedGameServer implements Closeable {
    private static final ObjectMapper JSON = new ObjectMapper();
    private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    private Socket socket;
    private BufferedReader in;
    private OutputStream out;

    ScriptedGameServer() throws IOException {
        server.setSoTimeout(5000);
    }

    String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    void accept() throws IOException {
        socket = server.accept();
        socket.setSoTimeout(5000);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        out = socket.getOutputStream();
    }

    /** The next request the app sent, as {"type":..,"content":..}. */
    JsonNode receive() throws IOException {
        return JSON.readTree(in.readLine());
    }

    /** Whether the app sent another request within a short while. */
    boolean hasRequest() throws IOException, InterruptedException {
        Thread.sleep(300);
        return in.ready();
    }

    /** Sends {"type":type,"content":content}; content is JSON text with ' for ". */
    void send(String type, String content) throws IOException {
        String line = "{\"type\":\"" + type + "\",\"content\":" + content.replace('\'', '"') + "}\n";
        out.write(line.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
        server.close();
    }
}
