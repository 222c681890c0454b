/*
 * A RecyclerView whose constructors install a vertical, non-reversed LinearLayoutManager. The
 * one-argument constructor delegates to the two-argument one, so both share that setup.
 */
package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// A vertical list of the menu
public class RVListView extends RecyclerView {
    public interface ItemListener {
        void onItemChanged(View oldView, View newView);
    }

    public RVListView(Context context) {
        this(context, null);
    }

    public RVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
