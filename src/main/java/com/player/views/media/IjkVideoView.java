/*
 * Holds one IjkMediaPlayer behind a SurfaceView, with playback controls that do nothing, or return
 * 0 or false, while no player exists. setVideoPath releases the previous player, resets
 * codecChanged and the buffer percent, and builds a new player wired to this view's buffering
 * callback and to the stored completion listener. Because that listener is kept in a field, it can
 * be set before or after setVideoPath and still reaches the current player. setScreenScale stores
 * the public screenScale field and requests a new layout.
 */
package com.player.views.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

// A video view over the stand-in IMediaPlayer, with the screen scale and codec choice of the menu
public class IjkVideoView extends SurfaceView implements IMediaPlayer.OnBufferingUpdateListener {
    public boolean codecChanged;
    public int screenScale;
    private IMediaPlayer mediaPlayer;
    private IMediaPlayer.OnCompletionListener completionListener;
    private int bufferPercentage;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // codecChanged goes back to false for every new path.
        codecChanged = false;
        bufferPercentage = 0;
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        // Reapplies the stored listener, which is still null if none has been set.
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
        mediaPlayer.start();
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    public void setScreenScale(int scale) {
        screenScale = scale;
        requestLayout();
    }

    /**
     * true resumes and false pauses, both through the null-guarded start and pause.
     */
    public void setPlaybackState(boolean playing) {
        if (playing) {
            start();
        } else {
            pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public int getDuration() {
        // The long duration is narrowed to int, so values past Integer.MAX_VALUE milliseconds
        // (about 24.8 days) wrap around.
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getCurrentPosition();
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        bufferPercentage = percent;
    }
}
