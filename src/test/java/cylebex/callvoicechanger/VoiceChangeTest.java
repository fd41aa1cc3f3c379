/*
 * Writes a recording whose header rates are known, then checks that each voice-change screen
 * creates exactly one new copy in AudioRecorder2. Each copy must differ from the recording only in
 * the two rate fields, be played and have its name appended to the saved list. Other tests cover
 * the case with no recording, where nothing is saved or played, and the saved list, including a
 * file that fails to open. The @Before method creates AudioRecorder2 and gives every media source
 * a 500 ms duration, so prepare and start succeed.
 */
package cylebex.callvoicechanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

/** The voice-change screens and the saved-voice list. */
@RunWith(RobolectricTestRunner.class)
public class VoiceChangeTest {
    private final VoicePreferences prefs = new VoicePreferences(RuntimeEnvironment.getApplication());
    private final File saved = new File(Environment.getExternalStorageDirectory(), "AudioRecorder2");

    @Before
    public void speakerAndFolder() {
        // changeVoice does not create this folder, so without it no copy could be written.
        saved.mkdirs();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Checks the one new copy in AudioRecorder2 against the recording; returns it. */
    private File checkCopy(byte[] recording, String prefix, int sampleRate, int byteRate) throws IOException {
        // Matches by prefix, so with one girl copy and one male copy each lookup finds only its
        // own file, and a second copy of the same kind fails the count.
        File[] copies = saved.listFiles((dir, name) -> name.startsWith(prefix));
        assertEquals(1, copies.length);
        byte[] copy = Files.readAllBytes(copies[0].toPath());
        ByteBuffer header = ByteBuffer.wrap(copy).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(sampleRate, header.getInt(24));
        assertEquals(byteRate, header.getInt(28));
        // wrap shares the copy's array, so putting back the recording's 8000 and 32000 lets the
        // whole file be compared byte for byte.
        header.putInt(24, 8000).putInt(28, 32000);
        assertArrayEquals(recording, copy);
        return copies[0];
    }

    @Test
    public void eachScreenSavesAndPlaysARescaledCopy() throws IOException {
        // 344 bytes, a 44-byte header and 300 data bytes, each set to i times 7 so that any moved
        // byte shows.
        byte[] recording = new byte[44 + 300];
        for (int i = 0; i < recording.length; i++) {
            recording[i] = (byte) (i * 7);
        }
        // With rates of 8000 and 32000, the girl copy should hold 10000 and 40000 (times 1.25) and
        // the male copy 4800 and 19200 (times 0.6).
        ByteBuffer.wrap(recording).order(ByteOrder.LITTLE_ENDIAN).putInt(24, 8000).putInt(28, 32000);
        File voice = new File(Environment.getExternalStorageDirectory(), "AudioRecorder/myvoice.mp3");
        voice.getParentFile().mkdirs();
        Files.write(voice.toPath(), recording);

        photovideotool_ChangeVoiceActivity girl = open(photovideotool_ChangeVoiceActivity.class);
        File girlCopy = checkCopy(recording, "girl_voice_", 10000, 40000);
        assertEquals("Girl Voice", ((TextView) girl.findViewById(R.id.textView1)).getText().toString());
        assertEquals(DataSource.toDataSource(girlCopy.getAbsolutePath()), shadowOf(girl.mediaPlayer).getDataSource());
        assertTrue(girl.mediaPlayer.isPlaying());

        photovideotool_ChangeVoiceActivity male = open(photovideotool_Change_To_MaleVoice_Activity.class);
        File maleCopy = checkCopy(recording, "male_voice_", 4800, 19200);
        assertEquals("Male Voice", ((TextView) male.findViewById(R.id.textView1)).getText().toString());
        assertEquals(DataSource.toDataSource(maleCopy.getAbsolutePath()), shadowOf(male.mediaPlayer).getDataSource());
        // Both names are listed, the girl copy first, in the order the screens ran.
        assertEquals(Arrays.asList(girlCopy.getName(), maleCopy.getName()), prefs.getSavedFiles());

        ScreensTest.withText(male, "Back").performClick();
        // Back stopped the player before finishing the screen.
        assertFalse(male.mediaPlayer.isPlaying());
        assertTrue(male.isFinishing());
    }

    @Test
    public void withoutARecordingNothingIsSavedOrPlayed() {
        // Nothing wrote myvoice.mp3 in this test, so reading fails, changeVoice returns null and
        // onCreate neither saves nor plays anything.
        photovideotool_ChangeVoiceActivity girl = open(photovideotool_ChangeVoiceActivity.class);
        assertTrue(prefs.getSavedFiles().isEmpty());
        assertNull(girl.mediaPlayer);
    }

    @Test
    public void savedListShowsNamesInOrderAndPlaysTheTappedOne() throws IOException {
        for (String name : new String[] {"male_voice_2.wav", "girl_voice_1.wav", "gone.wav"}) {
            // Each name gets a file and is added to the list in this order, so the rows must
            // follow the same order.
            Files.write(new File(saved, name).toPath(), new byte[44]);
            prefs.addFile(name);
        }
        String gone = new File(saved, "gone.wav").getAbsolutePath();
        // Setting gone.wav as a data source now throws an IOException, which drives playFile's
        // null return.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("gone"));
        photovideotool_SavedVoiceList activity = open(photovideotool_SavedVoiceList.class);
        ListView list = (ListView) activity.findViewById(R.id.listView1);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("male_voice_2.wav", list.getAdapter().getItem(0));
        assertEquals("girl_voice_1.wav", list.getAdapter().getItem(1));

        shadowOf(list).performItemClick(0);
        ShadowMediaPlayer first = shadowOf(activity.mediaPlayer);
        shadowOf(list).performItemClick(1);
        // Tapping the second row stopped and released the first player, leaving it in the END
        // state.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals(DataSource.toDataSource(new File(saved, "girl_voice_1.wav").getAbsolutePath()),
                shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());

        shadowOf(list).performItemClick(2);
        // The failed file leaves mediaPlayer null, yet Back still finishes the screen.
        assertNull(activity.mediaPlayer);
        ScreensTest.withText(activity, "Back").performClick();
        assertTrue(activity.isFinishing());
    }
}
