/*
 * Shows the string entries of one PlaylistItem as RecyclerView rows and marks the entry or entries
 * that match the current setting for that category. onBindViewHolder maps the category name to a
 * style number, and each style compares the row with a different source:
 * ChannelGroupList.sourceIndex, PlayerMenu.labels or a value read from MySettings.get(). A
 * matching row is wrapped in decoded prefix and suffix text and given the highlight color. A final
 * focus step then draws the selection background from PlayerMenu.focusArea and
 * PlayerMenu.selectedItem. Each row gets a PositionClickHandler with its position, and onItemClick
 * passes a position to listener when one is set.
 */
package app.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.player.diyp2020.R;

import app.channel.ChannelGroupList;
import setting.MySettings;

public class StyledListAdapter extends RecyclerView.Adapter<StyledListAdapter.StyledHolder> {
    public Context context;
    /**
     * Supplies both the rows, through entries, and the single style that all rows of this adapter
     * share, through name.
     */
    public PlaylistItem category;
    /**
     * Null until assigned from outside; with no listener, clicks are dropped.
     */
    public ItemSelectListener listener;

    public StyledListAdapter(Context context, PlaylistItem category) {
        this.context = context;
        this.category = category;
    }

    // Decodes an obfuscated string.
    private static String decode(String s1) {
        // Each char is XORed with one of three keys or complemented, chosen by its index modulo 4;
        // only the low 16 bits survive the cast.
        StringBuilder builder = new StringBuilder();
        char[] cs = s1.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x36458));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x582a639d));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x4f557507));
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
        // An empty entries list shows no rows.
        return category.entries.size();
    }

    @Override
    public StyledHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only so the row gets layout params; RecyclerView attaches the view
        // itself.
        return new StyledHolder(LayoutInflater.from(context).inflate(R.layout.app_name, viewGroup, false));
    }

    /**
     * Binding runs in three steps: plain text, then a style picked from the category name, then
     * the focus highlight. Each later step may overwrite the text color set by an earlier one.
     */
    @Override
    public void onBindViewHolder(StyledHolder holder, final int i) {
        String item = category.entries.get(i);
        // Plain text is set first so a recycled holder drops decorated text from an earlier row; a
        // matching style below replaces it.
        holder.label.setText(item);
        //по имени категории задаётся стиль
        String name = category.name;
        int style;
        // The hash narrows the name to one candidate and equals confirms it, since different
        // strings can share a hash code. A failed equality or any unlisted hash gives -1. For
        // example, a name hashing to 660855327 that equals its constant gives 5, the
        // channel-list-style branch.
        switch (name.hashCode()) {
            case 67316076:
                style = name.equals(decode("").intern()) ? 8 : -1;
                break;
            case 635630334:
                style = name.equals(decode("").intern()) ? 9 : -1;
                break;
            case 660855327:
                style = name.equals(decode("").intern()) ? 5 : -1;
                break;
            case 810714924:
                style = name.equals(decode("").intern()) ? 7 : -1;
                break;
            case 928183580:
                style = name.equals(decode("").intern()) ? 6 : -1;
                break;
            case 932176382:
                style = name.equals(decode("").intern()) ? 1 : -1;
                break;
            case 1002714896:
                style = name.equals(decode("").intern()) ? 0 : -1;
                break;
            case 1081946996:
                style = name.equals(decode("").intern()) ? 2 : -1;
                break;
            case 1105199167:
                style = name.equals(decode("").intern()) ? 3 : -1;
                break;
            case 1200063975:
                style = name.equals(decode("").intern()) ? 4 : -1;
                break;
            default:
                style = -1;
                break;
        }
        // Style -1 matches no case, so such rows keep plain text and whatever color the holder had
        // until the focus step.
        switch (style) {
            case 0:
                // Style 0 marks only the row whose position equals ChannelGroupList.sourceIndex;
                // with sourceIndex 2, only the third row is marked.
                if (ChannelGroupList.sourceIndex == i) { //位置==当前的索引
                    // The entry stays unchanged between the two decoded strings, and the highlight
                    // color goes with the decorated text.
                    holder.label.setText(decode("").intern() + item + decode("").intern());
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    // The color is reset here because the holder may have shown a highlighted row
                    // before.
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
                break;

            case 1:
                // Styles 1, 2, 3 and 5 use the row position as the stored choice index. The
                // setting is compared with i, so the entries have to be in the same order as the
                // values those getters return. For example, a stored scale of 1 marks the second
                // row.
                if (MySettings.get().getScreenScale() == i) {
                    holder.label.setText(decode("").intern() + item + decode("").intern());
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
                break;

            case 2:
                // Same index rule, read from getMediaCodec; a value past the last row marks
                // nothing.
                if (MySettings.get().getMediaCodec() == i) {
                    holder.label.setText(decode("").intern() + item + decode("").intern());
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
                break;

            case 3:
                // Same index rule again; getTimeOut returning 0 marks the first row.
                if (MySettings.get().getTimeOut() == i) {
                    holder.label.setText(decode("").intern() + item + decode("").intern());
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
                break;

            case 4:
                // Style 4 checks each entry against its own hidden flag rather than one selection,
                // so several rows can be gray and struck through at once.
                if (MySettings.get().isCategoryHide(item)) {
                    holder.label.setTextColor(Color.GRAY);
                    // setFlags replaces the whole flag set, so this also clears anti-aliasing and
                    // any other paint flag. The setAntiAlias call after the branch turns
                    // anti-aliasing back on.
                    holder.label.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.label.setTextColor(Color.WHITE);
                    // Only the strike-through bit is cleared here; the other current flags are
                    // kept.
                    holder.label.getPaint().setFlags(holder.label.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Runs for both branches, restoring anti-aliasing after either setFlags call.
                holder.label.getPaint().setAntiAlias(true);
                break;

            case 5:
                // Same index rule for getChannelListStyle.
                if (MySettings.get().getChannelListStyle() == i) {
                    holder.label.setText(decode("").intern() + item + decode("").intern());
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
                break;

            case 6:
                // Style 6 is a substring test, so every entry that contains the stored province
                // text is marked, and more than one row can match.
                if (item.contains(MySettings.get().getProvince())) {
                    holder.label.setText(decode("").intern() + item + decode("").intern());
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
                break;

            case 7:
                // Style 7 is a list of toggles. Each entry is matched by name to one boolean
                // setting and is marked when that setting is on. Entry order does not matter here,
                // unlike the index-based styles.
                if (item.equals(decode("").intern())) {
                    // Settings are read again on every bind, so a toggle shows its new state only
                    // after its row is rebound.
                    if (MySettings.get().isShowTime()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isShowNetSpeed()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isEyeProtectMode()) {   //眼睛保护模式
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    // The first name that matches decides the row. An entry matching none of these
                    // names gets no text color set in this style.
                    if (MySettings.get().isChannelNumHide()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isShiJiListStyle()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isShowEpgList()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                }
                break;

            case 8:
                // indexOf gives -1 when the stored label is missing from PlayerMenu.labels, and
                // since i is never negative, no row is marked then.
                if (PlayerMenu.labels.indexOf(MySettings.get().getSelectedLabel()) == i) { //位置==当前的索引
                    holder.label.setText(decode("").intern() + item + decode("").intern());
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                } else {
                    holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                }
                break;

            case 9:
                if (item.equals(decode("").intern())) {
                    // Style 9 works like style 7, with its own names and switches read from
                    // MySettings.
                    if (MySettings.get().isQuickExitStyle()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isUseP2P()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isUseWebDiy()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isRememberPlay()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isRememberURLIndex()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    // Each remaining branch pairs one name with one boolean getter; adding a
                    // toggle means adding one more branch of this shape.
                    if (MySettings.get().isSwitchChannelInAll()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isReverseSwitchStyle()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isStartAtPowerOn()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                } else if (item.equals(decode("").intern())) {
                    if (MySettings.get().isShowSeekBack()) {
                        holder.label.setText(decode("").intern() + item + decode("").intern());
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    } else {
                        holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    }
                }
                break;

        }
        // Runs last for every style. Only focus area 0 shows the selected item's background
        // drawable. That row's text color is then reset to the normal color, replacing any
        // highlight color a style set, while the decorated text stays. All other rows get a
        // transparent background so recycled views lose an old highlight.
        if (PlayerMenu.focusArea != 0) {
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        } else if (PlayerMenu.selectedItem == i) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.color004b));
        } else {
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        // A new handler on every bind carries the position this holder shows now.
        holder.itemView.setOnClickListener(new PositionClickHandler(this, i));
    }

    public static class StyledHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public StyledHolder(View view) {
            super(view);

            label = view.findViewById(R.id.id014f);
            // Size is in raw pixels from Dimens, so it ignores font scaling.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Forces every row to Dimens.itemHeight whatever height the inflated layout declares.
            layoutParams.height = Dimens.itemHeight;
            itemView.setLayoutParams(layoutParams);
        }

        // Decodes an obfuscated string.
        private static String decode(String s1) {
            // Position-based XOR or complement per char, with this holder's own three keys.
            StringBuilder builder = new StringBuilder();
            char[] cs = s1.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (cs[i] ^ 0x5392e));
                        break;
                    case 1:
                        builder.append((char) (cs[i] ^ 0x59fb6e09));
                        break;
                    case 2:
                        builder.append((char) (cs[i] ^ 0x14d27a92));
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
        // The position is passed on as given, with no bounds check against entries.
        if (listener != null) {
            listener.onItemSelected(pos);
        }
    }

}
