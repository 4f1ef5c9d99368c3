// Stand-in for the app's server, which is not to be had: config bootstrap, API, files, push socket.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Runs on 127.0.0.1, ephemeral ports: HTTPS (the certificate in assets/limo.mylimo.cn.crt) for
 * the config bootstrap at /config/, the API at /api/&lt;module&gt; and the app's H5 pages (help,
 * agreements, task centre: a plain page naming what was asked); plain HTTP for uploads and
 * the stored files at /files/ (the image loaders and the chat upload trust only the system
 * certificates); the push socket. {@link #start()} points the app at it through the system
 * properties xunyan.configUrl, xunyan.publicKey, xunyan.socketHost and xunyan.socketPort.
 */
public final class StandInServer {
    private static final String KEYSTORE = "server.p12";
    private static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();
    private static final List<String> CONFIG_ACTIONS = Arrays.asList("aeskey", "null", "apiurl", "apidata", "apilang");
    private static StandInServer running;

    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> daemon("stand-in http", r));
    private final KeyPair rsa;
    private final int rsaBytes;
    /** The AES key of every API request and answer in this run. */
    private final String aesKey = Crypto.randomKey(16);
    private final File filesDir;
    private final Actions actions = new Actions(this);
    /** Set by GiftActions, ProfileActions and FaceActions while actions are made (no initializer, so they are kept). */
    GiftActions gifts;
    ProfileActions profiles;
    FaceActions faces;
    private HttpsServer https;
    private HttpServer http;
    private PushSocket socket;

    private StandInServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        rsa = generator.generateKeyPair();
        rsaBytes = ((RSAPublicKey) rsa.getPublic()).getModulus().bitLength() / 8;
        filesDir = Files.createTempDirectory("xunyan-standin-files").toFile();
    }

    /** Starts the servers once per class loader and sets the app's properties; later calls return the running one. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            StandInServer server = new StandInServer();
            server.open();
            running = server;
        }
        running.setProperties();
        return running;
    }

    public static synchronized StandInServer get() {
        return running;
    }

    public synchronized void stop() {
        https.stop(0);
        http.stop(0);
        socket.close();
        executor.shutdownNow();
        if (running == this) running = null;
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int socketPort() {
        return socket.port();
    }

    public String configUrl() {
        return "https://127.0.0.1:" + httpsPort() + "/config/";
    }

    /** The X.509 public key (Base64) that the app's config requests are encrypted with. */
    public String publicKey() {
        return Crypto.b64(rsa.getPublic().getEncoded());
    }

    /** The last SMS code made for the mobile (any type), or null. */
    public String lastCode(String mobile) {
        return actions.lastCode(mobile);
    }

    /** The account of the mobile logs in on another device: the app's token goes stale (A020). */
    public void loginElsewhere(String mobile) {
        actions.loginElsewhere(mobile);
    }

    /**
     * For tests: the Android client version and minimum version the config announces from now on
     * (as a new release would set them), with its download path on this server and its description;
     * null, null restores 1.0, the app's own, with no download.
     */
    public void setClientVersion(String version, String minVersion) {
        Packs.setAndroidVersion(version == null ? "1.0" : version, minVersion == null ? "1.0" : minVersion,
                version == null ? "" : fileBaseUrl() + "files/xunyan-" + version + ".apk", version == null ? "" : "寻颜 " + version + " 新版本");
    }

    /** Makes two users friends, as a collected gift does. */
    public void befriend(int a, int b) {
        ChatActions.befriend(a, b);
    }

    /** Pushes a frame with a JSON payload in text to the user's socket; false if not connected. */
    public boolean push(int uid, String action, String text) {
        return socket.push(uid, action, text);
    }

    /** For tests only: adds coins to the user's balance, where no top-up is at hand. */
    public void addCoins(int uid, int n) {
        synchronized (actions) {
            gifts.addCoins(uid, n);
        }
    }

    public boolean isSocketConnected(int uid) {
        return socket.isConnected(uid);
    }

    private void open() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = keystore()) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        initJdkTlsGroups();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
        socket = new PushSocket(this);
        System.out.println("[stand-in] https " + httpsPort() + ", http " + httpPort() + ", socket " + socketPort());
    }

    /**
     * Under Robolectric, Conscrypt is the first security provider, and the JDK's TLS cannot set up
     * its named groups through it (binary-field curves): they are set up once with it put aside.
     */
    private static void initJdkTlsGroups() throws Exception {
        Provider[] providers = Security.getProviders();
        List<Provider> removed = new ArrayList<>();
        for (Provider provider : providers) {
            if (provider.getName().startsWith("Conscrypt")) {
                Security.removeProvider(provider.getName());
                removed.add(provider);
            }
        }
        try {
            Class.forName("sun.security.ssl.NamedGroup", true, null);
        } finally {
            for (int i = 0; i < removed.size(); i++) {
                Security.insertProviderAt(removed.get(i), i + 1);
            }
        }
    }

    /** The keystore beside this class on the class path, else in the source tree. */
    private static InputStream keystore() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(KEYSTORE);
        return in != null ? in : new FileInputStream("stubs/standin/server/" + KEYSTORE);
    }

    private void setProperties() {
        System.setProperty("xunyan.configUrl", configUrl());
        System.setProperty("xunyan.publicKey", publicKey());
        System.setProperty("xunyan.socketHost", "127.0.0.1");
        System.setProperty("xunyan.socketPort", String.valueOf(socketPort()));
    }

    static Thread daemon(String name, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }

    boolean knowsUser(int uid) {
        return actions.hasAccount(uid);
    }

    String fileBaseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    /** Saves an upload and returns its path relative to {@link #fileBaseUrl()}. */
    String storeFile(String baseName, String originalName, byte[] bytes) throws IOException {
        String ext = "";
        if (originalName != null) {
            int dot = originalName.lastIndexOf('.');
            if (dot >= 0) ext = originalName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        }
        String name = baseName + ext;
        Files.write(new File(filesDir, name).toPath(), bytes);
        return "files/" + name;
    }

    /** The stored file that an address served here names, or null. */
    File storedFile(String url) {
        String prefix = fileBaseUrl() + "files/";
        if (url == null || !url.startsWith(prefix)) return null;
        String name = url.substring(prefix.length());
        File file = new File(filesDir, name);
        return name.contains("/") || name.contains("..") || !file.isFile() ? null : file;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("/help/helpController/") || path.startsWith("/system/systemController/"))) {
                page(ex, path, ex.getRequestURI().getRawQuery());
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> form = new LinkedHashMap<>();
            List<Actions.Upload> files = new ArrayList<>();
            Forms.parse(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()), form, files);
            Object answer;
            if (path.startsWith("/config")) {
                answer = config(form);
            } else if (path.startsWith("/notify/")) {
                // A payer's server-to-server notify of a paid order (form fields); it answers success or fail.
                JsonObject data = new JsonObject();
                for (Map.Entry<String, String> e : form.entrySet()) data.addProperty(e.getKey(), e.getValue());
                Actions.Reply reply = actions.dispatch(new Actions.Call("notify", path.substring("/notify/".length()), data, form, files), 0, null);
                send(ex, 200, "text/plain", (reply.stateus == 1 ? "success" : "fail").getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/api/")) {
                answer = api(path.substring("/api/".length()).replace("/", ""), form, files);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The RSA-encrypted config request: answers the main config (with the AES key) or a pack. */
    private Map<String, Object> config(Map<String, String> form) throws Exception {
        String stale = actions.staleSession(intOf(form.get("uid")), form.get("token"));
        if (stale != null) return envelope(0, stale, null);
        String action = null;
        try {
            String plain = new String(Crypto.rsa(Cipher.DECRYPT_MODE, rsa.getPrivate(), rsaBytes, Crypto.b64(form.get("data"))), StandardCharsets.UTF_8);
            JsonObject body = new JsonParser().parse(plain).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
                if (CONFIG_ACTIONS.contains(value) && (action == null || e.getKey().equals("action"))) action = value;
            }
        } catch (Exception e) {
            System.out.println("[stand-in] unreadable config request: " + e);
        }
        if (action == null) return envelope(0, "A009", null);
        Map<String, Object> apiurl = Packs.apiUrl("https://127.0.0.1:" + httpsPort() + "/", fileBaseUrl());
        Map<String, Object> apidata = Packs.apiData();
        Map<String, Object> apilang = Packs.apiLang();
        switch (action) {
            case "apiurl":
                return envelope(1, "A000", apiurl);
            case "apidata":
                return envelope(1, "A000", apidata);
            case "apilang":
                return envelope(1, "A000", apilang);
            default:
                String key = action.equals("aeskey") ? Crypto.b64(Crypto.rsa(Cipher.ENCRYPT_MODE, rsa.getPrivate(), rsaBytes,
                        aesKey.getBytes(StandardCharsets.UTF_8))) : null;
                return envelope(1, "A000", Packs.main(key, Crypto.crc32(gson.toJson(apiurl)),
                        Crypto.crc32(gson.toJson(apidata)), Crypto.crc32(gson.toJson(apilang))));
        }
    }

    private static Map<String, Object> envelope(int stateus, String lang, Object json) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("stateus", stateus);
        answer.put("lang", lang);
        if (json != null) answer.put("json", json);
        return answer;
    }

    /** An API call: module from the path, action from matter, body AES-decrypted from data. */
    private Map<String, Object> api(String module, Map<String, String> form, List<Actions.Upload> files) throws Exception {
        String action = form.get("matter");
        JsonObject data;
        try {
            String plain = Crypto.aesDecrypt(form.get("data"), aesKey);
            data = new JsonParser().parse(plain).getAsJsonObject();
        } catch (Exception e) {
            data = null;
        }
        Actions.Reply reply;
        if (action == null || data == null || module.equals("notify")) {
            reply = Actions.Reply.error("A009");
        } else {
            reply = actions.dispatch(new Actions.Call(module, action, data, form, files), intOf(form.get("uid")), form.get("token"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("stateus", reply.stateus);
        answer.put("lang", reply.lang);
        answer.put("datatype", reply.datatype);
        if ("data".equals(reply.datatype)) answer.put("data", Crypto.aesEncrypt(gson.toJson(reply.payload), aesKey));
        if ("json".equals(reply.datatype)) answer.put("json", reply.payload);
        return answer;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = new File(filesDir, name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    /** The app's H5 pages (agreements, help, task centre): a plain page naming the path and parameters asked. */
    private static void page(HttpExchange ex, String path, String query) throws IOException {
        StringBuilder out = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(html(path)).append("</title></head><body><h1>").append(html(path)).append("</h1><ul>");
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode((eq < 0 ? pair : pair.substring(0, eq)).replace("+", "%2B"), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8");
            out.append("<li>").append(html(name)).append(" = ").append(html(value)).append("</li>");
        }
        send(ex, 200, "text/html; charset=utf-8", out.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static int intOf(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** application/x-www-form-urlencoded and multipart/form-data bodies. */
    static final class Forms {
        private Forms() {
        }

        static void parse(String contentType, byte[] body, Map<String, String> form, List<Actions.Upload> files) throws IOException {
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                multipart(contentType, body, form, files);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
        }

        private static void multipart(String contentType, byte[] body, Map<String, String> form, List<Actions.Upload> files) {
            String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (name != null) {
                    if (fileName != null) files.add(new Actions.Upload(name, fileName, content));
                    else form.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attribute(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
