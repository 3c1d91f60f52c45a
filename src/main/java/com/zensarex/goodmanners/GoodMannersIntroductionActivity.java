/*
 * Introduction screen for the current manner. onCreate finds the story from the Globals key, shows
 * its heading and image, and plays the story's asset audio file once through a player owned by
 * this activity. The player is paused in onPause, started in onResume and released in onDestroy,
 * so it follows the activity's life. Home returns to GoodMannersActivity, the next button opens
 * StoryTellerOne, and back is ignored.
 */
package com.zensarex.goodmanners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.IOException;
import java.util.Map;

public class GoodMannersIntroductionActivity extends Activity {
  

    VideoView  view ;
	Button moreImageTab;
	Button playAgain;
	Point size;
	ViewPager myPager;
	ImageView introImg;
	Stories currentStory;
	/**
	 * Needs Globals to have stored its instance already, as in AssessmentActivity.
	 */
	String packagename = Globals.getContext().getPackageName();
	String value1;
	Button homebtn;
	Globals globals;
	public View layout;
	Display display;
	final MediaPlayer player = new MediaPlayer();
 
 public GoodMannersIntroductionActivity() {
}



@SuppressLint("NewApi")
@Override
public void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_first);	
	

	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	globals = ((Globals)getApplication());
	 Map<String,Stories> stories = globals.getStories();
	 // If the key is missing from the map, currentStory is null and the heading line throws.
	 currentStory= stories.get(globals.getMannerName());
	 
	 TextView textElement = (TextView)findViewById(R.id.textView1);
	 textElement.setText(currentStory.getIntroHeading());
	 introImg=(ImageView)findViewById(R.id.introImg);
	 introImg.setBackgroundResource(currentStory.getIntroPath());
	 
	 // The file name comes from the story; if the asset cannot be opened or prepared, the
	 // exception is only printed and the screen opens without sound.
	 try (AssetFileDescriptor afd = getAssets().openFd(currentStory.getIntroductionBgFileName())) {
		    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		    player.setLooping(false);
		    player.prepare();
		    player.start();
	 }
	 catch (IOException e) {
		    e.printStackTrace();
		}
	
	
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	moreImageTab=(Button)findViewById(R.id.moreImageTab);
	playAgain=(Button)findViewById(R.id.playAgainImageTab);
	homebtn = (Button)findViewById(R.id.homebtn);
	// The replay button is hidden on this screen.
	playAgain.setVisibility(View.GONE);
	
	homebtn.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(GoodMannersIntroductionActivity.this,GoodMannersActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			}
		});
	
	moreImageTab.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(GoodMannersIntroductionActivity.this,StoryTellerOne.class);
			startActivity(intent);
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
							
		}
	});
}

@Override
public void onPause() {
  super.onPause();
  player.pause();
}

/**
 * onResume also runs right after onCreate, so start is called again on the player that was just
 * started; later it resumes playback after onPause.
 */
@Override
public void onResume() {
  super.onResume();
  player.start();
}

@Override
protected void onDestroy() {
  super.onDestroy();
  player.release();
}
@Override
public void onBackPressed() {
	
	return;
}
}
