/*
 * Shows a full-screen popup of playback controls over a video, refreshes its seek bar once a
 * second, and turns D-pad keys and seek-bar drags into seeks. Positions work in two ways. When
 * ChannelGroupList.catchupActive is set, positions are epoch seconds inside the
 * catchupStart..catchupEnd window, and every committed seek rebuilds a stream URL in loadPlayback
 * and restarts playback. Otherwise positions are seconds into the current media and go straight to
 * the player. Each command goes to GVideoPlayer when it is shown, else to IjkVideoView. Call
 * showOverlay first, because it creates popupWindow and updateRunnable, and set changeListener
 * before anything calls loadPlayback.
 */
package app.menu;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.player.diyp2020.R;
import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.text.SimpleDateFormat;

import app.channel.ChannelGroupList;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlaybackOverlay {

    public PopupWindow popupWindow;
    /**
     * Notified after each loadPlayback call; it is dereferenced without a null check there.
     */
    public ChangeListener changeListener;
    /**
     * Progress tick created by showOverlay; updateProgress reposts it every second until some path
     * removes it from the handler.
     */
    public Runnable updateRunnable;
    public Runnable hideRunnable;
    /**
     * Catch-up position captured on pause and written back to ChannelGroupList.catchupPosition on
     * resume.
     */
    public long savedPosition;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the overlay must
     * be built on a Looper thread such as the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Set on every ACTION_DOWN and cleared on ACTION_UP, so the seek step can grow while a key is
     * held.
     */
    public boolean keyHeld = false;
    /**
     * Catch-up seek step in seconds, reset to 30 on key release. Each held repeat moves by the
     * current step and then multiplies it by 20/8 with integer division while it is under 600,
     * giving moves of 30, 75, 187, 467, then 1167 for every later repeat.
     */
    public long seekStep = 30L;
    public Context context;
    public GVideoPlayer player;
    public IjkVideoView videoView;
    public View overlayView;
    public View controlView;
    public TextView infoText;
    public TextView channelNameText;
    public TextView timeText;
    public IndicatorStayLayout seekBarLayout;
    public IndicatorSeekBar seekBar;
    public ImageView playPauseIcon;
    public LinearLayout controlBar;

    public interface ChangeListener {
        void notifyChanged();
    }

    /**
     * Inflates two layouts. controlView becomes the popup content and overlayView serves only as
     * the anchor passed to showAtLocation. The constructor then looks up the child views, applies
     * the shared text size, and wires the click and key listeners.
     */
    public PlaybackOverlay(Context context, GVideoPlayer gVideoPlayer, IjkVideoView ijkVideoView) {
        this.context = context;
        this.player = gVideoPlayer;
        this.videoView = ijkVideoView;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.overlayView = inflater.inflate(R.layout.layout001d, null);
        this.controlView = inflater.inflate(R.layout.layout0032, null);
        this.infoText = this.controlView.findViewById(R.id.id0149);
        this.channelNameText = this.controlView.findViewById(R.id.id014c);
        this.timeText = this.controlView.findViewById(R.id.id0174);
        this.seekBarLayout = this.controlView.findViewById(R.id.id009f);
        this.seekBar = this.controlView.findViewById(R.id.id0107);
        this.playPauseIcon = this.controlView.findViewById(R.id.id00a8);
        this.controlBar = this.controlView.findViewById(R.id.id00c2);
        this.channelNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        this.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        this.timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        ViewGroup.LayoutParams layoutParams = this.playPauseIcon.getLayoutParams();
        // Makes the icon a square one-sixth of the screen height, for example 180 px on a 1080 px
        // tall screen.
        layoutParams.width = Dimens.screenSize.y / 6;
        layoutParams.height = Dimens.screenSize.y / 6;
        this.playPauseIcon.setLayoutParams(layoutParams);
        this.playPauseIcon.setOnClickListener(new OverlayClickListener(this));
        this.controlBar.setOnClickListener(new ControlBarClickListener(this, ijkVideoView));
        // Key events reach handleKeyEvent only while controlView has focus, which showOverlay
        // requests.
        this.controlView.setOnKeyListener(new OverlayKeyListener(this));
    }

    /**
     * Maps each character by its index modulo 4: indexes 0 to 2 are XORed with a constant cut down
     * to a char, and index 3 is bitwise inverted.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x53c1d));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x59fbd7c1));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x14fb64cb));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Restarts the 10-second auto-hide countdown. The task is created lazily, and any pending copy
     * is removed first, so repeated calls push the deadline back instead of queueing several
     * hides.
     */
    public final void scheduleHide() {
        if (this.hideRunnable == null) {
            this.hideRunnable = new HideOverlayTask(this);
        } else {
            this.handler.removeCallbacks(this.hideRunnable);
        }
        this.handler.postDelayed(this.hideRunnable, 10000L);
    }

    /**
     * Builds a playback URL for the given start time in seconds and plays it.
     */
    public final void loadPlayback(long time) {
        // Uses the current channel URL, cut before the first separator when one is present, and
        // appends the stored URL parameters plus a closing marker only when those parameters are
        // non-empty.
        String url = ChannelGroupList.currentUrl;
        SimpleDateFormat dateFormat = new SimpleDateFormat(decode("").intern());
        String separator = decode("").intern();
        String baseUrl = url.contains(separator) ? url.substring(0, url.indexOf(separator)) : url;
        boolean noParams = ChannelGroupList.urlParams.isEmpty();
        StringBuilder urlBuilder = new StringBuilder().append(baseUrl).append(separator);
        if (!noParams) {
            urlBuilder.append(ChannelGroupList.urlParams);
            urlBuilder.append(decode("").intern());
        }
        String requestUrl = urlBuilder.toString();
        boolean hasFirstMarker = requestUrl.contains(decode("").intern());
        String modeKey = decode("").intern();
        StringBuilder resultBuilder;
        String playUrl;
        // Chooses a URL shape by the markers found in requestUrl. The else branch rewrites date
        // segments between path delimiters. The date-marker branch appends split date/time parts.
        // The end-marker branch and the branch at the last else-if append epoch seconds. The
        // remaining branch appends a formatted date range. In every shape, catchupMode containing
        // modeKey selects a fixed-length end; otherwise the end comes from catchupEnd.
        if (!hasFirstMarker
                && !requestUrl.contains(decode("").intern())) {
            boolean hasDateMarker = requestUrl.contains(decode("").intern());
            String endKey = decode("").intern();
            String startKey = decode("").intern();
            StringBuilder rangeBuilder;
            if (!hasDateMarker) {
                boolean hasEndMarker = requestUrl.contains(decode("").intern());
                String tail = decode("").intern();
                String startPart;
                StringBuilder partBuilder;
                if (hasEndMarker) {
                    if (!ChannelGroupList.catchupMode.contains(modeKey)) {
                        // Epoch-second range ending at the window end. In the else branch the
                        // fixed length is one day, so time 1700000000 gives end 1700086400.
                        rangeBuilder = new StringBuilder().append(requestUrl + startKey + time).append(endKey);
                        rangeBuilder.append(ChannelGroupList.catchupEnd);
                        rangeBuilder.append(tail);
                        playUrl = rangeBuilder.toString();
                    } else {
                        startPart = requestUrl + startKey + time;
                        partBuilder = new StringBuilder();
                        playUrl = partBuilder.append(startPart).append(endKey).append(time + 86400L).append(tail).toString();
                    }
                } else if (!requestUrl.contains(decode("").intern())) {
                    // Date-range form: formatted start, range separator, formatted end, followed
                    // by one replacement over the whole string. The fixed length here is three
                    // hours, so start millis 1700000000000 give end 1700010800000.
                    boolean fixedLength = ChannelGroupList.catchupMode.contains(modeKey);
                    String rangeSeparator = decode("").intern();
                    StringBuilder dateBuilder = new StringBuilder().append(requestUrl)
                            .append(decode("").intern());
                    long startMillis = time * 1000L;
                    playUrl = (fixedLength
                            ? new StringBuilder().append(dateBuilder.append(dateFormat.format(Long.valueOf(startMillis))).toString())
                            .append(rangeSeparator)
                            .append(dateFormat.format(Long.valueOf(startMillis + 10800000L))).toString()
                            : new StringBuilder().append(dateBuilder.append(dateFormat.format(Long.valueOf(startMillis))).toString())
                            .append(rangeSeparator)
                            .append(dateFormat.format(Long.valueOf(ChannelGroupList.catchupEnd * 1000L))).toString())
                            .replace(decode("").intern(),
                                    decode("").intern());
                } else if (!ChannelGroupList.catchupMode.contains(modeKey)) {
                    // Same epoch-second form as the end-marker branch, except that the open-ended
                    // variant adds no tail.
                    rangeBuilder = new StringBuilder().append(requestUrl + startKey + time).append(endKey);
                    rangeBuilder.append(ChannelGroupList.catchupEnd);
                    playUrl = rangeBuilder.toString();
                } else {
                    startPart = requestUrl + startKey + time;
                    partBuilder = new StringBuilder();
                    playUrl = partBuilder.append(startPart).append(endKey).append(time + 86400L).append(tail).toString();
                }
            } else {
                // Each end of the range is written as two formatted parts joined by partSeparator
                // and closed by partEnd, once for the start after startKey and once for the end
                // after endKey, with a three-hour fixed length or catchupEnd.
                SimpleDateFormat firstFormat = new SimpleDateFormat(decode("").intern());
                SimpleDateFormat secondFormat = new SimpleDateFormat(decode("").intern());
                String cleanedUrl = requestUrl.replace(decode("").intern(),
                        decode("").intern())
                        .replace(decode("").intern(), "");
                boolean fixedLength = ChannelGroupList.catchupMode.contains(modeKey);
                String partEnd = decode("").intern();
                String partSeparator = decode("").intern();
                StringBuilder startBuilder = new StringBuilder().append(cleanedUrl).append(startKey);
                long startMillis = time * 1000L;
                if (fixedLength) {
                    resultBuilder = new StringBuilder().append(startBuilder.append(firstFormat.format(Long.valueOf(startMillis))).append(partSeparator)
                            .append(secondFormat.format(Long.valueOf(startMillis))).append(partEnd).toString()).append(endKey);
                    long endMillis = startMillis + 10800000L;
                    resultBuilder.append(firstFormat.format(Long.valueOf(endMillis)));
                    resultBuilder.append(partSeparator);
                    resultBuilder.append(secondFormat.format(Long.valueOf(endMillis)));
                    resultBuilder.append(partEnd);
                    playUrl = resultBuilder.toString();
                } else {
                    rangeBuilder = new StringBuilder().append(startBuilder.append(firstFormat.format(Long.valueOf(startMillis))).append(partSeparator)
                            .append(secondFormat.format(Long.valueOf(startMillis))).append(partEnd).toString()).append(endKey);
                    rangeBuilder.append(firstFormat.format(Long.valueOf(ChannelGroupList.catchupEnd * 1000L)));
                    rangeBuilder.append(partSeparator);
                    rangeBuilder.append(secondFormat.format(Long.valueOf(ChannelGroupList.catchupEnd * 1000L)));
                    rangeBuilder.append(partEnd);
                    playUrl = rangeBuilder.toString();
                }
            }
        } else {
            // Path form: the text after the last delimiter of requestUrl is kept as the suffix.
            // The prefix up to the last delimiter is taken from the rewritten URL, and the result
            // is prefix, start date, end date and suffix, joined by the delimiter.
            boolean fixedLength = ChannelGroupList.catchupMode.contains(modeKey);
            String delimiter = decode("").intern();
            String suffix;
            long endMillis;
            if (fixedLength) {
                suffix = requestUrl.substring(requestUrl.lastIndexOf(delimiter) + 1);
                String replacedUrl = requestUrl.replace(decode("").intern(),
                        decode("").intern());
                resultBuilder = new StringBuilder().append(replacedUrl.substring(0, replacedUrl.lastIndexOf(delimiter))).append(delimiter);
                long startMillis = time * 1000L;
                resultBuilder.append(dateFormat.format(Long.valueOf(startMillis)));
                resultBuilder.append(delimiter);
                // 10800000 ms is three hours, so the fixed-length window spans start to start plus
                // three hours.
                endMillis = startMillis + 10800000L;
            } else {
                suffix = requestUrl.substring(requestUrl.lastIndexOf(delimiter) + 1);
                String replacedUrl = requestUrl.replace(decode("").intern(),
                        decode("").intern());
                resultBuilder = new StringBuilder().append(replacedUrl.substring(0, replacedUrl.lastIndexOf(delimiter))).append(delimiter);
                resultBuilder.append(dateFormat.format(Long.valueOf(time * 1000L)));
                resultBuilder.append(delimiter);
                endMillis = ChannelGroupList.catchupEnd * 1000L;
            }
            resultBuilder.append(dateFormat.format(Long.valueOf(endMillis)));
            resultBuilder.append(delimiter);
            resultBuilder.append(suffix);
            playUrl = resultBuilder.toString();
        }
        // Sends the new URL to whichever player is visible, the same choice every other playback
        // command makes.
        if (this.player.isShown()) {
            this.player.setVideoPath(playUrl);
        } else {
            this.videoView.setVideoPath(playUrl);
        }
        ChannelGroupList.playbackStarted = true;
        this.changeListener.notifyChanged();
        // Restarts the hide countdown so the overlay stays up for 10 seconds after the stream
        // reloads.
        scheduleHide();
    }

    public void onPlayButtonClick(View v) {
        togglePlayPause();
    }

    /**
     * Dismisses the popup and stops ticks only while something is playing; popupWindow must
     * already exist.
     */
    public void onPlayerTap(IjkVideoView view, View touchedView) {
        if (this.player.isVideoPlaying() || view.isPlaying()) {
            this.popupWindow.dismiss();
            this.handler.removeCallbacks(this.updateRunnable);
        }
    }

    /**
     * Left/right seek, enter or center toggles pause, # steps the window back a day, * forward.
     */
    public boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        // Key autorepeat delivers repeated ACTION_DOWN events, which is what makes the seek step
        // grow while a key is held.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            this.keyHeld = true;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Stops ticks so updateProgress cannot overwrite the progress the user is moving;
                // the seek itself is applied on ACTION_UP.
                this.handler.removeCallbacks(this.updateRunnable);
                scheduleHide();
                if (ChannelGroupList.catchupActive) {
                    ChannelGroupList.catchupPosition = this.seekBar.getProgress() - this.seekStep;
                    this.seekBar.setProgress(this.seekBar.getProgress() - this.seekStep);
                    if (this.keyHeld && this.seekStep < 600L) {
                        this.seekStep = (this.seekStep * 20L) / 8L;
                    }
                } else {
                    // Outside catch-up mode, each press moves a fixed 20 seconds.
                    this.seekBar.setProgress(this.seekBar.getProgress() - 20L);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                this.handler.removeCallbacks(this.updateRunnable);
                scheduleHide();
                if (ChannelGroupList.catchupActive) {
                    // Refuses to step forward unless progress plus 30 seconds is still before the
                    // current epoch second. For example, with now 1700000000, a progress of
                    // 1699999980 is ignored.
                    if (this.seekBar.getProgress() + 30L < System.currentTimeMillis() / 1000L) {
                        ChannelGroupList.catchupPosition = this.seekBar.getProgress() + this.seekStep;
                        this.seekBar.setProgress(this.seekBar.getProgress() + this.seekStep);
                        if (this.keyHeld && this.seekStep < 600L) {
                            this.seekStep = (this.seekStep * 20L) / 8L;
                        }
                    }
                } else {
                    this.seekBar.setProgress(this.seekBar.getProgress() + 20L);
                }
            } else if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                // The pound key shifts both the position and the window end back by 86400 seconds
                // (one day) and reloads; catchupStart is left unchanged.
                if (keyCode == KeyEvent.KEYCODE_POUND) {
                    if (ChannelGroupList.catchupActive) {
                        ChannelGroupList.catchupPosition -= 86400L;
                        ChannelGroupList.catchupEnd -= 86400L;
                        loadPlayback(ChannelGroupList.catchupPosition);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_STAR && ChannelGroupList.catchupActive) {
                    // If the position is more than a day behind now, the star key moves it forward
                    // one day and the window end moves with it. Otherwise both are pinned to now.
                    // Example with now 1700000000: position 1699900000 becomes 1699986400, while
                    // 1699950000 becomes 1700000000.
                    long now = System.currentTimeMillis() / 1000L;
                    long position = ChannelGroupList.catchupPosition;
                    if (position < now - 86400L) {
                        ChannelGroupList.catchupPosition = position + 86400L;
                        now = ChannelGroupList.catchupEnd + 86400L;
                    } else {
                        ChannelGroupList.catchupPosition = now;
                    }
                    ChannelGroupList.catchupEnd = now;
                    loadPlayback(ChannelGroupList.catchupPosition);
                }
            } else {
                // Enter and D-pad center fall through the inner checks to this branch.
                togglePlayPause();
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            // On release the step resets, and only left or right commits the seek to the bar's
            // progress: catch-up reloads the stream there, while normal mode seeks in
            // milliseconds. Ticks then restart.
            this.keyHeld = false;
            this.seekStep = 30L;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (ChannelGroupList.catchupActive) {
                    loadPlayback(this.seekBar.getProgress());
                } else if (this.videoView.isShown()) {
                    this.videoView.seekTo((int) (this.seekBar.getProgress() * 1000L));
                } else {
                    this.player.mediaPlayer.seekTo(this.seekBar.getProgress() * 1000L);
                }
                this.handler.post(this.updateRunnable);
            }
        }
        // Always returns false, so no key event is consumed.
        return false;
    }

    /**
     * Takes a position in seconds. In normal mode it converts to milliseconds for the visible
     * player and resumes ticks; in catch-up mode it reloads the stream at that epoch second
     * instead.
     */
    public void seekTo(long position) {
        if (!ChannelGroupList.catchupActive) {
            if (this.videoView.isShown()) {
                this.videoView.seekTo((int) (position * 1000L));
            } else {
                this.player.mediaPlayer.seekTo(position * 1000L);
            }
            this.handler.post(this.updateRunnable);
            return;
        }
        this.loadPlayback(position);
    }

    /**
     * Removes only the progress tick. A pending hide task can still run later and calls dismiss
     * again.
     */
    public void hideOverlay() {
        this.popupWindow.dismiss();
        this.handler.removeCallbacks(this.updateRunnable);
    }

    /**
     * In catch-up mode the bar spans the epoch-second window and timeText shows the formatted
     * position. Otherwise the bar spans 0 to the media duration in seconds and the channel-name
     * text is cleared. Each run posts the next tick in 1000 ms.
     */
    public void updateProgress() {
        TextView targetText;
        String formatTimestamp;
        if (ChannelGroupList.catchupActive) {
            this.seekBar.setMin(ChannelGroupList.catchupStart);
            this.seekBar.setMax(ChannelGroupList.catchupEnd);
            this.seekBar.a(ChannelGroupList.catchupPosition, 0L);
            targetText = this.timeText;
            formatTimestamp = new SimpleDateFormat(decode("").intern()).format(Long.valueOf(ChannelGroupList.catchupPosition * 1000L));
        } else {
            this.seekBar.setMin(0L);
            if (this.videoView.isShown()) {
                this.seekBar.setMax(this.videoView.getDuration() / 1000);
                this.seekBar.a(this.videoView.getCurrentPosition() / 1000, this.videoView.getBufferPercentage());
            } else {
                this.seekBar.setMax(this.player.getDuration() / 1000L);
                this.seekBar.a(this.player.getCurrentPosition() / 1000L, this.player.getBufferPercentage());
            }
            targetText = this.channelNameText;
            formatTimestamp = "";
        }
        targetText.setText(formatTimestamp);
        this.handler.postDelayed(this.updateRunnable, 1000L);
    }

    /**
     * Pausing saves the catch-up position, stops ticks, shows the pause drawable and cancels
     * auto-hide, so the overlay stays on screen while paused and returns early. Resuming restarts
     * auto-hide and ticks and restores the saved position.
     */
    public void togglePlayPause() {
        if (this.player.isShown()) {
            if (this.player.isVideoPlaying()) {
                this.savedPosition = ChannelGroupList.catchupPosition;
                this.handler.removeCallbacks(this.updateRunnable);
                this.player.pauseVideo();
                this.playPauseIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.draw007c));
                this.playPauseIcon.setVisibility(View.VISIBLE);
                this.handler.removeCallbacks(this.hideRunnable);
                return;
            }
            scheduleHide();
            ChannelGroupList.catchupPosition = this.savedPosition;
            this.handler.post(this.updateRunnable);
            IMediaPlayer mediaPlayer = this.player.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else if (this.videoView.isPlaying()) {
            this.savedPosition = ChannelGroupList.catchupPosition;
            this.handler.removeCallbacks(this.updateRunnable);
            this.videoView.pause();
            this.playPauseIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.draw007c));
            this.playPauseIcon.setVisibility(View.VISIBLE);
            this.handler.removeCallbacks(this.hideRunnable);
            return;
        } else {
            scheduleHide();
            ChannelGroupList.catchupPosition = this.savedPosition;
            this.handler.post(this.updateRunnable);
            this.videoView.start();
        }
        // Only the two resume paths reach this line, because both pause paths return early.
        this.playPauseIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.draw007b));
    }

    /**
     * Creates the focusable full-screen popup once and reuses it; focus lets controlView receive
     * key events.
     */
    public final void showOverlay() {
        if (this.popupWindow == null) {
            this.popupWindow = new PopupWindow(this.controlView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.popupWindow.setFocusable(true);
        }
        this.popupWindow.showAtLocation(this.overlayView, Gravity.BOTTOM, 0, 0);
        this.controlView.requestFocus();
        // Clamps the position into the window, so start 1000 and end 5000 turn a position of 6000
        // into 5000 and 500 into 1000.
        if (ChannelGroupList.catchupPosition < ChannelGroupList.catchupStart) {
            ChannelGroupList.catchupPosition = ChannelGroupList.catchupStart;
        }
        if (ChannelGroupList.catchupPosition > ChannelGroupList.catchupEnd) {
            ChannelGroupList.catchupPosition = ChannelGroupList.catchupEnd;
        }
        this.seekBar.setMin(ChannelGroupList.catchupStart);
        this.seekBar.setMax(ChannelGroupList.catchupEnd);
        this.seekBar.setProgress(ChannelGroupList.catchupPosition);
        this.channelNameText.setText(ChannelGroupList.channelText);
        // A new listener is set on every show. A touch drag stops ticks and restarts auto-hide,
        // and releasing it commits through seekTo.
        this.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                PlaybackOverlay.this.handler.removeCallbacks(PlaybackOverlay.this.updateRunnable);
                PlaybackOverlay.this.scheduleHide();
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                PlaybackOverlay.this.seekTo(seekBar.getProgress());
            }
        });
        // Removing any pending tick before posting keeps repeated shows from running two tick
        // loops at once.
        if (this.updateRunnable == null) {
            this.updateRunnable = new ProgressUpdateTask(this);
        } else {
            this.handler.removeCallbacks(this.updateRunnable);
        }
        this.handler.post(this.updateRunnable);
    }
}
