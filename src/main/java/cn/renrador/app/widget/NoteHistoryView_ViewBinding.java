/*
 * Binds NoteHistoryView's views for ButterKnife. The constructor looks up each required view by
 * id, stores it in the target's fields, and wires saveBut and noteManageBut to onnoteManageClick
 * through debouncing listeners. unbind() clears those fields and listeners, and can run only once.
 */
package cn.renrador.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class NoteHistoryView_ViewBinding implements Unbinder {
    private NoteHistoryView target;
    private View viewSaveBut;
    private View viewNoteManageBut;

    @UiThread
    public NoteHistoryView_ViewBinding(NoteHistoryView target) {
        // The view itself serves as the source searched for the child ids.
        this(target, target);
    }

    @UiThread
    public NoteHistoryView_ViewBinding(final NoteHistoryView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of the wrong type, naming the field
        // with the given text.
        target.noteListView = Utils.findRequiredViewAsType(source, R.id.noteListView, "field 'noteListView'", RecyclerView.class);
        target.tv_current_note_title = Utils.findRequiredViewAsType(source, R.id.tv_current_note_title, "field 'tv_current_note_title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.saveBut, "field 'saveBut' and method 'onnoteManageClick'");
        target.saveBut = Utils.castView(view, R.id.saveBut, "field 'saveBut'", Button.class);
        // The clicked view is kept so unbind can remove its listener.
        viewSaveBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onnoteManageClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.noteManageBut, "method 'onnoteManageClick'");
        viewNoteManageBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onnoteManageClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteHistoryView target = this.target;
        // A second unbind call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noteListView = null;
        target.tv_current_note_title = null;
        target.saveBut = null;

        // Removing the listeners stops later clicks from calling into the unbound view.
        viewSaveBut.setOnClickListener(null);
        viewSaveBut = null;
        viewNoteManageBut.setOnClickListener(null);
        viewNoteManageBut = null;
    }
}
