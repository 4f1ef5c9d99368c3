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
 * whom the owner chooses one to receive it; gifts sent in a chat to one user. A collected gift's
 * worth goes to the receiver's limo coins (silver). Each step writes a notice to the user
 * concerned and pushes it (sysMessage); a grab also pushes giftadd to the owner, a gift given
 * send_new_gift to its receiver.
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
        /** The distance (km) to the gift that each greeter's detail showed, sent with the greeting. */
        final Map<Integer, String> helloKm = new LinkedHashMap<>();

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
        /** Where the user grabbed (lat, lng); null when not known. */
        final double[] at;
        /** pending, wait_get, get, notget, reject, expired. */
        String status = "pending";
        long chosenAt;
        long collectedAt;

        Grab(int getId, int uid, String street, double[] at) {
            this.getId = getId;
            this.uid = uid;
            this.street = street;
            this.at = at;
        }
    }

    /** A gift sent in a chat (private_send) to one user. */
    static final class Present {
        final int getId;
        final int from;
        final int to;
        final int goods;
        final int quantity;
        final String msgId;
        final long sentAt = System.currentTimeMillis();
        /** wait_get, get, reject, expired. */
        String status = "wait_get";
        long collectedAt;

        Present(int getId, int from, int to, int goods, int quantity, String msgId) {
            this.getId = getId;
            this.from = from;
            this.to = to;
            this.goods = goods;
            this.quantity = quantity;
            this.msgId = msgId;
        }
    }

    private final Actions actions;
    private final StandInServer server;
    private final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    /** Chat gifts by get_id (numbered with the grabs' get_ids). */
    private final Map<Integer, Present> presents = new LinkedHashMap<>();
    /** uid → month|gifts taken back that month. */
    private final Map<Integer, String> takenBack = new LinkedHashMap<>();
    /** uid → day|grabs used that day. */
    private final Map<Integer, String> used = new LinkedHashMap<>();
    /** uid → where the user last asked for gift cards (a grab from the card stack sends no place). */
    private final Map<Integer, double[]> shownAt = new LinkedHashMap<>();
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
        actions.authed("gifts/myget_detail", this::receivedDetail);
        actions.authed("gifts/private_send", this::privateSend);
        Actions.Handler userInfo = actions.handler("reg/user_info");
        actions.authed("reg/user_info", call -> withCards(call, userInfo.handle(call)));
    }

    void addCoins(int uid, int n) {
        actions.addGold(uid, n);
    }

    // ---- actions ----

    /** The gift catalogue: a flat list, or (type char, the chat's gift dialog) one category of gift_list. */
    private Reply goods(Call call) {
        boolean chat = "char".equals(call.str("type"));
        List<Object> list = new ArrayList<>();
        for (Object[] g : GOODS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gift_id", g[0]);
            item.put("name", g[1]);
            item.put("image", "");
            if (chat) {
                item.put("url", "");
                item.put("price", String.valueOf(g[2]));
                item.put("des", g[2] + "礼钻");
            } else {
                item.put("gold_coins", g[2]);
            }
            list.add(item);
        }
        if (chat) {
            Map<String, Object> common = new LinkedHashMap<>();
            common.put("gift_list", list);
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("common_list", new Object[]{common});
            list = new ArrayList<>();
            list.add(category);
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
        result.put("message", "礼物已发布，花费" + cost + "金币，附近的人可以来抢了");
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
        shownAt.put(me.uid, new double[]{lat, lng});
        List<Object> list = new ArrayList<>();
        for (Gift gift : gifts.values()) {
            expire(gift);
            Account owner = actions.account(gift.owner);
            double km = km(lat, lng, gift.lat, gift.lng);
            if (!canGrab(gift, me) || filter.contains(String.valueOf(gift.id)) || km * 1000 > range) continue;
            if ((sex == 1 || sex == 2) && owner.sex != sex) continue;
            int age = server.profiles.age(owner.uid);
            if (age < call.integer("min_age", 0) || age > call.integer("max_age", Integer.MAX_VALUE)) continue;
            // id_check asks for the real-name certification; no account here is verified as a real person (is_real).
            if (auth != null && !auth.isEmpty() && !("id_check".equals(auth) && server.faces.certified.contains(owner.uid))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("list_id", gift.id);
            item.put("uid", owner.uid);
            item.put("nickname", owner.nickname);
            item.put("logo", owner.logo);
            item.put("sex", owner.sex);
            item.put("age", age);
            item.put("star", server.profiles.star(owner.uid));
            item.put("message", gift.message);
            item.put("image", "");
            item.put("quantity", gift.quantity);
            item.put("location", Math.round(km * 10) / 10.0);
            item.put("is_real", 0);
            item.put("id_check", server.faces.certified.contains(owner.uid) ? 1 : 0);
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
        double[] at = {number(call.str("lat")), number(call.str("lng"))};
        int one = call.integer("gift_list_id", 0);
        if (one > 0) {
            Gift gift = gifts.get(one);
            if (gift == null) return Reply.error("A009");
            expire(gift);
            if (!canGrab(gift, me)) return Reply.error("A009");
            if (chancesLeft(me.uid) <= 0) return Reply.error("A102");
            join(gift, me.uid, street, at);
            return Reply.lang("A000");
        }
        String list = call.str("gift_list");
        if (list != null) {
            for (String id : list.split(",")) {
                Gift gift = id.trim().matches("\\d+") ? gifts.get(Integer.parseInt(id.trim())) : null;
                if (gift == null || chancesLeft(me.uid) <= 0) continue;
                expire(gift);
                if (canGrab(gift, me)) join(gift, me.uid, street, shownAt.get(me.uid));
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
        user.put("age", server.profiles.age(owner.uid));
        user.put("sex", owner.sex);
        user.put("sign", owner.sign);
        user.put("user_num", 100000 + owner.uid);
        String[] place = server.profiles.residence(owner.uid);
        user.put("adder_city", place[0]);
        user.put("adder_district", place[1]);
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
        gift.helloKm.put(call.user.uid, call.str("location"));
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
                u.put("age", server.profiles.age(a.uid));
                u.put("star", server.profiles.star(a.uid));
                u.put("location", km(grab.at, gift));
                u.put("is_real", 0);
                u.put("id_check", server.faces.certified.contains(a.uid) ? 1 : 0);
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
            row.put("location", km(grab.at, gift));
            row.put("user", userRow(actions.account(grab.uid)));
            grabs.add(row);
        }
        result.put("get_user_list", grabs);
        List<Object> hellos = new ArrayList<>();
        for (Map.Entry<Integer, String> e : gift.hellos.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", e.getKey());
            row.put("message", e.getValue());
            row.put("location", gift.helloKm.get(e.getKey()));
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
        String name = (String) goods(gift.goods)[1];
        for (Grab grab : gift.grabs.values()) {
            if (grab != chosen) ChatActions.notice(grab.uid, 2, call.user.nickname + "的" + name + "送给了别人", "gift_get", gift.id);
        }
        ChatActions.notice(to.uid, 2, call.user.nickname + "选你收礼，快去领取" + name + "吧", "gift_get", gift.id);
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
        Map<String, Object> given = new LinkedHashMap<>(content);
        given.put("get_id", chosen.getId);
        given.put("name", name);
        given.put("quantity", gift.quantity);
        server.push(to.uid, "send_new_gift", new Gson().toJson(given));
        return Reply.data(msg);
    }

    /**
     * The chosen participant (or the receiver of a chat gift) takes the gift: its value goes to
     * their limo coins (A110 once expired).
     */
    private Reply collect(Call call) {
        Present present = presentOf(call);
        if (present != null) {
            if ("expired".equals(present.status)) return Reply.error("A110");
            if (!"wait_get".equals(present.status)) return Reply.error("A009");
            present.status = "get";
            present.collectedAt = System.currentTimeMillis();
            answered(present);
            return collected(call.user, present.from, present.goods, present.quantity, "");
        }
        Gift gift = giftOf(call);
        if (gift == null) return Reply.error("A009");
        Grab grab = gift.grabs.get(call.user.uid);
        if ("expired".equals(grab.status)) return Reply.error("A110");
        if (!"wait_get".equals(grab.status)) return Reply.error("A009");
        grab.status = "get";
        grab.collectedAt = System.currentTimeMillis();
        return collected(call.user, gift.owner, gift.goods, gift.quantity, gift.id);
    }

    /** Credits a collected gift to the receiver's limo coins, tells both and makes them friends. */
    private Reply collected(Account me, int from, int goods, int quantity, Object listId) {
        Object[] g = goods(goods);
        int value = (Integer) g[2] * quantity;
        Account giver = actions.account(from);
        WalletActions.earn(me.uid, value, "收礼", "收到" + giver.nickname + "的" + g[1] + "x" + quantity);
        ChatActions.befriend(from, me.uid); // a collected gift makes the two friends
        ChatActions.notice(from, 2, me.nickname + "收下了你送的" + g[1], "".equals(listId) ? "" : "gift_my", listId);
        ChatActions.notice(me.uid, 1, "你收下了" + giver.nickname + "送的" + g[1] + "x" + quantity + "，价值" + value + "寻颜币已存入钱包", "", "");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("name", g[1]);
        result.put("image", "");
        result.put("quantity", quantity);
        result.put("coins", "价值" + value + "寻颜币，已存入钱包");
        result.put("message", "");
        return Reply.data(result);
    }

    /** The chosen participant (or a chat gift's receiver) declines: the coins go back to the giver (A110 once expired). */
    private Reply reject(Call call) {
        Present present = presentOf(call);
        if (present != null) {
            if ("expired".equals(present.status)) return Reply.error("A110");
            if (!"wait_get".equals(present.status)) return Reply.error("A009");
            present.status = "reject";
            answered(present);
            addCoins(present.from, (Integer) goods(present.goods)[2] * present.quantity);
            ChatActions.notice(present.from, 2, call.user.nickname + "拒收了你送的" + goods(present.goods)[1] + "，金币已退回", "", "");
            return Reply.lang("A000");
        }
        Gift gift = giftOf(call);
        if (gift == null) return Reply.error("A009");
        Grab grab = gift.grabs.get(call.user.uid);
        if ("expired".equals(grab.status)) return Reply.error("A110");
        if (!"wait_get".equals(grab.status)) return Reply.error("A009");
        grab.status = "reject";
        addCoins(gift.owner, (Integer) goods(gift.goods)[2] * gift.quantity);
        ChatActions.notice(gift.owner, 2, call.user.nickname + "拒收了你送的" + goods(gift.goods)[1] + "，金币已退回", "gift_my", gift.id);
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
        for (Grab grab : gift.grabs.values()) {
            grab.status = "notget";
            ChatActions.notice(grab.uid, 2, call.user.nickname + "收回了" + goods(gift.goods)[1], "gift_get", gift.id);
        }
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

    /** The gifts I received, by kind: its name, how many and their worth in limo coins. */
    private Reply received(Call call) {
        Map<Integer, int[]> byGoods = new LinkedHashMap<>();
        for (int[] got : collected(call.user.uid)) {
            int[] sum = byGoods.computeIfAbsent(got[1], k -> new int[2]);
            sum[0] += got[2];
            sum[1] += (Integer) goods(got[1])[2] * got[2];
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : byGoods.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gift_id", e.getKey());
            item.put("image", "");
            item.put("num", e.getValue()[0]);
            item.put("total", goods(e.getKey())[1] + " " + e.getValue()[1] + "寻颜币");
            list.add(item);
        }
        int from = (Math.max(1, call.integer("page", 1)) - 1) * call.integer("num", 20);
        return listReply(from >= list.size() ? new ArrayList<>()
                : list.subList(from, Math.min(list.size(), from + call.integer("num", 20))));
    }

    /** One kind of gift I received (gift_id): how many, the limo coins earned, and who gave each, newest first. */
    private Reply receivedDetail(Call call) {
        int goods = call.integer("gift_id", 0);
        Object[] g = goods(goods);
        if (g == null) return Reply.error("A009");
        int num = 0;
        List<Object> detail = new ArrayList<>();
        for (int[] got : collected(call.user.uid)) {
            if (got[1] != goods) continue;
            num += got[2];
            Account giver = actions.account(got[0]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickname", giver.nickname);
            row.put("logo", giver.logo);
            row.put("quantity", got[2]);
            row.put("coins", String.valueOf((Integer) g[2] * got[2]));
            row.put("created_at", ((long) got[3]) * 1000);
            detail.add(0, row);
        }
        int limit = Math.max(1, call.integer("limit", 20));
        int from = (Math.max(1, call.integer("page", 1)) - 1) * limit;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("image", "");
        result.put("num", num);
        result.put("total", String.valueOf((Integer) g[2] * num));
        result.put("detail", from >= detail.size() ? new ArrayList<>() : detail.subList(from, Math.min(detail.size(), from + limit)));
        return Reply.data(result);
    }

    /**
     * Sends a gift in a chat (gift_id, quantity, to_uid, msg_id), paid from the sender's gold
     * (A086 if short): the gift message is stored for both and pushed to the receiver, who may
     * collect or decline it.
     */
    private Reply privateSend(Call call) {
        Object[] g = goods(call.integer("gift_id", 0));
        int quantity = call.integer("quantity", 0);
        Account to = actions.account(call.integer("to_uid", 0));
        if (to == null) return Reply.error("A021");
        if (g == null || quantity < 1 || to.uid == call.user.uid) return Reply.error("A009");
        int cost = (Integer) g[2] * quantity;
        if (actions.gold(call.user.uid) < cost) return Reply.error("A086");
        actions.addGold(call.user.uid, -cost);
        Present present = new Present(nextGet++, call.user.uid, to.uid, (Integer) g[0], quantity, call.str("msg_id"));
        presents.put(present.getId, present);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("get_id", present.getId);
        content.put("name", g[1]);
        content.put("image", "");
        content.put("quantity", quantity);
        content.put("form_id", call.user.uid);
        content.put("status", present.status);
        Map<String, Object> msg = ChatActions.send(call.user, to, "gift", new Gson().toJson(content), present.msgId);
        ChatActions.notice(to.uid, 2, call.user.nickname + "送给你" + g[1] + "x" + quantity + "，快去聊天里收下吧", "", "");
        return Reply.data(msg);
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

    /** The chat gift sent to the caller with this get_id, or null. */
    private Present presentOf(Call call) {
        Present present = presents.get(call.integer("get_id", 0));
        if (present == null || present.to != call.user.uid) return null;
        if ("wait_get".equals(present.status) && System.currentTimeMillis() > present.sentAt + LIFETIME_MS) {
            present.status = "expired";
        }
        return present;
    }

    /** The stored chat message of a chat gift takes its new status, as both users page it back. */
    private static void answered(Present present) {
        Map<String, Object> msg = ChatActions.find(present.from, present.to, present.msgId);
        if (msg == null) return;
        com.google.gson.JsonObject content = new com.google.gson.JsonParser().parse((String) msg.get("content")).getAsJsonObject();
        content.addProperty("status", present.status);
        msg.put("content", content.toString());
    }

    /** The gifts the user collected, oldest first: giver, goods, quantity, when (seconds). */
    private List<int[]> collected(int uid) {
        List<int[]> all = new ArrayList<>();
        for (Gift gift : gifts.values()) {
            Grab grab = gift.grabs.get(uid);
            if (grab != null && "get".equals(grab.status)) {
                all.add(new int[]{gift.owner, gift.goods, gift.quantity, (int) (grab.collectedAt / 1000)});
            }
        }
        for (Present present : presents.values()) {
            if (present.to == uid && "get".equals(present.status)) {
                all.add(new int[]{present.from, present.goods, present.quantity, (int) (present.collectedAt / 1000)});
            }
        }
        all.sort((a, b) -> Integer.compare(a[3], b[3]));
        return all;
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

    /** wait_send while it may be given, send once given; else its state (return, overdue). */
    private static String sendStatus(Gift gift) {
        return "complete".equals(gift.status) ? "send" : "released".equals(gift.status) ? "wait_send" : gift.status;
    }

    /**
     * The profile's gift cards: the caller's released gifts that the profile's user grabbed and
     * still waits on ("他参与了你发布的…"), each with list_id, name, url, image and quantity.
     */
    private Reply withCards(Call call, Reply reply) {
        if (!(reply.payload instanceof Map)) return reply;
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) reply.payload;
        int uid = ((Number) info.get("uid")).intValue();
        List<Object> cards = new ArrayList<>();
        for (Gift gift : gifts.values()) {
            expire(gift);
            Grab grab = gift.grabs.get(uid);
            if (gift.owner != call.user.uid || !"released".equals(gift.status) || grab == null || !"pending".equals(grab.status)) continue;
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("list_id", gift.id);
            card.put("name", goods(gift.goods)[1]);
            card.put("url", "");
            card.put("image", "");
            card.put("quantity", gift.quantity);
            cards.add(card);
        }
        info.put("gift", cards);
        return reply;
    }

    private Map<String, Object> userRow(Account a) {
        Map<String, Object> noble = new LinkedHashMap<>();
        noble.put("icon_sm", "");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("nickname", a.nickname);
        u.put("logo", a.logo);
        String[] place = server.profiles.residence(a.uid);
        u.put("adder_city", place[0]);
        u.put("adder_district", place[1]);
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

    private void join(Gift gift, int uid, String street, double[] at) {
        gift.grabs.put(uid, new Grab(nextGet++, uid, street == null ? "" : street, at));
        String day = today();
        used.put(uid, day + "|" + (count(used, uid, day) + 1));
        Account a = actions.account(uid);
        ChatActions.notice(gift.owner, 2, a.nickname + "抢了你发布的" + goods(gift.goods)[1], "gift_my", gift.id);
        Map<String, Object> added = new LinkedHashMap<>();
        added.put("list_id", gift.id);
        added.put("uid", uid);
        added.put("nickname", a.nickname);
        added.put("logo", a.logo);
        added.put("get_num", gift.grabs.size());
        server.push(gift.owner, "giftadd", new Gson().toJson(added));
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

    /** The distance in km (one decimal) from a place to the gift; empty when the place is not known. */
    private static String km(double[] at, Gift gift) {
        return at == null ? "" : String.valueOf(Math.round(km(at[0], at[1], gift.lat, gift.lng) * 10) / 10.0);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
