/*
 * Runs one IjkMediaPlayer behind a SurfaceView. setVideoPath replaces the current player with a
 * new one that reports buffering to this view and starts it at once. The other methods forward to
 * that player and fall back to 0 or false while none exists. The player field is public and shared
 * with callers, and releasePlayer nulls it, so every later call takes its null-guarded default
 * until setVideoPath runs again.
 */
package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

// The main video view; plays through the stand-in IMediaPlayer
public class GVideoPlayer extends SurfaceView implements IMediaPlayer.OnBufferingUpdateListener {
    public IMediaPlayer mediaPlayer;
    private int bufferPercentage;

    public GVideoPlayer(Context context) {
        super(context);
    }

    public GVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        // Releasing first drops the previous player, so its buffering callbacks stop before the
        // field is replaced.
        releasePlayer();
        // Resetting to 0 keeps the old stream's last percent from showing for the new path.
        bufferPercentage = 0;
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
        mediaPlayer.start();
    }

    public boolean isVideoPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pauseVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public long getDuration() {
        return mediaPlayer == null ? 0L : mediaPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0L : mediaPlayer.getCurrentPosition();
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Keeps the latest percent so getBufferPercentage can read it without the player; it stays
        // 0 until the first update after setVideoPath.
        bufferPercentage = percent;
    }
}
