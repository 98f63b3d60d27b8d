/*
 * Drives one form that either publishes a local video or edits one already published, with every
 * control writing straight into a shared VideoEntity. Static launchers put the entity and an edit
 * flag into the Intent. Once user info has loaded, a new video is shown at once and its cover is
 * cut from the video file. An edited one is first fetched through the presenter, which calls back
 * setUpVideoInfo. Text watchers, tag clicks and the comment checkbox each update the entity and
 * then recompute whether the publish button is enabled. Publishing hands the entity, the user and
 * any cover file to the presenter, whose success callbacks post a sticky ServerVideoMessage.
 */
package cn.renrador.app.module.iresource;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.common.FlowTagAdapter;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.app.common.ImagePickerDia;
import cn.renrador.app.message.ServerVideoMessage;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;
import cn.renrador.utils.UriDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PublishVideoActivity extends BaseActivity implements PublishVideoContract.View, View.OnClickListener, DialogInterface.OnCancelListener ,ImagePickerDia.ImagePickerListener{
    @BindView(R.id.progress_view)
    ProgressLayout proLayout;
    @BindView(R.id.iv_video_thumb)
    ImageView iv_video_thumb;
    @BindView(R.id.btn_edit_thumb)
    Button btn_edit_thumb;
    @BindView(R.id.input_name)
    TextInputLayout input_name;
    @BindView(R.id.cb_comment_able)
    CheckBox cb_comment_able;
    @BindView(R.id.tags)
    TagFlowLayout tagFlow;
    @BindView(R.id.input_tag)
    TextInputLayout input_tag;
    @BindView(R.id.input_content)
    TextInputLayout input_content;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.et_name)
    TextInputEditText et_name;
    @BindView(R.id.et_tag)
    TextInputEditText et_tag;
    @BindView(R.id.et_description)
    TextInputEditText et_discription;
    @Inject
    PublishVideoContract.Presenter presenter;
    @Inject
    FlowTagAdapter tagAdapter;
    private ProgressDialog pd;
    /**
     * Working copy of the video that all handlers write into; it is assigned only in
     * setUpVideoInfo.
     */
    private VideoEntity video;
    /**
     * Null until a cover is written from the video frame or picked by the user; in edit mode a
     * non-null value alone counts as a change.
     */
    private File coverFile;
    /**
     * Both cover sources write to this same cache file name, so the later one overwrites the
     * earlier.
     */
    private final String UPLOAD_COVER_FILE_NAME="cover_tem.jpg";
    private boolean isEdit=false;
    /**
     * Hash of the editable fields taken when the video is set up; isModefied compares the live
     * entity against it.
     */
    private int originalHash;

    public static void edit(Context ctx,VideoEntity data){
        launch(ctx,data,true);
    }

    public static void launch(Context ctx,VideoEntity data){
        launch(ctx,data,false);
    }

    /**
     * The extras "data" and "is_edit" are read back in onCreate and onUserInfoLoaded.
     */
    private static void launch(Context ctx,VideoEntity data,boolean isEdit){
        Intent intent=new Intent(ctx,PublishVideoActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("is_edit",isEdit);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        ButterKnife.bind(this);
        pd=new ProgressDialog(this);
        pd.setMessage(getString(R.string.loading));
        // Backing out of the dialog reaches onCancel, which cancels the presenter's pending work.
        pd.setCancelable(true);
        pd.setOnCancelListener(this);

        // Read before the title and button text below, which both depend on it.
        isEdit=getIntent().getBooleanExtra("is_edit",false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isEdit?R.string.edit_published_vide:R.string.publish_video);
        btn_publish.setText(isEdit?R.string.confirm:R.string.publish);

        //set tag adapter
        tagFlow.setAdapter(tagAdapter);
        // Toggles the tapped tag, then rebuilds the entity's tag list through the same handler the
        // tag text field uses.
        tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ITagsAdapter.TagWrap tag=tagAdapter.getItem(position);
                tag.setChecked(!tag.isChecked());
                tagAdapter.notifyDataChanged();
                onTagChanaged(et_tag.getText());
                return true;
            }
        });

        // Stores the checkbox as 1 or 0, which is also the form the change hash sees.
        cb_comment_able.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                video.setIsComment(isChecked?1:0);
                updateCommitBtnStatus();
            }
        });
    }

    @Override
    protected void onUserInfoLoaded(UserEntity userEntity) {
        super.onUserInfoLoaded(userEntity);
        VideoEntity ve=getIntent().getParcelableExtra("data");
        // Edit mode shows progress and waits for the presenter to call setUpVideoInfo with full
        // details; a new video is set up directly from the extra.
        if(isEdit){
            presenter.loadVideoDetial(ve.getVideoID(),userInfo.getUserID());
            proLayout.showProgress(true);
        }else
            setUpVideoInfo(ve);
        presenter.loadVideoTags();
    }

    @Override
    public void setUpVideoInfo(VideoEntity v) {
        // The entity and its hash must be set before the setText calls below, because those fire
        // the text watchers that write into the entity.
        this.video=v;
        originalHash=getVideoEntityHash(v);
        String path=v.getPath();
        // A new video's cover is taken from the file's frame; an edited one only shows the stored
        // snapshot, so coverFile stays null.
        if(!isEdit)
            getCoverFromeVideo(new File(path));
        else {
            String img=v.getSnapshot();
            Glide.with(this).load(img)
                    .placeholder(R.drawable.album_photo_default_item)
                    .error(R.drawable.album_photo_default_item)
                    .into(iv_video_thumb);
        }
        // Only a local file's name ends in an extension (".mp4") to cut; a published title keeps its dots.
        int dotIndex=isEdit?-1:v.getName().lastIndexOf(".");
        // Requiring an index above zero keeps a name that starts with its only dot whole, for
        // example ".mp4"; "clip.v2.mp4" becomes "clip.v2".
        if(dotIndex>0){
            et_name.setText(v.getName().substring(0,dotIndex));
        }else
            et_name.setText(v.getName());

        cb_comment_able.setChecked(v.getIsComment()==1);

        // Existing tags are added as already checked flow items; empty pieces from the comma split
        // are skipped.
        for (String s:v.tagsToString().split(",")){
            if(!TextUtils.isEmpty(s)) {
                ITagsAdapter.TagWrap tagWrap = new ITagsAdapter.TagWrap(new TagEntity(s));
                tagWrap.setChecked(true);
                tagAdapter.addData(tagWrap);
            }
        }
        tagAdapter.notifyDataChanged();
        et_discription.setText(v.getAbout());
        // Hides the progress that edit mode showed in onUserInfoLoaded.
        proLayout.showProgress(false);
    }

    @Override
    public void showError(String msg) {
        proLayout.showRetry(msg);
    }

    private void getCoverFromeVideo(File videoFile){
        Glide.with(this).load(videoFile).asBitmap()
        .placeholder(R.drawable.album_photo_default_item)
        .error(R.drawable.album_photo_default_item)
        .listener(new ThumbListener() {
            @Override
            public void thumbReady(Bitmap bmp) {
                ByteArrayOutputStream baos=new ByteArrayOutputStream();
                // The frame is encoded as PNG at full quality in memory, then copied to the cache
                // file.
                bmp.compress(Bitmap.CompressFormat.PNG,100,baos);
                FileOutputStream out=null;
                coverFile =new File(getCacheDir(),UPLOAD_COVER_FILE_NAME);
                try {
                    out=new FileOutputStream(coverFile);
                    out.write(baos.toByteArray());
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if(out!=null){
                        try {
                            out.flush();
                            out.close();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).into(iv_video_thumb);
    }

    @OnTextChanged(value = R.id.et_name,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onNameChanaged(CharSequence sequence){
        video.setName(sequence.toString());
    }

    @OnTextChanged(value = R.id.et_tag,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTagChanaged(CharSequence sequence){
        // Typed tags come first, in comma order and without empty pieces, then the checked flow
        // tags in selection-list order.
        List<TagEntity> res=new ArrayList<>();
        // For example, typed "a,,b" with flow item 2 selected gives tags a, b, then item 2's tag.
        for(String tag:sequence.toString().split(",")){
            if(!TextUtils.isEmpty(tag))
                res.add(new TagEntity(tag));
        }
        for(Integer integer:tagFlow.getSelectedList()){
            ITagsAdapter.TagWrap tw=tagAdapter.getItem(integer);
            res.add(tw.getTag());
        }
        // Replaces the whole tag array each time, so an untagged flow item or cleared text drops
        // out at once.
        video.setTags(res.toArray(new TagEntity[]{}));
        updateCommitBtnStatus();
    }

    @OnTextChanged(value = R.id.et_description,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onDiscriptionChanaged(CharSequence sequence){
        video.setAbout(sequence.toString());
    }

    /**
     * Runs after each of the three fields changes and after tag or checkbox edits.
     */
    @OnTextChanged(value = {R.id.et_name,R.id.et_tag,R.id.et_description},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void updateCommitBtnStatus(){
        if(isEdit){
            // Edit mode trims the name and needs a real change; new mode below only needs
            // non-empty fields, so a name of two spaces passes there but not here.
            if(et_name.getText().toString().trim().length()>0){
                btn_publish.setEnabled(isModefied());
            }else{
                btn_publish.setEnabled(false);
            }
        }else{
            boolean enable = et_name.getText().length() > 0
                    && (et_tag.getText().length() > 0 || tagFlow.getSelectedList().size() > 0)
                    && et_discription.getText().length() > 0;
            btn_publish.setEnabled(enable);
        }
    }

    private boolean isModefied(){
        // For example, picking only a new cover with no text change still enables the confirm
        // button.
        return coverFile!=null || originalHash!= getVideoEntityHash(video);
    }

    private int getVideoEntityHash(VideoEntity video){
        // The four fields are joined without separators, so name "ab", about "c" gives the same
        // string as name "a", about "bc".
        return (video.getName()+video.getAbout()+video.tagsToString()+video.getIsComment()).hashCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destory();
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        DaggerPublishVideoComponent.builder()
                .baseActivityComponent(baseActivityComponent)
                .publishVideoModule(new PublishVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean shouldKickToLogin() {
        return true;
    }

    @Override
    public void onTagsLoaded(List<ITagsAdapter.TagWrap> data) {
        if(data!=null)
            tagAdapter.addData(data);
    }

    @Override
    public void onPublishResult(boolean b,String msg) {
        showProgress(false);
        // Publishing closes the screen whether it succeeded or not; the toast shows the server
        // message on failure.
        if(b){
            EventBus.getDefault().postSticky(new ServerVideoMessage(1,null));
        }
        showMsg(b?getString(R.string.video_publish_success):msg);
        finish();
    }

    @Override
    public void onUpdateResult(boolean b,String msg) {
        showProgress(false);
        // Unlike publishing, a failed update leaves the screen open so the user can try again.
        if(b){
            EventBus.getDefault().postSticky(new ServerVideoMessage(0,null));
            finish();
        }
        showMsg(msg);
    }

    private void showMsg(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.cancel();
    }

    @Override
    public void showProgress(boolean show) {
        if(show){
            // The checks keep the dialog from being shown twice or dismissed while hidden.
            if(!pd.isShowing())pd.show();
        }else{
            if(pd.isShowing())pd.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_edit_thumb:
                ImagePickerDia.newInstance().show(getSupportFragmentManager(),ImagePickerDia.class.getName());
                break;
            case R.id.btn_publish:
                // The argument order differs between the two presenter calls.
                if(isEdit)
                    presenter.updateVideo(video,userInfo,coverFile);
                else
                    presenter.publishVideo(userInfo,video,coverFile);
                break;
        }
    }

    @Override
    public void onImagePickResult(Uri path) {
        Glide.with(this).load(path)
                .placeholder(R.drawable.album_photo_default_item)
                .error(R.drawable.album_photo_default_item)
                .into(iv_video_thumb);
        // Copies the picked image into the shared cache file, so it replaces any frame cover and
        // marks the edit as modified.
        coverFile =UriDecoder.instance(this).decodeToFile(path,UPLOAD_COVER_FILE_NAME);
        updateCommitBtnStatus();
    }

    /**
     * Glide listener that hands the decoded bitmap to thumbReady; returning false from both
     * callbacks lets Glide still draw the result or the error drawable.
     */
    static abstract class ThumbListener implements RequestListener<File,Bitmap>{

        @Override
        public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            thumbReady(resource);
            return false;
        }

        public abstract void thumbReady(Bitmap bmp);
    }
}
