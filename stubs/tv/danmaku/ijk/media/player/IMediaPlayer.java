// Stand-in for ijkplayer's IMediaPlayer: the player interface with only the members the app calls.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

/**
 * setDataSource here declares no checked exception, unlike ijkplayer's, which declares
 * IOException.
 */
public interface IMediaPlayer {

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    void setDataSource(String path);

    String getDataSource();

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getVideoWidth();

    void setDisplay(SurfaceHolder holder);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);
}
