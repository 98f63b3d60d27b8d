/*
 * Floating note toolbar over a whiteboard: a central button fans out three tool buttons along an
 * arc, and each one picks a tool strip (pen, rubber or photo) whose settings drive the host's
 * whiteboard. Nothing works until init() inflates the layout, binds the views, restores pen color,
 * weight and touch-write mode from SharedPreferences and lays out the arc. Every click goes
 * through onClick, which either animates between the collapsed and expanded states or passes an
 * action on to the host contract. When a strip finishes its show animation, initToolModel sets the
 * toolbar icon and whiteboard mode to match it, so the active tool follows mCurrShowTools one
 * animation later.
 */
package cn.renrador.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.noteboard.RecordNoteContract;
import cn.renrador.app.noteboard.dialog.PenColorSelectFragment;
import cn.renrador.app.noteboard.dialog.PenWeightSelectFragment;
import cn.renrador.utils.SystemUtil;
import cn.renrador.views.widget.WhiteBoardView;

/**
 * 悬浮工具栏
 */
public class NoteToolView extends FrameLayout implements
        PenColorSelectFragment.OnColorSelectListener,
        PenWeightSelectFragment.OnWeightSelectListener,
        View.OnClickListener{

    @BindView(R.id.toolFrame)
    RelativeLayout toolFrame;
    @BindView(R.id.toolBut)
    ImageButton toolBut;
    @BindView(R.id.moreBut)
    ImageButton moreBut;
    @BindView(R.id.cutBut)
    ImageButton cutBut;
    @BindView(R.id.deviceBut)
    ImageButton deviceBut;
    @BindView(R.id.page_text)
    TextView pageText;

    @BindView(R.id.penTools)
    LinearLayout penTools;
    @BindView(R.id.penModel)
    ImageButton penModel;
    @BindView(R.id.penLine)
    PenWeightView penLine;
    @BindView(R.id.penColor)
    PenColorView penColor;

    @BindView(R.id.rubberTools)
    LinearLayout rubberTools;

    @BindView(R.id.photoTools)
    LinearLayout photoTools;

    @BindView(R.id.penFrame)
    FrameLayout penFrame;
    @BindView(R.id.rubberFrame)
    FrameLayout rubberFrame;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.penTool)
    ImageButton penTool;
    @BindView(R.id.rubberTool)
    ImageButton rubberTool;
    @BindView(R.id.photoTool)
    ImageButton photoTool;

    /**
     * Host screen, obtained by casting the context in init; used for whiteboard access, the
     * drawer, navigation and the bottom bar.
     */
    private RecordNoteContract.View mIRecordNoteView;
    /**
     * Strip that is shown or on its way in; initToolModel reads it when a show animation ends, and
     * collapsing the fan shows it again.
     */
    private View mCurrShowTools;//当前显示的工具
    /**
     * Parallel with mToolButs: index i in both arrays holds the rotated frame and its button, in
     * pen, rubber, photo order.
     */
    private View[] mToolFrames;
    private View[] mToolButs;
    /**
     * Shared by both show animations and by the post delay in toPenTools and toPhotoTools, so the
     * next strip starts only after the previous one has left.
     */
    private final int mAnimTime = 200;//ms

    /**
     * These defaults match the fallbacks used when init restores the values from preferences.
     */
    private float mPenWeight = 2.0f;
    private int mPenColor = Color.BLACK;
    private boolean isTouchWrite;//是否手写
    private boolean isRubber;//是否是橡皮

    /**
     * Keys in a private preferences file named after this class's simple name.
     */
    private static final String KEY_PEN_WEIGHT = "penWeight";
    private static final String KEY_PEN_COLOR = "penColor";
    private static final String KEY_IS_TOUCH = "isTouch";


    /**
     * Constructors only call super; no child views exist and every bound field stays null until
     * init() runs.
     */
    public NoteToolView(Context context) {
        super(context);
    }

    public NoteToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteToolView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True only when the photo strip is current, even while its show animation is still running.
     */
    public boolean isPhotoTools(){
        return photoTools.equals(mCurrShowTools);
    }

    /**
     * Only initToolModel sets this, so it becomes true when the rubber strip has finished showing,
     * not when it is tapped.
     */
    public boolean getIsRubber(){
        return isRubber;
    }

    public float getPenWeight() {
        return mPenWeight;
    }
    /**
     * Updates the field and the preview, then persists with apply(); sp is created in init, so the
     * setters must not run before it.
     */
    public void setPenWeight(float weight) {
        mPenWeight = weight;
        penLine.setWeight(weight);
        sp.edit().putFloat(KEY_PEN_WEIGHT, weight).apply();
    }
    public int getPenColor() {
        return mPenColor;
    }
    public void setPenColor(int color) {
        this.mPenColor = color;
        penColor.setColor(color);
        sp.edit().putInt(KEY_PEN_COLOR, color).apply();
    }

    public void setMoreButVisibility(int vis) {
        this.moreBut.setVisibility(vis);
    }

    public void setCutButVisibility(int vis) {
        this.cutBut.setVisibility(vis);
    }

    /**
     * Pushes the mode to the whiteboard and switches the icon between finger and pen; needs both
     * the host and sp from init.
     */
    public void setIsTouchWrite(boolean isTouch){
        isTouchWrite = isTouch;
        mIRecordNoteView.getWhiteBoardView().setIsTouchWrite(isTouchWrite);
        penModel.setImageResource(isTouchWrite
                ?R.mipmap.ic_write_finger
                :R.mipmap.ic_write_pen);
        sp.edit().putBoolean(KEY_IS_TOUCH, isTouch).apply();
    }

    /**
     * Must run before any setter or click; calling it again discards the earlier inflated layout
     * and binds the views again.
     */
    public void init(){
        try {
            // The host activity is expected to implement the contract; a failed cast is only
            // logged.
            mIRecordNoteView = (RecordNoteContract.View) getContext();
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        // toolFrame is non-null only after an earlier bind, so this clears a previous inflation
        // when init runs again.
        if (toolFrame != null)
            removeAllViews();

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_note_tool, null);
        addView(rootView,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, rootView);

        moreBut.setVisibility("cn.renrador.app".contains("cn.renrador") ? GONE : VISIBLE);
        // Preferences must exist before the three setters below, each of which writes back the
        // value it is given.
        sp = getContext().getSharedPreferences(
                NoteToolView.class.getSimpleName(),
                Context.MODE_PRIVATE);
                setPenColor(sp.getInt(KEY_PEN_COLOR, Color.BLACK));
        setPenWeight(sp.getFloat(KEY_PEN_WEIGHT, 2.0f));
        setIsTouchWrite(sp.getBoolean(KEY_IS_TOUCH, false));

        // The whole overlay listens for clicks but stays non-clickable until showTools(true)
        // enables it; onClick then treats a tap outside the buttons as a tap on toolBut.
        this.setOnClickListener(this);
        this.setClickable(false);

        float mButWidth = getResources().getDimension(R.dimen.note_tool_but_width);
        // Radius of the arc runs to the button centres; asin(butWidth / radius) is the angle one
        // button spans, e.g. width 48 and tool width 168 give radius 144 and about 19.47 degrees.
        float toolRadius = getResources().getDimension(R.dimen.note_tool_width) - mButWidth/2;
        double toolAngle = Math.asin(mButWidth/toolRadius) * 180.0/Math.PI;

        mToolFrames = new View[]{penFrame, rubberFrame, photoFrame};
        mToolButs = new View[]{penTool, rubberTool, photoTool};

        // The three frames share the remaining quarter circle: (90 - 19.47) / 2 gives about 35.26
        // degrees between them.
        float section = (90f - (float)toolAngle)/(mToolFrames.length-1);//面板间隔角度
        for (int i = 0; i < mToolFrames.length; i++){
            // Frames end up at 0, -35.26 and -70.53 degrees and buttons at -90, -54.74 and -19.47,
            // which is their collapsed pose that showTools animates from.
            mToolFrames[i].setRotation(i * section * -1f);//对应按钮变更
            mToolButs[i].setRotation(-(90f + i * section * -1f));//矫正按钮视觉
        }

        // Starts on the pen strip; its show animation ends in initToolModel, which sets the pen
        // icon and whiteboard mode.
        mCurrShowTools = penTools;
        showTargetTools(mCurrShowTools, true);
    }

    @Override
    @OnClick({R.id.toolBut, R.id.moreBut, R.id.cutBut, R.id.deviceBut, R.id.penTool, R.id.rubberTool, R.id.photoTool, R.id.penModel, R.id.penLine, R.id.penColor, R.id.cleanTrailBut, R.id.cleanPhotoBut, R.id.cleanBut, R.id.photoCenter, R.id.photoFill, R.id.photoRotate, R.id.photoDel})
    public void onClick(View v) {
        // A tap on the overlay background while expanded acts as a tap on toolBut, closing the
        // fan.
        if (v == this && v.isClickable())
            v = toolBut;
        switch (v.getId()){
            // Tool choices collapse the fan and show the chosen strip; mCurrShowTools is set after
            // the animation starts but before it ends, so initToolModel sees the new strip.
            case R.id.penTool:
                showTools(false);
                showTargetTools(penTools, true);
                mCurrShowTools = penTools;
                break;
            case R.id.rubberTool:
                showTools(false);
                showTargetTools(rubberTools, true);
                mCurrShowTools = rubberTools;
                break;
            case R.id.photoTool:
                showTools(false);
                showTargetTools(photoTools, true);
                mCurrShowTools = photoTools;
                break;
            case R.id.toolBut:
                // A null tag means the first click, which expands; showTools stores !show, so
                // clicks alternate: null gives expand and tag false, the next click collapses.
                boolean onShow = v.getTag() == null ? true : (boolean) v.getTag();
                showTools(onShow);
                // Expanding hides the current strip; collapsing shows it again, and that show ends
                // in initToolModel, which replaces the close icon.
                if (mCurrShowTools != null)
                    showTargetTools(mCurrShowTools, !onShow);
                break;
            case R.id.moreBut:
                mIRecordNoteView.showDrawer(true);
                break;
            case R.id.cutBut:
                mIRecordNoteView.toNoteEdit();
                break;
            case R.id.deviceBut:
                mIRecordNoteView.toDeviceManage();
                break;
            case R.id.penModel:
                setIsTouchWrite(!isTouchWrite);
                break;
            case R.id.penLine:
                // The weight dialog starts from the current weight and reports back through
                // onSelectWeight; both pickers need the host to be an AppCompatActivity.
                PenWeightSelectFragment.newInstance(
                        this.mPenWeight,
                        this)
                .show(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                        PenColorSelectFragment.class.getName());
                break;
            case R.id.penColor:
                PenColorSelectFragment.newInstance(this)
                .show(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                        PenColorSelectFragment.class.getName());
                break;
            // Destructive actions go through a confirm dialog before anything changes.
            case R.id.cleanTrailBut:
                alertShow(v.getId());
                break;
            case R.id.cleanPhotoBut:
                alertShow(v.getId());
                break;
            case R.id.cleanBut:
                alertShow(v.getId());
                break;
            // Photo layout actions act on the whiteboard at once, without confirmation.
            case R.id.photoCenter:
                mIRecordNoteView.getWhiteBoardView().setPhotoScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case R.id.photoFill:
                mIRecordNoteView.getWhiteBoardView().setPhotoScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case R.id.photoRotate:
                mIRecordNoteView.getWhiteBoardView().currPhotoRotate90();
                break;
            case R.id.photoDel:
                alertShow(v.getId());
                break;
        }
    }

    /**
     * Dialog results go through the setters, so each pick updates the preview and is persisted.
     */
    @Override
    public void onSelectColor(int color) {
        setPenColor(color);
    }

    @Override
    public void onSelectWeight(float weight) {
        setPenWeight(weight);
    }

    /**
     * The null check lets this be called before init has bound the views.
     */
    public void setDeviceButIcon(int icon){
        if (deviceBut != null)
            deviceBut.setImageResource(icon);
    }

    /**
     * Shakes penModel count times: each step moves it 3dp right in 50ms, snaps it back when the
     * step ends and recurses with count-1; count 3 gives three nudges, and zero or less does
     * nothing.
     */
    public void promptPenModel(final int count){
        if (count > 0) {
            // The tag keeps the resting X from the first call, so later shakes always return to
            // that spot.
            if (penModel.getTag() == null)
                penModel.setTag(penModel.getX());
            penModel.animate()
                    .setDuration(50)
                    .x((Float) penModel.getTag() + SystemUtil.dip2px(getContext(), 3))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            penModel.setX((float) penModel.getTag());
                            promptPenModel(count-1);
                        }
                    });
        }
    }

    /**
     * A positive page shows the formatted label; zero or a negative page hides it.
     */
    public void setPageText(int page){
        if (page > 0){
            pageText.setVisibility(VISIBLE);
            pageText.setText(getContext().getString(R.string.page, page));
        }
        else pageText.setVisibility(GONE);
    }

    public void showToolFrame(boolean show){
        showToolFrame(show, 0);
    }

    /**
     * Collapses along the width in landscape and along the height in portrait, keeping the other
     * axis at 1, while alpha fades over 300ms after startDelay.
     */
    public void showToolFrame(final boolean show, long startDelay){
        final boolean isHorizontal = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        final int scaleX = isHorizontal
                ? (show ? 1 : 0)
                : (1);
        final int scaleY = isHorizontal
                        ? (1)
                        : (show ? 1 : 0);
        toolFrame.clearAnimation();
        toolFrame.animate()
                .setDuration(300)
                .setStartDelay(startDelay)
                .alpha(show ? 1 : 0)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // If the frame already has the target visibility, the start values are not
                        // reset. Otherwise alpha and the animated scale are forced to their
                        // starting point and the frame is visible while it animates; a hidden
                        // frame goes at the end.
                        if (toolFrame.getVisibility() == (show ? VISIBLE : GONE))
                            toolFrame.clearAnimation();
                        else {
                            toolFrame.setAlpha(show ? 0 : 1);
                            if (isHorizontal)
                                toolFrame.setScaleX(show ? 0 : 1);
                            else toolFrame.setScaleY(show ? 0 : 1);
                            toolFrame.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show) toolFrame.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        toolFrame.setAlpha(toolFrame.getVisibility() == VISIBLE ? 1 : 0);
                        if (isHorizontal)
                            toolFrame.setScaleX(toolFrame.getVisibility() == VISIBLE ? 1 : 0);
                        else toolFrame.setScaleY(toolFrame.getVisibility() == VISIBLE ? 1 : 0);
                        toolFrame.setVisibility(toolFrame.getVisibility() == VISIBLE ? VISIBLE : GONE);
                    }
                });
    }

    /**
     * Hides the current strip, then after mAnimTime makes pen current and shows it; does nothing
     * if pen is already current, and during the delay mCurrShowTools still holds the old strip.
     */
    public void toPenTools(){
        if (mCurrShowTools != penTools){
            showTargetTools(mCurrShowTools, false);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCurrShowTools = penTools;
                    showTargetTools(penTools, true);
                }
            }, mAnimTime);
        }
    }

    /**
     * Same sequence as toPenTools, ending on the photo strip.
     */
    public void toPhotoTools(){
        if (mCurrShowTools != photoTools){
            showTargetTools(mCurrShowTools, false);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCurrShowTools = photoTools;
                    showTargetTools(photoTools, true);
                }
            }, mAnimTime);
        }
    }

    /**
     * Only path that sets isRubber and the whiteboard's photo-edit mode; with no whiteboard it
     * just clears isRubber.
     */
    private void initToolModel(){
        isRubber = false;
        WhiteBoardView whiteBoardView = mIRecordNoteView.getWhiteBoardView();
        if (whiteBoardView != null)
            switch (mCurrShowTools.getId()){
                case R.id.rubberTools:
                    isRubber = true;
                    toolBut.setImageResource(R.mipmap.ic_rubber);
                    whiteBoardView.startPhotoEdit(false);
                    mIRecordNoteView.showBottomBar(true);
                    break;
                case R.id.photoTools:
                    toolBut.setImageResource(R.mipmap.ic_photo_editor);
                    whiteBoardView.startPhotoEdit(true);
                    mIRecordNoteView.showBottomBar(false);
                    break;
                case R.id.penTools:
                default:
                    toolBut.setImageResource(R.mipmap.ic_pen);
                    whiteBoardView.startPhotoEdit(false);
                    mIRecordNoteView.showBottomBar(true);
                    break;
            }
    }

    /**
     * The message is picked by button id, and an id outside these four leaves only the title;
     * confirm hands over to alertConfirm, cancel just closes.
     */
    private void alertShow(final int type){
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(R.string.title);
        switch (type){
            case R.id.cleanBut:
                alert.setMessage(R.string.title_check_view_del);
                break;
            case R.id.cleanPhotoBut:
                alert.setMessage(R.string.title_check_image_del);
                break;
            case R.id.cleanTrailBut:
                alert.setMessage(R.string.title_check_trail_del);
                break;
            case R.id.photoDel:
                alert.setMessage(R.string.title_check_image_del_target);
                break;
        }
        alert.setPositiveButton(R.string.confirm,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertConfirm(type);
            }
        });
        alert.setNegativeButton(R.string.cancel, null);
        alert.show();//显示
    }

    private void alertConfirm(final int type){
        switch (type){
            // Clearing the whole screen also returns the toolbar to the pen strip.
            case R.id.cleanBut:
                mIRecordNoteView.getWhiteBoardView().cleanScreen();
                toPenTools();
                break;
            case R.id.cleanPhotoBut:
                mIRecordNoteView.getWhiteBoardView().cleanPhoto();
                break;
            case R.id.cleanTrailBut:
                mIRecordNoteView.getWhiteBoardView().cleanTrail();
                break;
            case R.id.photoDel:
                // When the deletion call returns zero or less, the toolbar falls back to the pen
                // strip.
                if (mIRecordNoteView.getWhiteBoardView().delCurrEditPhoto() <= 0)
                    toPenTools();
                break;
        }
    }

    /**
     * Assigned in init and null before it.
     */
    SharedPreferences sp;
    /**
     * 背景及按钮动画
     */
    private void showTools(final boolean show){
        // Expanding moves each tool button to y = toolWidth - butWidth (168 - 48 = 120 in the
        // earlier example); collapsing brings them back to 0.
        float mToolWidth = getResources().getDimension(R.dimen.note_tool_width);
        float mButWidth = getResources().getDimension(R.dimen.note_tool_but_width);
        final float toY = show ? (mToolWidth-mButWidth) : 0;
        setClickable(show);
        // Stores the action for the next toolBut click: after expanding it holds false, so the
        // next click collapses.
        toolBut.setTag(!show);
        toolBut.animate()
                .setDuration(mAnimTime)
                .rotation(show ? 90.0f : 0.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The close icon is set only when expanding; the collapsed icon comes back
                        // later through initToolModel.
                        if (show)
                            toolBut.setImageResource(R.mipmap.ic_close);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (show)
                            toolBut.setImageResource(R.mipmap.ic_close);
                    }
                });
        for (final View view : mToolButs) {
            // Parent rotation is -i * section, so its absolute value rotates the button upright
            // against its tilted frame when shown; rotation - 90 returns it to the collapsed angle
            // set in init.
            float rotation =  Math.abs(((View) view.getParent()).getRotation());//面板旋转角
            view.animate()
            .setDuration(mAnimTime)
            .setInterpolator(new DecelerateInterpolator())
            .rotation(show
                ? rotation
                : (rotation - 90))
            .alpha(show ? 1 : 0)
            .y(toY)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (show) view.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden buttons end GONE so they take no space or touches in the collapsed
                    // state.
                    view.setVisibility(show ? VISIBLE : GONE);
                }
            });
        }
    }

    private void showTargetTools(final View target, final boolean show){
        float mButWidth = getResources().getDimension(R.dimen.note_tool_but_width);
        // A hidden strip slides up by one button width and fades out; a shown one returns to y 0
        // at full alpha.
        float toY = show ? 0 : (-mButWidth);
        target.animate()
                .setDuration(mAnimTime)
                .setInterpolator(new AccelerateInterpolator())
                .alpha(show ? 1 : 0)
                .y(toY)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (show) target.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        target.setVisibility(show ? VISIBLE : GONE);
                        // The tool mode changes only once a strip has fully appeared, so selection
                        // is applied after the animation.
                        if (show)
                            initToolModel();
                    }
                });
    }
}
