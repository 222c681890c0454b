/*
 * Click listener tied to one list row. The position fixed at construction and the clicked view go
 * to StyledListAdapter.onItemClick, so one adapter method serves every row.
 */
package app.menu;

import android.view.View;

public final class PositionClickHandler implements View.OnClickListener {
    private final StyledListAdapter adapter;
    private final int position;

    public PositionClickHandler(StyledListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.position, view);
    }
}
