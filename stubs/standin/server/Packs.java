// Stand-in for the app's server, which is not to be had: the config packs it hands out.
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The apiurl, apidata and apilang packs and the main config. */
final class Packs {
    /** Every module/action pair the app calls. An action under two modules has one apidata entry. */
    static final String[][] ACTIONS = {
            {"reg", "regcode", "okcode", "mobile_login", "reg", "bind_account", "user_info", "user_edit",
                    "user_first_pass_change", "user_forget_pass_change", "chatuserdatapass", "grouplist"},
            {"login", "user_login"},
            {"user", "set_cover", "change_phone", "get_bind", "user_bind", "user_pass_edit", "set_pay_pass",
                    "forget_pay_pass", "invitation", "cancel", "invite_back", "promoteReg", "live_home", "live_save"},
            {"gifts", "gift", "release", "home", "gift_get", "gift_hello", "gift_list_detail", "collect", "reject",
                    "gift_send", "gift_return", "gift_detail", "myget_detail", "myget", "myRelease", "gift_my_join",
                    "private_send"},
            {"chat", "chat_say", "chat_get_msg", "chat_getSysMsg", "chat_get_friend_or_group_list",
                    "chat_get_page_black_friend", "chat_remove_black_friend", "chat_pull_black_friend", "chat_del_friend",
                    "chat_delRecord", "chat_createPrivateTeam", "chat_joinPrivateTeam", "chat_autoCreateOrCheckTeam",
                    "chat_joinTeam", "chat_closePrivateFriend"},
            {"pay", "get_coins", "pay", "pay_status", "order_list", "order_detail", "cash_detail", "get_cash", "cash",
                    "cash_list", "pay_bind", "user_bind", "account_login", "unbind", "auth", "pay_ration"},
            {"face", "check_image", "ai_find", "id_check", "checkFace", "close_find"},
            {"system", "setFeedback", "push_get", "push_set"},
            {"numbers", "numbers", "setnum"},
            {"noble", "nobleFind"},
            {"upload", "upload_img", "upload_multiple_img", "upload_audio", "upload_video"},
    };

    /** Texts of the codes the stand-in answers with and the codes the app compares or looks up. */
    static final String[][] LANG = {
            {"A000", "操作成功", "Success"},
            {"A001", "验证码已发送", "The code has been sent"},
            {"A002", "手机号格式不正确", "Invalid mobile number"},
            {"A003", "验证码已发送，请稍后再试", "A code was just sent, please try again later"},
            {"A004", "验证码已过期，请重新获取", "The code has expired, please request a new one"},
            {"A005", "验证码错误", "Wrong code"},
            {"A006", "账号或密码错误", "Wrong account or password"},
            {"A007", "该账号未设置密码，请用验证码登录", "No password is set for this account, log in with a code"},
            {"A008", "两次输入的密码不一致", "The passwords do not match"},
            {"A009", "请求参数错误", "Invalid request"},
            {"A010", "该手机号已注册", "This mobile is already registered"},
            {"A019", "请先登录", "Please log in first"},
            {"A020", "账号已在别处登录", "The account has logged in elsewhere"},
            {"A021", "用户不存在", "No such user"},
            {"A040", "上传失败", "Upload failed"},
            {"A086", "金币不足，请先充值", "Not enough coins, please top up"},
            {"A099", "该功能暂未开放", "Not available yet"},
            {"A102", "抢礼机会已用完，去打个招呼吧", "No chances left, say hello instead"},
            {"A110", "礼物已过期", "The gift has expired"},
            {"A206", "请先设置支付密码", "Please set a payment password first"},
            {"B020", "验证成功", "Verified"},
            {"0000", "系统错误", "System error"},
            {"验证码错误", "验证码错误", "Wrong code"},
            {"A311", "招呼已发送", "Greeting sent"},
            {"A312", "礼品已退回", "The gift was taken back"},
            {"A313", "抱歉！当月申请退礼次数已用完", "No more take-backs this month"},
            {"A261", "支付密码错误", "Wrong payment password"},
            {"A262", "可提现余额不足", "Not enough coins to withdraw"},
            {"A263", "请先绑定支付宝账号", "Bind an Alipay account first"},
            {"A264", "支付宝授权失败", "Alipay authorisation failed"},
            {"A301", "原密码错误", "The old password is wrong"},
            {"A302", "请先验证手机号", "Please verify your mobile first"},
            {"A303", "该手机已被绑定！", "This mobile is already bound"},
            {"A304", "手机号绑定成功", "The mobile is bound"},
            {"A305", "身份证号码格式不对", "Invalid ID number"},
            {"A341", "未检测到人脸，请换一张照片", "No face found, try another photo"},
            {"A342", "暂未找到相似的人", "Nobody similar was found"},
            {"A343", "该账号已绑定其他用户", "This account is bound to another user"},
            {"A344", "尚未绑定该账号", "This account is not bound"},
    };

    private Packs() {
    }

    static Map<String, Object> apiUrl(String apiWeb, String uploadWeb) {
        Map<String, Object> modules = new LinkedHashMap<>();
        for (String[] module : ACTIONS) {
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("api_web", module[0].equals("upload") ? uploadWeb : apiWeb);
            url.put("api_file", "api/" + module[0]);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("timess", 15);
            entry.put("url", new Object[]{url});
            modules.put(module[0], entry);
        }
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("apiurl", modules);
        pack.put("imgurl", new LinkedHashMap<>());
        return pack;
    }

    static Map<String, Object> apiData() {
        Map<String, Object> pack = new LinkedHashMap<>();
        for (String[] module : ACTIONS) {
            for (int i = 1; i < module.length; i++) {
                if (pack.containsKey(module[i])) continue;
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("place", module[0]);
                entry.put("matter", module[i]);
                entry.put("action", module[i]);
                pack.put(module[i], entry);
            }
        }
        return pack;
    }

    /** The table under both spellings of each language key the app may use. */
    static Map<String, Object> apiLang() {
        Map<String, String> zh = new LinkedHashMap<>();
        Map<String, String> en = new LinkedHashMap<>();
        for (String[] row : LANG) {
            zh.put(row[0], row[1]);
            en.put(row[0], row[2]);
        }
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("zh-cn", zh);
        pack.put("en-us", en);
        pack.put("zh", zh);
        pack.put("en", en);
        return pack;
    }

    /** The Android client's version, minimum version, download path and description that the main config announces; a run may set them. */
    private static volatile String androidVersion = "1.0";
    private static volatile String androidMinVersion = "1.0";
    private static volatile String androidPath = "";
    private static volatile String androidDesc = "";

    static void setAndroidVersion(String version, String minVersion, String path, String desc) {
        androidVersion = version;
        androidMinVersion = minVersion;
        androidPath = path;
        androidDesc = desc;
    }

    static Map<String, Object> main(String aeskey, String apiurlCrc, String apidataCrc, String apilangCrc) {
        Map<String, Object> pack = new LinkedHashMap<>();
        if (aeskey != null) pack.put("aeskey", aeskey);
        pack.put("ovelang", "zh-cn");
        pack.put("maintain", false);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("apiurl", apiurlCrc);
        config.put("apidata", apidataCrc);
        config.put("apilang", apilangCrc);
        pack.put("config", config);
        Map<String, Object> android = new LinkedHashMap<>();
        android.put("version", androidVersion);
        android.put("min_version", androidMinVersion);
        android.put("path", androidPath);
        android.put("desc", androidDesc);
        android.put("compel", false);
        Map<String, Object> ios = new LinkedHashMap<>();
        ios.put("version", "");
        ios.put("path", "");
        ios.put("compel", false);
        Map<String, Object> client = new LinkedHashMap<>();
        client.put("android", android);
        client.put("ios", ios);
        pack.put("client", client);
        Map<String, Object> appset = new LinkedHashMap<>();
        appset.put("number", true);
        appset.put("userpass", true);
        pack.put("appset", appset);
        Map<String, Object> system = new LinkedHashMap<>();
        system.put("system_start_page", "");
        system.put("system_start_star_page", "");
        system.put("system_start_star_time", "3");
        system.put("system_start_star_url", "");
        system.put("user_cancel_des", "注销后，帐号的资料将被清除；60天内重新登录可撤销注销申请。");
        pack.put("system_setting", system);
        return pack;
    }
}
