/*
 * Lets the user pick one of four voice types for outgoing calls, stores the pick through
 * VoicePreferences and previews it with a sound clip. onCreate reads the stored type, shows it in
 * the status text and highlights its circle. Each circle's click runs highlightVoice, which
 * repaints the four backgrounds and calls playVoice, then showSelection, which overwrites the
 * stored type. All playback goes through the single mediaPlayer field. The call button opens the
 * phone dialer.
 */
package cylebex.callvoicechanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class photovideotool_Set_Outgoing_Call_Activity extends Activity {
	RelativeLayout youngGirlLayout, matureLadyLayout, prankLayout, robotLayout;
	TextView statusText, callButton;
	MediaPlayer mediaPlayer;
	VoicePreferences voicePrefs=new VoicePreferences(this);
	/**
	 * onCreate replaces this with the stored value, so the literal only holds before onCreate
	 * runs.
	 */
	String selectedVoice="Young Girl Voice";
	/**
	 * Stops playback without releasing the player; go_back calls it before finish so the clip does
	 * not keep playing after the screen closes.
	 */
	public void stopPlayer(){
		if (mediaPlayer != null) {
			mediaPlayer.stop();		
		}
	}
	/**
	 * All four circles are reset to white first, so at most one stays red; a type matching none of
	 * the four labels leaves all white but is still passed on to playVoice.
	 */
	public void highlightVoice(String type){
		youngGirlLayout.setBackgroundResource(R.drawable.circle_shape_white_color);
		matureLadyLayout.setBackgroundResource(R.drawable.circle_shape_white_color);
		prankLayout.setBackgroundResource(R.drawable.circle_shape_white_color);
		robotLayout.setBackgroundResource(R.drawable.circle_shape_white_color);
		switch(type){
		case "Young Girl Voice Type":
			youngGirlLayout.setBackgroundResource(R.drawable.circle_shape_red_color);
			break;
		case "Mature Lady Voice Type":
			matureLadyLayout.setBackgroundResource(R.drawable.circle_shape_red_color);
			break;
		case "Prank Voice Type":
			prankLayout.setBackgroundResource(R.drawable.circle_shape_red_color);
			break;
		case "Robot Girl Voice Type":
			robotLayout.setBackgroundResource(R.drawable.circle_shape_red_color);
			break;
		}
		
		playVoice(type);
		
	}
	/**
	 * The previous player is stopped and released before a new one is created, so only one clip
	 * plays at a time. The type must match a case label exactly, including the trailing " Type".
	 */
	public void playVoice(String type){
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		switch(type){
		case "Young Girl Voice Type":
			mediaPlayer=MediaPlayer.create(this, R.raw.young_girl_voice_type);
			break;
		case "Mature Lady Voice Type":
			mediaPlayer=MediaPlayer.create(this, R.raw.mature_lady_voice_type);
			break;
		case "Prank Voice Type":
			mediaPlayer=MediaPlayer.create(this, R.raw.prank_voice_type);
			break;
		case "Robot Girl Voice Type":
			mediaPlayer=MediaPlayer.create(this, R.raw.robot_voice_type);
			break;
		}
		mediaPlayer.start();
	}
	/**
	 * The status text echoes the type as given, e.g. "Prank Voice Type" yields "• You have
	 * selected Prank Voice Type for Out going Call".
	 */
	public void showSelection(String type){
		voicePrefs.clearOutgoingVoice();
		voicePrefs.saveOutgoingVoice(type);
		statusText.setText("• You have selected "+type+" for Out going Call");
	}
	public void go_back(View v){
		stopPlayer();
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photovideotool_set__outgoing_call_activity);
		statusText=(TextView)findViewById(R.id.TextView02);
		callButton=(TextView)findViewById(R.id.textView2);
		TextView title=(TextView)findViewById(R.id.textView1);
		Typeface customFont=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
		Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
		title.setTypeface(customFont);
		statusText.setTypeface(customFont);
		callButton.setTypeface(customFont);
		youngGirlLayout=(RelativeLayout)findViewById(R.id.RelativeLayout04);
		matureLadyLayout=(RelativeLayout)findViewById(R.id.RelativeLayout06);
		prankLayout=(RelativeLayout)findViewById(R.id.RelativeLayout02);
		robotLayout=(RelativeLayout)findViewById(R.id.RelativeLayout03);
		// Appending "" turns a null result into the text "null", so selectedVoice is never null
		// here.
		selectedVoice=voicePrefs.getOutgoingVoice()+"";
		showSelection(selectedVoice);
		highlightVoice(selectedVoice);
		youngGirlLayout.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// The circle is highlighted and its clip plays before the choice is saved; the
				// other three handlers follow the same order with their own type string.
				highlightVoice("Young Girl Voice Type");
				showSelection("Young Girl Voice Type");
			}
		});
		matureLadyLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				highlightVoice("Mature Lady Voice Type");
				showSelection("Mature Lady Voice Type");
			}
		});
		prankLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				highlightVoice("Prank Voice Type");
				showSelection("Prank Voice Type");
			}
		});
		robotLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				highlightVoice("Robot Girl Voice Type");
				showSelection("Robot Girl Voice Type");
			}
		});
		callButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// ACTION_DIAL with an empty tel: URI opens the dialer with no number and does not
				// place a call itself.
				Intent callIntent = new Intent(Intent.ACTION_DIAL); 
				callIntent.setData(Uri.parse("tel:"));
				startActivity(callIntent); 
				
			}
		});
	}

}
