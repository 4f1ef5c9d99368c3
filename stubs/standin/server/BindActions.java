// Part of the stand-in for the app's server, which is not to be had: WeChat, QQ and Weibo accounts for login.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.server.Actions.Call;
import standin.server.Actions.Reply;

/**
 * A platform account (type 2 WeChat, 3 QQ, 4 Weibo, and its out_uid) bound to a user logs that user
 * in (pay/account_login). An unknown one answers a login without a mobile: the app then checks a
 * phone number (bind_phone code) and sends reg/bind_account, which binds it to the number's user or,
 * for a new number, lets reg/reg register it with the account. The binding screen lists the
 * bindings (user/get_bind), binds (pay/user_bind) and unbinds with an unbind code (pay/unbind);
 * Alipay (account_type cash) stays with the wallet.
 */
final class BindActions {
    private static final String[] NAMES = {null, "支付宝", "微信", "QQ", "微博"};

    /** A platform account: its id and the name the platform gave. */
    private static final class Outside {
        final int type;
        final String outUid;
        final String outName;

        Outside(int type, String outUid, String outName) {
            this.type = type;
            this.outUid = outUid;
            this.outName = outName == null || outName.isEmpty() ? outUid : outName;
        }

        String key() {
            return key(type, outUid);
        }

        static String key(int type, String outUid) {
            return type + "|" + outUid;
        }
    }

    private final Actions actions;
    /** type|out_uid to the user it is bound to. */
    private final Map<String, Integer> owners = new HashMap<>();
    /** Each user's bound accounts by type. */
    private final Map<Integer, Map<Integer, Outside>> bound = new HashMap<>();
    /** Accounts that tried to log in unbound, by type|out_uid: reg/bind_account may bind them. */
    private final Map<String, Outside> unbound = new HashMap<>();
    /** A new number that reg/bind_account answered without a user: the account reg/reg binds. */
    private final Map<String, Outside> registering = new HashMap<>();

    BindActions(Actions actions) {
        this.actions = actions;
        actions.open("pay/account_login", this::accountLogin);
        actions.open("reg/bind_account", this::bindAccount);
        Actions.Handler okCode = actions.handler("reg/okcode");
        actions.open("reg/okcode", call -> phoneChecked(call, okCode.handle(call)));
        Actions.Handler register = actions.handler("reg/reg");
        actions.open("reg/reg", call -> registered(call, register.handle(call)));
        actions.authed("user/get_bind", this::getBind);
        Actions.Handler bindCash = actions.handler("pay/user_bind");
        actions.authed("pay/user_bind", call -> "cash".equals(call.str("account_type")) ? bindCash.handle(call) : userBind(call));
        Actions.Handler unbindCash = actions.handler("pay/unbind");
        actions.authed("pay/unbind", call -> "cash".equals(call.str("account_type")) ? unbindCash.handle(call) : unbind(call));
    }

    private static boolean isLoginType(int type) {
        return type >= 2 && type <= 4;
    }

    /** A bound account logs its user in; an unbound one answers without a mobile. */
    private Reply accountLogin(Call call) {
        int type = call.integer("type", 0);
        String outUid = call.str("out_uid");
        if (!isLoginType(type) || outUid == null || outUid.isEmpty()) return Reply.error("A009");
        Integer uid = owners.get(Outside.key(type, outUid));
        if (uid != null) return Reply.data(actions.login(actions.account(uid), false));
        Outside outside = new Outside(type, outUid, call.str("nick_name"));
        unbound.put(outside.key(), outside);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("is_reg", 0);
        result.put("mobile", "");
        result.put("username", call.str("nick_name"));
        result.put("logo", "");
        return Reply.data(result);
    }

    /** A bind_phone code checked for a number without a user is right: bind_account follows. */
    private Reply phoneChecked(Call call, Reply reply) {
        if ("bind_phone".equals(call.str("type")) && reply.stateus == 0 && "A021".equals(reply.lang)) {
            return Reply.lang("A000");
        }
        return reply;
    }

    /** Binds an account that tried to log in to the number just checked with a bind_phone code. */
    private Reply bindAccount(Call call) {
        String mobile = call.str("mobile");
        Outside outside = unbound.get(Outside.key(call.integer("type", 0), call.str("out_uid")));
        if (mobile == null || outside == null) return Reply.error("A009");
        if (!actions.takeChecked(mobile, "bind_phone")) return Reply.error("A302");
        if (owners.containsKey(outside.key())) return Reply.error("A343");
        unbound.remove(outside.key());
        Actions.Account account = actions.byMobile(mobile);
        if (account != null) {
            bind(account.uid, outside);
            return Reply.data(actions.login(account, false));
        }
        registering.put(mobile, outside);
        actions.verify(mobile);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("is_reg", 0);
        result.put("mobile", "");
        return Reply.data(result);
    }

    /** A number registered after bind_account takes the account with it. */
    private Reply registered(Call call, Reply reply) {
        if (reply.stateus == 1 && reply.payload instanceof Map) {
            Outside outside = registering.remove(call.str("mobile"));
            Object uid = ((Map<?, ?>) reply.payload).get("uid");
            if (outside != null && uid != null && outside.outUid.equals(call.str("out_uid"))
                    && outside.type == call.integer("account_type", 0) && !owners.containsKey(outside.key())) {
                bind(((Number) uid).intValue(), outside);
            }
        }
        return reply;
    }

    private void bind(int uid, Outside outside) {
        Map<Integer, Outside> mine = bound.computeIfAbsent(uid, k -> new TreeMap<>());
        Outside old = mine.put(outside.type, outside);
        if (old != null) owners.remove(old.key());
        owners.put(outside.key(), uid);
    }

    /** Alipay (from the wallet) and the three login platforms, with the names of the bound accounts. */
    private Reply getBind(Call call) throws Exception {
        Map<String, Object> result = new LinkedHashMap<>();
        List<Object> cash = new ArrayList<>();
        Call wallet = new Call("pay", "get_cash", new JsonObject(), new HashMap<>(), new ArrayList<>());
        wallet.user = call.user;
        Reply reply = actions.handler("pay/get_cash").handle(wallet);
        if (reply.payload instanceof Map && ((Map<?, ?>) reply.payload).get("pay_type") instanceof List) {
            for (Object type : (List<?>) ((Map<?, ?>) reply.payload).get("pay_type")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", ((Map<?, ?>) type).get("name"));
                row.put("out_name", ((Map<?, ?>) type).get("out_name"));
                cash.add(row);
            }
        }
        List<Object> login = new ArrayList<>();
        Map<Integer, Outside> mine = bound.getOrDefault(call.user.uid, new HashMap<>());
        for (int type = 2; type <= 4; type++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", NAMES[type]);
            row.put("out_name", mine.containsKey(type) ? mine.get(type).outName : "");
            login.add(row);
        }
        result.put("cash", cash);
        result.put("login", login);
        return Reply.data(result);
    }

    /** Binds the platform account that the app's authorisation (user_info) names to the caller. */
    private Reply userBind(Call call) throws Exception {
        int type = call.integer("type", 0);
        JsonElement info = call.data.get("user_info");
        if (!isLoginType(type) || info == null || !info.isJsonObject()) return Reply.error("A009");
        JsonObject user = info.getAsJsonObject();
        String outUid = user.has("openid") ? user.get("openid").getAsString() : user.has("uid") ? user.get("uid").getAsString() : null;
        if (outUid == null || outUid.isEmpty()) return Reply.error("A009");
        Integer owner = owners.get(Outside.key(type, outUid));
        if (owner != null && owner != call.user.uid) return Reply.error("A343");
        bind(call.user.uid, new Outside(type, outUid, user.has("name") ? user.get("name").getAsString() : null));
        return getBind(call);
    }

    /** Unbinds the caller's account of the type with a code sent to the caller's mobile (type unbind). */
    private Reply unbind(Call call) {
        int type = call.integer("type", 0);
        if (!isLoginType(type)) return Reply.error("A009");
        if (!actions.useCode(call.user.mobile, "unbind", call.str("code"))) return Reply.error("A005");
        Map<Integer, Outside> mine = bound.get(call.user.uid);
        Outside old = mine == null ? null : mine.remove(type);
        if (old == null) return Reply.error("A344");
        owners.remove(old.key());
        return Reply.lang("A000");
    }
}
