/* Stand-in for StarrySky's player control (not served by Maven Central): the shared player behind
 * StarrySky.with(). It plays one clip at a time through android.media.MediaPlayer, keeps the
 * current song and its state (buffering, playing, paused, completed, stopped), and posts every
 * change to the registered listeners on the main thread. The repeat mode is kept, not acted on:
 * each clip plays once. */
package com.lzx.starrysky.control;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerControl {

    private static final int STATE_IDLE = 0;
    private static final int STATE_BUFFERING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_COMPLETED = 4;

    private interface Event {
        void send(OnPlayerEventListener listener);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private MediaPlayer player;
    private SongInfo currentSong;
    private int state = STATE_IDLE;
    private int repeatMode;

    /** Switches to the song and starts it as soon as the player has prepared it. */
    public void playMusicByInfo(final SongInfo info) {
        releasePlayer();
        removeFromList(info.getSongId());
        playList.add(info);
        currentSong = info;
        state = STATE_BUFFERING;
        dispatch(l -> l.onMusicSwitch(info));
        dispatch(OnPlayerEventListener::onBuffering);
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (player != p) {
                return;
            }
            p.start();
            state = STATE_PLAYING;
            dispatch(OnPlayerEventListener::onPlayerStart);
        });
        mp.setOnCompletionListener(p -> {
            if (player != p) {
                return;
            }
            state = STATE_COMPLETED;
            dispatch(l -> l.onPlayCompletion(info));
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (player == p) {
                fail(what, "播放出错 (" + what + ", " + extra + ")");
            }
            return true;
        });
        try {
            mp.setDataSource(info.getSongUrl());
            mp.prepareAsync();
        } catch (Exception e) {
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    public void pauseMusic() {
        if (player != null && state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
            dispatch(OnPlayerEventListener::onPlayerPause);
        }
    }

    public void restoreMusic() {
        if (player != null && state == STATE_PAUSED) {
            player.start();
            state = STATE_PLAYING;
            dispatch(OnPlayerEventListener::onPlayerStart);
        }
    }

    public void stopMusic() {
        boolean active = state == STATE_BUFFERING || state == STATE_PLAYING || state == STATE_PAUSED;
        releasePlayer();
        state = STATE_IDLE;
        if (active) {
            dispatch(OnPlayerEventListener::onPlayerStop);
        }
    }

    /** Drops the song from the play list; when it is the current one, playback stops. */
    public void removeSongInfo(String songId) {
        removeFromList(songId);
        if (currentSong != null && Objects.equals(currentSong.getSongId(), songId)) {
            stopMusic();
            currentSong = null;
        }
    }

    public boolean isCurrMusicIsPlaying(String songId) {
        return state == STATE_PLAYING && isCurrent(songId);
    }

    public boolean isCurrMusicIsPaused(String songId) {
        return state == STATE_PAUSED && isCurrent(songId);
    }

    /** Position in ms; 0 before the player is prepared. */
    public long getPlayingPosition() {
        return hasMedia() ? player.getCurrentPosition() : 0;
    }

    /** Length in ms; 0 before the player is prepared. */
    public long getDuration() {
        return hasMedia() ? Math.max(player.getDuration(), 0) : 0;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearPlayerEventListener() {
        listeners.clear();
    }

    private boolean isCurrent(String songId) {
        return currentSong != null && songId != null && songId.equals(currentSong.getSongId());
    }

    private boolean hasMedia() {
        return player != null && (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED);
    }

    private void fail(int code, String message) {
        releasePlayer();
        state = STATE_IDLE;
        dispatch(l -> l.onError(code, message));
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer p = player;
            player = null;
            p.release();
        }
    }

    private void removeFromList(String songId) {
        for (Iterator<SongInfo> it = playList.iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next().getSongId(), songId)) {
                it.remove();
            }
        }
    }

    /** Listeners registered when the event is delivered get it, as with the real player's callbacks. */
    private void dispatch(Event event) {
        mainHandler.post(() -> {
            for (OnPlayerEventListener l : listeners) {
                event.send(l);
            }
        });
    }
}
