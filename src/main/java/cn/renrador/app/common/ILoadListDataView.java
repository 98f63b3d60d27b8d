package cn.renrador.app.common;

import java.util.List;

/**
 * A view that shows a list loaded page by page.
 */
public interface ILoadListDataView<T> extends ILoadDataView {

    /**
     * Shows or hides the pull-to-refresh spinner.
     */
    void showRefreshing(boolean refreshing);

    /**
     * Shows or hides the "more" footer at the end of the list.
     */
    void showFooter(boolean show);

    /**
     * Shows a loaded page. The flag tells a first page (which replaces what is shown) from a later
     * one (which is appended); which value means which is agreed between each presenter and its
     * view.
     */
    void renderList(List<T> list, boolean flag);
}
