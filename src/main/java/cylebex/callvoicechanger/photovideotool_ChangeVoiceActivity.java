/*
 * onCreate sets the title, calls changeVoice and, only when that returns a path, adds the copy's
 * name to VoicePreferences and starts playback through playFile. Subclasses change the result only
 * by overriding the three protected getters: the rate factor, the file-name prefix and the title.
 * The player is kept in mediaPlayer so that go_back can stop it. playFile is static so the
 * saved-voice list can reuse it.
 */
package cylebex.callvoicechanger;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Turns the recording at AudioRecorder/myvoice.mp3 (a WAV file) into a girl's voice: writes a copy
 * into AudioRecorder2 whose header claims a sample rate and byte rate 1.25 times the recording's, so
 * it plays faster and higher, adds the copy to the saved list and plays it. The data bytes stay the
 * recording's.
 */
public class photovideotool_ChangeVoiceActivity extends Activity {
    MediaPlayer mediaPlayer;
    /**
     * Built before the activity has a context; its methods are only called from onCreate on.
     */
    VoicePreferences voicePrefs = new VoicePreferences(this);

    protected double getRateFactor() {
        return 1.25;
    }

    protected String getNamePrefix() {
        return "girl_voice_";
    }

    protected String getVoiceTitle() {
        return "Girl Voice";
    }

    /**
     * Starts the file at path; an IO error is printed and gives null, with nothing playing.
     */
    static MediaPlayer playFile(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            return player;
        } catch (IOException e) {
            e.printStackTrace();
            // The failed player is released before returning, so no unused player is left open.
            player.release();
            return null;
        }
    }

    // Multiplies the little-endian 32-bit header field at offset by the screen's factor.
    private void scaleField(byte[] wav, int offset) {
        long value = 0;
        for (int i = 3; i >= 0; i--) {
            // Reads from byte offset+3 down to offset, so the last byte read ends up lowest; bytes
            // 40 1F 00 00 give 0x1F40, which is 8000.
            value = (value << 8) | (wav[offset + i] & 255);
        }
        // The product is held in a long and rounded; 8000 times 1.25 gives 10000, and 8000 times
        // 0.6 gives 4800.
        value = Math.round(value * getRateFactor());
        // Only the low four bytes are written back, little-endian, so any bits of a product above
        // 32 bits are dropped.
        for (int i = 0; i < 4; i++) {
            wav[offset + i] = (byte) ((value >> (8 * i)) & 255);
        }
    }

    /**
     * Writes the changed copy and returns its path, or null when an IO error stopped it.
     */
    public String changeVoice() {
        String sdcardpath = Environment.getExternalStorageDirectory().getPath();
        // AudioRecorder2 is made by the main screen's createFolders.
        File copy = new File(sdcardpath + "/AudioRecorder2", getNamePrefix() + System.currentTimeMillis() + ".wav");
        try {
            RandomAccessFile recording = new RandomAccessFile(sdcardpath + "/AudioRecorder/myvoice.mp3", "r");
            // The whole recording is read into memory, header and data together, so that the copy
            // can be written in one call.
            byte[] wav = new byte[(int) recording.length()];
            recording.readFully(wav);
            recording.close();
            // Sample rate at bytes 24-27, byte rate at 28-31.
            scaleField(wav, 24);
            // Both fields get the same factor, so their ratio, the bytes per sample frame, stays
            // as it was recorded.
            scaleField(wav, 28);
            FileOutputStream out = new FileOutputStream(copy);
            out.write(wav);
            out.close();
            return copy.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void go_back(View v) {
        // mediaPlayer is null when changeVoice or playFile failed, hence the check.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photovideotool_change_voice_activity);
        TextView title = (TextView) findViewById(R.id.textView1);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "arial_round_style.otf"));
        title.setText(getVoiceTitle());
        String copyPath = changeVoice();
        if (copyPath != null) {
            this.voicePrefs.addFile(new File(copyPath).getName());
            this.mediaPlayer = playFile(copyPath);
        }
    }
}
