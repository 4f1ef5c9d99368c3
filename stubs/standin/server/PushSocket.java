// Stand-in for the app's server, which is not to be had: its push socket.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Length-framed TCP socket (4-byte big-endian length that counts itself, then JSON). On connect it
 * sends success; a verify frame (type 1) binds the connection to its user and is answered with
 * loginok and the heartbeat key; a heartbeat (type 2) is answered with wstest. A push to a user
 * who is not connected waits for that user's next verify.
 */
final class PushSocket {
    /** The app skips frames of this length or more. */
    private static final int MAX_FRAME = 10000;

    private final StandInServer server;
    private final ServerSocket serverSocket;
    private final Map<Integer, Connection> byUid = new ConcurrentHashMap<>();
    /** Pushes that wait for their user's next connection, oldest first. */
    private final Map<Integer, List<JsonObject>> waiting = new ConcurrentHashMap<>();

    PushSocket(StandInServer server) throws IOException {
        this.server = server;
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        StandInServer.daemon("stand-in socket accept", this::acceptLoop).start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Connection c : byUid.values()) c.close();
    }

    boolean isConnected(int uid) {
        return byUid.containsKey(uid);
    }

    /** Pushes {stateus:1, action, text} to the user's connection; false if not connected (the push then waits). */
    boolean push(int uid, String action, String text) {
        JsonObject frame = new JsonObject();
        frame.addProperty("stateus", 1);
        frame.addProperty("action", action);
        frame.addProperty("text", text);
        Connection c = byUid.get(uid);
        if (c == null) {
            waiting.computeIfAbsent(uid, k -> new ArrayList<>()).add(frame);
            return false;
        }
        return c.send(frame);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Connection c = new Connection(socket);
                StandInServer.daemon("stand-in socket " + socket.getPort(), c::readLoop).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private final class Connection {
        private final Socket socket;
        private final OutputStream out;
        private int uid;
        private String key;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void readLoop() {
            try {
                send(frame(1, "success", null));
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    if (length < 4 || length > 1 << 20) break;
                    byte[] body = new byte[length - 4];
                    in.readFully(body);
                    onFrame(new String(body, StandardCharsets.UTF_8).trim());
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        private void onFrame(String json) {
            JsonObject msg;
            try {
                msg = new JsonParser().parse(json).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            int type = msg.has("type") ? msg.get("type").getAsInt() : 0;
            String data = msg.has("data") && !msg.get("data").isJsonNull() ? msg.get("data").getAsString() : "";
            if (type == 1) {
                verify(data);
            } else if (type == 2) {
                send(frame(1, "wstest", null));
            }
        }

            /**
         * The verify body carries {data: "{uid, time}"}. A known uid is bound for pushes (the
         * newest connection wins); a guest (uid 0 or unknown) is answered too but gets no pushes.
         */
        private void verify(String data) {
            int claimed;
            try {
                JsonObject outer = new JsonParser().parse(Crypto.decodeHandshake(data)).getAsJsonObject();
                JsonObject inner = new JsonParser().parse(outer.get("data").getAsString()).getAsJsonObject();
                claimed = inner.get("uid").getAsInt();
            } catch (Exception e) {
                System.out.println("[stand-in] socket verify rejected: " + e);
                send(frame(0, "close", null));
                return;
            }
            if (uid > 0) byUid.remove(uid, this);
            uid = server.knowsUser(claimed) ? claimed : 0;
            if (uid > 0) byUid.put(uid, this);
            key = Crypto.randomKey(16);
            send(frame(1, "loginok", key));
            List<JsonObject> kept = uid > 0 ? waiting.remove(uid) : null;
            if (kept != null) for (JsonObject frame : kept) send(frame);
        }

        private JsonObject frame(int stateus, String action, String text) {
            JsonObject frame = new JsonObject();
            frame.addProperty("stateus", stateus);
            frame.addProperty("action", action);
            if (text != null) frame.addProperty("text", text);
            return frame;
        }

        /** One frame in one write. */
        synchronized boolean send(JsonObject frame) {
            byte[] body = frame.toString().getBytes(StandardCharsets.UTF_8);
            if (body.length + 4 >= MAX_FRAME) {
                System.out.println("[stand-in] push too long for the app, not sent: " + frame.get("action"));
                return false;
            }
            try {
                out.write(ByteBuffer.allocate(body.length + 4).putInt(body.length + 4).put(body).array());
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            if (uid > 0) byUid.remove(uid, this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
