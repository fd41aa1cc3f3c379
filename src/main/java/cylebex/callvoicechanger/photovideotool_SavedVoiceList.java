/*
 * onCreate reads the saved names from VoicePreferences once and shows them through an ArrayAdapter
 * built over the same list that the click listener indexes, so a row position maps straight to a
 * name. A tap passes that name to playVoice, which builds the path under AudioRecorder2 and plays
 * it with the voice-change screen's playFile. mediaPlayer holds the current player, so that
 * go_back and the next tap can stop it.
 */
package cylebex.callvoicechanger;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the voices that the voice-change screens saved in AudioRecorder2, in the order saved, and
 * plays the one tapped.
 */
public class photovideotool_SavedVoiceList extends Activity {
    MediaPlayer mediaPlayer;
    VoicePreferences voicePrefs = new VoicePreferences(this);
    /**
     * Replaced in onCreate by the stored list, which the adapter and the click listener then
     * share.
     */
    ArrayList<String> files = new ArrayList<>();

    /**
     * Stops and releases the previous player first, so only one voice plays at a time.
     */
    public void playVoice(String name) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        // playFile returns null on an IO error, so after a failed tap mediaPlayer is null and the
        // next tap skips the stop.
        this.mediaPlayer = photovideotool_ChangeVoiceActivity.playFile(Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder2/" + name);
    }

    public void go_back(View v) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photovideotool_saved_voice_list);
        TextView title = (TextView) findViewById(R.id.textView1);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "arial_round_style.otf"));
        this.files = this.voicePrefs.getSavedFiles();
        ListView list = (ListView) findViewById(R.id.listView1);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.files));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playVoice(files.get(position));
            }
        });
    }
}
