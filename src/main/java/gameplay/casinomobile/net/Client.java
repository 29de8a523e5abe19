/*
 * Keeps one socket to the game server and exchanges newline-delimited JSON messages that carry a
 * type and content. connect parses "host:port" and starts a reader thread. That thread connects,
 * posts ConnectedEvent, parses each line and passes it to the main thread, where dispatch calls
 * the matching @Received methods. send serializes the message and writes it on one writer thread.
 * When the reader ends, it posts DisconnectEvent only if its socket is still the current one.
 */
package gameplay.casinomobile.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.otto.Bus;

import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.ConnectedEvent;
import gameplay.casinomobile.events.DisconnectEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The one socket to the game server. Each message is a line of JSON {"type":..,"content":..}.
 * Received messages go, on the main thread, to every attached object's public @Received method
 * named like the message type; connection changes go on the bus.
 */
public class Client {
    private static final String TAG = "Client";
    private static final int CONNECT_TIMEOUT = 10000;

    private final Bus bus;
    /**
     * Bus events and dispatch both go through this main-looper handler, so receivers and
     * subscribers see them on the main thread, in the order they arrived.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ObjectMapper mapper = new ObjectMapper();
    private final List<Object> receivers = new ArrayList<>();
    /**
     * One thread keeps writes in send order, so two messages never interleave on the stream.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private Socket socket;

    public Client(Bus bus) {
        this.bus = bus;
        // Typed @Received parameters then ignore JSON fields they do not declare, instead of
        // failing.
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public void attach(Object receiver) {
        synchronized (receivers) {
            if (!receivers.contains(receiver)) receivers.add(receiver);
        }
    }

    public void detach(Object receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    /** Opens a socket to "host:port", dropping any old one. */
    public void connect(String server) {
        // Clearing the old socket first makes its reader see that it was replaced, so it ends
        // without a DisconnectEvent.
        disconnect();
        int colon = server.lastIndexOf(':');
        final String host = server.substring(0, colon);
        final int port = Integer.parseInt(server.substring(colon + 1));
        final Socket s = new Socket();
        socket = s;
        new Thread(new Runnable() {
            @Override
            public void run() {
                read(s, host, port);
            }
        }, "client-reader").start();
    }

    public void disconnect() {
        Socket s = socket;
        // The field is cleared before closing, so the reader, whose read fails on close, finds s
        // != socket and stays silent.
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void send(Message msg) {
        final Socket s = socket;
        if (s == null) return;
        ObjectNode node = mapper.createObjectNode();
        node.put("type", msg.type);
        node.put("content", msg.content);
        // The trailing newline is the frame that the reader's readLine splits on.
        final byte[] line = (node.toString() + "\n").getBytes(StandardCharsets.UTF_8);
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(line);
                    out.flush();
                } catch (IOException e) {
                    Log.e(TAG, "send failed: " + e.getMessage());
                }
            }
        });
    }

    private void read(Socket s, String host, int port) {
        try {
            // This blocks for up to CONNECT_TIMEOUT. A refused or timed-out connect skips
            // ConnectedEvent and goes straight to the close below.
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            post(new ConnectedEvent());
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                // A malformed line throws a Jackson parse exception, which is an IOException, and
                // that ends the whole connection.
                final JsonNode node = mapper.readTree(line);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A message with no type gives an empty name and matches no method;
                        // content may be null.
                        dispatch(node.path("type").asText(), node.get("content"));
                    }
                });
            }
        } catch (IOException e) {
            Log.e(TAG, "connection ended: " + e.getMessage());
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
        // A socket that connect or disconnect dropped on purpose ends silently.
        if (s == socket) post(new DisconnectEvent());
    }

    private void post(final Object event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
    }

    /** Hands a message to every attached receiver that has a method of its name. */
    void dispatch(String type, JsonNode content) {
        List<Object> targets;
        synchronized (receivers) {
            // The list is copied under the lock, so handlers may attach or detach while the loop
            // runs, and the lock is not held during calls.
            targets = new ArrayList<>(receivers);
        }
        for (Object target : targets) {
            // Only public methods are found, inherited ones included, and every @Received overload
            // with that name is called.
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(type) || !method.isAnnotationPresent(Received.class)) continue;
                try {
                    Class<?>[] params = method.getParameterTypes();
                    if (params.length == 0) {
                        method.invoke(target);
                    } else if (params[0] == Message.class) {
                        method.invoke(target, new Message(type, content instanceof ObjectNode ? (ObjectNode) content : mapper.createObjectNode()));
                    } else {
                        // Only the first parameter is filled, so a method with more parameters
                        // fails in invoke.
                        method.invoke(target, mapper.treeToValue(content, params[0]));
                    }
                } catch (Exception e) {
                    // Any failure, including an exception thrown by the handler itself, surfaces
                    // on the main thread and skips the remaining receivers.
                    throw new RuntimeException("handling " + type + " failed", e);
                }
            }
        }
    }
}
