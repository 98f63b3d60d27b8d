/*
 * Robolectric tests that drive the Class tab of VideoMainActivity against a per-test server, which
 * each test first seeds through signIn and publish. Each test opens the host and waits through
 * openGrid for the first page. It then acts as a user would, by scrolling to the end, pulling to
 * refresh through the refresh listener, or tapping a tag. It polls with Rx.await until the adapter
 * or views show the server's answer, and calls Screens.settle before it reads child views.
 */
package cn.renrador.app.module.main;

import static cn.renrador.app.PublishedVideos.publish;
import static cn.renrador.app.PublishedVideos.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.renrador.app.PublishedVideos;
import cn.renrador.app.R;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.main.VideoMainActivity;
import cn.renrador.model.entity.UserEntity;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Class tab with videos the run published: the newest grid in pages of 20, pull to refresh,
 * and a hot tag as the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class TabClassFragmentTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own Server object;
     * server.get() returns it, and stopping it makes later requests fail.
     */
    @Rule
    public final Screens.Server server = new Screens.Server();

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out holder, so
     * callers ask only for rows they have waited and settled for.
     */
    static String name(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // The listener is private to SwipeRefreshLayout, so reflection fetches it and onRefresh is
        // called directly, with no touch gesture; this depends on the support library keeping the
        // field name mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The grid after the first page of the video list has come. */
    static RecyclerView openGrid(MainActivity host) {
        RecyclerView grid = (RecyclerView) host.findViewById(R.id.recyclerview);
        // A count above zero only shows that the first page arrived; settle follows so that rows
        // exist as child views before they are read.
        Rx.await(() -> grid.getAdapter().getItemCount() > 0);
        Screens.settle();
        return grid;
    }

    @Test
    public void newestGridLoadsMoreOnScrollAndReloadsOnPull() throws Exception {
        UserEntity user = signIn("13800000031");
        // Forty videos are published in order, so Lesson 40 is the newest and comes first in the
        // grid.
        for (int i = 1; i <= 40; i++) {
            publish(user, "Lesson " + i, "maths", 1, "VIDEO/none.mp4");
        }
        MainActivity host = Screens.open(VideoMainActivity.class);
        RecyclerView grid = openGrid(host);
        TabClassAdapter adapter = (TabClassAdapter) grid.getAdapter();
        // 21 is the first page of 20 videos plus one footer item, which stays while more pages may
        // follow.
        assertEquals(21, adapter.getItemCount());
        assertEquals("Lesson 40", name(grid, 0));

        PublishedVideos.scrollToEnd(grid);
        // The second page of 20 is appended, which makes 40 data items; the oldest, Lesson 1, is
        // last at index 39.
        Rx.await(() -> adapter.getData().size() == 40);
        assertEquals("Lesson 1", adapter.getData().get(39).getName());
        // A full second page keeps the footer; the third comes back empty and leaves the grid.
        PublishedVideos.scrollToEnd(grid);
        // getFooterStatus turns false once the empty third page comes back, and the item count
        // then drops from 41 to 40 with the data unchanged.
        Rx.await(() -> !adapter.getFooterStatus());
        assertEquals(40, adapter.getItemCount());

        // Publishing a 41st video before the pull shows that refresh reloads from the first page
        // rather than appending.
        publish(user, "Lesson 41", "maths", 1, "VIDEO/none.mp4");
        pullToRefresh((SwipeRefreshLayout) host.findViewById(R.id.swipRefresh));
        Rx.await(() -> "Lesson 41".equals(adapter.getData().get(0).getName()));
        // 21 again means the 40 loaded items were replaced by a fresh first page of 20 plus the
        // footer.
        assertEquals(21, adapter.getItemCount());
    }

    @Test
    public void aFailedReloadShowsRetryAndKeepsTheGrid() throws Exception {
        // An empty tag string is enough for the grid; this test needs only one row to compare
        // after the failed reload.
        publish(signIn("13800000033"), "Lesson 1", "", 1, "VIDEO/none.mp4");
        MainActivity host = Screens.open(VideoMainActivity.class);
        RecyclerView grid = openGrid(host);
        // The server is stopped only after the first page has loaded, so that the reload alone
        // fails.
        server.get().stop();
        pullToRefresh((SwipeRefreshLayout) host.findViewById(R.id.swipRefresh));
        View progress = host.findViewById(R.id.tag_progress_view);
        // The retry control inside tag_progress_view is the sign of the failure, and its message
        // must be net_error.
        Rx.await(() -> progress.findViewById(R.id.progress_layout_retry).getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.net_error),
                ((TextView) progress.findViewById(R.id.progress_layout_msg)).getText().toString());
        // The grid stays visible and keeps its old first row, so a failed reload does not clear
        // loaded data.
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("Lesson 1", name(grid, 0));
    }

    @Test
    public void hotTagFiltersGrid() {
        UserEntity user = signIn("13800000032");
        // Five tag uses over three videos give three distinct tags, which is why the tags adapter
        // waits for a count of 3.
        publish(user, "Fractions", "maths,algebra", 1, "VIDEO/none.mp4");
        publish(user, "Cells", "biology", 1, "VIDEO/none.mp4");
        publish(user, "Equations", "algebra,maths", 1, "VIDEO/none.mp4");
        MainActivity host = Screens.open(VideoMainActivity.class);
        RecyclerView grid = openGrid(host);
        RecyclerView tags = (RecyclerView) host.findViewById(R.id.recyclerviewTags);
        Rx.await(() -> tags.getAdapter().getItemCount() == 3);
        Screens.settle();
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals("maths", ((TextView) tags.getChildAt(0)).getText().toString());
        // biology, used by one video, comes at position 2 behind the tags used twice.
        TextView biology = (TextView) tags.getChildAt(2);
        assertEquals("biology", biology.getText().toString());

        // Tapping the tag reloads the grid with only its one matching video and marks the tapped
        // tag as selected.
        biology.performClick();
        Rx.await(() -> grid.getAdapter().getItemCount() == 1);
        Screens.settle();
        assertEquals("Cells", name(grid, 0));
        assertTrue(biology.isSelected());
    }
}
