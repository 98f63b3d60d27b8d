package cn.renrador.app;

import android.support.v7.widget.RecyclerView;

import cn.renrador.app.api.VideoApi;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.entity.UserEntity;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * What the video tests put on the stand-in server (a signed-in user, videos published through the
 * server's own publish call), and scrolling a list of them to its end.
 */
public final class PublishedVideos {

    /** Registers the phone's user and signs them in, as the app keeps them. */
    public static UserEntity signIn(String phone) {
        UserRepository repository = ((RenraDorApplication) RuntimeEnvironment.getApplication()).getAppComponent().getUserRepository();
        Rx.first(repository.regist(Screens.registration(phone, "secret1", "ident" + phone)));
        return Rx.first(repository.login(phone, "secret1"));
    }

    /** Publishes a video of the user with the file key path; returns its id. */
    public static long publish(UserEntity user, String name, String tags, int isComment, String path) {
        try {
            String reply = Rx.first(HttpService.generateWithPublicParams(VideoApi.class).addVideoInfo(
                    new HttpService.ParamBuilder().put("UserID", "" + user.getUserID()).put("Session", user.getSession())
                            .put("Name", name).put("Path", path).put("About", "About " + name)
                            .put("Width", "640").put("Height", "360").put("IsComment", "" + isComment)
                            .put("Size", "5").put("Length", "60000").put("Tags", tags).build()));
            return new JSONObject(reply).getLong("status");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls to the last item and lets the scroll come to rest, as a user's fling does. */
    public static void scrollToEnd(RecyclerView grid) {
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        Screens.settle();
        grid.fling(0, 8000);
        grid.stopScroll();
    }
}
