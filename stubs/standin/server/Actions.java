// Stand-in for the app's server, which is not to be had: its actions and the state they keep.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;

/**
 * Module/action dispatch with the run's state (in memory). A new action is one handler method
 * registered in the constructor: {@code open} for calls made before login, {@code authed} for
 * calls that need a valid uid and token.
 */
final class Actions {
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One decoded request. */
    static final class Call {
        final String module;
        final String action;
        final JsonObject data;
        final Map<String, String> form;
        final List<Upload> files;
        /** The logged-in user (authed actions), or null. */
        Account user;

        Call(String module, String action, JsonObject data, Map<String, String> form, List<Upload> files) {
            this.module = module;
            this.action = action;
            this.data = data;
            this.form = form;
            this.files = files;
        }

        String str(String... keys) {
            for (String key : keys) {
                JsonElement e = data.get(key);
                if (e != null && e.isJsonPrimitive()) return e.getAsString();
            }
            return null;
        }

        int integer(String key, int def) {
            try {
                String s = str(key);
                return s == null ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** An answer in the stateus/lang/datatype envelope; data payloads are AES-encrypted later. */
    static final class Reply {
        final int stateus;
        final String lang;
        final String datatype;
        final Object payload;

        private Reply(int stateus, String lang, String datatype, Object payload) {
            this.stateus = stateus;
            this.lang = lang;
            this.datatype = datatype;
            this.payload = payload;
        }

        static Reply data(Object payload) {
            return new Reply(1, "A000", "data", payload);
        }

        static Reply json(Object payload) {
            return new Reply(1, "A000", "json", payload);
        }

        static Reply lang(String code) {
            return new Reply(1, code, "lang", null);
        }

        static Reply error(String code) {
            return new Reply(0, code, "lang", null);
        }
    }

    static final class Account {
        final int uid;
        String mobile;
        final String createdAt;
        String nickname;
        String logo = "";
        int sex;
        String sign = "";
        String job = "";
        String passwordHash;
        String token;

        Account(int uid, String mobile) {
            this.uid = uid;
            this.mobile = mobile;
            this.nickname = "用户" + mobile.substring(mobile.length() - 4);
            this.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    private static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static final long CODE_TTL_MS = 5 * 60 * 1000;
    private static final long CODE_RESEND_MS = 60 * 1000;

    private final StandInServer server;
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> authed = new HashMap<>();
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** mobile|type of codes checked (other than login) and when. */
    private final Map<String, Long> checked = new HashMap<>();
    /** Mobiles whose login code was right but that have no account yet: reg/reg may register them. */
    private final Set<String> verified = new HashSet<>();
    /** Gold coins of each user: bought with top-ups, spent on released gifts, earned from collected ones. */
    private final Map<Integer, Integer> gold = new HashMap<>();
    private int nextUid = 10001;
    private int nextFile = 1;

    Actions(StandInServer server) {
        this.server = server;
        open("reg/regcode", this::regCode);
        open("reg/okcode", this::okCode);
        open("reg/reg", this::register);
        open("login/user_login", this::userLogin);
        authed("reg/user_info", this::userInfo);
        authed("reg/user_first_pass_change", this::firstPassChange);
        for (String action : new String[]{"upload_img", "upload_multiple_img", "upload_audio", "upload_video"}) {
            authed("upload/" + action, this::upload);
        }
        new GiftActions(this, server);
        new WalletActions(this, server);
        new ChatActions(this, server);
        new VideoActions(this, server);
        new InviteActions(this);
        new BindActions(this);
        new ProfileActions(this, server);
        new FaceActions(this, server);
    }

    void open(String key, Handler handler) {
        open.put(key, handler);
    }

    void authed(String key, Handler handler) {
        authed.put(key, handler);
    }

    /** The handler registered for an action, to build on it; null if none. */
    Handler handler(String key) {
        Handler handler = open.get(key);
        return handler != null ? handler : authed.get(key);
    }

    int gold(int uid) {
        Integer coins = gold.get(uid);
        return coins == null ? 0 : coins;
    }

    void addGold(int uid, int n) {
        gold.merge(uid, n, Integer::sum);
    }

    Account account(int uid) {
        return accounts.get(uid);
    }

    Account byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    java.util.Collection<Account> accounts() {
        return accounts.values();
    }

    /** Lets reg/reg register the mobile, as a checked login code does. */
    void verify(String mobile) {
        verified.add(mobile);
    }

    /** Moves an account to another mobile; false if that mobile has an account. */
    boolean changeMobile(Account account, String mobile) {
        if (byMobile.containsKey(mobile)) return false;
        byMobile.remove(account.mobile);
        account.mobile = mobile;
        byMobile.put(mobile, account);
        return true;
    }

    synchronized boolean hasAccount(int uid) {
        return accounts.containsKey(uid);
    }

    synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Whether the mobile's code of the type was checked in the last 5 minutes; the check is used up. */
    synchronized boolean takeChecked(String mobile, String type) {
        Long at = checked.remove(mobile + "|" + type);
        return at != null && System.currentTimeMillis() < at + CODE_TTL_MS;
    }

    /** Checks a code sent to the mobile for the type, as reg/okcode does, and uses it up. */
    synchronized boolean useCode(String mobile, String type, String code) {
        String key = mobile + "|" + type;
        SmsCode sms = codes.get(key);
        if (sms == null || !sms.code.equals(code) || System.currentTimeMillis() > sms.sentAt + CODE_TTL_MS) return false;
        codes.remove(key);
        return true;
    }

    synchronized void loginElsewhere(String mobile) {
        Account account = byMobile.get(mobile);
        if (account != null) login(account, false);
    }

    /** Checks the session of a request: null if valid or absent, else the error to answer. */
    synchronized String staleSession(int uid, String token) {
        if (uid <= 0 || token == null || token.isEmpty()) return null;
        Account account = accounts.get(uid);
        return account != null && token.equals(account.token) ? null : "A020";
    }

    synchronized Reply dispatch(Call call, int uid, String token) throws Exception {
        String key = call.module + "/" + call.action;
        Handler handler = open.get(key);
        if (handler == null) {
            handler = authed.get(key);
            if (handler == null) return Reply.error("A099");
            if (uid <= 0 || token == null || token.isEmpty()) return Reply.error("A019");
            Account account = accounts.get(uid);
            if (account == null || !token.equals(account.token)) return Reply.error("A020");
            call.user = account;
        } else if (uid > 0 && staleSession(uid, token) == null) {
            call.user = accounts.get(uid);
        }
        return handler.handle(call);
    }

    // ---- reg / login ----

    /**
     * Makes a new random code for (mobile, type), valid 5 minutes; a new one only 60 s after the
     * last unused one. It is printed, no SMS is sent.
     */
    private Reply regCode(Call call) {
        String mobile = call.str("mobile");
        String type = call.str("type");
        if (mobile == null || !mobile.matches("1\\d{10}")) return Reply.error("A002");
        if (type == null) return Reply.error("A009");
        if (type.startsWith("forget") && byMobile.get(mobile) == null) return Reply.error("A021");
        String key = mobile + "|" + type;
        SmsCode old = codes.get(key);
        long now = System.currentTimeMillis();
        if (old != null && now < old.sentAt + CODE_RESEND_MS) return Reply.error("A003");
        String code = String.valueOf(100000 + Crypto.RANDOM.nextInt(900000));
        codes.put(key, new SmsCode(code, now));
        lastCodes.put(mobile, code);
        System.out.println("[stand-in] SMS code for " + mobile + " (" + type + "): " + code);
        return Reply.lang("A001");
    }

    /**
     * Checks a code. Type login logs in; an unknown mobile gets is_reg 0 and may then register
     * (reg/reg). Other types answer B020
     * when the caller is already logged in, else log the mobile's owner in.
     */
    private Reply okCode(Call call) {
        String mobile = call.str("mobile");
        String type = call.str("type");
        String code = call.str("code");
        if (mobile == null || type == null || code == null) return Reply.error("A009");
        String key = mobile + "|" + type;
        SmsCode sms = codes.get(key);
        if (sms == null || !sms.code.equals(code)) return Reply.error("A005");
        codes.remove(key);
        if (System.currentTimeMillis() > sms.sentAt + CODE_TTL_MS) return Reply.error("A004");
        Account account = byMobile.get(mobile);
        if ("login".equals(type)) {
            if (account == null) {
                verified.add(mobile);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("is_reg", 0);
                return Reply.data(result);
            }
        } else {
            checked.put(key, System.currentTimeMillis());
            if (call.user != null) return Reply.lang("B020");
            if (account == null) return Reply.error("A021");
        }
        return Reply.data(login(account, false));
    }

    /** Registers a mobile whose login code was checked, with its nickname and sex, and logs it in. */
    private Reply register(Call call) {
        String mobile = call.str("mobile");
        String nickname = call.str("nickname");
        if (mobile == null || nickname == null || nickname.trim().isEmpty()) return Reply.error("A009");
        if (byMobile.get(mobile) != null) return Reply.error("A010");
        if (!verified.remove(mobile)) return Reply.error("A005");
        Account account = new Account(nextUid++, mobile);
        account.nickname = nickname.trim();
        account.sex = call.integer("sex", 0);
        accounts.put(account.uid, account);
        byMobile.put(mobile, account);
        return Reply.data(login(account, true));
    }

    private Reply userLogin(Call call) {
        String name = call.str("mobile", "username", "user_name", "userName", "account", "phone");
        String password = call.str("password", "pass", "pwd", "passWord", "user_pass");
        if (name == null || password == null) return Reply.error("A009");
        Account account = byMobile.get(name);
        if (account == null) return Reply.error("A006");
        if (account.passwordHash == null) return Reply.error("A007");
        if (!account.passwordHash.equals(hash(account, password))) return Reply.error("A006");
        return Reply.data(login(account, false));
    }

    /** Sets the login password of the logged-in user. */
    private Reply firstPassChange(Call call) {
        String enter = call.str("enter_pass");
        String affirm = call.str("affirm_pass");
        if (enter == null || enter.isEmpty()) return Reply.error("A009");
        if (!enter.equals(affirm)) return Reply.error("A008");
        call.user.passwordHash = hash(call.user, enter);
        return Reply.lang("A000");
    }

    private Reply userInfo(Call call) {
        int uid = call.integer("uid", 0);
        Account account = uid > 0 ? accounts.get(uid) : call.user;
        if (account == null) return Reply.error("A021");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", account.uid);
        info.put("nickname", account.nickname);
        info.put("sex", account.sex);
        info.put("age", 0);
        info.put("year", "");
        info.put("month", "");
        info.put("day", "");
        info.put("star", "");
        info.put("sign", account.sign);
        info.put("job", account.job);
        info.put("logo", account.logo);
        info.put("mobile", account.mobile);
        info.put("gold_coins", String.valueOf(gold(account.uid)));
        info.put("silver_coins", "0");
        info.put("charm_num", 0);
        info.put("beckoning_num", 0);
        info.put("user_images_num", 0);
        info.put("unique_id", 100000 + account.uid);
        info.put("created_at", account.createdAt);
        info.put("adder_city", "");
        info.put("adder_district", "");
        info.put("baidu_code", 0);
        info.put("examine_logo", "");
        info.put("images", new ArrayList<>());
        info.put("gift", new ArrayList<>());
        return Reply.data(info);
    }

    // ---- upload ----

    /** Stores the file parts and answers where they are served. */
    private Reply upload(Call call) throws Exception {
        if (call.files.isEmpty()) return Reply.error("A040");
        List<Object> list = new ArrayList<>();
        Map<String, Object> first = null;
        for (Upload file : call.files) {
            int id = nextFile++;
            String path = server.storeFile(call.user.uid + "_" + id, file.fileName, file.bytes);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("url", server.fileBaseUrl());
            item.put("path", path);
            item.put("thumb_path", path);
            item.put("img_id", id);
            list.add(item);
            if (first == null) first = item;
        }
        Map<String, Object> result = new LinkedHashMap<>(first);
        result.remove("img_id");
        result.put("from_id", call.integer("from_id", 0));
        result.put("length", call.integer("length", 0));
        result.put("list", list);
        return Reply.json(result);
    }

    // ---- helpers ----

    /** A new token for the account; older tokens become stale (A020). */
    Map<String, Object> login(Account account, boolean created) {
        account.token = Crypto.randomKey(32);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("is_reg", 1);
        result.put("uid", account.uid);
        result.put("token", account.token);
        result.put("mobile", account.mobile);
        result.put("username", account.nickname);
        result.put("logo", account.logo);
        result.put("id_check", 0);
        result.put("is_cover", 0);
        result.put("is_find", 0);
        result.put("newuser", created ? 1 : 0);
        result.put("is_pay_pass", 0);
        result.put("is_cancel", 0);
        return result;
    }

    static String hash(Account account, String password) {
        return Crypto.sha256Hex(account.uid + ":" + password);
    }
}
