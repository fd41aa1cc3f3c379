/*
 * Tests the main recording screen. On opening it shows the stored gender and drops a leading file0
 * entry from the saved list. Recording writes a WAV header plus every captured byte to
 * AudioRecorder/myvoice.mp3, then opens the voice-change screen for the other gender, even when
 * the file cannot be written. record feeds ShadowAudioRecord a known byte pattern and stops the
 * recording while a read is waiting, so the test can check that the last chunk also reaches the
 * file. Other tests check the gender switch, the share dialog and the buttons that start the other
 * screens.
 */
package cylebex.callvoicechanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartRecordingActivityTest {
    private final VoicePreferences prefs = new VoicePreferences(RuntimeEnvironment.getApplication());

    /**
     * setup runs create, start and resume, so onCreate has read the preferences before the test
     * looks.
     */
    private photovideotool_StartRecordingActivity open() {
        return Robolectric.buildActivity(photovideotool_StartRecordingActivity.class).setup().get();
    }

    @Test
    public void opensWithStoredGenderAndDropsLeadingFile0() {
        // Stored before opening, so onCreate sees a male gender and file0 at the head of the list.
        prefs.setGender("male");
        prefs.addFile("file0");
        prefs.addFile("girl_voice_1.wav");
        photovideotool_StartRecordingActivity activity = open();
        assertEquals(R.drawable.switch_icon_2, ScreensTest.resourceOf(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()));
        // Only the leading file0 was removed; the other name is kept.
        assertEquals(Arrays.asList("girl_voice_1.wav"), prefs.getSavedFiles());
    }

    /**
     * Taps record and lets the microphone give one 5512-byte buffer; taps stop while the next read
     * waits, and that read then returns the 2000 bytes captured before the stop. Returns all bytes.
     */
    private byte[] record(photovideotool_StartRecordingActivity activity) throws Exception {
        // 7512 bytes in all: one full read of 5512, then the 2000 that the stopped read returns.
        byte[] voice = new byte[5512 + 2000];
        for (int i = 0; i < voice.length; i++) {
            // The pattern repeats every 251 bytes, not 256, so a chunk copied to the wrong offset
            // would not match.
            voice[i] = (byte) (i % 251);
        }
        // Counted down when the second read begins, telling the test thread that recording is
        // under way.
        CountDownLatch waiting = new CountDownLatch(1);
        // Held in an array so the anonymous source can advance it; it counts the bytes already
        // handed out.
        int[] position = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // The first read, at position 0, copies exactly the size the activity asks for,
                // which the 5512 in voice's length relies on.
                if (position[0] > 0) {
                    // As on a device, the read blocks until stop() and returns what it has, a
                    // little later.
                    AudioRecord recorder = ReflectionHelpers.getField(activity, "audioRecord");
                    waiting.countDown();
                    try {
                        // Polls every 5 ms on the recording thread until stop() has run on the
                        // main thread.
                        while (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                            Thread.sleep(5);
                        }
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the recording thread can still see it.
                        Thread.currentThread().interrupt();
                    }
                    // Whatever size was asked, this read returns the rest of voice: 7512 minus
                    // 5512, so 2000 bytes.
                    size = voice.length - position[0];
                }
                System.arraycopy(voice, position[0], data, offset, size);
                position[0] += size;
                return size;
            }
        });
        TextView button = (TextView) activity.findViewById(R.id.textView2);
        TextView timer = (TextView) activity.findViewById(R.id.textView1);
        button.performClick();
        // Runs the tasks queued on the main looper, which the timer text below depends on.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails if the second read has not started within 10 seconds.
        assertTrue(waiting.await(10, TimeUnit.SECONDS));
        assertEquals("Stop Recording", button.getText().toString());
        // The timer shows hours, minutes and seconds without padding.
        assertEquals("0:0:1", timer.getText().toString());
        AnimationDrawable dot = (AnimationDrawable) activity.findViewById(R.id.dotimageview).getBackground();
        assertTrue(dot.isRunning());
        // The second tap stops recording; the waiting read sees RECORDSTATE_STOPPED, and the
        // button text, timer and dot are already reset when the tap returns.
        button.performClick();
        assertEquals("Start Recording", button.getText().toString());
        assertEquals("", timer.getText().toString());
        assertFalse(dot.isRunning());
        return voice;
    }

    @Test
    public void recordingWritesWavAndOpensMaleVoiceForFemaleUser() throws Exception {
        photovideotool_StartRecordingActivity activity = open();
        byte[] voice = record(activity);
        File storage = Environment.getExternalStorageDirectory();
        byte[] wav = Files.readAllBytes(new File(storage, "AudioRecorder/myvoice.mp3").toPath());
        // A 44-byte header plus the 7512 captured bytes gives 7556.
        assertEquals(44 + voice.length, wav.length);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // What the recorder captures: 11025 Hz, mono, 16-bit.
        assertEquals(1, header.getShort(22));
        assertEquals(11025, header.getInt(24));
        // Byte rate is 11025 samples times 1 channel times 2 bytes, so 22050; block align at 32 is
        // 2.
        assertEquals(22050, header.getInt(28));
        assertEquals(2, header.getShort(32));
        // The data size at offset 40 equals the number of captured bytes.
        assertEquals(voice.length, header.getInt(40));
        assertArrayEquals(voice, Arrays.copyOfRange(wav, 44, wav.length));
        // The raw capture file is deleted once the WAV has been written.
        assertFalse(new File(storage, "AudioRecorder/record_temp.raw").exists());
        // The default gender is female, so the male-voice screen opens.
        assertEquals(photovideotool_Change_To_MaleVoice_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordingOpensGirlVoiceForMaleUser() throws Exception {
        prefs.setGender("male");
        photovideotool_StartRecordingActivity activity = open();
        record(activity);
        assertEquals(photovideotool_ChangeVoiceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordingThatCannotBeSavedStillOpensTheVoiceScreen() throws Exception {
        File blocked = new File(Environment.getExternalStorageDirectory(), "AudioRecorder/myvoice.mp3");
        // Making myvoice.mp3 a directory means the WAV cannot be written at that path.
        blocked.mkdirs();
        photovideotool_StartRecordingActivity activity = open();
        record(activity);
        // Still a directory, so nothing replaced it, yet the voice screen opens.
        assertTrue(blocked.isDirectory());
        assertEquals(photovideotool_Change_To_MaleVoice_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void genderSwitchFlipsStoresAndShowsIt() {
        photovideotool_StartRecordingActivity activity = open();
        ImageView genderSwitch = (ImageView) activity.findViewById(R.id.imageView1);
        // The default female gender shows switch_icon_1.
        assertEquals(R.drawable.switch_icon_1, ScreensTest.resourceOf(genderSwitch.getDrawable()));
        genderSwitch.performClick();
        assertEquals("male", prefs.getGender());
        assertEquals(R.drawable.switch_icon_2, ScreensTest.resourceOf(genderSwitch.getDrawable()));
        assertEquals("You have selected MALE as your Gender", ShadowToast.getTextOfLatestToast());
        genderSwitch.performClick();
        assertEquals("female", prefs.getGender());
        assertEquals(R.drawable.switch_icon_1, ScreensTest.resourceOf(genderSwitch.getDrawable()));
        assertEquals("You have selected FEMALE as your Gender", ShadowToast.getTextOfLatestToast());
    }

    private Intent shareAndTap(photovideotool_StartRecordingActivity activity, int id) {
        // Opens the dialog from the Share App text, taps the view with the given id, checks that
        // the dialog closed and returns the intent it started.
        ScreensTest.withText(activity, "Share App").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareDialogSharesRatesAndShowsMore() {
        photovideotool_StartRecordingActivity activity = open();
        // The share tap starts a chooser; the send intent itself travels in its EXTRA_INTENT.
        Intent share = shareAndTap(activity, R.id.textView1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cylebex.callvoicechanger",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Rate opens the app's store page with ACTION_VIEW.
        Intent rate = shareAndTap(activity, R.id.TextView01);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cylebex.callvoicechanger", rate.getDataString());
        Intent more = shareAndTap(activity, R.id.TextView02);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More opens a developer page; only the start of its address is checked.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void buttonsOpenTheOtherScreens() {
        photovideotool_StartRecordingActivity activity = open();
        // Each button is found by the text it shows, so renaming a label breaks the lookup.
        ScreensTest.withText(activity, "Settings").performClick();
        assertEquals(photovideotool_SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ScreensTest.withText(activity, "Call Setting").performClick();
        assertEquals(photovideotool_Set_Outgoing_Call_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ScreensTest.withText(activity, "Saved Voices").performClick();
        assertEquals(photovideotool_SavedVoiceList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
