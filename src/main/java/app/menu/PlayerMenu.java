/*
 * Builds and runs a two-column popup menu for a TV player. One column lists groups loaded from the
 * channel list's info; the other lists the selected group's entries, and both can be driven by
 * D-pad keys or clicks. Key presses and adapter callbacks update static selection state
 * (focusArea, selectedGroup, selectedItem). applyOption then turns the chosen group name and entry
 * into a settings change or a call into PlayerActivity, reached by casting the listener to
 * PlayerActivity.MenuCallback. Each interaction restarts a ten-second timer that dismisses the
 * menu and resets the selection. The constructor also prepares a settings page and a small popup
 * with a ZXing QR code built from the local IP; menuPopup is created only in show, so the paths
 * that dismiss it expect show to have run first.
 */
package app.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.player.activity.PlayerActivity;
import com.player.diyp2020.R;
import com.player.views.RVListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import setting.MySettings;

import app.channel.ChannelGroupList;
import app.dictionary.AppLoader;
import app.dictionary.NetUtils;

public class PlayerMenu {
    /**
     * Used to inflate views, build adapters and dialogs, and locate the app files directory for
     * the background entry.
     */
    public Context context;
    /**
     * Runs the hide task; it is bound to the looper of the thread that constructs the menu.
     */
    public Handler handler = new Handler();
    /**
     * Always cast to PlayerActivity.MenuCallback to reach the activity; most branches of
     * applyOption skip their activity calls when it is null.
     */
    public MenuListener listener;

    /**
     * Reassigned by every refreshDetail call, so group names and entries are read fresh from
     * playerData each time the detail column is rebuilt.
     */
    public ItemList groupData;
    public ChannelGroupList playerData;

    /**
     * Static and rebuilt by each constructor call; option 8 indexes it with selectedItem, so that
     * option only works for entries 0 to 2.
     */
    public static ArrayList<String> labels;
    /**
     * Chooses the column that gets focus on show and reset: 1 (groups) when true, -1 when false.
     */
    public boolean forwardDirection = true;
    // 1: group column has focus, 0 or less: item column has focus
    public static int focusArea = 1;
    /**
     * Static, so the selection survives across menu instances; it indexes the current group's
     * entries in applyOption and must stay inside that list.
     */
    public static int selectedItem = 0;
    /**
     * Static and starts at 0; onKey keeps it between 0 and groupData.size() - 1, and
     * resetSelection returns it to 0.
     */
    public static int selectedGroup;

    public View rootView;
    public View listContainer;
    public View settingsView;
    public View popupView;

    public PopupWindow menuPopup;
    public PopupWindow subPopup;

    public RVListView itemList;
    public RVListView groupList;

    public TextView titleText;
    public TextView versionText;

    public Button okButton;
    public ImageView qrImage;

    /**
     * Created on the first scheduleHide call and reused afterwards, so removeCallbacks can always
     * find the pending instance.
     */
    public Runnable hideTask;
    /**
     * Set true by an item click or a scroll and false by Enter and by menu dismissal; the
     * floating-window entry acts only while it is true, that is, when chosen by click rather than
     * by Enter.
     */
    public boolean menuVisible = false;

    public SelectableListAdapter groupAdapter;
    public StyledListAdapter detailAdapter;

    /**
     * Declares no methods; an instance is only useful here when it is a
     * PlayerActivity.MenuCallback, which carries the activity.
     */
    public interface MenuListener {
    }

    /**
     * Inflates every view up front so that show and applyOption only attach them to popups. Call
     * order inside matters: the adapters and labels must exist before any key or click callback
     * fires.
     */
    public PlayerMenu(Context context, ChannelGroupList diyPlayData) {
        this.context = context;
        this.playerData = diyPlayData;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layout001d, null);
        listContainer = inflater.inflate(R.layout.layout0036, null);
        itemList = listContainer.findViewById(R.id.id00cc);
        groupList = listContainer.findViewById(R.id.id00cd);

        // A throwaway TextView at the menu text size measures one label, and both columns get that
        // pixel width so they line up.
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        int listWidth = (int) textView.getPaint().measureText(decodeLabel("").intern());
        ViewGroup.LayoutParams params = groupList.getLayoutParams();
        params.width = listWidth;
        groupList.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = itemList.getLayoutParams();
        params2.width = listWidth;
        itemList.setLayoutParams(params2);

        settingsView = inflater.inflate(R.layout.layout0038, null);
        popupView = inflater.inflate(R.layout.layout0040, null);

        versionText = popupView.findViewById(R.id.id0167);
        qrImage = popupView.findViewById(R.id.id0168);
        okButton = popupView.findViewById(R.id.id0169);

        // Joins the local IP and the number 2020 between fixed labels.
        versionText.setText(decodeLabel("").intern() + NetUtils.getLocalIp() + decodeLabel("").intern() + 2020);
        versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

        ViewGroup.LayoutParams params3 = okButton.getLayoutParams();
        // One fifth of the screen width, e.g. 1920 px gives a 384 px wide button, one menu row
        // tall.
        params3.width = Dimens.screenSize.x / 5;
        params3.height = Dimens.itemHeight;
        okButton.setLayoutParams(params3);

        // Change button text size to 1.2 times
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 12 / 10);


        // The QR payload embeds the device's current local IP, so the code changes with the
        // network.
        String qrContent = decodeLabel("").intern() + NetUtils.getLocalIp() + decodeLabel("").intern() + "";
        // Two fifths of the screen height, e.g. 1080 px gives a 432 px square.
        int qrSize = Dimens.screenSize.y * 2 / 5;
        String charset = decodeLabel("").intern();
        String sizeKey = decodeLabel("").intern();
        String errorCorrection = decodeLabel("").intern();
        Bitmap bitmap = null;

        // When this guard fails or encoding throws WriterException, bitmap stays null and the
        // image view receives a drawable without a bitmap.
        if (!TextUtils.isEmpty(qrContent) && qrSize >= 0) {
            try {
                // Each hint goes in only when its value is non-empty, so an empty string never
                // reaches QRCodeWriter.
                Hashtable hints = new Hashtable();
                if (!TextUtils.isEmpty(charset)) {
                    hints.put(EncodeHintType.CHARACTER_SET, charset);
                }

                if (!TextUtils.isEmpty(sizeKey)) {
                    hints.put(EncodeHintType.MARGIN, sizeKey);
                }

                if (!TextUtils.isEmpty(errorCorrection)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
                }

                // QRCodeWriter scales the modules to fill the requested qrSize by qrSize matrix,
                // so the loop below can map matrix cells one to one onto pixels.
                BitMatrix bitMatrix = (new QRCodeWriter()).encode(qrContent, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);

                // Row-major buffer: row i, column k lands at i * qrSize + k, e.g. with qrSize 432,
                // x 5 and y 2 go to index 869.
                int[] pixels = new int[qrSize * qrSize];

                for (int i = 0; i < qrSize; ++i) {
                    for (int k = 0; k < qrSize; ++k) {
                        // BitMatrix.get takes x first, which is why the inner column index k comes
                        // before the row index i.
                        if (bitMatrix.get(k, i)) {
                            // Set modules become opaque black and unset ones opaque white, both
                            // with full alpha.
                            pixels[i * qrSize + k] = 0xFF000000;
                        } else {
                            pixels[i * qrSize + k] = 0xFFFFFFFF;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
                // The stride equals qrSize because each row in the buffer is exactly one bitmap
                // row wide.
                bitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
            } catch (WriterException writerException) {
                writerException.printStackTrace();
            }
        }

        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        qrImage.setImageDrawable(drawable);

        ViewGroup.LayoutParams params4 = qrImage.getLayoutParams();
        // Sizing the view to the same two-fifths-of-height square as the bitmap shows it without
        // scaling.
        params4.height = params4.width = Dimens.screenSize.y * 2 / 5;
        qrImage.setLayoutParams(params4);

        // subPopup is assigned in applyOption just before this button becomes reachable. The click
        // closes that popup and opens the full settings page.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subPopup.dismiss();
                showSettingsPopup();
            }
        });

        titleText = settingsView.findViewById(R.id.id013f);
        // The title joins the local IP, 2020 and another call's result between fixed labels.
        titleText.setText(decodeLabel("").intern() + NetUtils.getLocalIp() + decodeLabel("").intern() + 2020 + decodeLabel("").intern() + b.b.k.k.i.b() + decodeLabel("").intern());
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

        // A group click goes through selectGroup, which rebuilds the detail column for that index.
        groupData = ItemList.load(diyPlayData.getInfo().items);
        groupAdapter = new SelectableListAdapter(context, groupData);
        groupList.setAdapter(groupAdapter);
        groupAdapter.listener = position -> selectGroup(position);

        // The container must hold focus (show requests it) for these D-pad events to arrive.
        listContainer.setOnKeyListener(this::onKey);
        // Any scroll-state change of the item column counts as activity: it marks the menu visible
        // and pushes the hide deadline back.
        itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                menuVisible = true;
                scheduleHide();
            }
        });
        // Three labels, matching the three choices option 8 stores by index.
        labels = new ArrayList();
        labels.add(decodeLabel("").intern());
        labels.add(decodeLabel("").intern());
        labels.add(decodeLabel("").intern());
    }

    /**
     * Each call moves the hide deadline to ten seconds from now. Removing the pending post first
     * keeps at most one hide task queued.
     */
    public final void scheduleHide() {
        if (hideTask == null) {
            hideTask = () -> {
                dismissMenu();
                resetSelection();
            };
        } else {
            handler.removeCallbacks(hideTask);
        }
        handler.postDelayed(hideTask, 10000L);
    }

    /**
     * Called from the detail adapter's click listener, which refreshDetail installs. Setting
     * menuVisible before applyOption is what lets click-only entries, such as the floating window,
     * act.
     */
    public void selectItem(int position) {
        selectedItem = position;
        menuVisible = true;
        applyOption();
        scheduleHide();
    }

    /**
     * Acts only when the typed text equals a fixed confirmation string. Otherwise only the second
     * message is produced and nothing is cleared.
     */
    public void onClearConfirm(EditText editText, DialogInterface dialogInterface, int i) {
        String text;
        if (editText.getText().toString().equals(decodeLabel("").intern())) {
            MySettings.get().clearSettings();
            File file = new File(ChannelGroupList.cacheDir);
            if (file.exists()) {
                // Only files directly inside the cache directory are deleted; File.delete fails on
                // a non-empty subdirectory, so its contents stay.
                File[] arrayOfFile = file.listFiles();
                if (arrayOfFile != null)
                    for (File file1 : arrayOfFile)
                        file1.delete();
            }
            AppLoader.channelUrl = "";
            PlayerActivity.MenuCallback host = (PlayerActivity.MenuCallback) listener;
            // Message 1003 is handed to the activity's handler after the channel URL has been
            // blanked.
            host.activity.handler.sendEmptyMessage(1003);
            text = decodeLabel("").intern();
        } else {
            text = decodeLabel("").intern();
        }
        b.b.k.k.i.b(text);
    }

    /**
     * Returns false on every path, so the key event is never consumed and still reaches other
     * handlers. Only key-down events act, and every one of them, including unhandled keys,
     * restarts the hide timer.
     */
    public boolean onKey(View view, int i, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (i) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Enter applies only in the item column. With focusArea at -1 it does nothing
                // until an up or down press normalises focus to 0.
                if (focusArea == 0) {
                    menuVisible = false;
                    applyOption();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // A focus value of 0 or below means the item column; it is clamped to 0 first, so
                // -1 becomes 0 on the first up press.
                if (focusArea <= 0) {
                    focusArea = 0;
                    if (selectedItem > 0) {
                        selectedItem--;
                        // Both the old row (selectedItem + 1) and the new one are redrawn so the
                        // highlight moves.
                        detailAdapter.notifyItemChanged(selectedItem + 1);
                        detailAdapter.notifyItemChanged(selectedItem);
                        itemList.scrollToPosition(selectedItem);
                    }
                } else if (focusArea == 1 && selectedGroup > 0) {
                    selectedGroup--;
                    // Changing group rebuilds the detail adapter for that group before the two
                    // group rows are redrawn.
                    refreshDetail();
                    groupAdapter.notifyItemChanged(selectedGroup + 1);
                    groupAdapter.notifyItemChanged(selectedGroup);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (focusArea <= 0) {
                    focusArea = 0;
                    // The upper bound is the group's entry count minus one, e.g. with 5 entries
                    // selectedItem stops at 4.
                    if (selectedItem < groupData.get(selectedGroup).entries.size() - 1) {
                        selectedItem++;
                        detailAdapter.notifyItemChanged(selectedItem - 1);
                        detailAdapter.notifyItemChanged(selectedItem);
                        itemList.scrollToPosition(selectedItem);
                    }
                } else if (focusArea == 1 && selectedGroup < groupData.size() - 1) {
                    selectedGroup++;
                    refreshDetail();
                    groupAdapter.notifyItemChanged(selectedGroup - 1);
                    groupAdapter.notifyItemChanged(selectedGroup);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left moves focus from the group column to the item column and starts at the
                // first entry.
                if (focusArea == 1) {
                    focusArea--;
                    selectedItem = 0;
                    groupAdapter.notifyItemChanged(selectedGroup);
                    detailAdapter.notifyItemChanged(selectedItem);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Right increments focus, so it goes from 0 to the group column, but from -1 it
                // only reaches 0, the item column.
                if (focusArea <= 0) {
                    focusArea++;
                    groupAdapter.notifyItemChanged(selectedGroup);
                    detailAdapter.notifyItemChanged(selectedItem);
                }
                break;
        }
        scheduleHide();
        return false;
    }

    /**
     * Reloads groupData from playerData and installs a fresh StyledListAdapter for selectedGroup.
     * If loading or indexing throws, the trace is printed and the previous adapter stays in place.
     */
    public void refreshDetail() {
        try {
            groupData = ItemList.load(playerData.getInfo().items);
            PlaylistItem group = groupData.get(selectedGroup);
            detailAdapter = new StyledListAdapter(context, group);
            itemList.setAdapter(detailAdapter);
            detailAdapter.listener = position -> selectItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the whole group list, since the previously selected row is unknown here.
     */
    public void selectGroup(int index) {
        selectedGroup = index;
        refreshDetail();
        groupAdapter.notifyDataSetChanged();
        scheduleHide();
    }

    // The settings page, full-screen over a dimmed backdrop, in place of the menu
    public void showSettingsPopup() {
        // A new popup is built on each call and shown over rootView.
        PopupWindow popupWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Alpha 191 of 255 makes the backdrop about three quarters opaque black.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(191, 0, 0, 0)));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAtLocation(rootView, Gravity.START, 0, 0);
        // Dismissing the menu fires its dismiss listener, which clears menuVisible.
        menuPopup.dismiss();
    }

    public void dismissMenu() {
        menuPopup.dismiss();
    }

    /**
     * Cancels any pending hide and restores the start column and the first group; selectedItem is
     * left as it is.
     */
    public void resetSelection() {
        handler.removeCallbacks(hideTask);
        focusArea = forwardDirection ? 1 : -1;
        selectedGroup = 0;
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the selected group's name to an option number, then acts on selectedItem or on the
     * entry text. Precondition: selectedItem must index the current group's entries, or the first
     * line throws.
     */
    public final void applyOption() {
        String itemName = groupData.get(selectedGroup).entries.get(selectedItem);
        String groupName = groupData.get(selectedGroup).name;
        // Switch over the group name, matched by hash first and then by equality
        int option;
        // Names whose hash matches no case, or whose hash matches but whose text differs, give -1
        // and fall through to default, so only the final redraw happens.
        switch (groupName.hashCode()) {
            case 67316076:
                option = groupName.equals(decodeLabel("").intern()) ? 8 : -1;
                break;
            case 635630334:
                option = groupName.equals(decodeLabel("").intern()) ? 10 : -1;
                break;
            case 660855327:
                option = groupName.equals(decodeLabel("").intern()) ? 4 : -1;
                break;
            case 781717710:
                option = groupName.equals("") ? 7 : -1;
                break;
            case 810714924:
                option = groupName.equals(decodeLabel("").intern()) ? 9 : -1;
                break;
            case 928183580:
                option = groupName.equals(decodeLabel("").intern()) ? 6 : -1;
                break;
            case 932176382:
                option = groupName.equals(decodeLabel("").intern()) ? 1 : -1;
                break;
            case 1002714896:
                option = groupName.equals(decodeLabel("").intern()) ? 0 : -1;
                break;
            case 1081946996:
                option = groupName.equals(decodeLabel("").intern()) ? 2 : -1;
                break;
            case 1105199167:
                option = groupName.equals(decodeLabel("").intern()) ? 5 : -1;
                break;
            case 1200063975:
                option = groupName.equals(decodeLabel("").intern()) ? 3 : -1;
                break;
            default:
                option = -1;
                break;
        }
        switch (option) {
            case 0:
                if (listener != null) {
                    PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                    // The static source index is set before switchSource runs, so the switch uses
                    // the chosen entry.
                    ChannelGroupList.sourceIndex = selectedItem;
                    PlayerActivity.switchSource(callback.activity);
                }
                break;
            case 8: {
                MySettings.get().saveSelectedLabel(labels.get(selectedItem));
                b.b.k.k.i.b(decodeLabel("").intern());
                break;
            }
            case 7: {
                if (listener != null) {
                    PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                    // Entries 0 to 3 each open one activity dialog; any other index does nothing.
                    if (selectedItem == 0) {
                        PlayerActivity.openChannelUrlDialog(callback.activity);
                    } else if (selectedItem == 1) {
                        PlayerActivity.openNameDialog(callback.activity);
                    } else if (selectedItem == 2) {
                        PlayerActivity.openSplashDialog(callback.activity);
                    } else if (selectedItem == 3) {
                        PlayerActivity.openUserAgentDialog(callback.activity);
                    }
                }
                break;
            }
            case 6: {
                // Stores the entry's text rather than its index.
                MySettings.get().saveProvince(itemName);
                break;
            }
            case 1: {
                // The index is saved and applied at once to both video views.
                MySettings.get().saveScreenScale(selectedItem);
                if (listener != null) {
                    PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                    callback.activity.videoView.setScreenScale(selectedItem);
                    callback.activity.secondVideoView.setScreenScale(selectedItem);
                }
                break;
            }
            case 5: {
                MySettings.get().saveTimeOut(selectedItem);
                break;
            }
            case 4: {
                MySettings.get().saveChannelListStyle(selectedItem);
                break;
            }

            case 2: {
                MySettings.get().saveMediaCodec(selectedItem);
                if (listener != null) {
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) listener).activity;
                    // The codec flag is set on the video view before the player restarts.
                    activity.videoView.codecChanged = true;
                    activity.restartPlayer();
                }
                break;
            }
            case 3: {
                // Toggles hiding of the category named by the entry. The message is the name plus
                // one of two suffixes, chosen by the state after toggling.
                MySettings.get().toggleHideCategory(itemName);
                b.b.k.k.i.b(MySettings.get().isCategoryHide(itemName) ? itemName + decodeLabel("").intern() : itemName + decodeLabel("").intern());
                if (listener != null) {
                    PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                    // The channel data is rebuilt from the activity's source and then reloaded, so
                    // the hide change shows in the channel list.
                    PlayerActivity.channelData = new ChannelGroupList(callback.activity.channelSource);
                    callback.activity.reloadChannels();
                }
                break;
            }

            case 9: {
                // Entries are matched by text; each toggle reads its state back afterwards to pick
                // the message, and refreshLabel stays null for entries that produce none.
                String refreshLabel = null;
                if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleShowTime();
                    refreshLabel = MySettings.get().isShowTime() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleShowNetSpeed();
                    refreshLabel = MySettings.get().isShowNetSpeed() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleEyeProtectMode();
                    refreshLabel = MySettings.get().isEyeProtectMode() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleHideChannelNum();
                    refreshLabel = MySettings.get().isChannelNumHide() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleShiJiListStyle();
                    refreshLabel = MySettings.get().isShiJiListStyle() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleShowEpgList();
                    refreshLabel = MySettings.get().isShowEpgList() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    String backgroundPath = context.getFilesDir() + decodeLabel("").intern();
                    // When no drawable can be created from the file under the app files directory,
                    // a NullPointerException leaves applyOption, and the settings page and final
                    // redraw are skipped.
                    if (Drawable.createFromPath(backgroundPath) == null) {
                        throw new NullPointerException();
                    }
                    showSettingsPopup();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    // menuVisible is false when Enter triggered this path, so only a click opens
                    // the floating window.
                    if (menuVisible) {
                        PlayerActivity.openFloatingWindow(((PlayerActivity.MenuCallback) listener).activity);
                    }
                } else if (itemName.equals(decodeLabel("").intern())) {
                    // Half the screen wide with a nearly transparent backdrop (alpha 3). The OK
                    // button takes focus so D-pad input lands on it after the menu is dismissed.
                    subPopup = new PopupWindow(popupView, Dimens.screenSize.x / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    subPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(3, 0, 0, 0)));
                    subPopup.setFocusable(true);
                    subPopup.setOutsideTouchable(true);
                    subPopup.update();
                    subPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    menuPopup.dismiss();
                    this.okButton.requestFocus();
                }
                if (refreshLabel != null) {
                    b.b.k.k.i.b(refreshLabel);
                }
                break;
            }
            case 10: {
                String refreshLabel = null;
                if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleExitStyle();
                    refreshLabel = MySettings.get().isQuickExitStyle() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleUseP2p();
                    // The activity feature is started only when the toggle turned it on; turning
                    // it off only produces the message.
                    if (MySettings.get().isUseP2P()) {
                        if (listener != null) {
                            PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                            PlayerActivity.startP2p(callback.activity);
                        }
                        refreshLabel = decodeLabel("").intern();
                    } else {
                        refreshLabel = decodeLabel("").intern();
                    }
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleUseWebDiy();
                    if (MySettings.get().isUseWebDiy()) {
                        if (listener != null) {
                            PlayerActivity.MenuCallback callback = (PlayerActivity.MenuCallback) listener;
                            PlayerActivity.startWebDiy(callback.activity);
                        }
                        refreshLabel = decodeLabel("").intern();
                    } else {
                        refreshLabel = decodeLabel("").intern();
                    }
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleRememberPlay();
                    refreshLabel = MySettings.get().isRememberPlay() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleRememberURLIndex();
                    refreshLabel = MySettings.get().isRememberURLIndex() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleSwitchChannelInAll();
                    refreshLabel = MySettings.get().isSwitchChannelInAll() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleStartAtPowerOn();
                    refreshLabel = MySettings.get().isStartAtPowerOn() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleSwitchStyle();
                    refreshLabel = MySettings.get().isReverseSwitchStyle() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    MySettings.get().toggleShowSeekBack();
                    refreshLabel = MySettings.get().isShowSeekBack() ? decodeLabel("").intern() : decodeLabel("").intern();
                } else if (itemName.equals(decodeLabel("").intern())) {
                    // The dialog's positive button hands the typed text to onClearConfirm; the
                    // negative button just closes it.
                    final EditText editText = new EditText(context);
                    editText.setSingleLine();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(decodeLabel("").intern());
                    builder.setMessage(decodeLabel("").intern());
                    builder.setView(editText);
                    builder.setPositiveButton(decodeLabel("").intern(), (dlg, i) -> onClearConfirm(editText, dlg, i));
                    builder.setNegativeButton(decodeLabel("").intern(), (dlg, i) -> dlg.dismiss());
                    builder.show();
                }

                if (refreshLabel != null) {
                    b.b.k.k.i.b(refreshLabel);
                }
                break;
            }
            default:
                break;
        }
        // Runs after every branch that returns normally, so toggled entries redraw with their new
        // state.
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * The popup is created once and then reused; its dismiss listener clears menuVisible however
     * the menu closes.
     */
    public void show() {
        if (menuPopup == null) {
            menuPopup = new PopupWindow(listContainer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuPopup.setFocusable(true);
            menuPopup.setOutsideTouchable(true);
            menuPopup.update();
            menuPopup.setOnDismissListener(() -> menuVisible = false);
        }
        // Shown at the end edge of rootView, full height and as wide as its content.
        menuPopup.showAtLocation(rootView, Gravity.END, 0, 0);
        if (forwardDirection) {
            focusArea = 1;
        } else {
            focusArea = -1;
        }
        // The detail column is rebuilt on every show, so entries reflect current settings.
        refreshDetail();
        groupAdapter.notifyItemChanged(selectedGroup);
        // Focus goes to the container so its key listener receives the D-pad events handled in
        // onKey.
        listContainer.requestFocus();
        scheduleHide();
    }

    // Decodes an obfuscated string literal
    private static String decodeLabel(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        // Each character is transformed by its position modulo 4: positions 0, 1 and 2 are XORed
        // with their own constant, and position 3 is bit-inverted. The cast back to char keeps
        // only the low 16 bits of each result.
        for (int i = 0; i < chars.length; i++)
            switch (i % 4) {
                case 0:
                    output.append((char) (chars[i] ^ 0x3d1b4));
                    break;
                case 1:
                    output.append((char) (chars[i] ^ 0x5853c15e));
                    break;
                case 2:
                    output.append((char) (chars[i] ^ 0x1c04ee61));
                    break;
                default:
                    output.append((char) ~chars[i]);

            }
        return output.toString();
    }
}
