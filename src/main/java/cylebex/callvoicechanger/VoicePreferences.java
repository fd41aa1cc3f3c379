/*
 * Keeps the app's settings as strings: the chosen outgoing-call voice, two show/hide toggles, the
 * user's gender and the list of saved voice files. Each getter passes its own default to
 * getString, so a missing key, a fresh install or a clear() gives fixed starting values. The saved
 * list is stored as one newline-joined string, and addFile and removeFile each read it, change it
 * and write it back whole.
 */
package cylebex.callvoicechanger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's stored settings, in one SharedPreferences file. The activities build it in field
 * initialisers, before they have a context, so the file is opened on each call, not here.
 */
public class VoicePreferences {
    private static final String FILE_NAME = "voice_preferences";
    private static final String OUTGOING_VOICE = "outgoing_voice";
    private static final String FIRST_TOGGLE = "first_toggle";
    private static final String SECOND_TOGGLE = "second_toggle";
    private static final String GENDER = "gender";
    // The saved file names, in the order saved, one a line.
    private static final String SAVED_FILES = "saved_files";
    private final Context context;

    public VoicePreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        // The file is opened on every call, so the context must already be able to open files when
        // a getter or setter runs; for an activity that is from onCreate on.
        return this.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // get made straight afterwards already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    private void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public String getOutgoingVoice() {
        return prefs().getString(OUTGOING_VOICE, "Young Girl Voice Type");
    }

    public void saveOutgoingVoice(String voice) {
        put(OUTGOING_VOICE, voice);
    }

    public void clearOutgoingVoice() {
        remove(OUTGOING_VOICE);
    }

    public String getFirstToggleState() {
        return prefs().getString(FIRST_TOGGLE, "show");
    }

    public void saveFirstToggleState(String state) {
        put(FIRST_TOGGLE, state);
    }

    public void clearFirstToggleState() {
        remove(FIRST_TOGGLE);
    }

    public String getSecondToggleState() {
        return prefs().getString(SECOND_TOGGLE, "show");
    }

    public void saveSecondToggleState(String state) {
        put(SECOND_TOGGLE, state);
    }

    public void clearSecondToggleState() {
        remove(SECOND_TOGGLE);
    }

    public String getGender() {
        return prefs().getString(GENDER, "female");
    }

    public void setGender(String gender) {
        put(GENDER, gender);
    }

    // Wipes every stored value, the saved list included.
    public void clear() {
        prefs().edit().clear().apply();
    }

    public ArrayList<String> getSavedFiles() {
        String stored = prefs().getString(SAVED_FILES, "");
        ArrayList<String> files = new ArrayList<>();
        if (!stored.isEmpty()) {
            // The empty check is needed because splitting an empty string gives one empty name; a
            // stored "a.wav\nb.wav" gives the list [a.wav, b.wav].
            files.addAll(Arrays.asList(stored.split("\n")));
        }
        return files;
    }

    private void saveFiles(ArrayList<String> files) {
        // An empty list joins to an empty string, which getSavedFiles reads back as an empty list.
        put(SAVED_FILES, String.join("\n", files));
    }

    public void addFile(String name) {
        ArrayList<String> files = getSavedFiles();
        files.add(name);
        saveFiles(files);
    }

    public void removeFile(String name) {
        ArrayList<String> files = getSavedFiles();
        // Removes only the first equal entry; a name that is not in the list leaves it unchanged,
        // though the list is still written back.
        files.remove(name);
        saveFiles(files);
    }
}
