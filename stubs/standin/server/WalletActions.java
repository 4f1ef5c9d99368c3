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
 * only reports the order's state.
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

    private final StandInServer server;
    private final Map<Integer, Integer> gold = new HashMap<>();
    private final Map<Integer, Integer> recharged = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextOrder = 1;

    WalletActions(Actions actions, StandInServer server) {
        this.server = server;
        actions.authed("pay/get_coins", this::getCoins);
        actions.authed("pay/pay", this::pay);
        actions.authed("pay/pay_status", this::payStatus);
        actions.authed("pay/order_list", this::orderList);
        actions.authed("pay/order_detail", this::orderDetail);
        actions.open("notify/alipay", this::alipayNotify);
    }

    int gold(int uid) {
        Integer coins = gold.get(uid);
        return coins == null ? 0 : coins;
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
        String oid = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + nextOrder++);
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
            gold.put(order.uid, gold(order.uid) + order.coins + order.give);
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

    /** The paid gold-coin orders of the caller, newest first, page by page. */
    private Reply orderList(Call call) {
        int page = Math.max(1, call.integer("page", 1));
        int num = Math.max(1, call.integer("num", 20));
        List<Object> all = new ArrayList<>();
        if (!"silver".equals(call.str("type"))) {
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
