/*
 * Keeps one MediaPlayer in a static field. play releases any earlier player before making a new
 * one, and release frees it and clears the field. After release, pause, stop and release do
 * nothing until play runs again.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one song at a time from its URL.
 */
public final class AudioPlayer {

    private static MediaPlayer player;

    private AudioPlayer() {
    }

    public static void play(String url, Runnable onComplete, boolean async) {
        release();
        player = new MediaPlayer();
        // onComplete must not be null. It runs when the song ends, but not when loading fails.
        player.setOnCompletionListener(mp -> onComplete.run());
        try {
            player.setDataSource(url);
            if (async) {
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } else {
                // prepare blocks the calling thread until the source is ready.
                player.prepare();
                player.start();
            }
        } catch (IOException | IllegalStateException e) {
            // On a failure the player is released, leaving no current player.
            release();
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
