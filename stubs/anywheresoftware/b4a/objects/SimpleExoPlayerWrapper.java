// Stand-in for the B4A ExoPlayer library (not served anywhere): SimpleExoPlayer, a plain player over android's MediaPlayer.
package anywheresoftware.b4a.objects;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Sources are lists of uris (a uri source has one, a list source joins its sources); each uri is a
 * window of the prepared source. Playing through the windows, the end of the last raises
 * eventName_complete.
 */
public class SimpleExoPlayerWrapper {
    /** The player itself; its methods are also called by name (JavaObject). */
    public Player player;

    /** Starts a new player (the one held before is released). */
    public void Initialize(BA ba, String eventName) {
        if (player != null) {
            player.release();
        }
        player = new Player(this, ba, eventName.toLowerCase(BA.cul) + "_complete");
    }

    public boolean IsInitialized() {
        return player != null;
    }

    public Object CreateUriSource(String uri) {
        ArrayList<String> source = new ArrayList<>();
        source.add(uri);
        return source;
    }

    /** A source of the list's sources, one after the other. */
    @SuppressWarnings("unchecked")
    public Object CreateListSource(List sources) {
        ArrayList<String> source = new ArrayList<>();
        for (int i = 0; i < sources.getSize(); i++) {
            source.addAll((ArrayList<String>) sources.Get(i));
        }
        return source;
    }

    /** Loads the source from its first window; it plays when ready if Play was asked. */
    @SuppressWarnings("unchecked")
    public void Prepare(Object source) {
        player.windows = new ArrayList<>((ArrayList<String>) source);
        player.window = 0;
        player.load(0);
    }

    public void Play() {
        player.setPlayWhenReady(true);
    }

    public void Pause() {
        player.setPlayWhenReady(false);
    }

    /** Moves to the position (ms) in the current window. */
    public void setPosition(long positionMs) {
        player.seekTo(player.window, positionMs);
    }

    public static class Player {
        private final SimpleExoPlayerWrapper wrapper;
        private final BA ba;
        private final String completeEvent;
        ArrayList<String> windows = new ArrayList<>();
        int window;
        private MediaPlayer mp;
        private boolean prepared, playWhenReady;
        private int buffered;

        Player(SimpleExoPlayerWrapper wrapper, BA ba, String completeEvent) {
            this.wrapper = wrapper;
            this.ba = ba;
            this.completeEvent = completeEvent;
        }

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        public void setPlayWhenReady(boolean play) {
            playWhenReady = play;
            if (prepared && play && !mp.isPlaying()) {
                mp.start();
            } else if (prepared && !play && mp.isPlaying()) {
                mp.pause();
            }
        }

        /** How much of the current window is loaded, in percent (a local file is all there). */
        public int getBufferedPercentage() {
            return buffered;
        }

        public int getCurrentWindowIndex() {
            return window;
        }

        public Timeline getCurrentTimeline() {
            return new Timeline(windows.size());
        }

        /** Goes to positionMs in the window (loading it when it is another one). */
        public void seekTo(int windowIndex, long positionMs) {
            if (windowIndex == window && mp != null) {
                if (prepared) {
                    mp.seekTo((int) positionMs);
                }
                return;
            }
            window = windowIndex;
            load(positionMs);
        }

        private void load(final long positionMs) {
            release();
            final String uri = windows.get(window);
            mp = new MediaPlayer();
            mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            mp.setOnPreparedListener(p -> {
                prepared = true;
                if (!uri.startsWith("http")) {
                    buffered = 100;
                }
                if (positionMs > 0) {
                    p.seekTo((int) positionMs);
                }
                if (playWhenReady) {
                    p.start();
                }
            });
            mp.setOnBufferingUpdateListener((p, percent) -> buffered = percent);
            mp.setOnErrorListener((p, what, extra) -> {
                Log.w("B4A", "Player error " + what + "/" + extra + ": " + uri);
                prepared = false;
                return true;
            });
            mp.setOnCompletionListener(p -> {
                if (window + 1 < windows.size()) {
                    window++;
                    load(0);
                } else {
                    ba.raiseEventFromUI(wrapper, completeEvent);
                }
            });
            try {
                // A file is opened by its path (a query after it, such as ?q=, is not part of it).
                mp.setDataSource(uri.startsWith("http") ? uri : android.net.Uri.parse(uri).getPath());
                mp.prepareAsync();
            } catch (IOException e) {
                Log.w("B4A", "Player can't open " + uri + ": " + e);
            }
        }

        void release() {
            if (mp != null) {
                mp.release();
                mp = null;
            }
            prepared = false;
            buffered = 0;
        }
    }

    public static class Timeline {
        private final int windowCount;

        Timeline(int windowCount) {
            this.windowCount = windowCount;
        }

        public int getWindowCount() {
            return windowCount;
        }
    }
}
