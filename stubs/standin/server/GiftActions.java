// Part of the stand-in for the app's server, which is not to be had: the gift actions and their state.
package standin.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.text.SimpleDateFormat;

import standin.server.Actions.Account;
import standin.server.Actions.Call;
import standin.server.Actions.Reply;

/**
 * Gifts released at a place, paid in coins, grabbed by nearby users (a few chances a day), of
 * whom the owner chooses one to receive it.
 */
final class GiftActions {
    /** Grab chances of a user per day. */
    static final int CHANCES_PER_DAY = 3;
    /** Grab places of a released gift. */
    static final int PLACES = 5;
    /** A released gift not sent, or a choice not accepted, expires after this. */
    static final long LIFETIME_MS = 24L * 60 * 60 * 1000;
    /** Gifts an owner may take back per month. */
    static final int TAKE_BACKS_PER_MONTH = 3;

    /** The catalogue: id, name, price in coins. */
    private static final Object[][] GOODS = {
            {1, "玫瑰", 10}, {2, "巧克力", 20}, {3, "香水", 100}, {4, "钻戒", 520},
    };

    /** A released gift. */
    static final class Gift {
        final int id;
        final int owner;
        final int goods;
        final int quantity;
        final String message;
        final int limitSex;
        final double lat;
        final double lng;
        final long releasedAt = System.currentTimeMillis();
        final String createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        /** released, complete (sent), return (taken back), overdue. */
        String status = "released";
        final Map<Integer, Grab> grabs = new LinkedHashMap<>();
        final Map<Integer, String> hellos = new LinkedHashMap<>();

        Gift(int id, int owner, int goods, int quantity, String message, int limitSex, double lat, double lng) {
            this.id = id;
            this.owner = owner;
            this.goods = goods;
            this.quantity = quantity;
            this.message = message;
            this.limitSex = limitSex;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A user's place on a gift. */
    static final class Grab {
        final int getId;
        final int uid;
        final String street;
        /** pending, wait_get, get, notget, reject, expired. */
        String status = "pending";
        long chosenAt;

        Grab(int getId, int uid, String street) {
            this.getId = getId;
            this.uid = uid;
            this.street = street;
        }
    }

    private final Actions actions;
    private final StandInServer server;
    private final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    /** uid → month|gifts taken back that month. */
    private final Map<Integer, String> takenBack = new LinkedHashMap<>();
    /** uid → day|grabs used that day. */
    private final Map<Integer, String> used = new LinkedHashMap<>();
    private int nextGift = 1;
    private int nextGet = 1;

    GiftActions(Actions actions, StandInServer server) {
        this.actions = actions;
        this.server = server;
        server.gifts = this;
        actions.authed("gifts/gift", this::goods);
        actions.authed("gifts/release", this::release);
        actions.authed("gifts/home", this::home);
        actions.authed("gifts/gift_get", this::grab);
        actions.authed("gifts/gift_list_detail", this::detail);
        actions.authed("gifts/gift_hello", this::hello);
        actions.authed("gifts/gift_detail", this::ownerDetail);
        actions.authed("gifts/gift_send", this::send);
        actions.authed("gifts/collect", this::collect);
        actions.authed("gifts/reject", this::reject);
        actions.authed("gifts/gift_return", this::takeBack);
        actions.authed("gifts/myRelease", this::released);
        actions.authed("gifts/myget", this::received);
        actions.authed("gifts/gift_my_join", this::joined);
    }

    void addCoins(int uid, int n) {
        actions.addGold(uid, n);
    }

    // ---- actions ----

    /** The gift catalogue. */
    private Reply goods(Call call) {
        List<Object> list = new ArrayList<>();
        for (Object[] g : GOODS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gift_id", g[0]);
            item.put("name", g[1]);
            item.put("image", "");
            item.put("gold_coins", g[2]);
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        return Reply.data(result);
    }

    /** Releases a gift at a place, paid from the owner's coins (A086 if short). */
    private Reply release(Call call) {
        Object[] g = goods(call.integer("gift_id", 0));
        int quantity = call.integer("quantity", 0);
        double lat = number(call.str("lat")), lng = number(call.str("lng"));
        String message = call.str("message");
        if (g == null || quantity < 1 || lat == 0 || lng == 0) return Reply.error("A009");
        if (message != null && message.length() > 30) return Reply.error("A009");
        int cost = (Integer) g[2] * quantity;
        int balance = actions.gold(call.user.uid);
        if (balance < cost) return Reply.error("A086");
        actions.addGold(call.user.uid, -cost);
        int limitSex = call.integer("limit_sex", 3);
        Gift gift = new Gift(nextGift++, call.user.uid, (Integer) g[0], quantity, message == null ? "" : message,
                limitSex, lat, lng);
        gifts.put(gift.id, gift);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list_id", gift.id);
        result.put("message", "礼物已发布，花费" + cost + "寻颜币，附近的人可以来抢了");
        return Reply.data(result);
    }

    /** Released gifts near a place that the caller may grab, and the caller's chances left. */
    private Reply home(Call call) {
        Account me = call.user;
        double lat = number(call.str("lat")), lng = number(call.str("lng"));
        int range = call.integer("location", 30000);
        int sex = call.integer("sex", 0);
        String auth = call.str("auth");
        List<String> filter = new ArrayList<>();
        String f = call.str("filter");
        if (f != null) for (String id : f.split(",")) filter.add(id.trim());
        List<Object> list = new ArrayList<>();
        for (Gift gift : gifts.values()) {
            expire(gift);
            Account owner = actions.account(gift.owner);
            double km = km(lat, lng, gift.lat, gift.lng);
            if (!canGrab(gift, me) || filter.contains(String.valueOf(gift.id)) || km * 1000 > range) continue;
            if ((sex == 1 || sex == 2) && owner.sex != sex) continue;
            // No account here is verified yet.
            if (auth != null && !auth.isEmpty()) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("list_id", gift.id);
            item.put("uid", owner.uid);
            item.put("nickname", owner.nickname);
            item.put("logo", owner.logo);
            item.put("sex", owner.sex);
            item.put("age", 0);
            item.put("star", "");
            item.put("message", gift.message);
            item.put("image", "");
            item.put("quantity", gift.quantity);
            item.put("location", Math.round(km * 10) / 10.0);
            item.put("is_real", 0);
            item.put("id_check", 0);
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("get_num", chancesLeft(me.uid));
        result.put("list", list);
        return Reply.data(result);
    }

    /**
     * Grabs places. From the detail (gift_list_id): A102 when no chances are left. From the card
     * stack (gift_list, ids with commas): the cards that can still be grabbed while chances last.
     */
    private Reply grab(Call call) {
        Account me = call.user;
        String street = call.str("adder_street");
        int one = call.integer("gift_list_id", 0);
        if (one > 0) {
            Gift gift = gifts.get(one);
            if (gift == null) return Reply.error("A009");
            expire(gift);
            if (!canGrab(gift, me)) return Reply.error("A009");
            if (chancesLeft(me.uid) <= 0) return Reply.error("A102");
            join(gift, me.uid, street);
            return Reply.lang("A000");
        }
        String list = call.str("gift_list");
        if (list != null) {
            for (String id : list.split(",")) {
                Gift gift = id.trim().matches("\\d+") ? gifts.get(Integer.parseInt(id.trim())) : null;
                if (gift == null || chancesLeft(me.uid) <= 0) continue;
                expire(gift);
                if (canGrab(gift, me)) join(gift, me.uid, street);
            }
        }
        return Reply.lang("A000");
    }

    /** One gift as the caller sees it: owner, goods, places, and the caller's own place. */
    private Reply detail(Call call) {
        Gift gift = gifts.get(call.integer("gift_list_id", 0));
        if (gift == null) return Reply.error("A009");
        expire(gift);
        Account owner = actions.account(gift.owner);
        Object[] g = goods(gift.goods);
        Grab mine = gift.grabs.get(call.user.uid);
        Map<String, Object> noble = new LinkedHashMap<>();
        noble.put("icon_sm", "");
        noble.put("noble_border", "");
        noble.put("head_border", "");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", owner.uid);
        user.put("nickname", owner.nickname);
        user.put("logo", owner.logo);
        user.put("age", 0);
        user.put("sex", owner.sex);
        user.put("sign", owner.sign);
        user.put("user_num", 100000 + owner.uid);
        user.put("adder_city", "");
        user.put("adder_district", "");
        user.put("noble", noble);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("uid", owner.uid);
        result.put("user", user);
        result.put("status", gift.status);
        result.put("get_status", mine == null ? "" : mine.status);
        result.put("get_id", mine == null ? 0 : mine.getId);
        result.put("is_join", mine == null ? 0 : 1);
        result.put("is_full", gift.grabs.size() >= PLACES ? 1 : 0);
        String hello = gift.hellos.get(call.user.uid);
        result.put("is_hello", hello == null ? 0 : 1);
        result.put("hello_message", hello == null ? "" : hello);
        result.put("is_show_user", 1);
        result.put("url", "");
        result.put("image", "");
        result.put("gift_name", g[1]);
        result.put("quantity", gift.quantity);
        result.put("message", gift.message);
        result.put("adder_street", "");
        result.put("gift_people", PLACES);
        result.put("gift_people_getnum", gift.grabs.size());
        result.put("location", Math.round(km(number(call.str("lat")), number(call.str("lng")), gift.lat, gift.lng) * 10) / 10.0);
        result.put("created_at", gift.createdAt);
        result.put("images", new ArrayList<>());
        return Reply.data(result);
    }

    /** A greeting to the owner of a gift (at most 30 characters). */
    private Reply hello(Call call) {
        Gift gift = gifts.get(call.integer("gift_list_id", 0));
        String message = call.str("message");
        if (gift == null || gift.owner == call.user.uid || message == null || message.trim().isEmpty()
                || message.length() > 30) {
            return Reply.error("A009");
        }
        gift.hellos.put(call.user.uid, message);
        return Reply.lang("A311");
    }

    /**
     * The owner's view of a released gift: with gift_list_id the participants and greetings
     * (MyGiftDetailActivity), with list_id the participants as cards (MyGiftDetail2Activity).
     */
    private Reply ownerDetail(Call call) {
        int id = call.integer("gift_list_id", 0);
        boolean cards = id <= 0;
        Gift gift = gifts.get(cards ? call.integer("list_id", 0) : id);
        if (gift == null || gift.owner != call.user.uid) return Reply.error("A009");
        expire(gift);
        Object[] g = goods(gift.goods);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("image", "");
        result.put("quantity", gift.quantity);
        result.put("message", gift.message);
        if (cards) {
            result.put("name", g[1]);
            result.put("city", "");
            result.put("area", "");
            result.put("created_at", gift.releasedAt);
            result.put("status", sendStatus(gift));
            result.put("get_num", gift.grabs.size());
            List<Object> list = new ArrayList<>();
            for (Grab grab : gift.grabs.values()) {
                Account a = actions.account(grab.uid);
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("uid", a.uid);
                u.put("nickname", a.nickname);
                u.put("logo", a.logo);
                u.put("age", 0);
                u.put("star", "");
                u.put("location", "0.0");
                u.put("is_real", 0);
                u.put("id_check", 0);
                u.put("is_get", "wait_get".equals(grab.status) || "get".equals(grab.status) ? 1 : 0);
                list.add(u);
            }
            result.put("list", list);
            return Reply.data(result);
        }
        result.put("status", gift.status);
        result.put("url", "");
        result.put("gift_name", g[1]);
        result.put("price", String.valueOf(g[2]));
        result.put("sum_coins", (Integer) g[2] * gift.quantity);
        result.put("des", "");
        result.put("adder_street", "");
        result.put("gift_sex", gift.limitSex == 3 ? 0 : gift.limitSex);
        result.put("gift_people", PLACES);
        result.put("created_at", gift.createdAt);
        long left = gift.releasedAt + LIFETIME_MS - System.currentTimeMillis();
        result.put("last_time", "released".equals(gift.status) ? (left / 3600000) + "小时" + (left / 60000 % 60) + "分" : "");
        result.put("out_num", TAKE_BACKS_PER_MONTH - count(takenBack, call.user.uid, month()));
        result.put("images", new ArrayList<>());
        List<Object> grabs = new ArrayList<>();
        for (Grab grab : gift.grabs.values()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", grab.uid);
            row.put("status", grab.status);
            row.put("message", gift.hellos.getOrDefault(grab.uid, ""));
            row.put("location", "0.0");
            row.put("user", userRow(actions.account(grab.uid)));
            grabs.add(row);
        }
        result.put("get_user_list", grabs);
        List<Object> hellos = new ArrayList<>();
        for (Map.Entry<Integer, String> e : gift.hellos.entrySet()) {
            if (gift.grabs.containsKey(e.getKey())) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", e.getKey());
            row.put("message", e.getValue());
            row.put("location", "0.0");
            row.put("user", userRow(actions.account(e.getKey())));
            hellos.add(row);
        }
        result.put("hello_user_list", hellos);
        return Reply.data(result);
    }

    /** The owner gives the gift to one pending participant; the others get nothing. */
    private Reply send(Call call) {
        Gift gift = gifts.get(call.integer("list_id", 0));
        if (gift == null || gift.owner != call.user.uid) return Reply.error("A009");
        expire(gift);
        Grab chosen = gift.grabs.get(call.integer("uid", 0));
        if (!"released".equals(gift.status)) return Reply.error("overdue".equals(gift.status) ? "A110" : "A009");
        if (chosen == null || !"pending".equals(chosen.status)) return Reply.error("A009");
        for (Grab grab : gift.grabs.values()) grab.status = "notget";
        chosen.status = "wait_get";
        chosen.chosenAt = System.currentTimeMillis();
        gift.status = "complete";
        Account to = actions.account(chosen.uid);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("from_id", gift.owner);
        content.put("uid_msg", call.user.nickname + "选你收礼，快去领取吧");
        content.put("form_id_msg", "你把礼品送给了" + to.nickname);
        content.put("gift_list_id", gift.id);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("fromLogo", call.user.logo);
        msg.put("fromName", call.user.nickname);
        msg.put("from_id", call.user.uid);
        msg.put("toLogo", to.logo);
        msg.put("toName", to.nickname);
        msg.put("to_id", to.uid);
        msg.put("to_gid", 0);
        msg.put("is_read", 0);
        msg.put("content", new Gson().toJson(content));
        msg.put("type", "gift");
        msg.put("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        msg.put("send_time_int", System.currentTimeMillis() / 1000);
        msg.put("uid", call.user.uid);
        msg.put("msg_id", "gift" + gift.id + "_" + chosen.getId);
        msg.put("is_private", 0);
        return Reply.data(msg);
    }

    /** The chosen participant takes the gift: its value in coins goes to their balance (A110 once expired). */
    private Reply collect(Call call) {
        Gift gift = giftOf(call);
        if (gift == null) return Reply.error("A009");
        Grab grab = gift.grabs.get(call.user.uid);
        if ("expired".equals(grab.status)) return Reply.error("A110");
        if (!"wait_get".equals(grab.status)) return Reply.error("A009");
        grab.status = "get";
        Object[] g = goods(gift.goods);
        int value = (Integer) g[2] * gift.quantity;
        addCoins(call.user.uid, value);
        ChatActions.befriend(gift.owner, call.user.uid); // a collected gift makes the two friends
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("name", g[1]);
        result.put("image", "");
        result.put("quantity", gift.quantity);
        result.put("coins", "价值" + value + "寻颜币，已存入钱包");
        result.put("message", "");
        return Reply.data(result);
    }

    /** The chosen participant declines: the coins go back to the owner (A110 once expired). */
    private Reply reject(Call call) {
        Gift gift = giftOf(call);
        if (gift == null) return Reply.error("A009");
        Grab grab = gift.grabs.get(call.user.uid);
        if ("expired".equals(grab.status)) return Reply.error("A110");
        if (!"wait_get".equals(grab.status)) return Reply.error("A009");
        grab.status = "reject";
        addCoins(gift.owner, (Integer) goods(gift.goods)[2] * gift.quantity);
        return Reply.lang("A000");
    }

    /** The owner takes back a gift not yet given, a few times a month: its coins come back. */
    private Reply takeBack(Call call) {
        Gift gift = gifts.get(call.integer("gift_list_id", 0));
        if (gift == null || gift.owner != call.user.uid) return Reply.error("A009");
        expire(gift);
        if (!"released".equals(gift.status)) return Reply.error("A009");
        String month = month();
        int n = count(takenBack, call.user.uid, month);
        if (n >= TAKE_BACKS_PER_MONTH) return Reply.error("A313");
        takenBack.put(call.user.uid, month + "|" + (n + 1));
        gift.status = "return";
        for (Grab grab : gift.grabs.values()) grab.status = "notget";
        addCoins(gift.owner, (Integer) goods(gift.goods)[2] * gift.quantity);
        return Reply.lang("A312");
    }

    /** The gifts I released, newest first. */
    private Reply released(Call call) {
        List<Object> list = new ArrayList<>();
        for (Gift gift : page(call, gift -> gift.owner == call.user.uid)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("list_id", gift.id);
            item.put("message", gift.message);
            item.put("image", "");
            item.put("quantity", gift.quantity);
            item.put("created_at", gift.releasedAt);
            item.put("status", sendStatus(gift));
            item.put("get_num", gift.grabs.size());
            list.add(item);
        }
        return listReply(list);
    }

    /** The gifts I received, by kind: how many and their worth in coins. */
    private Reply received(Call call) {
        Map<Integer, int[]> byGoods = new LinkedHashMap<>();
        for (Gift gift : gifts.values()) {
            Grab grab = gift.grabs.get(call.user.uid);
            if (grab == null || !"get".equals(grab.status)) continue;
            int[] sum = byGoods.computeIfAbsent(gift.goods, k -> new int[2]);
            sum[0] += gift.quantity;
            sum[1] += (Integer) goods(gift.goods)[2] * gift.quantity;
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : byGoods.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gift_id", e.getKey());
            item.put("image", "");
            item.put("num", e.getValue()[0]);
            item.put("total", String.valueOf(e.getValue()[1]));
            list.add(item);
        }
        int from = (Math.max(1, call.integer("page", 1)) - 1) * call.integer("num", 20);
        return listReply(from >= list.size() ? new ArrayList<>()
                : list.subList(from, Math.min(list.size(), from + call.integer("num", 20))));
    }

    /** The gifts I grabbed, newest first, with my place's status. */
    private Reply joined(Call call) {
        List<Object> list = new ArrayList<>();
        for (Gift gift : page(call, gift -> gift.grabs.containsKey(call.user.uid))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("list_id", gift.id);
            item.put("user", userRow(actions.account(gift.owner)));
            item.put("message", gift.message);
            item.put("url", "");
            item.put("image", "");
            item.put("quantity", gift.quantity);
            item.put("adder_city", "");
            item.put("adder_district", "");
            item.put("created_at", gift.createdAt);
            item.put("status", gift.grabs.get(call.user.uid).status);
            item.put("images", new ArrayList<>());
            list.add(item);
        }
        return listReply(list);
    }

    // ---- helpers ----

    /** The gift of the caller's place get_id, or null. */
    private Gift giftOf(Call call) {
        int getId = call.integer("get_id", 0);
        for (Gift gift : gifts.values()) {
            Grab grab = gift.grabs.get(call.user.uid);
            if (grab != null && grab.getId == getId) {
                expire(gift);
                return gift;
            }
        }
        return null;
    }

    /** The page (page from 1, num per page) of the gifts that match, newest first. */
    private List<Gift> page(Call call, java.util.function.Predicate<Gift> match) {
        List<Gift> all = new ArrayList<>();
        for (Gift gift : gifts.values()) {
            expire(gift);
            if (match.test(gift)) all.add(0, gift);
        }
        int num = Math.max(1, call.integer("num", 20));
        int from = (Math.max(1, call.integer("page", 1)) - 1) * num;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + num));
    }

    private static Reply listReply(List<Object> list) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        return Reply.data(result);
    }

    /** wait_send until the gift is given, then send. */
    private static String sendStatus(Gift gift) {
        return "complete".equals(gift.status) ? "send" : "wait_send";
    }

    private static Map<String, Object> userRow(Account a) {
        Map<String, Object> noble = new LinkedHashMap<>();
        noble.put("icon_sm", "");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("nickname", a.nickname);
        u.put("logo", a.logo);
        u.put("adder_city", "");
        u.put("adder_district", "");
        u.put("charm_num", 0);
        u.put("beckoning_num", 0);
        u.put("noble", noble);
        return u;
    }

    private static int count(Map<Integer, String> counts, int uid, String period) {
        String u = counts.get(uid);
        return u != null && u.startsWith(period + "|") ? Integer.parseInt(u.substring(period.length() + 1)) : 0;
    }

    private static String month() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    private boolean canGrab(Gift gift, Account me) {
        if (!"released".equals(gift.status) || gift.owner == me.uid || gift.grabs.containsKey(me.uid)) return false;
        if (gift.grabs.size() >= PLACES) return false;
        // limit_sex: 1 women only, 2 men only (account sex: 1 man, 2 woman).
        return gift.limitSex == 1 ? me.sex == 2 : gift.limitSex != 2 || me.sex == 1;
    }

    private void join(Gift gift, int uid, String street) {
        gift.grabs.put(uid, new Grab(nextGet++, uid, street == null ? "" : street));
        String day = today();
        used.put(uid, day + "|" + (count(used, uid, day) + 1));
    }

    private int chancesLeft(int uid) {
        return Math.max(0, CHANCES_PER_DAY - count(used, uid, today()));
    }

    /** A released gift past its lifetime becomes overdue; a choice past it, expired. */
    private void expire(Gift gift) {
        long now = System.currentTimeMillis();
        if ("released".equals(gift.status) && now > gift.releasedAt + LIFETIME_MS) gift.status = "overdue";
        for (Grab grab : gift.grabs.values()) {
            if ("wait_get".equals(grab.status) && now > grab.chosenAt + LIFETIME_MS) grab.status = "expired";
        }
    }

    private static Object[] goods(int id) {
        for (Object[] g : GOODS) if ((Integer) g[0] == id) return g;
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
