/*
 * Lets the user pick local PPT, PDF or Word documents that the device media store knows about and
 * returns the selection to the caller. A launch helper starts the screen for a result with a type
 * string and the files already uploaded, and onCreate hands those to the adapter behind a progress
 * spinner. Once user info loads, the read-storage permission is checked and a CursorLoader queries
 * the media store for the type's extensions, newest first. onLoadFinished turns rows whose files
 * still exist into upload descriptors, or shows a retry message when none remain. Pull-to-refresh
 * and the retry view request a media scan and query again, and the done menu item returns the
 * adapter's selected items.
 */
package cn.renrador.app.module.iresource;

import android.Manifest;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.model.entity.UserEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

public class LocalDocumentActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>,LocalDocumentContract.View{
    @Inject
    LocalDocumentAdapter adapter;
    @Inject
    FileUploadManager fileUploadManager;
    @LinearLayoutManagerVertical
    @Inject
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.local_res_progress)
    ProgressLayout progressLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;

    public LocalDocumentActivity() {
        super();
    }

    /**
     * Callers compare against this in onActivityResult; on done, the result intent carries the
     * selection under "data".
     */
    public final static int REQUEST_CODE_PICK_FILE=17;

    public static void launchForPPT(Activity act, @NonNull ArrayList<ServerResourceAdapter.FileItemWrap> uploadedFiles){
        launch(act,"ppt",uploadedFiles);
    }
    public static void launchForPDF(Activity act,@NonNull ArrayList<ServerResourceAdapter.FileItemWrap> uploadedFiles){
        launch(act,"pdf",uploadedFiles);
    }

    public static void launchForWORD(Activity act,@NonNull ArrayList<ServerResourceAdapter.FileItemWrap> uploadedFiles){
        launch(act,"word",uploadedFiles);
    }

    /**
     * type drives both the extension filter in getSelection and the icon in getTypeRes; the
     * uploaded list travels under "uploaded_data" and is read back in onCreate.
     */
    private static void launch(Activity act,String type,@NonNull ArrayList<ServerResourceAdapter.FileItemWrap> uploadedFiles) {
        Intent intent = new Intent(act,LocalDocumentActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("uploaded_data",uploadedFiles);
        act.startActivityForResult(intent,REQUEST_CODE_PICK_FILE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_local_res);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerview.setLayoutManager(linearLayoutManager);
        ArrayList<ServerResourceAdapter.FileItemWrap> uploaded = getIntent().getParcelableArrayListExtra("uploaded_data");
        getIntent().getExtras();
        adapter.setContext(this);
        // The uploaded list is given to the adapter before any query runs, so it is in place when
        // setData arrives.
        adapter.setUploadedData(uploaded);
        recyclerview.setAdapter(adapter);

        // The spinner stays until onLoadFinished replaces it with the list or a retry message.
        progressLayout.showProgress(true);

        swipRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                allScan();
            }
        });
    }



    @Override
    protected void onUserInfoLoaded(UserEntity userEntity) {
        super.onUserInfoLoaded(userEntity);
        // Loading starts only after user info is available, because onLoadFinished reads
        // userInfo.getFileIdent() for every descriptor.
        checkPermissions();
    }

    @Override
    public int getTypeRes() {
        int typeRes;
        switch (getIntent().getStringExtra("type")){
            case "ppt":
                typeRes = R.mipmap.icon_ppt;
                break;
            case "pdf":
                typeRes = R.mipmap.icon_pdf;
                break;
            default:
                typeRes = R.mipmap.icon_word;
        }
        return typeRes;
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others handled by the
     * base class.
     */
    final int PERMISSION_REQUEST_CODE=273;

    /**
     * The loader starts here only if read permission is already granted. Otherwise it waits for
     * onRequestPermissionsResult; when no rationale is due, a toast also points to the settings.
     */
    private void checkPermissions() {
        int hasReadStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest
                .permission.READ_EXTERNAL_STORAGE);
        if (hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                    .READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            } else {
                String message = getString(R.string.permission_tost_string,"存储空间权限");
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        }else {
            // restartLoader discards any earlier cursor, so each refresh reruns the query.
            getLoaderManager().restartLoader(0,null,this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because a single permission is requested. initLoader
        // creates loader 0 if absent; otherwise it reuses it along with its last result.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            getLoaderManager().initLoader(0,null,this);
        }else {
            // Denials and other request codes go to the base class, and the spinner is left
            // showing.
            super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        DaggerLocalDocumentComponent.builder().baseActivityComponent(baseActivityComponent).localDocumentModule(new LocalDocumentModule(this)).build().inject(this);
    }

    /**
     * Column order matters: onLoadFinished looks up the path, size and modified date through
     * projection[0], [1] and [3].
     */
    String[] projection={MediaStore.Files.FileColumns.DATA
            ,MediaStore.Files.FileColumns.SIZE
            ,MediaStore.Files.FileColumns.DATE_ADDED
            ,MediaStore.Files.FileColumns.DATE_MODIFIED};

    /**
     * %s takes a LIKE pattern whose own % is the SQL wildcard; e.g. "%.pdf" gives (DATA like
     * '%.pdf'), which matches any path ending in .pdf.
     */
    private final String SELECTION_TEMP = "("+ MediaStore.Files.FileColumns.DATA +" like '%s')";

    private String getSelection(String type){
        String select = "";
        switch (type){
            case "ppt":
                // ppt and word each OR two clauses so both extensions match, e.g. ppt gives (DATA
                // like '%.ppt') or (DATA like '%.pptx').
                select = String.format(SELECTION_TEMP,"%.ppt") + " or " + String.format(SELECTION_TEMP,"%.pptx");
                break;
            case "pdf":
                select = String.format(SELECTION_TEMP,"%.pdf");
                break;
            default:
                select = String.format(SELECTION_TEMP,"%.doc") + " or " + String.format(SELECTION_TEMP,"%.docx");
        }
        return select;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_local_res_act,menu);
        return true;
    }

    /**
     * Set by upload and cleared in its response callback; while true, menu taps neither return a
     * result nor close the screen.
     */
    private boolean isUploading = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than done, such as home/up, finishes without setResult, so the caller
        // receives RESULT_CANCELED.
        if (!isUploading){
            if (item.getItemId() == R.id.action_done){
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data",adapter.getSelectedItems());
                setResult(RESULT_OK,resultIntent);
            }
            finish();
        }
        return true;
    }

    // Asks the media scanner about external storage, then queries the media store again (or asks
    // for the read permission still missing), so the spinner stops and indexed documents show up
    public void allScan() {
        Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://"+ Environment.getExternalStorageDirectory()));
        sendBroadcast(intent);
        checkPermissions();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Rows come newest-modified first. CursorLoader watches the URI, so a completed media scan
        // delivers a fresh cursor here.
        return new CursorLoader(this, Uri.parse("content://media/external/file")
                , projection,
                getSelection(getIntent().getStringExtra("type")),null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        ArrayList<LocalDocumentAdapter.UploadFileDescriptor> uploadList = new ArrayList<>();
        // moveToFirst is false for an empty cursor, so no rows leads to an empty list and the
        // retry view.
        if (data.moveToFirst()){
            do {
                String path = data.getString(data.getColumnIndex(projection[0]));
                File f = new File(path);
                // Rows whose file is gone from disk are skipped, so the list shows only files
                // present now.
                if (f.exists()){
                    long size = data.getLong(data.getColumnIndex(projection[1]));
                    // The modified date is read as the column's text, which the media store keeps
                    // as seconds since the epoch.
                    String lastModify = data.getString(data.getColumnIndex(projection[3]));
                    String fn = f.getName();
                    fileUploadManager.getPrefix(fn);
                    // Each descriptor pairs the file's name, size, date and path with the user's
                    // file ident.
                    uploadList.add(new LocalDocumentAdapter.UploadFileDescriptor(fn,size,lastModify,path,userInfo.getFileIdent()));
                }
            }while (data.moveToNext());
        }
        // The refresh indicator is cleared after every load, whether or not anything was found.
        swipRefresh.setRefreshing(false);
        if (uploadList.size()>0){
            adapter.setData(uploadList);
            progressLayout.showProgress(false);
        }else {
            progressLayout.showRetry(getString(R.string.no_resource_can_upload));
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Tapping the progress layout, e.g. on its retry message, restores the spinner and rescans.
     */
    @OnClick(R.id.local_res_progress)
    void onReTry(){
        progressLayout.showProgress(true);
        allScan();
    }

    /**
     * The flag is set before the request so that menu taps are ignored until a response arrives;
     * the upload goes to the descriptor's user folder from its local path.
     */
    private void upload(LocalDocumentAdapter.UploadFileDescriptor item){
        isUploading = true;
        String filePath = item.getPath();
        HttpService.requestUpload(item.getUserKeyFloder(), filePath, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Clears the flag on any response, whatever the status code; string() reads the
                // whole body and closes it.
                isUploading = false;
                response.body().string();
            }
        });
    }

}
