// Part of the stand-in for the app's server, which is not to be had: the appearance test and the people search.
// No served package scores faces. The "age" and "beauty" here are a plain stand-in computed from the
// image's own pixels (its brightness and contrast), not a face analysis; the people search compares
// stored photos with the uploaded one by the same two numbers.
package standin.server;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import standin.server.Actions.Call;
import standin.server.Actions.Reply;

/**
 * face/check_image answers age, beauty and a comment for an uploaded image; face/ai_find lists the
 * users whose photos (avatar, album, the face photo of their certification) come nearest to it.
 */
final class FaceActions {
    /** Below this contrast (the spread of the grey levels) an image is taken as flat: no face in it. */
    private static final double FLAT = 6;
    /** The largest distance of two (brightness, contrast) pairs. */
    private static final double FARTHEST = Math.hypot(255, 128);
    private static final int MAX_FOUND = 20;

    private final Actions actions;
    private final StandInServer server;
    /** The last certification face photo of each user. */
    private final Map<Integer, String> facePhotos = new HashMap<>();
    final Set<Integer> certified = new HashSet<>();
    /** brightness and contrast of each stored file read so far (stored files do not change). */
    private final Map<String, double[]> measures = new HashMap<>();

    FaceActions(Actions actions, StandInServer server) {
        this.actions = actions;
        this.server = server;
        server.faces = this;
        actions.authed("face/check_image", this::checkImage);
        actions.authed("face/ai_find", this::aiFind);
        Actions.Handler idCheck = actions.handler("face/id_check");
        actions.authed("face/id_check", call -> keepFacePhoto(call, idCheck.handle(call)));
    }

    /** Age and beauty of the image, from its brightness and contrast. */
    private Reply checkImage(Call call) {
        double[] m = measure(call.str("image"));
        if (m == null) return Reply.error("A341");
        double brightness = m[0];
        double contrast = m[1];
        int age = 18 + (int) Math.round(Math.min(contrast, 80) / 80 * 30);
        double exposure = Math.max(0, 1 - Math.abs(brightness - 150) / 150);
        double beauty = Math.round((50 + 49.9 * exposure * Math.min(1, contrast / 50)) * 10) / 10.0;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("age", age);
        result.put("beauty", beauty);
        result.put("comment", comment(beauty) + "，看起来约" + age + "岁");
        return Reply.data(result);
    }

    private static String comment(double beauty) {
        if (beauty >= 90) return "颜值爆表";
        if (beauty >= 80) return "颜值出众";
        if (beauty >= 70) return "清新耐看";
        if (beauty >= 60) return "亲切自然";
        return "平易近人";
    }

    /** Other users by the distance of their nearest photo to the image, nearest first. */
    private Reply aiFind(Call call) throws Exception {
        double[] wanted = measure(call.str("image"));
        if (wanted == null) return Reply.error("A341");
        List<Object[]> found = new ArrayList<>();
        for (Actions.Account account : new ArrayList<>(actions.accounts())) {
            if (account.uid == call.user.uid) continue;
            Map<String, Object> info = userInfo(call.user, account.uid);
            Set<String> photos = new LinkedHashSet<>();
            photos.add(account.logo);
            Object images = info.get("images");
            if (images instanceof List) {
                for (Object image : (List<?>) images) {
                    if (image instanceof Map) photos.add(String.valueOf(((Map<?, ?>) image).get("path")));
                }
            }
            photos.add(facePhotos.get(account.uid));
            double nearest = Double.MAX_VALUE;
            for (String photo : photos) {
                double[] m = measure(photo);
                if (m != null) nearest = Math.min(nearest, Math.hypot(m[0] - wanted[0], m[1] - wanted[1]));
            }
            if (nearest < Double.MAX_VALUE) found.add(new Object[]{nearest, account, info});
        }
        if (found.isEmpty()) return Reply.error("A342");
        found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<Object> list = new ArrayList<>();
        for (Object[] f : found.subList(0, Math.min(MAX_FOUND, found.size()))) {
            Actions.Account account = (Actions.Account) f[1];
            Map<?, ?> info = (Map<?, ?>) f[2];
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("uid", account.uid);
            item.put("nickname", account.nickname);
            item.put("logo", account.logo);
            item.put("sex", account.sex);
            item.put("star", info.get("star"));
            item.put("score", Math.round((1 - (Double) f[0] / FARTHEST) * 1000) / 10.0);
            // where the user is: not kept here
            item.put("location", "");
            item.put("id_check", certified.contains(account.uid) ? 1 : 0);
            item.put("is_real", 0);
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        return Reply.data(result);
    }

    /** The user's reg/user_info answer (album, star), as the app would read it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> userInfo(Actions.Account caller, int uid) throws Exception {
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("uid", uid);
        Call info = new Call("reg", "user_info", data, new HashMap<>(), new ArrayList<>());
        info.user = caller;
        Reply reply = actions.handler("reg/user_info").handle(info);
        return reply.payload instanceof Map ? (Map<String, Object>) reply.payload : new HashMap<>();
    }

    /** Keeps the face photo of a successful certification. */
    private Reply keepFacePhoto(Call call, Reply reply) {
        if (reply.stateus == 1) {
            facePhotos.put(call.user.uid, call.str("image"));
            certified.add(call.user.uid);
        }
        return reply;
    }

    /**
     * Mean brightness and contrast (standard deviation) of the grey levels of a file stored here;
     * null when it is not stored here, is no image, or is flat.
     */
    private double[] measure(String url) {
        File file = server.storedFile(url);
        if (file == null) return null;
        String key = file.getName();
        if (!measures.containsKey(key)) {
            double[] m = null;
            try {
                BufferedImage image = ImageIO.read(file);
                if (image != null) m = greyLevels(image);
            } catch (Exception e) {
                System.out.println("[stand-in] unreadable image " + key + ": " + e);
            }
            measures.put(key, m);
        }
        double[] m = measures.get(key);
        return m == null || m[1] < FLAT ? null : m;
    }

    private static double[] greyLevels(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int stepX = Math.max(1, w / 128);
        int stepY = Math.max(1, h / 128);
        double sum = 0;
        double squares = 0;
        int n = 0;
        for (int y = 0; y < h; y += stepY) {
            for (int x = 0; x < w; x += stepX) {
                int rgb = image.getRGB(x, y);
                double grey = 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
                sum += grey;
                squares += grey * grey;
                n++;
            }
        }
        double mean = sum / n;
        return new double[]{mean, Math.sqrt(Math.max(0, squares / n - mean * mean))};
    }
}
