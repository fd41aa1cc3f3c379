/*
 * Reuses the parent's whole flow unchanged and swaps only the three getters, so the copy is named
 * with male_voice_ and the screen is titled Male Voice.
 */
package cylebex.callvoicechanger;

/**
 * The voice-change screen for a female user: the copy claims 0.6 times the recording's rates, so
 * it plays slower and lower, as a male voice.
 */
public class photovideotool_Change_To_MaleVoice_Activity extends photovideotool_ChangeVoiceActivity {
    @Override
    protected double getRateFactor() {
        return 0.6;
    }

    @Override
    protected String getNamePrefix() {
        return "male_voice_";
    }

    @Override
    protected String getVoiceTitle() {
        return "Male Voice";
    }
}
