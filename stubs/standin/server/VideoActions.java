// Part of the stand-in for the app's server, which is not to be had: the short videos of the home feed.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.server.Actions.Account;
import standin.server.Actions.Call;
import standin.server.Actions.Reply;

/** Videos that users publish (live_save, after upload_video), listed newest first by live_home. */
final class VideoActions {
    private final Actions actions;
    /** Newest first: uid, live_url, thumb, content. */
    private final List<Object[]> videos = new ArrayList<>();

    VideoActions(Actions actions, StandInServer server) {
        this.actions = actions;
        actions.authed("user/live_save", this::save);
        actions.authed("user/live_home", this::home);
    }

    private Reply save(Call call) {
        String url = call.str("live_url");
        if (url == null || url.isEmpty()) return Reply.error("A009");
        String thumb = call.str("thumb");
        String content = call.str("content");
        videos.add(0, new Object[]{call.user.uid, url, thumb == null ? "" : thumb, content == null ? "" : content});
        return Reply.lang("A000");
    }

    private Reply home(Call call) {
        List<Object> list = new ArrayList<>();
        for (Object[] v : videos) {
            Account owner = actions.account((Integer) v[0]);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("nickname", owner == null ? "" : owner.nickname);
            user.put("logo", owner == null ? "" : owner.logo);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("content", v[3]);
            item.put("live_url", v[1]);
            item.put("thumb", v[2]);
            item.put("user", user);
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        return Reply.data(result);
    }
}
