/*
 * Shows each entry of an ItemList as one text row in a RecyclerView and colors the rows from
 * static PlayerMenu state. Binding reads PlayerMenu.focusArea and PlayerMenu.selectedGroup, so
 * after either one changes the adapter has to be notified before the rows repaint. Each bound row
 * gets a SelectClickHandler built from this adapter and its position. onItemClick hands a position
 * to the listener field, which callers assign after construction.
 */
package app.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.player.diyp2020.R;

public class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.SelectableHolder> {
    public Context context;
    /**
     * Read on every count and bind, so replacing or changing it needs a notify call before the
     * list shows the change.
     */
    public ItemList items;
    /**
     * Null until assigned from outside; while it is null, onItemClick drops the click.
     */
    public ItemSelectListener listener;

    public SelectableListAdapter(Context context, ItemList items) {
        this.context = context;
        this.items = items;
    }

    // Decodes an obfuscated string.
    private static String decode(String s1) {
        // Uses the same position-based scheme as the other decode helpers, with its own three XOR
        // keys.
        StringBuilder builder = new StringBuilder();
        char[] cs = s1.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x555da));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x59fea861));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x1854a5aa));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SelectableHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row layout params, which the holder constructor then edits.
        return new SelectableHolder(LayoutInflater.from(context).inflate(R.layout.layout002b, viewGroup, false));
    }

    /**
     * Sets the row text, then color and background by focus area and selection. Every branch sets
     * both values because a recycled holder keeps the look of the row it showed before.
     */
    @Override
    public void onBindViewHolder(SelectableHolder holder, final int i) {
        holder.label.setText(items.get(i).name);
        // With focus area 1, the selected group is marked by a background drawable and all text
        // uses the normal color. In any other area the selected group is marked only by the
        // highlight text color, on a transparent background.
        if (PlayerMenu.focusArea == 1) {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            View view = holder.itemView;
            if (PlayerMenu.selectedGroup == i) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
            } else
                view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        } else {
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            TextView textView = holder.label;
            if (PlayerMenu.selectedGroup == i)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            else
                textView.setTextColor(ContextCompat.getColor(context, R.color.color004b));
        }
        // A new handler is made on every bind so that it carries the position this holder shows
        // now.
        holder.itemView.setOnClickListener(new SelectClickHandler(this, i));
    }

    public static class SelectableHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public SelectableHolder(View view) {
            super(view);

            label = view.findViewById(R.id.id014e);
            // Size is in raw pixels from Dimens, so it does not scale with the user's font
            // setting.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Forces every row to Dimens.itemHeight whatever height the inflated layout declares.
            layoutParams.height = Dimens.itemHeight;
            itemView.setLayoutParams(layoutParams);
        }

        // Decodes an obfuscated string.
        private static String decode(String s1) {
            // Same position-based scheme again, with this class's own three XOR keys.
            StringBuilder builder = new StringBuilder();
            char[] cs = s1.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (cs[i] ^ 0x46366));
                        break;
                    case 1:
                        builder.append((char) (cs[i] ^ 0x588141bb));
                        break;
                    case 2:
                        builder.append((char) (cs[i] ^ 0xba9c59a3));
                        break;
                    default:
                        builder.append((char) ~cs[i]);
                        break;
                }
            }
            return builder.toString();
        }
    }

    public void onItemClick(int pos, View view) {
        // Without a listener the selection is ignored and nothing else happens.
        if (listener != null) {
            listener.onItemSelected(pos);
        }
    }

}
