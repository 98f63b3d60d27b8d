package cn.renrador.app.module.iresource;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cn.renrador.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's uploaded documents of one type; in select mode a tap checks or unchecks one.
 */
public class ServerResourceAdapter extends RecyclerView.Adapter<ServerResourceAdapter.Holder> {

    private final ArrayList<FileItemWrap> data = new ArrayList<>();
    private final int icon;
    private final boolean selectMode;

    public ServerResourceAdapter(int icon, boolean selectMode) {
        this.icon = icon;
        this.selectMode = selectMode;
    }

    public void setData(List<FileItemWrap> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<FileItemWrap> getData() {
        return data;
    }

    /** The download URLs of the checked documents. */
    public ArrayList<String> getSelectedUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (FileItemWrap item : data) {
            if (item.selected) {
                urls.add(item.url);
            }
        }
        return urls;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final FileItemWrap item = data.get(position);
        holder.name.setText(item.name);
        holder.name.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        holder.name.setChecked(item.selected);
        if (selectMode) {
            holder.name.setCheckMarkDrawable(R.drawable.abc_btn_check_material);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected = !item.selected;
                    holder.name.setChecked(item.selected);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView name;

        Holder(View itemView) {
            super(itemView);
            name = (CheckedTextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * A document on the server: its file name and download URL, and whether it is checked.
     */
    public static class FileItemWrap implements Parcelable {
        String name;
        String url;
        transient boolean selected;

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(url);
        }

        public static final Creator<FileItemWrap> CREATOR = new Creator<FileItemWrap>() {
            @Override
            public FileItemWrap createFromParcel(Parcel source) {
                FileItemWrap item = new FileItemWrap();
                item.name = source.readString();
                item.url = source.readString();
                return item;
            }

            @Override
            public FileItemWrap[] newArray(int size) {
                return new FileItemWrap[size];
            }
        };
    }
}
