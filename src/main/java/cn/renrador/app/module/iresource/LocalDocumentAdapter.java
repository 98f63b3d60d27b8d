/*
 * Shows descriptors in ServerResourceAdapter's holders, each row a CheckedTextView with the type
 * icon taken from the view. The check state lives on the descriptors, and getSelectedItems reads
 * it back in list order. setUploadedData may run before or after setData, but it does not notify,
 * so already-bound rows pick up the names only on their next bind.
 */
package cn.renrador.app.module.iresource;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cn.renrador.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The local documents of one type; a tap checks one for upload. Those whose name is among the
 * uploaded ones are shown disabled.
 */
public class LocalDocumentAdapter extends RecyclerView.Adapter<ServerResourceAdapter.Holder> {

    private final LocalDocumentContract.View view;
    private final List<UploadFileDescriptor> data = new ArrayList<>();
    private final List<String> uploadedNames = new ArrayList<>();
    /**
     * onCreateViewHolder inflates with this context, so setContext must be called before the first
     * row is created.
     */
    private Context context;

    public LocalDocumentAdapter(LocalDocumentContract.View view) {
        this.view = view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Names accumulate across calls and are never cleared; duplicates do no harm because they are
     * only tested with contains.
     */
    public void setUploadedData(List<ServerResourceAdapter.FileItemWrap> uploaded) {
        for (ServerResourceAdapter.FileItemWrap item : uploaded) {
            uploadedNames.add(item.getName());
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show, although the descriptor objects are shared.
     */
    public void setData(List<UploadFileDescriptor> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns an ArrayList because FileUploadService.start takes one; an empty result means
     * nothing was checked.
     */
    public ArrayList<UploadFileDescriptor> getSelectedItems() {
        ArrayList<UploadFileDescriptor> selected = new ArrayList<>();
        for (UploadFileDescriptor item : data) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public ServerResourceAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerResourceAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(final ServerResourceAdapter.Holder holder, int position) {
        final UploadFileDescriptor item = data.get(position);
        holder.name.setText(item.name);
        holder.name.setCompoundDrawablesWithIntrinsicBounds(view.getTypeRes(), 0, 0, 0);
        holder.name.setCheckMarkDrawable(R.drawable.abc_btn_check_material);
        holder.name.setChecked(item.selected);
        // Example: an uploaded "a.pdf" disables the row of a local "a.pdf", because names match by
        // exact equals; a disabled row still shows its check state.
        holder.name.setEnabled(!uploadedNames.contains(item.name));
        // Disabled rows get a null listener, which also clears any listener a recycled holder
        // still carries.
        holder.itemView.setOnClickListener(holder.name.isEnabled() ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.selected = !item.selected;
                holder.name.setChecked(item.selected);
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A local document: its name, path and the user's folder on the server.
     */
    public static class UploadFileDescriptor implements Serializable {
        private final String name;
        private final String path;
        private final String userKeyFloder;
        /**
         * Not final: a tap toggles it. It is serialized with the descriptor, so the service
         * receives it as well.
         */
        private boolean selected;

        /**
         * The size and lastModify arguments are not stored.
         */
        public UploadFileDescriptor(String name, long size, String lastModify, String path, String userKeyFloder) {
            this.name = name;
            this.path = path;
            this.userKeyFloder = userKeyFloder;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getUserKeyFloder() {
            return userKeyFloder;
        }
    }
}
