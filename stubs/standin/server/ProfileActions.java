// Part of the stand-in for the app's server, which is not to be had: profile, account and settings.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Profile edits, album and avatar, passwords, phone, cancellation, certification, push settings, feedback. */
final class ProfileActions {
    private static final long RESET_TTL_MS = 5 * 60 * 1000;
    private static final int ALBUM_MAX = 6;
    private static final String[] PUSH_KEYS = {"push_all", "push_chat", "push_msg", "push_new", "push_gift"};
    private static final String[] STARS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /** First day of the next sign, per month (Jan 20 starts 水瓶座, …). */
    private static final int[] STAR_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** What the account actions keep for one user. */
    private static final class Profile {
        String birthday;
        int baiduCode;
        String city = "";
        String district = "";
        final List<Map<String, Object>> album = new ArrayList<>();
        final Map<String, Integer> push = new LinkedHashMap<>();
        int idCheck;
        long cancelledAt;
        long resetUntil;
    }

    private final Actions actions;
    private final Map<Integer, Profile> profiles = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private int nextImage = 1;

    ProfileActions(Actions actions, StandInServer server) {
        this.actions = actions;
        server.profiles = this;
        Actions.Handler userInfo = actions.handler("reg/user_info");
        actions.authed("reg/user_info", call -> withProfile(userInfo.handle(call)));
        Actions.Handler okCode = actions.handler("reg/okcode");
        actions.open("reg/okcode", call -> okCode(okCode.handle(call), call.str("type")));
        for (String key : new String[]{"login/user_login", "reg/reg", "pay/account_login", "reg/bind_account"}) {
            Actions.Handler login = actions.handler(key);
            actions.open(key, call -> loggedIn(login.handle(call)));
        }
        actions.authed("user/user_edit", this::userEdit);
        actions.authed("user/set_cover", this::setCover);
        actions.authed("user/user_pass_edit", this::passEdit);
        actions.authed("reg/user_forget_pass_change", this::forgetPassChange);
        actions.authed("user/change_phone", this::changePhone);
        actions.authed("user/cancel", this::cancel);
        actions.authed("face/id_check", this::idCheck);
        actions.authed("system/push_get", this::pushGet);
        actions.authed("system/push_set", this::pushSet);
        actions.authed("system/setFeedback", this::setFeedback);
    }

    private Profile profile(int uid) {
        Profile p = profiles.get(uid);
        if (p == null) {
            p = new Profile();
            for (String key : PUSH_KEYS) p.push.put(key, 1);
            // Sign-up asks no birthday: it starts as the sign-up day 18 years back, until the user sets one.
            String[] signUp = actions.account(uid).createdAt.substring(0, 10).split("-");
            p.birthday = (Integer.parseInt(signUp[0]) - 18) + "-" + Integer.parseInt(signUp[1]) + "-" + Integer.parseInt(signUp[2]);
            profiles.put(uid, p);
        }
        return p;
    }

    // ---- profile ----

    /** Adds the fields kept here (birthday, place, album, avatar) to a user_info answer. */
    private Actions.Reply withProfile(Actions.Reply reply) {
        if (!(reply.payload instanceof Map)) return reply;
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) reply.payload;
        int uid = ((Number) info.get("uid")).intValue();
        Profile p = profile(uid);
        info.put("logo", actions.account(uid).logo);
        if (p.birthday != null) {
            String[] ymd = p.birthday.split("-");
            int month = Integer.parseInt(ymd[1]);
            int day = Integer.parseInt(ymd[2]);
            info.put("year", ymd[0]);
            info.put("month", String.valueOf(month));
            info.put("day", String.valueOf(day));
            info.put("age", age(uid));
            info.put("star", star(uid));
        }
        info.put("adder_city", p.city);
        info.put("adder_district", p.district);
        info.put("baidu_code", p.baiduCode);
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < p.album.size(); i++) {
            Map<String, Object> image = new LinkedHashMap<>(p.album.get(i));
            image.put("is_cover", i == 0 ? 1 : 0);
            images.add(image);
        }
        info.put("images", images);
        info.put("user_images_num", images.size());
        return reply;
    }

    /** The user's age in whole years, from the stored birthday. */
    int age(int uid) {
        String[] ymd = profile(uid).birthday.split("-");
        int month = Integer.parseInt(ymd[1]);
        int day = Integer.parseInt(ymd[2]);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
        if (now.get(Calendar.MONTH) + 1 < month || now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day) age--;
        return Math.max(age, 0);
    }

    /** The user's constellation, from the stored birthday. */
    String star(int uid) {
        String[] ymd = profile(uid).birthday.split("-");
        int month = Integer.parseInt(ymd[1]);
        return STARS[(Integer.parseInt(ymd[2]) >= STAR_DAYS[month - 1] ? month : month - 1) % 12];
    }

    /** The user's 居住地 as saved: city and district, "" until set. */
    String[] residence(int uid) {
        Profile p = profile(uid);
        return new String[]{p.city, p.district};
    }

    /** Saves nickname, signature, job, birthday, place and the album in the order sent; the first photo is the avatar. */
    private Actions.Reply userEdit(Actions.Call call) {
        Actions.Account user = call.user;
        Profile p = profile(user.uid);
        String nickname = call.str("nickname");
        if (nickname != null && nickname.trim().isEmpty()) return Actions.Reply.error("A009");
        String birthday = call.str("birthday");
        if (birthday != null && !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return Actions.Reply.error("A009");
        List<Map<String, Object>> album = null;
        JsonElement sent = call.data.get("images");
        if (sent != null && sent.isJsonArray()) {
            album = new ArrayList<>();
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> photo = photo(fullUrl(o, "url", "path"), fullUrl(o, "url", "thumb_path"), p);
                if (photo == null) return Actions.Reply.error("A009");
                if (album.size() < ALBUM_MAX && !album.contains(photo)) album.add(photo);
            }
        }
        int code = call.integer("baidu_code", 0);
        if (code > 0 && code != p.baiduCode) {
            String[] place = place(code);
            if (place == null) return Actions.Reply.error("A009");
            p.baiduCode = code;
            p.city = place[0];
            p.district = place[1];
        }
        if (nickname != null) user.nickname = nickname.trim();
        if (call.str("sign") != null) user.sign = call.str("sign");
        if (call.str("job") != null) user.job = call.str("job");
        if (birthday != null) p.birthday = birthday;
        if (album != null) {
            p.album.clear();
            p.album.addAll(album);
            user.logo = album.isEmpty() ? "" : (String) album.get(0).get("path");
        }
        return Actions.Reply.lang("A000");
    }

    /** Makes the image the avatar: an album photo moves to the front, a new one is put there. */
    private Actions.Reply setCover(Actions.Call call) {
        String image = call.str("image");
        if (image == null || image.isEmpty()) return Actions.Reply.error("A009");
        Profile p = profile(call.user.uid);
        Map<String, Object> photo = photo(image, image, p);
        if (photo == null) return Actions.Reply.error("A009");
        p.album.remove(photo);
        p.album.add(0, photo);
        while (p.album.size() > ALBUM_MAX) p.album.remove(p.album.size() - 1);
        call.user.logo = image;
        return Actions.Reply.lang("A000");
    }

    /** The album photo with this address, or a new one; null for an address not served here. */
    private Map<String, Object> photo(String path, String thumb, Profile p) {
        if (path == null || !path.startsWith("http")) return null;
        for (Map<String, Object> photo : p.album) {
            if (path.equals(photo.get("path"))) return photo;
        }
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("image_id", nextImage++);
        photo.put("path", path);
        photo.put("thumb_path", thumb == null ? path : thumb);
        return photo;
    }

    private static String fullUrl(JsonObject o, String base, String key) {
        JsonElement path = o.get(key);
        if (path == null || path.isJsonNull()) return null;
        JsonElement url = o.get(base);
        return (url == null || url.isJsonNull() ? "" : url.getAsString()) + path.getAsString();
    }

    /** City and district of a district code, from the same table as the app's place picker. */
    private static String[] place(int code) {
        try {
            String text = new String(Files.readAllBytes(new File("src/main/assets/province.json").toPath()), StandardCharsets.UTF_8);
            for (JsonElement province : new JsonParser().parse(text).getAsJsonArray()) {
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("city")) {
                    for (JsonElement area : city.getAsJsonObject().getAsJsonArray("area")) {
                        if (area.getAsJsonObject().get("id").getAsInt() == code) {
                            return new String[]{city.getAsJsonObject().get("name").getAsString(),
                                    area.getAsJsonObject().get("name").getAsString()};
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("[stand-in] no place table: " + e);
        }
        return null;
    }

    // ---- account ----

    /** A code checked for forget_login_pwd lets its account set a new password without the old one for a while. */
    private Actions.Reply okCode(Actions.Reply reply, String type) {
        if (reply.stateus == 1 && "forget_login_pwd".equals(type) && reply.payload instanceof Map) {
            Object uid = ((Map<?, ?>) reply.payload).get("uid");
            if (uid != null) profile(((Number) uid).intValue()).resetUntil = System.currentTimeMillis() + RESET_TTL_MS;
        }
        return loggedIn(reply);
    }

    /** A login carries the certification state; logging in again withdraws a cancellation. */
    private Actions.Reply loggedIn(Actions.Reply reply) {
        if (reply.stateus == 1 && reply.payload instanceof Map && ((Map<?, ?>) reply.payload).get("token") != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> result = (Map<String, Object>) reply.payload;
            Profile p = profile(((Number) result.get("uid")).intValue());
            result.put("id_check", p.idCheck);
            result.put("is_cancel", p.cancelledAt > 0 ? 1 : 0);
            p.cancelledAt = 0;
        }
        return reply;
    }

    /** Changes the login password: with the old one, or without it just after a forget_login_pwd code. */
    private Actions.Reply passEdit(Actions.Call call) {
        String old = call.str("old_pass");
        String enter = call.str("enter_pass");
        if (enter == null || enter.isEmpty()) return Actions.Reply.error("A009");
        if (!enter.equals(call.str("affirm_pass"))) return Actions.Reply.error("A008");
        Actions.Account user = call.user;
        Profile p = profile(user.uid);
        if (old == null) {
            if (System.currentTimeMillis() > p.resetUntil) return Actions.Reply.error("A302");
        } else if (user.passwordHash == null || !user.passwordHash.equals(Actions.hash(user, old))) {
            return Actions.Reply.error("A301");
        }
        p.resetUntil = 0;
        user.passwordHash = Actions.hash(user, enter);
        return Actions.Reply.lang("A000");
    }

    /** The forgotten-password screen's new password for its mobile, answered with the session. */
    private Actions.Reply forgetPassChange(Actions.Call call) {
        if (!call.user.mobile.equals(call.str("mobile"))) return Actions.Reply.error("A302");
        Actions.Reply reply = passEdit(call);
        if (reply.stateus != 1) return reply;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("uid", call.user.uid);
        result.put("token", call.user.token);
        result.put("mobile", call.user.mobile);
        result.put("username", call.user.nickname);
        result.put("logo", call.user.logo);
        return Actions.Reply.data(result);
    }

    /** Moves the account to a new mobile whose last SMS code is the one sent. */
    private Actions.Reply changePhone(Actions.Call call) {
        String mobile = call.str("mobile");
        String code = call.str("code");
        if (mobile == null || !mobile.matches("1\\d{10}")) return Actions.Reply.error("A002");
        if (mobile.equals(call.user.mobile)) return Actions.Reply.error("A303");
        if (code == null || !code.equals(actions.lastCode(mobile))) return Actions.Reply.error("A005");
        if (!actions.changeMobile(call.user, mobile)) return Actions.Reply.error("A303");
        return Actions.Reply.lang("A304");
    }

    /** Starts the 60-day cancellation; the session ends. */
    private Actions.Reply cancel(Actions.Call call) {
        profile(call.user.uid).cancelledAt = System.currentTimeMillis();
        call.user.token = null;
        return Actions.Reply.lang("A000");
    }

    /** Real-name certification: a name, a well-formed ID number and the uploaded face photo. */
    private Actions.Reply idCheck(Actions.Call call) {
        String name = call.str("user_name");
        String idCard = call.str("id_card");
        String image = call.str("image");
        if (name == null || name.trim().length() < 2 || image == null || image.isEmpty()) return Actions.Reply.error("A009");
        if (idCard == null || !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) return Actions.Reply.error("A305");
        profile(call.user.uid).idCheck = 1;
        return Actions.Reply.lang("A000");
    }

    // ---- settings ----

    private Actions.Reply pushGet(Actions.Call call) {
        return Actions.Reply.data(new LinkedHashMap<>(profile(call.user.uid).push));
    }

    private Actions.Reply pushSet(Actions.Call call) {
        Map<String, Integer> push = profile(call.user.uid).push;
        for (String key : PUSH_KEYS) {
            int value = call.integer(key, -1);
            if (value != 0 && value != 1) return Actions.Reply.error("A009");
            push.put(key, value);
        }
        return Actions.Reply.lang("A000");
    }

    /** Keeps a feedback entry: type, content, contact and the screenshot addresses. */
    private Actions.Reply setFeedback(Actions.Call call) {
        String type = call.str("type");
        String content = call.str("content");
        if (type == null || type.isEmpty() || content == null || content.trim().isEmpty()) return Actions.Reply.error("A009");
        List<String> images = new ArrayList<>();
        String sent = call.str("images");
        if (sent != null && !sent.isEmpty()) {
            try {
                // a list, or an object {"img0": url, …}
                JsonElement parsed = new JsonParser().parse(sent);
                Iterable<JsonElement> list = parsed.isJsonArray() ? parsed.getAsJsonArray() : parsed.getAsJsonObject().entrySet()
                        .stream().map(Map.Entry::getValue).collect(java.util.stream.Collectors.toList());
                for (JsonElement e : list) {
                    if (!e.isJsonPrimitive() || !e.getAsString().startsWith("http")) return Actions.Reply.error("A009");
                    images.add(e.getAsString());
                }
            } catch (RuntimeException e) {
                return Actions.Reply.error("A009");
            }
        }
        if (images.size() > 6 || content.length() > 500) return Actions.Reply.error("A009");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("uid", call.user.uid);
        entry.put("type", type);
        entry.put("content", content);
        entry.put("contact", call.str("contact"));
        entry.put("images", images);
        feedback.add(entry);
        System.out.println("[stand-in] feedback " + feedback.size() + ": " + entry);
        return Actions.Reply.lang("A000");
    }
}
