/*
 * Stand-in for flowlayout-lib's TagAdapter (not served by any registry): the items of a
 * TagFlowLayout. Subclasses make one view per item and say which items show as selected;
 * notifyDataChanged makes the layout build its tag views again.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    protected List<T> mTagDatas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the item at position shows as selected; none by default. */
    public boolean isSelected(int position, T t) {
        return false;
    }

    public void notifyDataChanged() {
        layout.changeAdapter();
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
