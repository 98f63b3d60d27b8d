/*
 * Covers the document resource screens with a fake media store. MediaStore is registered under the
 * "media" authority and backed by an in-memory SQLite table, and document() writes a real file
 * into the cache dir and adds its row, which lets LocalDocumentActivity find it. One test adds a
 * PDF from the picker and follows it through FileUploadService to the server and the list. Another
 * checks the storage permission request and a retry. The third uploads slides directly through
 * FileUploadManager and checks the URLs a select-mode screen returns.
 */
package cn.renrador.app.module.iresource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.renrador.app.PublishedVideos;
import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.http.FileUploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * My resources: pick PDF, add a local PDF through the document picker, see it in the server's PDF
 * list and not in the Word list.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    /** The media store as the picker queries it: a files table with the columns it reads. */
    public static class MediaStore extends ContentProvider {
        /**
         * Static so that document() can insert rows directly. It is null until
         * Robolectric.setupContentProvider has created the provider, so each test registers the
         * provider before adding documents.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens a new in-memory database, so each provider created
            // starts with an empty files table.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table files (_data text, _size integer, date_added integer, date_modified integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri is ignored: every query goes to the one files table, using the caller's own
            // projection, selection, arguments and sort.
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("files", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File document(String name, String text) throws Exception {
        File f = PublishTest.file(name, text);
        ContentValues row = new ContentValues();
        row.put("_data", f.getPath());
        row.put("_size", f.length());
        // date_modified is stored in seconds, so a lastModified of 1,500,000,000,000 ms becomes
        // 1,500,000,000; date_added is left unset.
        row.put("date_modified", f.lastModified() / 1000);
        MediaStore.db.insert("files", null, row);
        return f;
    }

    private static RecyclerView list(Activity act) {
        return Screens.list(act, R.id.recyclerview);
    }

    /**
     * Starts the list screen, lets queued work run, then waits for the swipe refresh indicator to
     * stop, so the server's list is shown before callers count rows.
     */
    private static ServerResourceActivity loaded(Intent intent) {
        ServerResourceActivity act = Robolectric.buildActivity(ServerResourceActivity.class, intent).setup().get();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) act.findViewById(R.id.swipRefresh);
        Screens.settle();
        Rx.await(() -> !refresh.isRefreshing());
        return act;
    }

    @Test
    public void addLocalPdfShowsInPdfListOnly() throws Exception {
        PublishedVideos.signIn("13900000091");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStore.class, "media");
        document("notes.pdf", "pdf bytes");
        // The .doc row exists so the PDF picker has something to leave out.
        document("letter.doc", "doc bytes");

        ResourceTypeListActivity types = Screens.open(ResourceTypeListActivity.class);
        list(types).getChildAt(0).performClick();
        ServerResourceActivity pdfs = loaded(shadowOf(types).getNextStartedActivity());
        shadowOf(pdfs).clickMenuItem(R.id.action_add);
        Intent pick = shadowOf(pdfs).getNextStartedActivityForResult().intent;

        LocalDocumentActivity picker = Robolectric.buildActivity(LocalDocumentActivity.class, pick).setup().get();
        Rx.await(() -> picker.adapter.getItemCount() > 0);
        RecyclerView found = list(picker);
        // Only one child appears, because the letter.doc row is not offered in a PDF pick.
        assertEquals(1, found.getChildCount());
        found.getChildAt(0).performClick();
        shadowOf(picker).clickMenuItem(R.id.action_done);
        // The picker's result is handed back to the list screen with receiveResult. The service
        // the list then starts is created and given one start command so the upload runs.
        shadowOf(pdfs).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Robolectric.buildService(FileUploadService.class, shadowOf(pdfs).getNextStartedService()).create().startCommand(0, 1);

        Rx.await(() -> list(pdfs).getChildCount() == 1);
        assertEquals("notes.pdf", ((TextView) list(pdfs).getChildAt(0)).getText().toString());
        // The upload is stored under PDF/ident plus the signed-in number, with the bytes that
        // document() wrote.
        assertArrayEquals("pdf bytes".getBytes("UTF-8"), server.get().file("PDF/ident13900000091/notes.pdf"));
        // A list opened with type extra 3 must show none of the uploaded PDF.
        assertEquals(0, list(loaded(new Intent().putExtra("type", 3))).getChildCount());
    }

    @Test
    public void firstOpenAsksForStorageAndRetryFindsNewDocuments() throws Exception {
        PublishedVideos.signIn("13900000095");
        Robolectric.setupContentProvider(MediaStore.class, "media");
        LocalDocumentActivity picker = Robolectric.buildActivity(LocalDocumentActivity.class, new Intent().putExtra("type", "pdf").putExtra("uploaded_data", new ArrayList<>())).setup().get();
        // Storage permission was not granted, so opening the picker must first request it.
        Rx.await(() -> shadowOf(picker).getLastRequestedPermission() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is delivered by calling the callback directly with the picker's own request
        // code.
        picker.onRequestPermissionsResult(picker.PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A non-empty progress message means the first scan finished while the files table was
        // still empty.
        Rx.await(() -> !Screens.text(picker, R.id.progress_layout_msg).isEmpty());

        document("late.pdf", "pdf bytes");
        // late.pdf is added only now, so tapping the progress view must rescan and find exactly
        // that one document.
        picker.findViewById(R.id.local_res_progress).performClick();
        Rx.await(() -> picker.adapter.getItemCount() == 1);
    }

    @Test
    public void selectModeReturnsCheckedDocumentsDownloadUrls() throws Exception {
        PublishedVideos.signIn("13900000093");
        FileUploadManager store = ((RenraDorApplication) RuntimeEnvironment.getApplication()).getAppComponent().getFileUpLoader();
        boolean[] done = new boolean[2];
        for (String name : new String[]{"a.ppt", "b.pptx"}) {
            // The done slot is name.length() - 5: "a.ppt" has 5 characters and sets done[0], while
            // "b.pptx" has 6 and sets done[1].
            store.uploadVideo(PublishTest.file(name, "slides " + name), true, "PPT/ident13900000093/" + name, (k, i, r) -> done[name.length() - 5] = i.isOK());
        }
        Rx.await(() -> done[0] && done[1]);

        Activity board = Robolectric.buildActivity(Activity.class).setup().get();
        ServerResourceActivity.launchForSelect(board, 2);
        ShadowActivity.IntentForResult started = shadowOf(board).getNextStartedActivityForResult();
        ServerResourceActivity select = loaded(started.intent);
        // Only row 1 is checked, and the assertion below expects it to be b.pptx, so the result
        // must hold just that URL.
        list(select).getChildAt(1).performClick();
        shadowOf(select).clickMenuItem(R.id.action_done);

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        List<String> urls = shadowOf(select).getResultIntent().getStringArrayListExtra(ServerResourceActivity.KEY_SELECT_DOWN_FILE);
        // The URL is the server's base url followed by the stored path.
        assertEquals(Collections.singletonList(server.get().url() + "PPT/ident13900000093/b.pptx"), urls);
    }
}
