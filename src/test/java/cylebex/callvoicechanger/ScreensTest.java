/*
 * Drives the settings screen, the outgoing-call screen and the phone-data screen in Robolectric.
 * Each test checks their effect through VoicePreferences, shadow drawables, toasts and started
 * intents. withText finds a view by the text it shows, and resourceOf reports which drawable
 * resource an image or background was loaded from; StartRecordingActivityTest reuses both helpers.
 * Robolectric gives each test a new application, so every test starts from the default
 * preferences.
 */
package cylebex.callvoicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

/** The settings screen, the outgoing-call screen and the phone-data request. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Uses the application context, so it reads the same preferences file that the activities
     * write.
     */
    private final VoicePreferences prefs = new VoicePreferences(RuntimeEnvironment.getApplication());

    static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose shown text contains the given text, ignoring case; found.get(0)
        // throws when no view shows it, which fails the test.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static int resourceOf(android.graphics.drawable.Drawable drawable) {
        // Returns the resource id that Robolectric recorded when the drawable was loaded, so icons
        // can be compared by id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void settingsTogglesFlipStoreAndShow() {
        photovideotool_SettingActivity activity = Robolectric.buildActivity(photovideotool_SettingActivity.class).setup().get();
        ImageView first = (ImageView) activity.findViewById(R.id.ImageView03);
        ImageView second = (ImageView) activity.findViewById(R.id.ImageView04);
        // The first toggle's default state, show, is displayed with the off icon.
        assertEquals(R.drawable.switch_off_icon, resourceOf(first.getDrawable()));
        // One click stores "dont show", turns on this icon only, leaves the second toggle off and
        // shows a toast.
        first.performClick();
        assertEquals("dont show", prefs.getFirstToggleState());
        assertEquals(R.drawable.switch_on_icon, resourceOf(first.getDrawable()));
        assertEquals(R.drawable.switch_off_icon, resourceOf(second.getDrawable()));
        assertEquals("Setting changed successfully", ShadowToast.getTextOfLatestToast());
        second.performClick();
        assertEquals("dont show", prefs.getSecondToggleState());
        assertEquals(R.drawable.switch_on_icon, resourceOf(second.getDrawable()));
        assertEquals("Setting changed successfully", ShadowToast.getTextOfLatestToast());
        // A second click on each toggle flips it back to show and to the off icon, so the toggles
        // alternate.
        first.performClick();
        second.performClick();
        assertEquals("show", prefs.getFirstToggleState());
        assertEquals("show", prefs.getSecondToggleState());
        assertEquals(R.drawable.switch_off_icon, resourceOf(first.getDrawable()));
        assertEquals(R.drawable.switch_off_icon, resourceOf(second.getDrawable()));
    }

    private static DataSource sample(int rawId) {
        // Builds the data source Robolectric records when a raw resource is played, so it can be
        // compared by equality.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://cylebex.callvoicechanger/" + rawId));
    }

    @Test
    public void outgoingCallVoiceIsShownPlayedChosenAndDialled() {
        // Every source gets a 500 ms duration and no preparation delay, so prepare and start
        // succeed at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Stored before the activity starts, so onCreate shows, highlights and plays this choice.
        prefs.saveOutgoingVoice("Mature Lady Voice Type");
        photovideotool_Set_Outgoing_Call_Activity activity =
                Robolectric.buildActivity(photovideotool_Set_Outgoing_Call_Activity.class).setup().get();
        TextView status = (TextView) activity.findViewById(R.id.TextView02);
        View matureLady = activity.findViewById(R.id.RelativeLayout06);
        View prank = activity.findViewById(R.id.RelativeLayout02);
        assertEquals("• You have selected Mature Lady Voice Type for Out going Call", status.getText().toString());
        assertEquals(R.drawable.circle_shape_red_color, resourceOf(matureLady.getBackground()));
        assertEquals(sample(R.raw.mature_lady_voice_type), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());

        // Tapping Prank turns the other three circles white, makes only it red, plays its sample,
        // stores its name and updates the status text.
        prank.performClick();
        for (int id : new int[] {R.id.RelativeLayout04, R.id.RelativeLayout06, R.id.RelativeLayout03}) {
            assertEquals(R.drawable.circle_shape_white_color, resourceOf(activity.findViewById(id).getBackground()));
        }
        assertEquals(R.drawable.circle_shape_red_color, resourceOf(prank.getBackground()));
        assertEquals(sample(R.raw.prank_voice_type), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("Prank Voice Type", prefs.getOutgoingVoice());
        assertEquals("• You have selected Prank Voice Type for Out going Call", status.getText().toString());

        // The dial intent carries an empty tel: number.
        activity.findViewById(R.id.textView2).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:", dial.getDataString());

        // Back stops the current player and finishes the screen.
        withText(activity, "Back").performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.mediaPlayer).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneDataRequestFinishes() {
        // With the Id extra set to storedata, the screen must be finishing once setup returns.
        Intent request = new Intent(RuntimeEnvironment.getApplication(), photovideotool_StorePhoneData.class)
                .putExtra("Id", "storedata");
        assertTrue(Robolectric.buildActivity(photovideotool_StorePhoneData.class, request).setup().get().isFinishing());
    }
}
