/*
 * Click listener tied to one list row. The position fixed at construction and the clicked view go
 * to SelectableListAdapter.onItemClick, so one adapter method serves every row.
 */
package app.menu;

import android.view.View;

public final class SelectClickHandler implements View.OnClickListener {
    private final SelectableListAdapter adapter;
    private final int position;

    public SelectClickHandler(SelectableListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.position, view);
    }
}
