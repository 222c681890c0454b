/*
 * Callback that takes the position of the selected list item.
 */
package app.menu;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
