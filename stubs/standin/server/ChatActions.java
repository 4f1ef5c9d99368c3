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

import standin.server.Actions.Account;
import standin.server.Actions.Call;
import standin.server.Actions.Reply;

/** Messages kept per pair of users (both see one copy), sent with chat_say and paged with chat_get_msg. */
final class ChatActions {
    private final Actions actions;
    private final StandInServer server;
    private final Gson gson = new Gson();
    /** Messages by pair key "low:high", oldest first. */
    private final Map<String, List<Map<String, Object>>> chats = new HashMap<>();
    private int nextRecord = 1;

    ChatActions(Actions actions, StandInServer server) {
        this.actions = actions;
        this.server = server;
        actions.authed("chat/chat_say", this::say);
        actions.authed("chat/chat_get_msg", this::history);
    }

    /** Stores a message from the caller to to_id and pushes it to to_id's socket as asdf. */
    private Reply say(Call call) {
        Account to = actions.account(call.integer("to_id", 0));
        String type = call.str("type");
        String content = call.str("message");
        if (to == null) return Reply.error("A021");
        if (type == null || content == null) return Reply.error("A009");
        Account from = call.user;
        long now = System.currentTimeMillis();
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("record_id", nextRecord++);
        msg.put("table_no", 1);
        msg.put("msg_id", call.str("msg_id"));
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
        server.push(to.uid, "asdf", gson.toJson(push));
        return Reply.data(msg);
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

    private List<Map<String, Object>> chat(int a, int b) {
        return chats.computeIfAbsent(Math.min(a, b) + ":" + Math.max(a, b), k -> new ArrayList<>());
    }
}
