/*
 * Drives the whole app once under Robolectric for inspection by hand, not as an assertion. start()
 * sets up the server and its data first, because each screen loads from it as soon as it is
 * created. Then it opens each launcher activity in turn, waits through Rx until any list has rows,
 * and passes the window to print, which walks the view tree recursively, before drawing that
 * window into a PNG. The server setting is global and is set before the first HttpService call, so
 * every request in the run goes to this server.
 */
package cn.renrador.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renrador.app.api.LoginApi;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program here: the stand-in server on 127.0.0.1 (with a teacher's published lessons),
 * then each launcher activity that the manifest names, one after the other, under Robolectric;
 * prints what each screen shows (ids and texts) and saves it as target/start-<Activity>.png. Not
 * part of the test run:
 * {@code mvn -B test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty(HttpService.SERVER_SETTING, server.url());
        System.out.println("Stand-in server at " + server.url());
        // Registers directly through LoginApi; the returned user carries the id and session that
        // publish sends with each video.
        UserEntity teacher = Rx.first(HttpService.generateWithPublicParams(LoginApi.class)
                .regist(Screens.registration("13800000001", "secret1", "teacher")));
        for (String name : new String[]{"Fractions", "Equations", "Cells", "Poems"}) {
            // Four lessons, three tagged "maths" and "Cells" tagged "biology", all with comments
            // allowed (1) and a file key under VIDEO/.
            PublishedVideos.publish(teacher, name, name.equals("Cells") ? "biology" : "maths", 1, "VIDEO/" + name + ".mp4");
        }

        Application app = RuntimeEnvironment.getApplication();
        // The user allows storage access when the app asks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // setPackage limits the query to this app's own launcher activities.
        Intent launchers = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo launcher : app.getPackageManager().queryIntentActivities(launchers, 0)) {
            String name = launcher.activityInfo.name;
            System.out.println("Launcher: " + name);
            // asSubclass fails at once if a launcher class is not an Activity; setup runs it
            // through create, start and resume.
            Activity act = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    new Intent(launchers).setClassName(app, name)).setup().get();
            RecyclerView grid = (RecyclerView) act.findViewById(R.id.recyclerview);
            // grid is null on a screen without R.id.recyclerview, so the wait ends at once;
            // otherwise it polls until rows arrive, up to Rx's 10-second limit.
            Rx.await(() -> grid == null || grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
            Screens.settle();

            View root = act.getWindow().getDecorView();
            print(root, "");
            // Sized from the decor view's laid-out size; the NATIVE graphics mode on the class
            // makes the drawing produce real pixels.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // Relative to the working directory, which under Maven is the module folder, so the
            // file lands in its target directory.
            File png = new File("target/start-" + act.getClass().getSimpleName() + ".png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved as " + png);
        }
        System.out.println("App folder " + CacheConfig.Dir.ROOT_CACHE_DIR + ": " + String.join(", ", new File(CacheConfig.Dir.ROOT_CACHE_DIR).list()));
        server.stop();
    }

    /** The shown views with an id or a text, one a line, nested by indentation. */
    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of 0 or below, such as View.NO_ID (-1), have no resource name to look up and are
        // treated as no id.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            // A Button with id btn_ok and text "OK" two levels deep prints as four spaces, then
            // Button #btn_ok "OK".
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indentation.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
