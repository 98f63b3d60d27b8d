/*
 * Shows TagWrap items in a flow layout as text labels inflated from item_tag, each drawn selected
 * when its wrapper is checked. setData replaces the items and addData(List) appends them; both
 * then redraw. The single-item addData appends without redrawing, so its caller must call
 * notifyDataChanged itself.
 */
package cn.renrador.app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.renrador.app.R;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tags in a TagFlowLayout (search hot tags, publish tags); checked tags show as selected.
 */
public class FlowTagAdapter extends TagAdapter<ITagsAdapter.TagWrap> {

    public FlowTagAdapter(List<ITagsAdapter.TagWrap> datas) {
        super(datas);
    }

    public void setData(List<ITagsAdapter.TagWrap> data) {
        mTagDatas.clear();
        mTagDatas.addAll(data);
        notifyDataChanged();
    }

    public void addData(ITagsAdapter.TagWrap tag) {
        mTagDatas.add(tag);
    }

    public void addData(List<ITagsAdapter.TagWrap> data) {
        mTagDatas.addAll(data);
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, ITagsAdapter.TagWrap tagWrap) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        // The label shows the text of the wrapped TagEntity.
        view.setText(tagWrap.getTag().getTag());
        return view;
    }

    @Override
    public boolean isSelected(int position, ITagsAdapter.TagWrap tagWrap) {
        // Read when views are built, so checking a wrapper shows only after the next
        // notifyDataChanged.
        return tagWrap.isChecked();
    }
}
