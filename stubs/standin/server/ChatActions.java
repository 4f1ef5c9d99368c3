// Part of the stand-in for the app's server, which is not to be had: chat messages and friends.
package standin.server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import standin.server.Actions.Account;
import standin.server.Actions.Call;
import standin.server.Actions.Reply;

/**
 * Messages kept per pair of users (both see one copy), sent with chat_say and paged with
 * chat_get_msg; each user's friends and blacklist; the system and gift notices of each user
 * (chat_getSysMsg), written by the gift actions, and deleted one by one (chat_delRecord).
 */
final class ChatActions {
    /** The one instance of the run, for {@link #befriend}. */
    private static ChatActions instance;
    private final Actions actions;
    private final StandInServer server;
    private final Gson gson = new Gson();
    /** Messages by pair key "low:high", oldest first. */
    private final Map<String, List<Map<String, Object>>> chats = new HashMap<>();
    private final Map<Integer, Set<Integer>> friends = new HashMap<>();
    private final Map<Integer, Set<Integer>> blacks = new HashMap<>();
    /** Notices by uid, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> notices = new HashMap<>();
    private int nextRecord = 1;
    private int nextNotice = 1;

    ChatActions(Actions actions, StandInServer server) {
        this.actions = actions;
        this.server = server;
        actions.authed("chat/chat_say", this::say);
        actions.authed("chat/chat_get_msg", this::history);
        actions.authed("chat/chat_get_friend_or_group_list", this::friendGroups);
        actions.authed("chat/chat_pull_black_friend", this::pullBlack);
        actions.authed("chat/chat_get_page_black_friend", this::blackPage);
        actions.authed("chat/chat_remove_black_friend", this::removeBlack);
        actions.authed("chat/chat_getSysMsg", this::notices);
        actions.authed("chat/chat_delRecord", this::deleteRecord);
        instance = this;
    }

    /** Makes two users friends (what a collected gift does) and tells both (change_friend: the app reloads its friends). */
    static void befriend(int a, int b) {
        synchronized (instance.actions) {
            instance.set(instance.friends, a).add(b);
            instance.set(instance.friends, b).add(a);
        }
        instance.server.push(a, "change_friend", "");
        instance.server.push(b, "change_friend", "");
    }

    /** Stores a message from the caller to to_id and pushes it to to_id's socket as asdf. */
    private Reply say(Call call) {
        Account to = actions.account(call.integer("to_id", 0));
        String type = call.str("type");
        String content = call.str("message");
        if (to == null) return Reply.error("A021");
        if (type == null || content == null) return Reply.error("A009");
        return Reply.data(message(call.user, to, type, content, call.str("msg_id")));
    }

    /** Stores a message for both users and pushes it to the receiver (what a gift sent in a chat does). */
    static Map<String, Object> send(Account from, Account to, String type, String content, String msgId) {
        return instance.message(from, to, type, content, msgId);
    }

    /** The stored message with this msg_id between the two users, or null. */
    static Map<String, Object> find(int a, int b, String msgId) {
        for (Map<String, Object> msg : instance.chat(a, b)) {
            if (msgId != null && msgId.equals(msg.get("msg_id"))) return msg;
        }
        return null;
    }

    private Map<String, Object> message(Account from, Account to, String type, String content, String msgId) {
        long now = System.currentTimeMillis();
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("record_id", nextRecord++);
        msg.put("table_no", 1);
        msg.put("msg_id", msgId);
        msg.put("from_id", from.uid);
        msg.put("fromName", from.nickname);
        msg.put("fromLogo", from.logo);
        msg.put("to_id", to.uid);
        msg.put("toName", to.nickname);
        msg.put("toLogo", to.logo);
        msg.put("to_gid", 0);
        msg.put("type", type);
        msg.put("content", content);
        msg.put("is_read", 0);
        msg.put("is_private", 0);
        msg.put("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        msg.put("send_time_int", now);
        chat(from.uid, to.uid).add(msg);
        // for the receiver the chat partner (uid) is the sender
        Map<String, Object> push = new LinkedHashMap<>(msg);
        push.put("uid", from.uid);
        push.put("friend_sex_name", from.sex == 1 ? "男" : from.sex == 2 ? "女" : "");
        push.put("friend_sex_icon", "");
        push.put("friend_auth_icon", "");
        server.push(to.uid, "asdf", gson.toJson(push));
        return msg;
    }

    /**
     * Writes a notice for the user (msg_type 1 system, 2 gift) and pushes it as sysMessage. A tap
     * on it opens url by url_type: gift_my (my gift's detail), gift_get (a gift's detail), or
     * nothing when empty.
     */
    static void notice(int uid, int msgType, String message, String urlType, Object url) {
        ChatActions c = instance;
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("message_id", c.nextNotice++);
        notice.put("msg_type", msgType);
        notice.put("title", msgType == 1 ? "系统通知" : "礼品通知");
        notice.put("message", message);
        notice.put("logo", "");
        notice.put("url_type", urlType);
        notice.put("url", String.valueOf(url));
        notice.put("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        notice.put("send_time_int", System.currentTimeMillis());
        notice.put("is_show_time", true);
        notice.put("is_read", 0);
        c.notices.computeIfAbsent(uid, k -> new ArrayList<>()).add(notice);
        c.server.push(uid, "sysMessage", c.gson.toJson(notice));
    }

    /** One page (page, num) of the caller's notices of msg_type, newest first; listed ones count as read from then on. */
    private Reply notices(Call call) {
        int type = call.integer("msg_type", 0);
        int num = Math.max(1, call.integer("num", 20));
        int page = Math.max(1, call.integer("page", 1));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> notice : notices.getOrDefault(call.user.uid, new ArrayList<>())) {
            if ((Integer) notice.get("msg_type") == type) all.add(0, notice);
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) {
            list.add(new LinkedHashMap<>(all.get(i)));
            all.get(i).put("is_read", 1);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        return Reply.data(result);
    }

    /** Deletes one of the caller's notices: record_type "system", record_id its message_id. */
    private Reply deleteRecord(Call call) {
        int id = call.integer("record_id", 0);
        if (!"system".equals(call.str("record_type"))
                || !notices.getOrDefault(call.user.uid, new ArrayList<>()).removeIf(n -> (Integer) n.get("message_id") == id)) {
            return Reply.error("A009");
        }
        return Reply.lang("A000");
    }

    /** The newest num messages with friend_id (page counts back from the newest), older than record_id when given. */
    private Reply history(Call call) {
        int friend = call.integer("friend_id", 0);
        int num = Math.max(1, call.integer("num", 15));
        int page = Math.max(1, call.integer("page", 1));
        int before = call.integer("record_id", 0);
        List<Map<String, Object>> older = new ArrayList<>();
        for (Map<String, Object> msg : chat(call.user.uid, friend)) {
            if (before <= 0 || (Integer) msg.get("record_id") < before) older.add(msg);
        }
        int end = Math.max(0, older.size() - (page - 1) * num);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", new ArrayList<>(older.subList(Math.max(0, end - num), end)));
        return Reply.data(result);
    }

    /** The caller's friends (less the blacklisted) in one default group. */
    private Reply friendGroups(Call call) {
        List<Object> list = new ArrayList<>();
        for (int uid : set(friends, call.user.uid)) {
            Account friend = actions.account(uid);
            if (friend == null || set(blacks, call.user.uid).contains(uid)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("uid", friend.uid);
            item.put("unique_id", 100000 + friend.uid);
            item.put("nickname", friend.nickname);
            item.put("logo", friend.logo);
            item.put("sign", friend.sign);
            item.put("sex_name", friend.sex == 1 ? "男" : friend.sex == 2 ? "女" : "");
            item.put("sex_icon", "");
            item.put("auth_icon", "");
            item.put("age", server.profiles.age(friend.uid));
            item.put("address", "");
            item.put("star", "");
            item.put("status", "");
            item.put("team_id", 1);
            item.put("is_private", 0);
            item.put("is_like", 0);
            list.add(item);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("team_id", 1);
        group.put("team_name", "我的好友");
        group.put("num", list.size());
        group.put("sign", "");
        group.put("is_private", 0);
        group.put("list", list);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("friend", new Object[]{group});
        return Reply.data(result);
    }

    private Reply pullBlack(Call call) {
        Account friend = actions.account(call.integer("friend_id", 0));
        if (friend == null) return Reply.error("A021");
        set(blacks, call.user.uid).add(friend.uid);
        return Reply.lang("A000");
    }

    /** One page (page, num) of the caller's blacklist. */
    private Reply blackPage(Call call) {
        int num = Math.max(1, call.integer("num", 15));
        int page = Math.max(1, call.integer("page", 1));
        List<Integer> all = new ArrayList<>(set(blacks, call.user.uid));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) {
            Account black = actions.account(all.get(i));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("uid", black.uid);
            item.put("nickname", black.nickname);
            item.put("logo", black.logo);
            item.put("msg", black.sign);
            list.add(item);
        }
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("page", page);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        result.put("page", pager);
        return Reply.data(result);
    }

    private Reply removeBlack(Call call) {
        if (!set(blacks, call.user.uid).remove(call.integer("friend_id", 0))) return Reply.error("A021");
        return Reply.lang("A000");
    }

    private Set<Integer> set(Map<Integer, Set<Integer>> sets, int uid) {
        return sets.computeIfAbsent(uid, k -> new TreeSet<>());
    }

    private List<Map<String, Object>> chat(int a, int b) {
        return chats.computeIfAbsent(Math.min(a, b) + ":" + Math.max(a, b), k -> new ArrayList<>());
    }
}
