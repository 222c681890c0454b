/*
 * Touch handler for a floating video window. A drag moves the window by the finger's travel. A
 * touch that ends without movement closes the floating player, resumes the main player and brings
 * matching tasks to the front. lastX, lastY and moved carry state between events, so each gesture
 * needs ACTION_DOWN to reset them.
 */
package app.player;

import android.app.ActivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.player.activity.PlayerActivity;
import com.player.views.GVideoPlayer;

import java.util.List;

public class FloatingWindowTouchListener implements View.OnTouchListener {
    public final PlayerActivity activity;
    public final WindowManager.LayoutParams params;
    public final GVideoPlayer player;

    public int lastX, lastY;
    public boolean moved;

    public FloatingWindowTouchListener(PlayerActivity activity, WindowManager.LayoutParams params, GVideoPlayer player) {
        this.activity = activity;
        this.params = params;
        this.player = player;
        this.moved = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the window moves under the finger, which
                // would shift positions measured relative to the view.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int nowX = (int) event.getRawX();
                int nowY = (int) event.getRawY();
                // Each delta is measured from the previous event, not from the down point. Going
                // from (100, 200) to (103, 199) shifts the window by +3 and -1 and sets moved,
                // since 3 > 1. Once set, moved stays true until the next ACTION_DOWN.
                int movedX = nowX - this.lastX;
                int movedY = nowY - this.lastY;
                this.lastX = nowX;
                this.lastY = nowY;
                this.params.x += movedX;
                this.params.y += movedY;
                this.activity.windowManager.updateViewLayout(v, this.params);

                if(Math.abs(movedX) > 1 || Math.abs(movedY) > 1)
                    this.moved = true;

                break;
            // The touch counts as a tap only if every step moved at most one pixel on both axes.
            // Floating mode is cleared, and the floating player is removed, stopped and released
            // before the main player restarts.
            case MotionEvent.ACTION_UP:
                if(!this.moved) {
                    activity.floatingMode = false;
                    activity.windowManager.removeView(this.player);
                    this.player.stopPlayback();
                    this.player.releasePlayer();
                    if (activity.mainPlayer.mediaPlayer != null)
                        activity.mainPlayer.mediaPlayer.start();

                    // bring the matching task back to the front
                    ActivityManager activityManager = (ActivityManager) activity.getSystemService(xorDecode("").intern());
                    // Integer.MAX_VALUE places no cap on the task list. The loop moves every task
                    // whose base activity matches, not just the first one, with the home screen
                    // kept behind it.
                    List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

                    for (int i = 0; i < runningTasks.size(); i++) {
                        if (runningTasks.get(i).baseActivity.toShortString().indexOf(xorDecode("").intern()) > -1) {
                            activityManager.moveTaskToFront(runningTasks.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Returning false leaves the event unconsumed.
        return false;
    }

    /**
     * Same per-position character transform, using this class's own constants.
     */
    private static String xorDecode(String original) {
        StringBuilder sb = new StringBuilder();
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: {
                    sb.append((char) (chars[i] ^ 0x45787));
                    break;
                }
                case 1: {
                    sb.append((char) (chars[i] ^ 0x587fe423));
                    break;
                }
                case 2: {
                    sb.append((char) (chars[i] ^ 0xb8f5fa38));
                    break;
                }
                default: {
                    sb.append((char) (~chars[i]));
                }
            }
        }
        return sb.toString();
    }
}
