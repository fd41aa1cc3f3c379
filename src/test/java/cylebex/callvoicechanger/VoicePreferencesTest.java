/*
 * Checks that VoicePreferences, built on the Robolectric test application, reports fixed defaults
 * before anything is saved. It also checks that clear() restores all of them, including an empty
 * saved-file list, after every setting was changed.
 */
package cylebex.callvoicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoicePreferencesTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets a fresh
     * VoicePreferences.
     */
    private final VoicePreferences prefs = new VoicePreferences(RuntimeEnvironment.getApplication());

    private void assertDefaults() {
        assertEquals("Young Girl Voice Type", prefs.getOutgoingVoice());
        assertEquals("show", prefs.getFirstToggleState());
        assertEquals("show", prefs.getSecondToggleState());
        assertEquals("female", prefs.getGender());
        assertTrue(prefs.getSavedFiles().isEmpty());
    }

    @Test
    public void defaultsHoldUntilSavedAndAfterClear() {
        assertDefaults();
        prefs.saveOutgoingVoice("Robot Girl Voice Type");
        prefs.saveFirstToggleState("dont show");
        prefs.saveSecondToggleState("dont show");
        prefs.setGender("male");
        prefs.addFile("a.wav");
        // Every value changed above must return to its default here, or the second assertDefaults
        // fails.
        prefs.clear();
        assertDefaults();
    }
}
