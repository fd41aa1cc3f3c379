/*
 * Records microphone audio as 16-bit mono 11025 Hz PCM into a temporary raw file, then writes it
 * with a WAV header to a fixed file under AudioRecorder and opens a voice screen chosen by the
 * stored gender. The record button toggles state. The first tap starts the blinking dot, the
 * recorder and a once-per-second timer on the main-thread Handler. The second tap stops all three,
 * resets the counters and calls goToVoiceScreen. startRecording runs recordLoop on a background
 * thread that drains AudioRecord into the temp file while a volatile flag stays set; stopRecording
 * clears the flag, joins the thread, then converts and deletes the file. Because bufferSize is set
 * by startRecording and reused by recordLoop and convertToWav, a start must come before a stop.
 */
package cylebex.callvoicechanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class photovideotool_StartRecordingActivity extends Activity {
    private static String outputPath;
    RelativeLayout mainLayout;
    ImageView genderSwitch;
    Handler handler;
    TextView recordButton;
    TextView timerText;
    /**
     * Set by startRecording from AudioRecord.getMinBufferSize and used as the chunk size both by
     * the recorder thread and by convertToWav's copy loop; it stays 0 until a recording has
     * started.
     */
    private int bufferSize = 0;
    boolean isReady = true;
    /**
     * Guards startRecordingIfAllowed so that a second recorder cannot start; it is cleared there
     * and set back to true in goToVoiceScreen.
     */
    boolean canStart = true;
    boolean hasFlagP = false;
    AnimationDrawable dotAnimation = new AnimationDrawable();
    int counter = 0;
    TranslateAnimation slideAnimation = new TranslateAnimation(0.0f, 200.0f, 0.0f, 0.0f);
    long hours = 0;
    long minutes = 0;
    long seconds = 0;
    boolean isPaused = false;
    boolean isSaving = false;
    String exitAction = "exit";
    Boolean isLoading = false;
    /**
     * True between a start tap and a stop tap on the record button; timerTask reads it to decide
     * whether to clear the display.
     */
    boolean isTimerRunning = false;
    /**
     * Written on the UI thread by startRecording and stopRecording and read in recordLoop's loop
     * on the recorder thread; volatile makes the cleared value visible to that thread.
     */
    private volatile boolean isRecordingLoopActive = false;
    private MediaPlayer mediaPlayer = null;
    private AudioRecord audioRecord = null;
    private Thread recordThread = null;
    private MediaRecorder mediaRecorder = null;
    String gender = "female";
    VoicePreferences voicePrefs = new VoicePreferences(this);
    Bundle params = new Bundle();
    private static int[] sampleRates = {8000, 11025, 22050, 44100};
    private boolean isStopRequested = false;
    private boolean isSaved = false;

    // Writes the 44-byte RIFF/WAVE header in front of the raw PCM data.
    private void writeWavHeader(FileOutputStream fileOut, long audioDataLength, long fileDataLength, long sampleRate, int channels, long byteRate) throws IOException {
        // Each multi-byte field is stored least significant byte first; for example, a sampleRate
        // of 11025 (0x2B11) becomes bytes 0x11, 0x2B, 0, 0 at offsets 24–27.
        byte[] wav_header_byte = new byte[44];
        wav_header_byte[0] = 'R';
        wav_header_byte[1] = 'I';
        wav_header_byte[2] = 'F';
        wav_header_byte[3] = 'F';
        // The RIFF chunk size is the file length minus the first 8 bytes; convertToWav passes the
        // raw data length plus 36 for the rest of this header.
        wav_header_byte[4] = (byte) (fileDataLength & 255);
        wav_header_byte[5] = (byte) ((fileDataLength >> 8) & 255);
        wav_header_byte[6] = (byte) ((fileDataLength >> 16) & 255);
        wav_header_byte[7] = (byte) ((fileDataLength >> 24) & 255);
        wav_header_byte[8] = 'W';
        wav_header_byte[9] = 'A';
        wav_header_byte[10] = 'V';
        wav_header_byte[11] = 'E';
        wav_header_byte[12] = 'f';
        wav_header_byte[13] = 'm';
        wav_header_byte[14] = 't';
        wav_header_byte[15] = ' ';
        // The fmt chunk body is 16 bytes long, and the audio format code at offsets 20–21 is 1,
        // which means uncompressed PCM.
        wav_header_byte[16] = 16;
        wav_header_byte[17] = 0;
        wav_header_byte[18] = 0;
        wav_header_byte[19] = 0;
        wav_header_byte[20] = 1;
        wav_header_byte[21] = 0;
        wav_header_byte[22] = (byte) channels;
        wav_header_byte[23] = 0;
        wav_header_byte[24] = (byte) (sampleRate & 255);
        wav_header_byte[25] = (byte) ((sampleRate >> 8) & 255);
        wav_header_byte[26] = (byte) ((sampleRate >> 16) & 255);
        wav_header_byte[27] = (byte) ((sampleRate >> 24) & 255);
        wav_header_byte[28] = (byte) (byteRate & 255);
        wav_header_byte[29] = (byte) ((byteRate >> 8) & 255);
        wav_header_byte[30] = (byte) ((byteRate >> 16) & 255);
        wav_header_byte[31] = (byte) ((byteRate >> 24) & 255);
        // Block align is channels × 2 because each sample is 16 bits; with 1 channel this is 2.
        wav_header_byte[32] = (byte) (channels * 2);
        wav_header_byte[33] = 0;
        wav_header_byte[34] = 16;
        wav_header_byte[35] = 0;
        wav_header_byte[36] = 'd';
        wav_header_byte[37] = 'a';
        wav_header_byte[38] = 't';
        wav_header_byte[39] = 'a';
        // The data chunk size is the exact byte count of the raw PCM that follows.
        wav_header_byte[40] = (byte) (audioDataLength & 255);
        wav_header_byte[41] = (byte) ((audioDataLength >> 8) & 255);
        wav_header_byte[42] = (byte) ((audioDataLength >> 16) & 255);
        wav_header_byte[43] = (byte) ((audioDataLength >> 24) & 255);
        fileOut.write(wav_header_byte, 0, wav_header_byte.length);
    }

    /**
     * Puts a WAV header in front of the raw PCM file and copies the samples after it in bufferSize
     * chunks. Errors are only printed, so the caller gets no signal that the output is missing or
     * partial.
     */
    private void convertToWav(String rawInputFileName, String wavOutputFileName) {
        byte[] byteBuffer = new byte[this.bufferSize];
        try {
            FileInputStream fileIn = new FileInputStream(rawInputFileName);
            FileOutputStream fileOut = null;
            try {
                fileOut = new FileOutputStream(wavOutputFileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // When the output cannot be opened, the input is closed and nothing is written.
            if (fileOut == null) {
                fileIn.close();
                return;
            }
            try {
                long fileSize = fileIn.getChannel().size();
                // For example, 22050 raw bytes (one second at 11025 Hz, 16-bit mono) give a RIFF
                // size of 22086.
                long totalDataLen = fileSize + 36;
                DebugLog.log("File size: " + totalDataLen);
                // The header values are fixed here to match startRecording: 11025 Hz, 1 channel,
                // and 22050 bytes/s = 11025 × 1 channel × 2 bytes.
                writeWavHeader(fileOut, fileSize, totalDataLen, 11025L, 1, 22050L);
                int count;
                // Only the count that each read returns is written, so the final partial chunk is
                // copied without padding.
                while ((count = fileIn.read(byteBuffer)) != -1) {
                    fileOut.write(byteBuffer, 0, count);
                }
                fileIn.close();
                fileOut.close();
            } catch (FileNotFoundException e3) {
                e3.printStackTrace();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        } catch (FileNotFoundException e5) {
            e5.printStackTrace();
        } catch (IOException e6) {
            e6.printStackTrace();
        }
    }

    /**
     * Creates the AudioRecorder folder under external storage if it is absent and returns the
     * fixed myvoice.mp3 path inside it; each stop overwrites that file with WAV-format data from
     * convertToWav.
     */
    private String getMp3Path() {
        File folder = new File(Environment.getExternalStorageDirectory().getPath(), "AudioRecorder");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + "/myvoice.mp3";
    }

    /**
     * recordLoop, stopRecording and deleteRawTemp all call this, so all three use the same
     * record_temp.raw path inside the AudioRecorder folder.
     */
    private String getRawTempPath() {
        String sdcardpath = Environment.getExternalStorageDirectory().getPath();
        File folder = new File(sdcardpath, "AudioRecorder");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File tempFile = new File(sdcardpath, "record_temp.raw");
        if (tempFile.exists()) {
            tempFile.delete();
        }
        return folder.getAbsolutePath() + "/" + "record_temp.raw";
    }

    /**
     * Sets up a 16-bit mono microphone recorder at 11025 Hz, which are the values convertToWav
     * writes into the header, then starts the thread that saves its output.
     */
    private void startRecording() {
        int audioSource = MediaRecorder.AudioSource.MIC;
        int sampleFormat = AudioFormat.ENCODING_PCM_16BIT;
        int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        int sampleRate = 11025;
        // The buffer size is the platform minimum for this rate, channel layout and sample format,
        // and it is also kept for sizing the read and copy arrays.
        this.bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, sampleFormat);
        this.audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, sampleFormat, this.bufferSize);
        // Recording starts only if the recorder is initialized. The reader thread is started
        // either way.
        if (this.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            this.audioRecord.startRecording();
        }
        // The flag is set before the thread starts, so recordLoop's first check already sees true.
        this.isRecordingLoopActive = true;
        this.recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                photovideotool_StartRecordingActivity.this.recordLoop();
            }
        }, "AudioRecorder Thread");
        this.recordThread.start();
    }

    /**
     * Runs on the recorder thread. It opens the temp file, which truncates any old content,
     * appends each chunk read from AudioRecord until stopRecording clears the flag, and then
     * closes the file. If the file cannot be opened, the thread ends at once and nothing is
     * recorded.
     */
    private void recordLoop() {
        byte[] buffer = new byte[this.bufferSize];
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(getRawTempPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (os != null) {
            while (this.isRecordingLoopActive) {
                int read = this.audioRecord.read(buffer, 0, buffer.length);
                // Only the bytes a read returns are written; errors and empty reads write nothing.
                if (read > 0) {
                    try {
                        os.write(buffer, 0, read);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            try {
                os.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Clears the loop flag and stops the recorder, then waits for the thread to leave its loop and
     * close the temp file before releasing the recorder. It then converts and deletes the temp
     * file even when no recorder exists.
     */
    private void stopRecording() {
        if (this.audioRecord != null) {
            this.isRecordingLoopActive = false;
            if (this.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                this.audioRecord.stop();
            }
            try {
                // When reached from the stop tap, this join blocks the UI thread until recordLoop
                // has closed the file, so the conversion below reads a complete file.
                this.recordThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.audioRecord.release();
            this.audioRecord = null;
            this.recordThread = null;
        }
        String rawTempPath = getRawTempPath();
        String mp3Path = getMp3Path();
        convertToWav(rawTempPath, mp3Path);
        // The temp file is removed only after convertToWav has finished reading it, because the
        // conversion runs synchronously on this thread.
        deleteRawTemp();
    }

    /**
     * File.delete only returns false when the file is absent, so calling this with no recording
     * made is harmless.
     */
    private void deleteRawTemp() {
        String rawTempPath = getRawTempPath();
        File tempFile = new File(rawTempPath);
        tempFile.delete();
    }

    public void Add_New_Voice(View view) {
        startActivity(new Intent(view.getContext(), photovideotool_SettingActivity.class));
    }

    public void Call_Setting(View view) {
        startActivity(new Intent(view.getContext(), photovideotool_Set_Outgoing_Call_Activity.class));
    }

    public void Share_App(View view) {
        showShareDialog();
    }

    public void Show_Saved_Record(View view) {
        startActivity(new Intent(getApplicationContext(), photovideotool_SavedVoiceList.class));
    }

    /**
     * Slides the view 200 pixels to the right over 1.5 s, repeating without end and holding the
     * final position; an out-of-memory error is logged and other exceptions are ignored.
     */
    public void Start_Image_Animation(View view) {
        try {
            this.slideAnimation.setDuration(1500L);
            this.slideAnimation.setFillAfter(true);
            this.slideAnimation.setRepeatCount(Animation.INFINITE);
            this.slideAnimation.setRepeatMode(-1);
            view.startAnimation(this.slideAnimation);
        } catch (OutOfMemoryError e) {
            Log.e("Error bitmatp ", "Chanig image aniamtion");
        } catch (Exception e2) {
        }
    }

    /**
     * hasStorage returns true, so only canStart decides whether a recording starts here.
     */
    public void startRecordingIfAllowed() {
        if (!hasStorage()) {
            showMessage("Sorry,Your's Phone have no memory OR SdCard inserted");
            return;
        }
        if (this.canStart) {
            this.recordButton.setText("Stop Recording");
            this.canStart = false;
            startRecording();
        }
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * canStart is reset first so that the next start tap can record again. The gender is then read
     * again from preferences: "female" in any case opens
     * photovideotool_Change_To_MaleVoice_Activity, and anything else, including a null that the
     * concatenation turns into "null", opens photovideotool_ChangeVoiceActivity.
     */
    public void goToVoiceScreen() {
        this.canStart = true;
        stopRecording();
        this.gender = "" + this.voicePrefs.getGender();
        Intent nextScreen = this.gender.equalsIgnoreCase("female") ? new Intent(this, photovideotool_Change_To_MaleVoice_Activity.class) : new Intent(this, photovideotool_ChangeVoiceActivity.class);
        startActivity(nextScreen);
    }

    public void showAppMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The frames go into the single dotAnimation field, so each call adds two more 600 ms frames,
     * red then the plain background, to any frames already there before restarting the loop.
     */
    public void startDotAnimation() {
        try {
            this.dotImage.setImageResource(0);
            this.dotAnimation.addFrame(getResources().getDrawable(R.drawable.circle_shape_red_color), 600);
            this.dotAnimation.addFrame(getResources().getDrawable(R.drawable.circle_shape_jamon_bg), 600);
            this.dotAnimation.setOneShot(false);
            this.dotImage.setBackgroundDrawable(this.dotAnimation);
            this.dotAnimation.start();
        } catch (OutOfMemoryError e) {
            Log.e("Error bitmatp ", "Chanig image aniamtion");
        } catch (Exception e2) {
        }
    }

    public void createFolders() {
        // Both paths name the same AudioRecorder2 folder, so the second exists check finds it
        // already created.
        String mp3Path = Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder2/";
        String thumbsPath = Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder2/";
        File mp3StorePath = new File(mp3Path);
        File thumbPath = new File(thumbsPath);
        if (!mp3StorePath.exists()) {
            mp3StorePath.mkdirs();
        }
        if (!thumbPath.exists()) {
            thumbPath.mkdirs();
        }
    }

    public boolean hasStorage() {
        return true;
    }

    ImageView dotImage;

    /**
     * Builds a dialog with no title and a transparent background and three text options; each
     * option starts its intent and then dismisses the dialog. Because it is cancelable, back or an
     * outside tap also closes it.
     */
    public void showShareDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.photovideotool_dialog_share_app);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView shareApp = (TextView) dialog.findViewById(R.id.textView1);
        TextView rateApp = (TextView) dialog.findViewById(R.id.TextView01);
        TextView moreApp = (TextView) dialog.findViewById(R.id.TextView02);
        Typeface fontStyle1 = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface fontStyle2 = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
        shareApp.setTypeface(fontStyle2);
        moreApp.setTypeface(fontStyle2);
        rateApp.setTypeface(fontStyle2);
        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Shares a plain-text message whose body is the store page link built from this
                // app's package name.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String appLink = "https://play.google.com/store/apps/details?id=" + photovideotool_StartRecordingActivity.this.getPackageName();
                share.putExtra(Intent.EXTRA_SUBJECT, "I have found very interesting Girl Voice Changer App");
                share.putExtra(Intent.EXTRA_TEXT, appLink);
                photovideotool_StartRecordingActivity.this.startActivity(Intent.createChooser(share, "Share via"));
                dialog.dismiss();
            }
        });
        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + photovideotool_StartRecordingActivity.this.getPackageName()));
                photovideotool_StartRecordingActivity.this.startActivity(intent);
                dialog.dismiss();
            }
        });
        moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio"));
                photovideotool_StartRecordingActivity.this.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Binds the views and fonts, wires the record toggle and the gender switch, makes the storage
     * folder, and shows the switch image that matches the stored gender.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photovideotool_start_recording_activity);
        this.genderSwitch = (ImageView) findViewById(R.id.imageView1);
        dotImage = (ImageView) findViewById(R.id.dotimageview);
        dotImage.setImageResource(R.drawable.circle_shape_jamon_bg);
        TextView tv1 = (TextView) findViewById(R.id.textView4);
        this.recordButton = (TextView) findViewById(R.id.textView2);
        this.timerText = (TextView) findViewById(R.id.textView1);
        this.mainLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        Typeface fontStyle1 = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface fontStyle2 = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
        this.timerText.setTypeface(fontStyle1);
        this.recordButton.setTypeface(fontStyle1);
        tv1.setTypeface(fontStyle1);
        this.gender = "" + this.voicePrefs.getGender();
        this.timerText.setText("");
        this.handler = new Handler(getMainLooper());
        this.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the timer is stopped starts everything. The timer task is posted
                // with 0 delay, so it runs on the next main-loop pass and increments before it
                // displays, showing 0:0:1 right away.
                if (!photovideotool_StartRecordingActivity.this.isTimerRunning) {
                    photovideotool_StartRecordingActivity.this.recordButton.setText("Stop recording");
                    photovideotool_StartRecordingActivity.this.startDotAnimation();
                    photovideotool_StartRecordingActivity.this.isTimerRunning = true;
                    photovideotool_StartRecordingActivity.this.recordButton.setTextColor(Color.parseColor("#FF3322"));
                    photovideotool_StartRecordingActivity.this.startRecordingIfAllowed();
                    photovideotool_StartRecordingActivity.this.handler.postDelayed(photovideotool_StartRecordingActivity.this.timerTask, 0L);
                    return;
                }
                // Stop path: the UI is reset first, then goToVoiceScreen stops the recording
                // (blocking until the file is converted) and starts the next screen. After that,
                // the timer callback is removed and the counters are zeroed.
                photovideotool_StartRecordingActivity.this.timerText.setText("");
                photovideotool_StartRecordingActivity.this.recordButton.setText("Start Recording");
                photovideotool_StartRecordingActivity.this.dotImage.setImageResource(R.drawable.circle_shape_jamon_bg);
                photovideotool_StartRecordingActivity.this.isTimerRunning = false;
                photovideotool_StartRecordingActivity.this.slideAnimation.cancel();
                photovideotool_StartRecordingActivity.this.dotAnimation.stop();
                photovideotool_StartRecordingActivity.this.recordButton.setTextColor(Color.parseColor("#0F7F14"));
                photovideotool_StartRecordingActivity.this.goToVoiceScreen();
                photovideotool_StartRecordingActivity.this.handler.removeCallbacks(photovideotool_StartRecordingActivity.this.timerTask);
                photovideotool_StartRecordingActivity.this.seconds = 0L;
                photovideotool_StartRecordingActivity.this.minutes = 0L;
                photovideotool_StartRecordingActivity.this.hours = 0L;
            }
        });
        createFolders();
        // A first saved entry named file0 is removed from the saved list each time the screen is
        // created.
        ArrayList<String> files = this.voicePrefs.getSavedFiles();
        if (files.size() > 0 && files.get(0).equalsIgnoreCase("file0")) {
            this.voicePrefs.removeFile("file0");
        }
        this.gender = "" + this.voicePrefs.getGender();
        if (this.gender.equalsIgnoreCase("female")) {
            this.genderSwitch.setImageResource(R.drawable.switch_icon_1);
        } else {
            this.genderSwitch.setImageResource(R.drawable.switch_icon_2);
        }
        // Each tap reads the stored gender and flips it, calling clear on the preferences before
        // storing the new value, and swaps the switch image and the toast to match.
        this.genderSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                photovideotool_StartRecordingActivity.this.gender = "" + photovideotool_StartRecordingActivity.this.voicePrefs.getGender();
                if (photovideotool_StartRecordingActivity.this.gender.equalsIgnoreCase("female")) {
                    photovideotool_StartRecordingActivity.this.genderSwitch.setImageResource(R.drawable.switch_icon_2);
                    photovideotool_StartRecordingActivity.this.voicePrefs.clear();
                    photovideotool_StartRecordingActivity.this.voicePrefs.setGender("male");
                    photovideotool_StartRecordingActivity.this.showAppMessage("You have selected MALE as your Gender");
                    return;
                }
                photovideotool_StartRecordingActivity.this.genderSwitch.setImageResource(R.drawable.switch_icon_1);
                photovideotool_StartRecordingActivity.this.voicePrefs.clear();
                photovideotool_StartRecordingActivity.this.voicePrefs.setGender("female");
                photovideotool_StartRecordingActivity.this.showAppMessage("You have selected FEMALE as your Gender");
            }
        });
        this.params.putString("max_ad_content_rating", "G");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Re-posts itself before doing anything else, so it ticks every second until removeCallbacks.
     * It then advances the seconds and carries into minutes and hours; for example, 0:59:59
     * becomes 1:0:0. The parts are not zero-padded, so 65 seconds reads 0:1:5.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            photovideotool_StartRecordingActivity.this.handler.postDelayed(this, 1000L);
            photovideotool_StartRecordingActivity.this.seconds++;
            if (photovideotool_StartRecordingActivity.this.seconds >= 60) {
                photovideotool_StartRecordingActivity.this.seconds = 0L;
                photovideotool_StartRecordingActivity.this.minutes++;
                if (photovideotool_StartRecordingActivity.this.minutes >= 60) {
                    photovideotool_StartRecordingActivity.this.minutes = 0L;
                    photovideotool_StartRecordingActivity.this.hours++;
                }
            }
            photovideotool_StartRecordingActivity.this.timerText.setText(photovideotool_StartRecordingActivity.this.hours + ":" + photovideotool_StartRecordingActivity.this.minutes + ":" + photovideotool_StartRecordingActivity.this.seconds);
            // If the stop tap has already cleared the flag, this tick blanks the display and
            // resets the counters.
            if (!photovideotool_StartRecordingActivity.this.isTimerRunning) {
                photovideotool_StartRecordingActivity.this.timerText.setText("");
                photovideotool_StartRecordingActivity.this.seconds = 0L;
                photovideotool_StartRecordingActivity.this.minutes = 0L;
                photovideotool_StartRecordingActivity.this.hours = 0L;
            }
        }
    };
}
