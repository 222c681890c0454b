// Stand-in for ijkplayer's IjkMediaPlayer: decodes nothing, keeps its path, state and position.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

/**
 * prepareAsync only sets a state flag, the stored listeners are never called, and duration and
 * video width stay 0, whereas ijkplayer prepares streams asynchronously and reports buffering and
 * completion.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private static final int IDLE = 0;
    private static final int PREPARED = 1;
    private static final int STARTED = 2;
    private static final int PAUSED = 3;
    private static final int STOPPED = 4;

    private String path;
    private int state = IDLE;
    private long position;
    private long duration;
    private SurfaceHolder holder;
    private OnBufferingUpdateListener bufferingListener;
    private OnCompletionListener completionListener;

    @Override
    public void setDataSource(String path) {
        this.path = path;
    }

    @Override
    public String getDataSource() {
        return path;
    }

    @Override
    public void prepareAsync() {
        state = PREPARED;
    }

    @Override
    public void start() {
        state = STARTED;
    }

    @Override
    public void pause() {
        state = PAUSED;
    }

    @Override
    public void stop() {
        state = STOPPED;
    }

    @Override
    public void reset() {
        path = null;
        position = 0;
        state = IDLE;
    }

    @Override
    public void release() {
        reset();
        holder = null;
        bufferingListener = null;
        completionListener = null;
    }

    @Override
    public void seekTo(long msec) {
        long p = Math.max(0, msec);
        position = duration > 0 ? Math.min(p, duration) : p;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferingListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }
}
