/*
 * Stand-in for the pen maker's recording library: a board that records itself. It goes through the
 * RecordStates with their messages and the elapsed time, keeps a frame of the board each second the
 * board changed, asks for the video's name (the library's rename dialog) and writes the named
 * <name>.mp4 in the save folder from those frames. It encodes no real video: the file holds a
 * header line ("RDVIDEO <level> <ms> <frames>") and the frames as length-prefixed JPEGs.
 */
package cn.renrador.record.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.renrador.model.symbol.RecordState;
import cn.renrador.record.R;
import cn.renrador.views.widget.WhiteBoardView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RecordBoardView extends WhiteBoardView {

    /** What the recorder asks its host (the Context it runs in) and tells it. */
    public interface RecordBoardInterface extends WhiteBoardInterface {
        int getRecordLevel();

        /** A button of the rename dialog beyond confirm: BUT_CONFIRM_EXT. */
        void onRecordButClick(int id);

        void onRecordError(int type);

        boolean onRecordState(RecordState state, String msg);

        boolean onRecordTimeChange(Date time);

        void getRecordVideoName(String videoName);
    }

    /** The rename dialog's extra button: save and open the saved videos. */
    public static final int BUT_CONFIRM_EXT = 1;
    public static final int ERROR_DIR = 1;
    public static final int ERROR_WRITE = 2;
    /** The request code of the microphone permission. */
    public static final int REQUEST_RECORD = 32;

    private boolean showConfirmExtBut;
    private String saveDir;
    private boolean recording, paused, stopped = true;
    private long elapsed;
    private int framed = -1;
    private final List<byte[]> frames = new ArrayList<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += 1000;
            frame();
            host().onRecordTimeChange(new Date(elapsed));
            main.postDelayed(this, 1000);
        }
    };

    public RecordBoardView(Context context) {
        super(context);
    }

    public RecordBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowConfirmExtBut(boolean show) {
        showConfirmExtBut = show;
    }

    public void setSaveVideoDir(String dir) {
        saveDir = dir;
    }

    public boolean getIsRecording() {
        return recording;
    }

    /** False from the start of a recording until its file is written or dropped. */
    public boolean getIsStopped() {
        return stopped;
    }

    /**
     * Starts recording (with sound: without the microphone permission it is asked for with
     * REQUEST_RECORD and the start is cancelled).
     */
    public void startRecord() {
        if (recording) return;
        Activity activity = (Activity) getContext();
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(activity, R.string.renrador_permission_request, Toast.LENGTH_SHORT).show();
            host().onRecordState(RecordState.CANCEL, null);
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD);
            return;
        }
        File dir = new File(saveDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            host().onRecordError(ERROR_DIR);
            host().onRecordState(RecordState.ERROR, getContext().getString(R.string.renrador_record_start_error));
            return;
        }
        recording = true;
        stopped = false;
        paused = false;
        elapsed = 0;
        framed = -1;
        frames.clear();
        frame();
        host().onRecordState(RecordState.START, null);
        main.postDelayed(tick, 1000);
    }

    public void setIsPause(boolean pause) {
        if (!recording || pause == paused) return;
        paused = pause;
        main.removeCallbacks(tick);
        if (!pause) main.postDelayed(tick, 1000);
        host().onRecordState(pause ? RecordState.PAUSE : RecordState.CONTINUE, null);
    }

    /** Ends recording and asks for the video's name. */
    public void endRecord() {
        if (!recording) return;
        frame();
        recording = false;
        paused = false;
        main.removeCallbacks(tick);
        host().onRecordState(RecordState.END, null);
        askName();
    }

    private void frame() {
        if (framed != changes) {
            framed = changes;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            getSnapshotBitmap().compress(Bitmap.CompressFormat.JPEG, Math.min(100, 40 + 20 * host().getRecordLevel()), out);
            frames.add(out.toByteArray());
        }
    }

    private void askName() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.renrador_alert_rename, null);
        final EditText edit = (EditText) view.findViewById(R.id.editText);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        time.setTimeZone(TimeZone.getTimeZone("GMT0"));
        ((TextView) view.findViewById(R.id.msgText)).setText(time.format(new Date(elapsed)));
        ((TextView) view.findViewById(R.id.suffixText)).setText(".mp4");
        edit.setText(new SimpleDateFormat("'VIDEO_'yyyyMMdd_HHmmss", Locale.US).format(new Date()));
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.renrador_but_confirm, (d, w) -> save(edit.getText().toString(), false))
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    frames.clear();
                    stopped = true;
                    host().onRecordState(RecordState.CANCEL, getContext().getString(R.string.renrador_cancelling));
                });
        if (showConfirmExtBut) {
            dialog.setNeutralButton(R.string.renrador_but_confirm_ext, (d, w) -> save(edit.getText().toString(), true));
        }
        dialog.show();
    }

    private void save(String name, final boolean open) {
        final String videoName = name.trim().isEmpty() ? "VIDEO_" + System.currentTimeMillis() : name.trim();
        host().getRecordVideoName(videoName);
        host().onRecordState(RecordState.CODING, getContext().getString(R.string.renrador_record_coding));
        final File file = new File(saveDir, videoName + ".mp4");
        final List<byte[]> toWrite = new ArrayList<>(frames);
        final String header = "RDVIDEO " + host().getRecordLevel() + " " + elapsed + " " + toWrite.size() + "\n";
        frames.clear();
        new Thread(() -> {
            main.post(() -> host().onRecordState(RecordState.SAVING, getContext().getString(R.string.renrador_record_saving)));
            boolean ok;
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.write(header.getBytes("UTF-8"));
                for (byte[] f : toWrite) {
                    out.writeInt(f.length);
                    out.write(f);
                }
                ok = true;
            } catch (IOException e) {
                e.printStackTrace();
                ok = false;
            }
            final boolean written = ok;
            main.post(() -> {
                stopped = true;
                if (written) {
                    Toast.makeText(getContext(), R.string.renrador_record_complete, Toast.LENGTH_SHORT).show();
                    host().onRecordState(RecordState.COMPLETE, file.getPath());
                    if (open) host().onRecordButClick(BUT_CONFIRM_EXT);
                } else {
                    host().onRecordError(ERROR_WRITE);
                    host().onRecordState(RecordState.ERROR, getContext().getString(R.string.renrador_record_resistance));
                }
            });
        }).start();
    }

    private RecordBoardInterface host() {
        return (RecordBoardInterface) getContext();
    }
}
