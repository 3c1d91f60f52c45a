/*
 * Plays the third video of the story chosen in the shared Globals application object, then swaps
 * the video for a still image when playback ends. onCreate looks up the story and fills in its
 * heading, image and video. It also wires three buttons: replay, home to GoodMannersActivity, and
 * onward to AssessmentActivity. onPause and onResume pause and restart the video with the activity
 * lifecycle.
 */
package com.zensarex.goodmanners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Map;

public class StoryTellerThree extends Activity {

	Stories currentStory;
	public View layout;
	ViewPager myPager;
	Button playAgain;
	Button moreImageTab;
	Globals globals;
	Button homebtn;
	VideoView view;
	ImageView iv;
	String value1;
	/**
	 * Initialized when the activity object is constructed, before onCreate, so
	 * Globals.getContext() must already return a context at that point.
	 */
	String packagename = Globals.getContext().getPackageName();
	Display display;
	Point size;
	
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		globals = (Globals) getApplication();
		Map<String, Stories> stories = globals.getStories();
		// The stored manner name must be a key of the stories map; otherwise currentStory is null
		// and the first getter call below throws.
		currentStory = stories.get(globals.getMannerName());
		this.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		iv = (ImageView) findViewById(R.id.ansImage);
		iv.setBackgroundResource(currentStory.getGif3());
		
		playAgain = (Button) findViewById(R.id.playAgainImageTab);
		moreImageTab = (Button) findViewById(R.id.moreImageTab);
		homebtn = (Button) findViewById(R.id.homebtn);
		TextView textElement = (TextView) findViewById(R.id.textView1);		
		textElement.setText(currentStory.getvThreeHeading());
		view = (VideoView) findViewById(R.id.video);

		// Builds an android.resource URI from this package name and the value getVideo3 returns,
		// so the video is read from the app's own resources.
		view.setVideoURI(Uri.parse("android.resource://"+ packagename +"/" + currentStory.getVideo3()));
		view.requestFocus();
		display = getWindowManager().getDefaultDisplay();
		
        //Retrieve a point object which aggregates together the x,y value of the current display
		size = new Point();
        display.getSize(size);
        //set the size of the surface view to the size of the screen
        view.getHolder().setFixedSize(size.x, size.y);
		view.start();

		view.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				// Replay is enabled here once playback ends; its click handler disables it again
				// while the video replays.
				playAgain.setEnabled(true);
				view.setVisibility(View.GONE);
				iv.setVisibility(View.VISIBLE);
			}
		});
		
		playAgain.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				view.start();
				view.setVisibility(View.VISIBLE);
				iv.setVisibility(View.GONE);
				playAgain.setEnabled(false);
			}
		});

		homebtn.setOnClickListener(new OnClickListener() {			
			public void onClick(View v) {
				Intent intent = new Intent(StoryTellerThree.this,
						GoodMannersActivity.class);

				StoryTellerThree.this.startActivity(intent);
				overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);				
			}
		});
		
		moreImageTab.setOnClickListener(new OnClickListener(){
			
			public void onClick(View v){
				
				// Disabled before launching so a second tap during the transition cannot start
				// another AssessmentActivity; nothing in this class re-enables it.
				moreImageTab.setEnabled(false);				
				Intent intent = new Intent(
                		StoryTellerThree.this, AssessmentActivity.class);
                // Passes the manner name explicitly, whereas the hop from StoryTellerTwo relies on
                // Globals alone.
                intent.putExtra("manner", globals.getMannerName());
                StoryTellerThree.this.startActivity(intent);
                overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);	
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		view.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		view.start();
	}

	/**
	 * The empty body swallows the back key, so this screen is left only through the home or onward
	 * buttons.
	 */
	@Override
	public void onBackPressed() {
	}
}
