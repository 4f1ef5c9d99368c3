// Part of the stand-in for the app's server, which is not to be had: invitations.
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.Actions.Call;
import standin.server.Actions.Reply;

/**
 * The first code login of a device sends the clipboard text as qr_code: an inviter's ID in it (the
 * unique_id of reg/user_info) makes the number, once it registers, an invitation of that user.
 * user/invitation lists the inviter's invitations with the tasks the invited user has done;
 * user/invite_back records a reminder (the app sends it after a share).
 */
final class InviteActions {
    /** The invited user's tasks: name and reward (yuan). */
    private static final Object[][] TASKS = {{"注册寻颜", 1.0}, {"上传头像", 2.0}, {"设置登录密码", 1.0}, {"填写个性签名", 1.0}};

    private static final class Invitation {
        final int inviter;
        final int invited;
        final String createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        Invitation(int inviter, int invited) {
            this.inviter = inviter;
            this.invited = invited;
        }
    }

    private final Actions actions;
    /** Numbers checked with an inviter's code that have not registered yet: mobile to inviter. */
    private final Map<String, Integer> pending = new HashMap<>();
    private final List<Invitation> invitations = new ArrayList<>();
    /** When each user sent a reminder. */
    private final Map<Integer, List<String>> reminders = new HashMap<>();

    InviteActions(Actions actions) {
        this.actions = actions;
        Actions.Handler okCode = actions.handler("reg/okcode");
        actions.open("reg/okcode", call -> checked(call, okCode.handle(call)));
        Actions.Handler register = actions.handler("reg/reg");
        actions.open("reg/reg", call -> registered(call, register.handle(call)));
        actions.authed("user/invitation", this::invitation);
        actions.authed("user/invite_back", this::inviteBack);
    }

    /** A login code of a number without an account, with an inviter's ID in qr_code. */
    private Reply checked(Call call, Reply reply) {
        if (reply.stateus == 1 && "login".equals(call.str("type")) && reply.payload instanceof Map
                && Integer.valueOf(0).equals(((Map<?, ?>) reply.payload).get("is_reg"))) {
            Actions.Account inviter = inviter(call.str("qr_code"));
            if (inviter != null) pending.put(call.str("mobile"), inviter.uid);
        }
        return reply;
    }

    /** The user whose ID (unique_id: 100000 + uid, as reg/user_info answers it) is in the text. */
    private Actions.Account inviter(String text) {
        if (text == null) return null;
        Matcher number = Pattern.compile("\\d{6,}").matcher(text);
        while (number.find()) {
            try {
                Actions.Account account = actions.account(Integer.parseInt(number.group()) - 100000);
                if (account != null) return account;
            } catch (NumberFormatException e) {
                // too long for an ID
            }
        }
        return null;
    }

    private Reply registered(Call call, Reply reply) {
        if (reply.stateus == 1 && reply.payload instanceof Map) {
            Integer inviter = pending.remove(call.str("mobile"));
            Object uid = ((Map<?, ?>) reply.payload).get("uid");
            if (inviter != null && uid != null && actions.account(inviter) != null) {
                invitations.add(new Invitation(inviter, ((Number) uid).intValue()));
            }
        }
        return reply;
    }

    /** The caller's invitations, newest first, with the invited user's tasks done so far. */
    private Reply invitation(Call call) {
        List<Object> list = new ArrayList<>();
        for (Invitation invitation : invitations) {
            Actions.Account invited = actions.account(invitation.invited);
            if (invitation.inviter != call.user.uid || invited == null) continue;
            boolean[] done = {true, !invited.logo.isEmpty(), invited.passwordHash != null, !invited.sign.isEmpty()};
            List<Object> tasks = new ArrayList<>();
            double reward = 0;
            int finished = 0;
            for (int i = 0; i < TASKS.length; i++) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("name", TASKS[i][0]);
                task.put("invite_reward", TASKS[i][1]);
                task.put("is_finish", done[i] ? 1 : 0);
                tasks.add(task);
                if (done[i]) {
                    reward += (Double) TASKS[i][1];
                    finished++;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("nickname", invited.nickname);
            item.put("logo", invited.logo);
            item.put("create_at", invitation.createdAt);
            item.put("reward", reward);
            item.put("speed", finished + "/" + TASKS.length);
            item.put("task_status", tasks);
            list.add(0, item);
        }
        return Reply.data(list);
    }

    private Reply inviteBack(Call call) {
        reminders.computeIfAbsent(call.user.uid, k -> new ArrayList<>())
                .add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        System.out.println("[stand-in] user " + call.user.uid + " reminded (" + reminders.get(call.user.uid).size() + ")");
        return Reply.lang("A000");
    }
}
