// Part of the stand-in for the app's server, which is not to be had: the wallet (top-up, records).
package standin.server;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.Actions.Call;
import standin.server.Actions.Reply;

/**
 * Gold coins are bought with orders that Alipay or WeChat pay. An order is credited only when the
 * payer's notify (notify/alipay, sent by Alipay once the user has paid) names it; pay/pay_status
 * only reports the order's state. Limo coins (silver) are earned from collected gifts, each with
 * an earnings record, and withdrawn.
 */
final class WalletActions {
    /** The price grid: coins_id, coins, price (yuan), coins given on top. */
    private static final int[][] PRICES = {{1, 60, 6, 0}, {2, 300, 30, 10}, {3, 680, 68, 30},
            {4, 1280, 128, 80}, {5, 3280, 328, 240}, {6, 6480, 648, 520}};
    /** Grades by total recharge (yuan). */
    private static final Object[][] GRADES = {{100, "骑士"}, {500, "子爵"}, {2000, "伯爵"}, {10000, "公爵"}};

    /** A top-up order. */
    private static final class Order {
        final String oid;
        final int uid;
        final int coins;
        final int give;
        final int price;
        final String payType;
        final String createdAt = now();
        String status = "unpaid";

        Order(String oid, int uid, int[] price, String payType) {
            this.oid = oid;
            this.uid = uid;
            this.coins = price[1];
            this.give = price[3];
            this.price = price[2];
            this.payType = payType;
        }
    }

    /** Limo coins earned from a collected gift. */
    private static final class Earning {
        final String oid;
        final int uid;
        final int coins;
        final String subject;
        final String detail;
        final String createdAt = now();

        Earning(String oid, int uid, int coins, String subject, String detail) {
            this.oid = oid;
            this.uid = uid;
            this.coins = coins;
            this.subject = subject;
            this.detail = detail;
        }
    }

    /** The withdrawal grid: coins_id, limo coins, yuan. */
    private static final int[][] CASH = {{1, 100, 10}, {2, 500, 50}, {3, 1000, 100}, {4, 5000, 500}};

    /** A withdrawal to Alipay, reviewed by hand. */
    private static final class Cash {
        final String oid;
        final int uid;
        final int coins;
        final int price;
        final String account;
        final String createdAt = now();

        Cash(String oid, int uid, int[] cash, String account) {
            this.oid = oid;
            this.uid = uid;
            this.coins = cash[1];
            this.price = cash[2];
            this.account = account;
        }
    }

    private final Actions actions;
    private final StandInServer server;
    /** Limo coins (the secondary coin) that can be withdrawn. */
    private final Map<Integer, Integer> silver = new HashMap<>();
    private final Map<Integer, String> payPass = new HashMap<>();
    /** The bound Alipay account (its user id) per uid. */
    private final Map<Integer, String> alipay = new HashMap<>();
    private final Map<String, Cash> cashes = new LinkedHashMap<>();
    private final Map<Integer, Integer> recharged = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Earning> earnings = new LinkedHashMap<>();
    private int nextOrder = 1;
    /** The one instance of the run, for {@link #earn}. */
    private static WalletActions instance;

    WalletActions(Actions actions, StandInServer server) {
        this.actions = actions;
        this.server = server;
        actions.authed("pay/get_coins", this::getCoins);
        actions.authed("pay/pay", this::pay);
        actions.authed("pay/pay_status", this::payStatus);
        actions.authed("pay/order_list", this::orderList);
        actions.authed("pay/order_detail", this::orderDetail);
        actions.open("notify/alipay", this::alipayNotify);
        actions.authed("user/set_pay_pass", this::setPayPass);
        actions.authed("user/forget_pay_pass", this::setPayPass);
        actions.authed("pay/get_cash", this::getCash);
        actions.authed("pay/cash", this::cash);
        actions.authed("pay/cash_list", this::cashList);
        actions.authed("pay/cash_detail", this::cashDetail);
        actions.authed("pay/auth", this::auth);
        actions.authed("pay/user_bind", this::bindAlipay);
        actions.authed("pay/unbind", this::unbind);
        Actions.Handler userInfo = actions.handler("reg/user_info");
        actions.authed("reg/user_info", call -> withSilver(userInfo.handle(call)));
        for (String key : new String[]{"reg/okcode", "login/user_login", "reg/reg"}) {
            Actions.Handler login = actions.handler(key);
            actions.open(key, call -> withPayPass(login.handle(call)));
        }
        instance = this;
    }

    /** A login tells whether the user has a pay password (is_pay_pass). */
    private Reply withPayPass(Reply reply) {
        if (reply.payload instanceof Map && ((Map<?, ?>) reply.payload).get("token") != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> result = (Map<String, Object>) reply.payload;
            result.put("is_pay_pass", payPass.containsKey(((Number) result.get("uid")).intValue()) ? 1 : 0);
        }
        return reply;
    }

    /** Credits limo coins earned (a collected gift) to the user's silver, with an earnings record. */
    static void earn(int uid, int coins, String subject, String detail) {
        WalletActions w = instance;
        w.silver.merge(uid, coins, Integer::sum);
        Earning earning = new Earning(w.nextOid(), uid, coins, subject, detail);
        w.earnings.put(earning.oid, earning);
    }

    /** The user's limo coins in a user_info answer. */
    private Reply withSilver(Reply reply) {
        if (reply.payload instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> info = (Map<String, Object>) reply.payload;
            info.put("silver_coins", String.valueOf(silver.getOrDefault(((Number) info.get("uid")).intValue(), 0)));
        }
        return reply;
    }

    int gold(int uid) {
        return actions.gold(uid);
    }

    /** The balance, the price grid and the next grade. */
    private Reply getCoins(Call call) {
        List<Object> list = new ArrayList<>();
        for (int[] p : PRICES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("coins_id", p[0]);
            item.put("coins", p[1]);
            item.put("price", p[2]);
            item.put("give", p[3]);
            list.add(item);
        }
        Map<String, Object> result = grade(call.user.uid);
        result.put("count", list.size());
        result.put("list", list);
        return Reply.data(result);
    }

    /** Makes an unpaid order for the chosen price and answers what the pay SDK is handed. */
    private Reply pay(Call call) throws Exception {
        String payType = call.str("pay_type");
        int coinsId = 0;
        try {
            coinsId = new com.google.gson.JsonParser().parse(call.str("data")).getAsJsonObject().get("coins_id").getAsInt();
        } catch (RuntimeException e) {
            return Reply.error("A009");
        }
        int[] price = null;
        for (int[] p : PRICES) if (p[0] == coinsId) price = p;
        if (price == null || !("alipay".equals(payType) || "wechat".equals(payType))) return Reply.error("A009");
        String oid = nextOid();
        Order order = new Order(oid, call.user.uid, price, payType);
        orders.put(oid, order);
        Map<String, Object> result = new LinkedHashMap<>();
        if ("alipay".equals(payType)) {
            result.put("query_str", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8"
                    + "&notify_url=" + URLEncoder.encode(server.fileBaseUrl() + "notify/alipay", "UTF-8")
                    + "&out_trade_no=" + oid + "&total_amount=" + order.price
                    + "&subject=" + URLEncoder.encode(order.coins + "礼钻", "UTF-8"));
        } else {
            result.put("appid", "standin");
            result.put("partnerid", "standin");
            result.put("prepayid", "wx" + oid);
            result.put("noncestr", Crypto.randomKey(16));
            result.put("timestamp", System.currentTimeMillis() / 1000);
            result.put("package", "Sign=WXPay");
            result.put("sign", Crypto.sha256Hex(oid));
        }
        result.put("oid", oid);
        return Reply.data(result);
    }

    /** Alipay's notify of a paid order: credits the order once, if the amount is the order's. */
    private Reply alipayNotify(Call call) {
        Order order = orders.get(call.str("out_trade_no"));
        if (order == null || !"alipay".equals(order.payType)
                || !"TRADE_SUCCESS".equals(call.str("trade_status"))
                || !String.valueOf(order.price).equals(call.str("total_amount"))) return Reply.error("A009");
        if ("unpaid".equals(order.status)) {
            order.status = "complete";
            actions.addGold(order.uid, order.coins + order.give);
            recharged.put(order.uid, recharged.getOrDefault(order.uid, 0) + order.price);
        }
        return Reply.lang("A000");
    }

    /** The order's state as the payer last told it, with the balance and the next grade. */
    private Reply payStatus(Call call) {
        Order order = orders.get(call.str("oid"));
        if (order == null || order.uid != call.user.uid) return Reply.error("A009");
        Map<String, Object> result = grade(order.uid);
        result.put("order_status", order.status);
        result.put("message", "complete".equals(order.status) ? "支付成功" : "未支付");
        result.put("oid", order.oid);
        return Reply.data(result);
    }

    /** The paid gold-coin orders, or (type silver) the limo-coin earnings, of the caller, newest first, page by page. */
    private Reply orderList(Call call) {
        int page = Math.max(1, call.integer("page", 1));
        int num = Math.max(1, call.integer("num", 20));
        List<Object> all = new ArrayList<>();
        if ("silver".equals(call.str("type"))) {
            for (Earning earning : earnings.values()) {
                if (earning.uid != call.user.uid) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("oid", earning.oid);
                item.put("subject", earning.subject);
                item.put("type", earning.detail);
                item.put("formal", "increment");
                item.put("coins", String.valueOf(earning.coins));
                item.put("created_at", earning.createdAt);
                all.add(0, item);
            }
        } else {
            for (Order order : orders.values()) {
                if (order.uid != call.user.uid || !"complete".equals(order.status)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("oid", order.oid);
                item.put("subject", "充值");
                item.put("type", "recharge");
                item.put("formal", "increment");
                item.put("coins", String.valueOf(order.coins + order.give));
                item.put("created_at", order.createdAt);
                item.put("pay_type", payName(order.payType));
                item.put("price", order.price);
                all.add(0, item);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", all.subList(Math.min(all.size(), (page - 1) * num), Math.min(all.size(), page * num)));
        return Reply.data(result);
    }

    private Reply orderDetail(Call call) {
        Earning earning = earnings.get(call.str("oid"));
        if (earning != null && earning.uid == call.user.uid) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("subject", earning.subject);
            result.put("formal", "increment");
            result.put("coins", String.valueOf(earning.coins));
            result.put("detail", earning.detail);
            List<Object> list = new ArrayList<>();
            list.add(row("收益", earning.coins + "寻颜币"));
            list.add(row("订单号", earning.oid));
            list.add(row("交易时间", earning.createdAt));
            result.put("list", list);
            return Reply.data(result);
        }
        Order order = orders.get(call.str("oid"));
        if (order == null || order.uid != call.user.uid) return Reply.error("A009");
        boolean paid = "complete".equals(order.status);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("subject", "充值");
        result.put("formal", paid ? "increment" : "");
        result.put("coins", String.valueOf(order.coins + order.give));
        result.put("detail", order.coins + "礼钻" + (order.give > 0 ? "，赠送" + order.give + "礼钻" : ""));
        List<Object> list = new ArrayList<>();
        list.add(row("交易金额", String.valueOf(order.price)));
        list.add(row("支付方式", payName(order.payType)));
        list.add(row("交易状态", paid ? "支付成功" : "未支付"));
        list.add(row("订单号", order.oid));
        list.add(row("交易时间", order.createdAt));
        result.put("list", list);
        return Reply.data(result);
    }

    // ---- pay password ----

    /** Sets the pay password after the caller's mobile passed a set_pay_pwd or forget_pay_pwd code. */
    private Reply setPayPass(Call call) {
        String enter = call.str("enter_pass");
        if (enter == null || enter.isEmpty()) return Reply.error("A009");
        if (!enter.equals(call.str("affirm_pass"))) return Reply.error("A008");
        String mobile = call.user.mobile;
        boolean checked = "forget_pay_pass".equals(call.action) ? actions.takeChecked(mobile, "forget_pay_pwd")
                : actions.takeChecked(mobile, "set_pay_pwd") || actions.takeChecked(mobile, "forget_pay_pwd");
        if (!checked) return Reply.error("A005");
        payPass.put(call.user.uid, Crypto.sha256Hex(call.user.uid + ":pay:" + enter));
        return Reply.lang("A000");
    }

    // ---- withdrawal ----

    /** Limo coins that can be withdrawn, the amount grid and the payout account. */
    private Reply getCash(Call call) {
        List<Object> list = new ArrayList<>();
        for (int[] c : CASH) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("coins_id", c[0]);
            item.put("coins", String.valueOf(c[1]));
            item.put("price", String.valueOf(c[2]));
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("silver", String.valueOf(silver.getOrDefault(call.user.uid, 0)));
        result.put("list", list);
        result.put("pay_type", payTypes(call.user.uid));
        return Reply.data(result);
    }

    /** Withdraws the chosen amount to the bound Alipay account, checking the pay password and the balance. */
    private Reply cash(Call call) {
        int uid = call.user.uid;
        int[] cash = null;
        for (int[] c : CASH) if (c[0] == call.integer("coins_id", 0)) cash = c;
        if (cash == null || !"alipay".equals(call.str("pay_type"))) return Reply.error("A009");
        if (payPass.get(uid) == null) return Reply.error("A206");
        if (!payPass.get(uid).equals(Crypto.sha256Hex(uid + ":pay:" + call.str("pay_pass")))) return Reply.error("A261");
        if (alipay.get(uid) == null) return Reply.error("A263");
        int balance = silver.getOrDefault(uid, 0);
        if (balance < cash[1]) return Reply.error("A262");
        silver.put(uid, balance - cash[1]);
        Cash record = new Cash(nextOid(), uid, cash, alipay.get(uid));
        cashes.put(record.oid, record);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("oid", record.oid);
        return Reply.data(result);
    }

    private Reply cashList(Call call) {
        int page = Math.max(1, call.integer("page", 1));
        int num = Math.max(1, call.integer("num", 20));
        List<Object> all = new ArrayList<>();
        for (Cash cash : cashes.values()) {
            if (cash.uid != call.user.uid) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("oid", cash.oid);
            item.put("pay_type", "支付宝");
            item.put("formal", "decrement");
            item.put("coins", String.valueOf(cash.coins));
            item.put("status", "审核中");
            item.put("created_at", cash.createdAt);
            all.add(0, item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", all.subList(Math.min(all.size(), (page - 1) * num), Math.min(all.size(), page * num)));
        return Reply.data(result);
    }

    private Reply cashDetail(Call call) {
        Cash cash = cashes.get(call.str("oid"));
        if (cash == null || cash.uid != call.user.uid) return Reply.error("A009");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("subject", "提现");
        result.put("formal", "decrement");
        result.put("coins", String.valueOf(cash.coins));
        result.put("detail", "提现到支付宝");
        List<Object> list = new ArrayList<>();
        list.add(row("交易金额", String.valueOf(cash.price)));
        list.add(row("提现账户", accountName(cash.account)));
        list.add(row("提现状态", "审核中"));
        list.add(row("订单号", cash.oid));
        list.add(row("交易时间", cash.createdAt));
        result.put("list", list);
        return Reply.data(result);
    }

    // ---- payout account ----

    /** The string handed to Alipay's AuthTask to authorise this app to the user's account. */
    private Reply auth(Call call) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", 1);
        result.put("query_str", "apiname=com.alipay.account.auth&app_id=standin&biz_type=openservice&scope=kuaijie"
                + "&target_id=" + Crypto.randomKey(16) + "&auth_type=AUTHACCOUNT&sign_type=RSA2");
        return Reply.data(result);
    }

    /** Binds the Alipay account of a successful authorisation (resultStatus 9000 with its user_id). */
    private Reply bindAlipay(Call call) {
        com.google.gson.JsonElement info = call.data.get("user_info");
        if (!"cash".equals(call.str("account_type")) || info == null || !info.isJsonObject()) return Reply.error("A009");
        com.google.gson.JsonObject auth = info.getAsJsonObject();
        String status = auth.has("resultStatus") ? auth.get("resultStatus").getAsString() : "";
        String result = auth.has("result") ? auth.get("result").getAsString() : "";
        java.util.regex.Matcher user = java.util.regex.Pattern.compile("(?:^|&)user_id=\"?(\\d+)").matcher(result);
        if (!"9000".equals(status) || !result.contains("auth_code=") || !user.find()) return Reply.error("A264");
        alipay.put(call.user.uid, user.group(1));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cash", payTypes(call.user.uid));
        out.put("login", new ArrayList<>());
        return Reply.data(out);
    }

    /** Unbinds the payout account with a code sent to the caller's mobile (type unbind). */
    private Reply unbind(Call call) {
        if (!"cash".equals(call.str("account_type"))) return Reply.error("A009");
        if (!actions.useCode(call.user.mobile, "unbind", call.str("code"))) return Reply.error("A005");
        if (alipay.remove(call.user.uid) == null) return Reply.error("A263");
        return Reply.lang("A000");
    }

    private List<Object> payTypes(int uid) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("type", "支付宝");
        type.put("name", "支付宝");
        type.put("out_name", alipay.get(uid) == null ? "" : accountName(alipay.get(uid)));
        List<Object> types = new ArrayList<>();
        types.add(type);
        return types;
    }

    private static String accountName(String alipayUserId) {
        return "支付宝用户" + alipayUserId.substring(Math.max(0, alipayUserId.length() - 4));
    }

    private String nextOid() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + nextOrder++);
    }

    /** gold_coins, up_coins (yuan to the next grade, 0 at the top) and up_name. */
    private Map<String, Object> grade(int uid) {
        int total = recharged.getOrDefault(uid, 0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("gold_coins", String.valueOf(gold(uid)));
        result.put("up_coins", 0);
        result.put("up_name", "");
        for (Object[] g : GRADES) {
            if (total < (Integer) g[0]) {
                result.put("up_coins", (Integer) g[0] - total);
                result.put("up_name", g[1]);
                break;
            }
        }
        return result;
    }

    private static Map<String, Object> row(String name, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("value", value);
        return row;
    }

    private static String payName(String payType) {
        return "alipay".equals(payType) ? "支付宝" : "微信";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
