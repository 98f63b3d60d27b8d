/*
 * Robolectric tests of SearchActivity against a per-test server. The search history is read
 * straight from the app's database through history(), and the helper search types a query, submits
 * it, and expects the screen to finish. The tests cover the order of history rows and their single
 * and bulk delete, the hot tags, a refused blank query, and a typed query coming back to the Class
 * tab as its selected filter.
 */
package cn.renrador.app.module.search;

import static cn.renrador.app.PublishedVideos.publish;
import static cn.renrador.app.PublishedVideos.signIn;
import static cn.renrador.app.Screens.click;
import static cn.renrador.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.main.VideoMainActivity;
import cn.renrador.app.widget.PPwAlertDialog;
import cn.renrador.model.db.TagEntityDao;
import cn.renrador.model.entity.UserEntity;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen: its history, its hot tags, and a typed search that becomes the Class tab's
 * filter.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    private static TagEntityDao history() {
        // This DAO is the app's stored search history, reached through the application's
        // component, so counts here are what the screen has saved.
        return ((RenraDorApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDaoSession().getTagEntityDao();
    }

    private static String row(RecyclerView rlv, int i) {
        return ((TextView) rlv.getChildAt(i).findViewById(R.id.tv_history)).getText().toString();
    }

    private static SearchActivity search(SearchActivity act, String text) {
        type(act, R.id.et_search, text);
        click(act, R.id.btn_search);
        // A submitted search finishes the screen; this assertion fails at once if the query was
        // refused.
        assertTrue(act.isFinishing());
        return act;
    }

    @Test
    public void historyNewestFirstDeletesOneAndAll() {
        UserEntity user = signIn("13800000041");
        publish(user, "Cells", "biology", 1, "VIDEO/none.mp4");
        String[] texts = {"algebra", "maths", "physics"};
        // Each search waits until the history has i + 1 rows before the next one, so the three
        // saves happen in order. saved is copied into a local that is effectively final so the
        // lambda can capture it.
        for (int i = 0; i < texts.length; i++) {
            search(Screens.open(SearchActivity.class), texts[i]);
            long saved = i + 1;
            Rx.await(() -> history().count() == saved);
        }
        SearchActivity act = Screens.open(SearchActivity.class);
        RecyclerView rlv = (RecyclerView) act.findViewById(R.id.rlv);
        // The only published video is tagged biology, so the hot tag layout ends with that single
        // tag.
        Rx.await(() -> ((TagFlowLayout) act.findViewById(R.id.taglayout)).getChildCount() == 1);
        Screens.settle();
        assertEquals("biology", ((TextView) ((TagFlowLayout) act.findViewById(R.id.taglayout)).getChildAt(0)).getText().toString());
        // Four items are the three history rows plus one extra row; later, a tap on that row's
        // tv_history opens the clear-all dialog.
        assertEquals(4, rlv.getAdapter().getItemCount());
        // Newest first: physics, searched last, is at the top.
        assertEquals("physics", row(rlv, 0));
        assertEquals("maths", row(rlv, 1));
        assertEquals("algebra", row(rlv, 2));

        // Deleting the middle row (maths) shows del_succ and leaves two rows, which moves algebra
        // up to index 1.
        rlv.getChildAt(1).findViewById(R.id.btn_del_history).performClick();
        assertEquals(act.getString(R.string.del_succ), ShadowToast.getTextOfLatestToast());
        Rx.await(() -> history().count() == 2);
        Screens.settle();
        assertEquals("algebra", row(rlv, 1));

        // With two history rows left, index 2 is the extra row, and tapping it asks for
        // confirmation before everything is cleared.
        rlv.getChildAt(2).findViewById(R.id.tv_history).performClick();
        PPwAlertDialog dialog = (PPwAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Rx.await(() -> history().count() == 0);
        // After clear-all the adapter is empty, so the extra row goes with the history.
        assertEquals(0, rlv.getAdapter().getItemCount());
    }

    @Test
    public void typedSearchFiltersClassTabAndBlankIsRefused() {
        UserEntity user = signIn("13800000042");
        publish(user, "Cells", "biology", 1, "VIDEO/none.mp4");
        publish(user, "Fractions", "maths", 1, "VIDEO/none.mp4");
        SearchActivity blank = Screens.open(SearchActivity.class);
        // Spaces alone keep the search button disabled, so a whitespace-only query counts as
        // empty.
        type(blank, R.id.et_search, "   ");
        assertFalse(blank.findViewById(R.id.btn_search).isEnabled());
        blank.finish();

        VideoMainActivity host = Screens.open(VideoMainActivity.class);
        RecyclerView grid = (RecyclerView) host.findViewById(R.id.recyclerview);
        Rx.await(() -> grid.getAdapter().getItemCount() == 2);
        click(host, R.id.iv_search);
        // Opening SearchActivity from the intent the host started lets its result reach the host's
        // Class tab.
        Intent opened = shadowOf(host).getNextStartedActivity();
        search(Robolectric.buildActivity(SearchActivity.class, opened).setup().get(), "cells");
        // The typed "cells" narrows the grid to the video named "Cells", even though the case
        // differs and the video is tagged biology.
        Rx.await(() -> grid.getAdapter().getItemCount() == 1);
        Screens.settle();
        assertEquals("Cells", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        TextView tag = (TextView) ((RecyclerView) host.findViewById(R.id.recyclerviewTags)).getChildAt(0);
        assertEquals("cells", tag.getText().toString());
        // The typed text becomes the first entry in the tag row and is selected as the active
        // filter.
        assertTrue(tag.isSelected());
    }

    @Test
    public void liveHotTagsWithoutTheServerShowTheNetworkError() {
        signIn("13800000043");
        server.get().stop();
        // The "flag" extra set to 1 opens the screen in the mode this test checks, with the server
        // already stopped.
        SearchActivity act = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("flag", 1)).setup().get();
        // Child index 2 of tag_progress_view is the state the tag loading reaches when the server
        // cannot be reached.
        Rx.await(() -> ((ViewAnimator) act.findViewById(R.id.tag_progress_view)).getDisplayedChild() == 2);
    }
}
