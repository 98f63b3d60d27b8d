/*
 * Builds and drives the bottom toolbar of the note recording screen. init() casts the hosting
 * Context to RecordNoteContract.View into mView, inflates the bar layout and binds its children,
 * so init() must run before any other method here. Taps reach onClick and are either handled
 * against mView or passed on to the activity. Menu groups (operation, shoot, observer, select
 * frame, info) swap through showTargetView. The outgoing group fades out at once and the incoming
 * one starts 200 ms later. Boolean tags on recordBut, pauseBut, addBut and but_headphone hold the
 * action the next tap performs.
 */
package cn.renrador.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.noteboard.RecordNoteContract;

public class NoteBottomBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Set by init() from the hosting Context; left unchanged, null on a first call, when that cast
     * fails.
     */
    private RecordNoteContract.View mView;

    /**
     * Hidden as soon as any showTargetView animation starts, and shown again when it ends, except
     * after observerMenus has been shown.
     */
    @BindView(R.id.shadowView)
    View shadowView;

    @BindView(R.id.barFrame)
    LinearLayout barFrame;

    @BindView(R.id.backBut)
    ImageButton backBut;
    @BindView(R.id.addBut)
    ImageButton addBut;
    @BindView(R.id.recordBut)
    ImageButton recordBut;
    @BindView(R.id.pauseBut)
    ImageButton pauseBut;
    @BindView(R.id.infoFrame)
    RelativeLayout infoFrame;
    @BindView(R.id.infoText)
    TextView infoText;
    @BindView(R.id.operationMenus)
    LinearLayout operationMenus;
    @BindView(R.id.shootMenus)
    LinearLayout shootMenus;
    @BindView(R.id.selectFrame)
    LinearLayout selectFrame;
    @BindView(R.id.but_headphone)
    ImageButton but_headphone;
    @BindView(R.id.observerMenus)
    LinearLayout observerMenus;

    /**
     * No constructor inflates anything; the bound fields stay null until init() is called.
     */
    public NoteBottomBar(Context context) {
        super(context);
    }

    public NoteBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        try {
            // Throws ClassCastException when the Context does not implement the contract; it is
            // caught and only printed.
            mView = (RecordNoteContract.View) getContext();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        setGravity(Gravity.BOTTOM);
        setOnClickListener(this);
        // setOnClickListener turns clickability on, so it is switched off again here; the bar only
        // takes its own taps while showSelectFrame(true) has made it clickable.
        setClickable(false);
        // barFrame is only non-null after an earlier init() bound the views, so a repeated call
        // clears the old layout instead of stacking a second copy.
        if (barFrame != null) {
            removeAllViews();
        }
        // Inflated with no parent, so the layout params are given explicitly on addView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_note_bar_bottom, null);
        addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding fills the @BindView fields and routes every id in the @OnClick list below to
        // onClick.
        ButterKnife.bind(this, rootView);
    }

    @OnClick({R.id.backBut, R.id.addBut, R.id.pauseBut, R.id.recordBut,
            R.id.addPhoto, R.id.addShoot, R.id.addSnapshot, R.id.addPDF, R.id.addPPT, R.id.addWord,
            R.id.rightBut, R.id.leftBut, R.id.shootConfirmBut, R.id.shootRotateBut, R.id.shootCancelBut,
            R.id.closeBut, R.id.but_headphone})
    @Override
    public void onClick(View v) {
        // A tap on the bar itself while the select frame is open acts like the add button
        if (v == this && v.isClickable()) {
            // The bar has no case in the switch, so it is handled as addBut; addBut's tag is false
            // while the frame is open, which closes it.
            v = addBut;
        }
        switch (v.getId()) {
            case R.id.backBut:
                ((AppCompatActivity) getContext()).onBackPressed();
                break;
            case R.id.leftBut:
                mView.toFrontBlock();
                break;
            case R.id.rightBut:
                mView.toNextBlock();
                break;
            case R.id.addPhoto:
                if (mView.allowInsertPhoto()) {
                    showSelectFrame(false);
                    mView.insertPhoto();
                }
                break;
            case R.id.addShoot:
                // Short-circuit: the camera is only started when insertion is allowed, and shoot
                // mode is entered only if photographStart() reports success.
                if (mView.allowInsertPhoto() && mView.getWhiteBoardView().photographStart()) {
                    mView.showToolView(false);
                    showSelectFrame(false);
                    toShootMenus();
                }
                break;
            case R.id.addSnapshot:
                showSelectFrame(false);
                saveSnapshot();
                break;
            case R.id.addPDF:
                // Document picks use the same allowInsertPhoto() gate as photos, and the select
                // frame only closes when the pick goes ahead.
                if (mView.allowInsertPhoto()) {
                    showSelectFrame(false);
                    mView.toServerResourceSelect(1);
                }
                break;
            case R.id.addPPT:
                if (mView.allowInsertPhoto()) {
                    showSelectFrame(false);
                    mView.toServerResourceSelect(2);
                }
                break;
            case R.id.addWord:
                if (mView.allowInsertPhoto()) {
                    showSelectFrame(false);
                    mView.toServerResourceSelect(3);
                }
                break;
            case R.id.pauseBut:
                // A null tag counts as true. toPauseRecord(true) stores false, so the next tap
                // calls setIsPause(false) and resumes.
                setIsPause(v.getTag() == null || (boolean) v.getTag());
                break;
            case R.id.recordBut:
                // With no tag yet, the first tap starts recording; toStartRecord(true) then stores
                // false, so the next tap ends it.
                startRecord(v.getTag() == null || (boolean) v.getTag());
                break;
            case R.id.addBut:
                // Ignored while the host is loading. A null tag opens the frame;
                // showSelectFrame(true) stores false so the next tap closes it.
                if (!mView.isLoading()) {
                    showSelectFrame(v.getTag() == null || (boolean) v.getTag());
                }
                break;
            case R.id.shootCancelBut:
                cancelShootMode();
                break;
            case R.id.shootRotateBut:
                mView.getWhiteBoardView().photographRotate();
                break;
            case R.id.shootConfirmBut:
                // If photographComplete() returns false the bar stays in shoot mode and the tool
                // view stays hidden.
                if (mView.getWhiteBoardView().photographComplete()) {
                    mView.showToolView(true);
                    toOperationMenus(shootMenus);
                }
                break;
            case R.id.closeBut:
                ((AppCompatActivity) getContext()).onBackPressed();
                break;
            // but_headphone has no case of its own and lands here, as does any other id, going to
            // the activity only if it is a click listener; otherwise the tap is dropped.
            default:
                if (getContext() instanceof OnClickListener) {
                    ((OnClickListener) getContext()).onClick(v);
                }
                break;
        }
    }

    public void showBarFrame(boolean show) {
        showBarFrame(show, 0);
    }

    /**
     * Fades the bar over 300 ms while collapsing it toward its right edge in landscape or its
     * bottom edge in portrait.
     */
    public void showBarFrame(final boolean show, long startDelay) {
        final boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Example: hiding in landscape gives scaleX 0, scaleY 1; hiding in portrait gives scaleX
        // 1, scaleY 0; showing gives 1 and 1 in both.
        final int scaleX = isHorizontal ? (show ? 1 : 0) : 1;
        final int scaleY = (isHorizontal || show) ? 1 : 0;
        barFrame.clearAnimation();
        if (isHorizontal) {
            barFrame.setPivotX(barFrame.getWidth());
            // The info frame follows the bar only in landscape, only when it has text, and only
            // for an undelayed call.
            if (!TextUtils.isEmpty(infoText.getText()) && startDelay == 0) {
                showTargetView(infoFrame, show);
            }
        } else {
            barFrame.setPivotY(barFrame.getHeight());
        }
        barFrame.animate().setDuration(300).setStartDelay(startDelay)
                .alpha(show ? 1f : 0f).scaleX(scaleX).scaleY(scaleY)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // If the bar is already at the requested visibility, the start values are
                        // left alone. Otherwise alpha and the collapsing scale are set to the
                        // opposite end first, so the animation runs its full range, visible; a
                        // hidden bar goes at the end.
                        if (barFrame.getVisibility() == (show ? VISIBLE : GONE)) {
                            barFrame.clearAnimation();
                        } else {
                            barFrame.setAlpha(show ? 0.0f : 1);
                            if (isHorizontal) {
                                barFrame.setScaleX(show ? 0 : 1f);
                            } else {
                                barFrame.setScaleY(show ? 0 : 1f);
                            }
                            barFrame.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only the hide leaves the bar GONE; a shown bar keeps the VISIBLE set in
                        // onAnimationStart.
                        if (!show) {
                            barFrame.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Snaps alpha and the collapsing scale to the end that matches the current
                        // visibility; because onAnimationStart sets VISIBLE, a cancelled animation
                        // that had started leaves the bar fully shown.
                        barFrame.setAlpha(barFrame.getVisibility() == VISIBLE ? 1f : 0.0f);
                        if (isHorizontal) {
                            barFrame.setScaleX(barFrame.getVisibility() == VISIBLE ? 1 : 0);
                        } else {
                            barFrame.setScaleY(barFrame.getVisibility() == VISIBLE ? 1 : 0);
                        }
                        barFrame.setVisibility(barFrame.getVisibility() == VISIBLE ? VISIBLE : GONE);
                    }
                });
    }

    /**
     * Has the white board write a snapshot file, toasts the result and offers the file for
     * sharing.
     */
    public void saveSnapshot() {
        String filePath = mView.getWhiteBoardView().saveSnapshot();
        // A null or empty path gives the error toast, and nothing to share.
        int messageRes = TextUtils.isEmpty(filePath) ? R.string.error_snapshot : R.string.success_snapshot;
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_LONG).show();
        if (!TextUtils.isEmpty(filePath)) {
            mView.shareImage(filePath);
        }
    }

    /**
     * Undoes toShootMenus: restores the tool view, closes the camera and brings the operation
     * menus back.
     */
    public void cancelShootMode() {
        mView.showToolView(true);
        mView.getWhiteBoardView().photographClose();
        toOperationMenus(shootMenus);
    }

    /**
     * Undoes toObserverMenus, hiding the headphone button again.
     */
    public void cancelObserverMode() {
        mView.showToolView(true);
        but_headphone.setVisibility(GONE);
        toOperationMenus(observerMenus);
    }

    public boolean isShootMenus() {
        // True from the start of the shoot menus' show animation until the end of their hide
        // animation.
        return shootMenus.getVisibility() == VISIBLE;
    }

    /**
     * startRecord() disables recordBut, and this call enables it again. The tag is set to the
     * opposite of the state, so the next tap toggles. The pause button exists only while
     * recording, and its next tap pauses, as its icon shows; the back button exists only while not
     * recording.
     */
    public void toStartRecord(boolean isStart) {
        recordBut.setEnabled(true);
        recordBut.setTag(!isStart);
        recordBut.setBackgroundResource(isStart ? R.drawable.but_style_record_end : R.drawable.but_style_record_start);
        pauseBut.setImageResource(R.mipmap.ic_record_pause);
        pauseBut.setTag(true);
        pauseBut.setVisibility(isStart ? VISIBLE : GONE);
        backBut.setVisibility(!isStart ? VISIBLE : GONE);
    }

    /**
     * Paused stores false, so the next pause tap resumes, and shows the continue icon; resumed
     * stores true and shows the pause icon.
     */
    public void toPauseRecord(boolean isPause) {
        pauseBut.setTag(!isPause);
        pauseBut.setImageResource(isPause ? R.mipmap.ic_record_continue : R.mipmap.ic_record_pause);
    }

    /**
     * The 200 ms delay matches showTargetView's duration, so the observer menus appear after the
     * operation menus have faded out.
     */
    public void toObserverMenus() {
        mView.showToolView(false);
        but_headphone.setVisibility(VISIBLE);
        showTargetView(operationMenus, false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showTargetView(observerMenus, true);
            }
        }, 200);
    }

    public void toShootMenus() {
        showTargetView(operationMenus, false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showTargetView(shootMenus, true);
            }
        }, 200);
    }

    /**
     * targetMenu is the group being left, shootMenus or observerMenus, faded out before the
     * operation menus come back.
     */
    public void toOperationMenus(View targetMenu) {
        showTargetView(targetMenu, false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showTargetView(operationMenus, true);
            }
        }, 200);
    }

    public void setInfo(String infoTitle) {
        // The frame is only animated in while the bar is fully opaque; the text is stored in any
        // case, so a later showBarFrame in landscape can bring the frame up.
        if (infoFrame.getVisibility() != VISIBLE && barFrame.getAlpha() == 1) {
            showTargetView(infoFrame, true);
        }
        infoText.setText(infoTitle);
    }

    public void hideInfo() {
        // Clearing the text also stops showBarFrame from showing the frame again.
        infoText.setText("");
        showTargetView(infoFrame, false);
    }

    public void setListenMode(boolean isListen) {
        // The tag records the current mode; the icon shows the speaker while listening and the
        // listen icon otherwise.
        but_headphone.setTag(isListen);
        but_headphone.setImageResource(isListen ? R.mipmap.ic_speaker : R.mipmap.ic_listen);
    }

    public void setRecordButVisibility(int visibility) {
        recordBut.setVisibility(visibility);
    }

    private void startRecord(boolean isStart) {
        RecordNoteContract.View recordNoteView = getIRecordNoteView();
        if (recordNoteView != null) {
            // Disabled until toStartRecord re-enables it; if there is no record board the button
            // stays disabled.
            recordBut.setEnabled(false);
            if (recordNoteView.getRecordBoardView() != null) {
                if (isStart) {
                    recordNoteView.getRecordBoardView().startRecord();
                } else {
                    recordNoteView.getRecordBoardView().endRecord();
                }
            }
        }
    }

    private void setIsPause(boolean isPause) {
        RecordNoteContract.View recordNoteView = getIRecordNoteView();
        if (recordNoteView != null) {
            recordNoteView.getRecordBoardView().setIsPause(isPause);
        }
    }

    /**
     * mView already has this type, so this returns mView, which is null when init() could not cast
     * the Context.
     */
    private RecordNoteContract.View getIRecordNoteView() {
        RecordNoteContract.View recordNoteView = null;
        try {
            recordNoteView = ((RecordNoteContract.View) mView);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return recordNoteView;
    }

    private void showSelectFrame(boolean show) {
        showTargetView(selectFrame, show);
        // Making the bar clickable lets a tap on it close the open frame through onClick.
        setClickable(show);
        addBut.setTag(!show);
    }

    private void showTargetView(final View targetView, final boolean show) {
        // Nothing happens if the view already has the requested visibility, so repeated calls do
        // not restart the animation.
        if (targetView.getVisibility() != (show ? VISIBLE : GONE)) {
            boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // The info frame always collapses vertically, even in landscape.
            isHorizontal = targetView == infoFrame ? false : isHorizontal;
            final int scaleX = isHorizontal ? (show ? 1 : 0) : 1;
            // Example: hiding in landscape gives scaleX 0, scaleY 1; hiding in portrait gives
            // scaleX 1, scaleY 0.
            final int scaleY = isHorizontal ? 1 : (show ? 1 : 0);
            targetView.animate().setDuration(200)
                    .alpha(show ? 1f : 0f).scaleX(scaleX).scaleY(scaleY)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            shadowView.setVisibility(GONE);
                            if (show) {
                                // A view being shown is made visible at the start so its fade-in
                                // can be seen; a hidden one goes GONE at the end.
                                targetView.setVisibility(VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            targetView.setVisibility(show ? VISIBLE : GONE);
                            // The shadow stays hidden while the observer menus are shown, and
                            // reappears after any other change.
                            if (targetView.equals(observerMenus) && show) {
                                shadowView.setVisibility(GONE);
                            } else {
                                shadowView.setVisibility(VISIBLE);
                            }
                        }

                    });
        }
    }
}
