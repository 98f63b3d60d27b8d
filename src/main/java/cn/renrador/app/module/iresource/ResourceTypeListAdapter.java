package cn.renrador.app.module.iresource;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renrador.app.R;

/**
 * The resource types (PDF, PPT, Word); a tap opens the user's document list of that type.
 */
public class ResourceTypeListAdapter extends RecyclerView.Adapter<ResourceTypeListAdapter.Holder> {

    static final int[] ICONS = {R.mipmap.icon_pdf, R.mipmap.icon_ppt, R.mipmap.icon_word};
    static final int[] NAMES = {R.string.resource_pdf, R.string.resource_ppt, R.string.resource_word};

    private final Activity activity;

    public ResourceTypeListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.name.setText(NAMES[position]);
        holder.name.setCompoundDrawablesWithIntrinsicBounds(ICONS[position], 0, 0, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServerResourceActivity.launch(activity, position + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ICONS.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
