/*
 * Tests player_play, a service that plays a chosen track and keeps notification 1 in step with it,
 * against a local ApiServer serving tracks and covers under media/. Each test first does what
 * index would: it writes servicerelated.txt, the list that next and previous walk through, sets
 * the extra fields for the chosen track, and then starts the service. Assertions read the
 * notification's views through Host, the MediaPlayer inside SimpleExoPlayerWrapper through
 * reflection, and the extra fields the service rewrites as it moves between tracks. phdetect is
 * checked for its audio focus request, for pausing on a call and for resuming when the line goes
 * idle.
 */
package com.brimetia.vowave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.streams.File;

import api.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;

/** Music playback through the player service (player_play, exoplayerextra) and the call pause (phdetect). */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    ApiServer server;
    Host host;
    String base;

    @Before
    public void up() throws Exception {
        server = ApiServer.start(0);
        base = server.baseUrl();
        host = new Host(base);
        main.initializeProcessGlobals(); // run by the first module of the process (main)
        // Quality 128 appears as ?q=128 on streamed URLs. User 7 is the folder that local() builds
        // download paths in.
        extra._quality_default = "128";
        extra._music_section = "explore";
        extra._user_id = "7";
    }

    @After
    public void down() {
        server.stop();
    }

    // ---- what index does before it starts the service ----

    /** A track of servicerelated.txt; a download's file is relative to the user's folder. */
    String entry(int id, String section) {
        // Every field is a quoted string, post_id included. For id 2 the cover is
        // <base>media/cover_2.jpg.
        String file = section.equals("download-sound") ? "track_" + id + ".wav" : base + "media/track_" + id + ".wav";
        return "{'title':'T" + id + "','subtitle':'A" + id + "','file_url':'" + file + "','post_id':'" + id
                + "','cover_image':'" + base + "media/cover_" + id + ".jpg','section':'" + section + "'}";
    }

    void related(String... entries) throws Exception {
        // With no entries the file is written empty rather than as "[]".
        File.WriteString(File.getDirInternal(), "servicerelated.txt",
                entries.length == 0 ? "" : "[" + String.join(",", entries) + "]");
    }

    void choose(int id, String section, String url) {
        // Both _music_id_playing and _music_id get the id, so tests can see whether moving tracks
        // updates _music_id as well.
        extra._music_id_playing = extra._music_id = "" + id;
        extra._music_section_playing = section;
        extra._music_title_playing = "T" + id;
        extra._music_subtitle_playing = "A" + id;
        extra._music_cover_playing = base + "media/cover_" + id + ".jpg";
        extra._music_url_playing = url;
    }

    void start() {
        // Starts the service with null as the caller and no intent extras; settle() lets its
        // start-up run.
        Common.StartService(null, player_play.class);
        host.settle();
    }

    void play(int id) throws Exception {
        // Streams from the server in the explore-sound section, then waits until the notification
        // shows the track.
        choose(id, "explore-sound", base + "media/track_" + id + ".wav");
        start();
        shows(id);
    }

    String local(int id) {
        // For id 2 this is <internal dir>/7/track_2.wav.
        return File.getDirInternal() + "/7/track_" + id + ".wav";
    }

    // ---- what the user sees and hears ----

    View view(String name) {
        // Finds views in notification 1 by resource id name, such as Title, Artist, cover, play,
        // Prev and next.
        return host.notification(1).findViewById(Host.app().getResources().getIdentifier(name, "id", Host.app().getPackageName()));
    }

    String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    Bitmap image(String name) {
        return ((BitmapDrawable) ((ImageView) view(name)).getDrawable()).getBitmap();
    }

    static int px(Bitmap bm) {
        // Images are compared by their centre pixel alone; for a 150×150 cover that is pixel (75,
        // 75).
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
    }

    static int asset(String name) throws Exception {
        return px(BitmapFactory.decodeStream(Host.app().getAssets().open(name)));
    }

    byte[] served(String name) throws Exception {
        return new URL(base + "media/" + name).openStream().readAllBytes();
    }

    /** Waits until the notification shows the track with its downloaded medium cover. */
    void shows(int id) throws Exception {
        // The cover to expect is the server's medium file cover_<id>_m.jpg. The wait ends when the
        // title, artist, a 150-pixel width and the centre pixel all match.
        byte[] m = served("cover_" + id + "_m.jpg");
        int cover = px(BitmapFactory.decodeByteArray(m, 0, m.length));
        host.until(() -> text("Title").equals("T" + id) && text("Artist").equals("A" + id)
                && image("cover").getWidth() == 150 && px(image("cover")) == cover);
    }

    static MediaPlayer mp() throws Exception {
        // The MediaPlayer is held in the private field mp of SimpleExoPlayerWrapper.Player.
        // Reflection reaches it so shadowOf can report its data source and playing state.
        Field f = SimpleExoPlayerWrapper.Player.class.getDeclaredField("mp");
        f.setAccessible(true);
        return (MediaPlayer) f.get(player_play._exoplayer.player);
    }

    static void hears(String source) throws Exception {
        // DataSource.toDataSource puts the string in the form ShadowMediaPlayer stores, so the URL
        // must match exactly, query included.
        assertEquals(DataSource.toDataSource(source), shadowOf(mp()).getDataSource());
        assertTrue(mp().isPlaying());
    }

    /**
     * The six playing fields that the service rewrites when it moves to another track.
     */
    void playing(int id, String section, String url) throws Exception {
        assertEquals("" + id, extra._music_id_playing);
        assertEquals("T" + id, extra._music_title_playing);
        assertEquals("A" + id, extra._music_subtitle_playing);
        assertEquals(base + "media/cover_" + id + ".jpg", extra._music_cover_playing);
        assertEquals(section, extra._music_section_playing);
        assertEquals(url, extra._music_url_playing);
    }

    void broadcast(Intent intent) {
        Host.app().sendBroadcast(intent);
        host.settle();
    }

    // ---- a start with no extras ----

    @Test
    public void startPlaysTheTrackAndPostsItsNotification() throws Exception {
        related(entry(1, "explore-sound"));
        play(1);
        // Streaming adds the quality as ?q=128.
        hears(base + "media/track_1.wav?q=128");
        assertTrue(player_play._player_details_controller._playing());
        // While playing, the play button shows pause-bars; once paused it shows play-button.
        assertEquals(asset("pause-bars.png"), px(image("play")));
        assertEquals(asset("previous-track.png"), px(image("Prev")));
        assertEquals(asset("play-next-button.png"), px(image("next")));
    }

    // ---- the notification's buttons ----

    @Test
    public void playButtonPausesAndPlaysAgain() throws Exception {
        related(entry(1, "explore-sound"));
        play(1);
        host.tapNotification(1, "play");
        assertFalse(player_play._player_details_controller._playing());
        assertFalse(mp().isPlaying());
        assertEquals(asset("play-button.png"), px(image("play")));
        assertTrue(host.current() instanceof index); // its small player is told
        // phdetect is running after the pause.
        assertNotNull(host.service(phdetect.class));
        host.tapNotification(1, "play");
        hears(base + "media/track_1.wav?q=128");
        assertEquals(asset("pause-bars.png"), px(image("play")));
        assertEquals("1", extra._music_id_playing);
    }

    @Test
    public void nextAndPreviousWalkTheRelatedList() throws Exception {
        // The list mixes sections. Moves follow file order, and each entry's section is copied
        // into _music_section_playing.
        related(entry(1, "explore-sound"), entry(2, "home-sound"), entry(4, "explore-album"));
        play(1);
        host.tapNotification(1, "next");
        shows(2);
        playing(2, "home-sound", base + "media/track_2.wav");
        assertEquals("2", extra._music_id); // it followed the playing track
        hears(base + "media/track_2.wav?q=128");
        // Moving to track 2 also puts post 2's server details (title Night Drive) into both
        // transfer fields. It saves the medium cover in the cache as image/22cover_2_m.jpg.
        host.until(() -> extra._transfer_related_data.contains("Night Drive"));
        assertEquals(extra._transfer_related_data, extra._transfer_download_data);
        host.until(() -> File.Exists(File.getDirInternalCache(), "image/22cover_2_m.jpg"));
        host.tapNotification(1, "next");
        shows(4);
        playing(4, "explore-album", base + "media/track_4.wav");
        host.tapNotification(1, "next"); // the last: nothing follows
        playing(4, "explore-album", base + "media/track_4.wav");
        hears(base + "media/track_4.wav?q=128");

        host.tapNotification(1, "Prev");
        shows(2);
        playing(2, "home-sound", base + "media/track_2.wav");
        assertEquals("2", extra._music_id); // it followed the playing track back
        hears(base + "media/track_2.wav?q=128");
        host.tapNotification(1, "Prev");
        shows(1);
        host.tapNotification(1, "Prev"); // the first: nothing before it
        playing(1, "explore-sound", base + "media/track_1.wav");
        hears(base + "media/track_1.wav?q=128");

        // Next again: the cover that was saved for track 2 is what shows.
        Bitmap red = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(File.getDirInternalCache(), "image/22cover_2_m.jpg"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.tapNotification(1, "next");
        host.until(() -> text("Title").equals("T2") && px(image("cover")) == android.graphics.Color.RED);
    }

    @Test
    public void downloadsWalkTheUserFolder() throws Exception {
        related(entry(1, "download-sound"), entry(2, "download-sound"), entry(4, "download-sound"));
        choose(1, "download-sound", local(1));
        start();
        shows(1);
        host.tapNotification(1, "next");
        shows(2);
        playing(2, "download-sound", local(2));
        assertEquals("2", extra._music_id);
        hears(local(2));
        assertEquals(100, player_play._player_details_controller._buffering()); // a file is all there
        // For a download the service builds the record itself, with the same fixed fields that
        // _ujsond writes.
        assertEquals("{'title':'T2','userid':'7','count':'0','subtitle':'A2','file_url':'" + local(2)
                + "','post_id':'2','cover_image':'" + base + "media/cover_2.jpg','postType':'sound','album_first_title':'0',"
                + "'album_first_id':'0','slug':'download-sound','allowdownload':'download-sound','expilicit':'download-sound',"
                + "'username':'varusername','genre':'vargenre','bought':'varbought','sale':'varsale','is_reshared':'varis_reshared',"
                + "'islike':'varislike','reshare_id':'varreshare_id','section':'download-sound'}", extra._transfer_related_data);
        host.advance(Duration.ofSeconds(6)); // the track ends: the next download plays
        shows(4);
        playing(4, "download-sound", local(4));
        hears(local(4));
        // After the automatic move the record carries userid 9655, whereas the tapped next gave 7.
        assertTrue(extra._transfer_related_data.contains("'userid':'9655'"));
        host.tapNotification(1, "Prev");
        shows(2);
        playing(2, "download-sound", local(2));
        assertEquals("2", extra._music_id);
        hears(local(2));
        host.tapNotification(1, "Prev");
        host.tapNotification(1, "Prev"); // the first: nothing before it
        playing(1, "download-sound", local(1));
    }

    // ---- completion ----

    @Test
    public void completionGoesOnToTheNextTrack() throws Exception {
        related(entry(1, "explore-sound"), entry(2, "explore-sound"));
        play(1);
        host.advance(Duration.ofSeconds(6));
        shows(2);
        playing(2, "explore-sound", base + "media/track_2.wav");
        assertEquals("2", extra._music_id);
        hears(base + "media/track_2.wav"); // no quality on this path
        // With _player_repeat on, the end replays track 2 from the start: still track 2, playing,
        // at a position under 5 s.
        extra._player_repeat = true;
        host.advance(Duration.ofSeconds(6));
        playing(2, "explore-sound", base + "media/track_2.wav");
        assertTrue(mp().isPlaying());
        assertTrue(mp().getCurrentPosition() < 5000);
        extra._player_repeat = false;
        host.advance(Duration.ofSeconds(6)); // the last ends: nothing follows
        playing(2, "explore-sound", base + "media/track_2.wav");
        assertFalse(mp().isPlaying());
    }

    // ---- branches of the start ----

    @Test
    public void missingCoverMediaButtonAndEmptyList() throws Exception {
        related(entry(1, "explore-sound"));
        choose(1, "explore-sound", base + "media/track_1.wav");
        extra._music_cover_playing = base + "media/none.jpg"; // a cover that can't be had: the placeholder stays
        start();
        // The placeholder is 64 pixels wide, against 150 for a downloaded cover.
        assertEquals(64, image("cover").getWidth());
        assertEquals(asset("no-image-player.jpg"), px(image("cover")));
        assertEquals("T1", text("Title"));

        // a media button's extras name no action: the track plays on
        broadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(Host.app(), player_play.player_play_BR.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        assertNotNull(host.service(player_play.class));
        hears(base + "media/track_1.wav?q=128");
        assertEquals("1", extra._music_id_playing);

        // an empty related list ends the service
        related();
        host.tapNotification(1, "next");
        assertNull(host.service(player_play.class));
    }

    // ---- _ujson, _ujsond, _save ----

    @Test
    public void ujsonUjsondAndSave() throws Exception {
        related(entry(1, "explore-sound"));
        play(1);
        player_play._ujson("T9", "A9", "u", "c", "999", "9655"); // no such post: it changes nothing
        // The server's values replace the arguments: the title and subtitle come back as Night
        // Drive and River Tone, not T2 and A2.
        player_play._ujson("T2", "A2", "u", "c", "2", "9655");
        host.until(() -> !extra._transfer_related_data.isEmpty());
        host.settle();
        JSONObject o = new JSONObject(extra._transfer_related_data);
        assertEquals("Night Drive", o.get("title"));
        assertEquals("River Tone", o.get("subtitle"));
        assertEquals("river.tone", o.get("username"));
        assertEquals(base + "media/track_2.wav", o.get("file_url"));
        assertEquals(base + "media/cover_2.jpg", o.get("cover_image"));
        assertEquals("2", o.get("post_id"));
        assertEquals("night-drive", o.get("slug"));
        assertEquals("Electronic", o.get("genre"));
        assertEquals("true", o.get("sale"));
        assertEquals("false", o.get("allowdownload"));
        assertEquals("explore-sound", o.get("section"));
        assertEquals(extra._transfer_related_data, extra._transfer_download_data);

        // _ujsond builds the record from its own arguments with the section download-sound, and
        // copies it to the download field.
        player_play._ujsond("T", "A", "f.wav", "c.jpg", "5", "7");
        assertEquals("{'title':'T','userid':'7','count':'0','subtitle':'A','file_url':'f.wav','post_id':'5',"
                + "'cover_image':'c.jpg','postType':'sound','album_first_title':'0','album_first_id':'0',"
                + "'slug':'download-sound','allowdownload':'download-sound','expilicit':'download-sound',"
                + "'username':'varusername','genre':'vargenre','bought':'varbought','sale':'varsale',"
                + "'is_reshared':'varis_reshared','islike':'varislike','reshare_id':'varreshare_id',"
                + "'section':'download-sound'}", extra._transfer_related_data);
        assertEquals(extra._transfer_related_data, extra._transfer_download_data);
        // Apostrophes and a backslash in the values survive: the record still parses and returns
        // them unchanged.
        player_play._ujsond("Don't Stop", "O'Neil \\ Band", "f.wav", "c.jpg", "5", "7");
        o = new JSONObject(extra._transfer_download_data);
        assertEquals("Don't Stop", o.get("title"));
        assertEquals("O'Neil \\ Band", o.get("subtitle"));

        // _save stores the download in the cache under image/ as the id twice followed by the file
        // name: 42 with cover_1_m.jpg gives 4242cover_1_m.jpg. The file matches the served bytes
        // exactly.
        player_play._save("42", base + "media/cover_1_m.jpg");
        host.until(() -> File.Exists(File.getDirInternalCache(), "image/4242cover_1_m.jpg"));
        assertArrayEquals(served("cover_1_m.jpg"), java.nio.file.Files.readAllBytes(
                new java.io.File(File.getDirInternalCache(), "image/4242cover_1_m.jpg").toPath()));
    }

    // ---- exoplayerextra ----

    @Test
    public void controllerAnswersFromThePlayer() throws Exception {
        related(entry(1, "explore-sound"));
        play(1);
        exoplayerextra c = player_play._player_details_controller;
        assertTrue(c._playing());
        assertEquals(0, c._buffering()); // a stream reports nothing loaded yet
        // The player holds a single window, at index 0.
        assertEquals(1, c._getwindowcount());
        assertEquals(0, c._getcurrentwindowindex());
        // After 2 s of play the position is near 2000 ms. Setting window index 0 seeks back to
        // that window's start.
        host.advance(Duration.ofSeconds(2));
        assertTrue(mp().getCurrentPosition() >= 1900);
        c._setcurrentwindowindex(0);
        host.settle();
        assertTrue(mp().getCurrentPosition() < 1000);
        host.tapNotification(1, "play");
        assertFalse(c._playing());
    }

    // ---- phdetect ----

    @Test
    public void callPausesAndIdleResumes() throws Exception {
        related(entry(1, "explore-sound"));
        play(1);
        Common.StartService(null, phdetect.class);
        host.settle();
        ShadowAudioManager am = shadowOf((AudioManager) Host.app().getSystemService(Context.AUDIO_SERVICE));
        // Starting phdetect requests transient audio focus on the music stream.
        assertEquals(AudioManager.STREAM_MUSIC, am.getLastAudioFocusRequest().streamType);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, am.getLastAudioFocusRequest().durationHint);
        assertNull(phdetect.processBA.getLastException()); // the media session was set up
        // RINGING and OFFHOOK both leave the track paused; IDLE resumes the same stream URL.
        host.call("RINGING", "");
        assertFalse(mp().isPlaying());
        assertFalse(player_play._player_details_controller._playing());
        host.call("OFFHOOK", "");
        assertFalse(mp().isPlaying());
        host.call("IDLE", "");
        hears(base + "media/track_1.wav?q=128");
        assertNotNull(host.service(phdetect.class));

        extra._music_id_playing = ""; // nothing chosen: a call leaves the player alone
        host.call("RINGING", "");
        assertTrue(mp().isPlaying());
    }
}
