/*
 * Shows two on/off switches whose states are stored through VoicePreferences as "show" or "dont
 * show". onCreate loads both states into the fields and paints the switch images. Each click
 * rereads its stored state, flips it, saves the new value, shows a toast and repaints both
 * switches through updateToggles, which reads only the fields.
 */
package cylebex.callvoicechanger;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class photovideotool_SettingActivity extends Activity {
	ImageView firstToggle, secondToggle;
	VoicePreferences voicePrefs=new VoicePreferences(this);
	String firstState="show",secondState="show";
	// A toggle is shown as "on" when its stored state is "dont show"
	public void updateToggles(){ 
		// The comparison ignores case, and any other value, including "show" or "null", paints the
		// off image.
		if (firstState.equalsIgnoreCase("dont show")) {
			firstToggle.setImageResource(R.drawable.switch_on_icon);
		}else{
			firstToggle.setImageResource(R.drawable.switch_off_icon);
		}
		if (secondState.equalsIgnoreCase("dont show")) {
			secondToggle.setImageResource(R.drawable.switch_on_icon);
		}else{
			secondToggle.setImageResource(R.drawable.switch_off_icon);
		}
	}
	public void showToast(String msg){
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	public void go_back(View v){
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photovideotool_setting_activity);
		TextView txt1=(TextView)findViewById(R.id.TextView01);
		TextView txt2=(TextView)findViewById(R.id.TextView02);
		TextView txt3=(TextView)findViewById(R.id.textView2);
		Typeface customFont=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
		Typeface customFont2=Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
		txt1.setTypeface(customFont);
		txt2.setTypeface(customFont2);
		txt3.setTypeface(customFont2);
		firstToggle=(ImageView)findViewById(R.id.ImageView03);
		secondToggle=(ImageView)findViewById(R.id.ImageView04);
		// As on the outgoing-call screen, +"" turns a null stored value into "null", which shows
		// as off.
		firstState=voicePrefs.getFirstToggleState()+"";
		secondState=voicePrefs.getSecondToggleState()+"";
		firstToggle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The flip starts from the stored value, not the field. Only "show" (any case)
				// becomes "dont show"; anything else, such as "null", becomes "show".
				firstState=voicePrefs.getFirstToggleState()+"";
				if (firstState.equalsIgnoreCase("show")) {
					firstState="dont show";					
					voicePrefs.clearFirstToggleState();
					voicePrefs.saveFirstToggleState("dont show");
				}else{
					firstState="show";					
					voicePrefs.clearFirstToggleState();
					voicePrefs.saveFirstToggleState("show");					
				}
				showToast("Setting changed successfully");
				updateToggles();
			}
		});
		secondToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same flip as the first switch, except the toast is shown inside each branch.
				secondState=voicePrefs.getSecondToggleState()+"";
				if (secondState.equalsIgnoreCase("show")) {
					secondState="dont show";
					voicePrefs.clearSecondToggleState();
					voicePrefs.saveSecondToggleState("dont show");
					showToast("Setting changed successfully");
				}else{
					secondState="show";
					voicePrefs.clearSecondToggleState();
					voicePrefs.saveSecondToggleState("show");
					showToast("Setting changed sccessfully");
				}
				
				updateToggles();
			}
		});
		// Paints both switches from the loaded values before any click.
		updateToggles();
	}

}
