package cn.renrador.app.module.filepicker.adapters;

/**
 * Selection state is kept per item. Per its doc, toggleSelection flips an item's state, so
 * toggling the same item twice restores its previous state.
 */
public interface Selectable<T> {

    /**
     * Indicates if the item is selected
     *
     * @param item Item
     * @return true if the item is selected, false otherwise
     */
    boolean isSelected(T item);

    /**
     * Toggle the selection status of the item
     *
     * @param item Item
     */
    void toggleSelection(T item);

    /**
     * Clear the selection status for all items
     */
    void clearSelection();

    /**
     * Count the selected items
     *
     * @return Selected items count
     */
    int getSelectedItemCount();
}
