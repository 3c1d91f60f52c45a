/*
 * Plays the second video of the story chosen in the shared Globals application object and shows
 * its still image once playback ends. onCreate looks up the story, fills in the heading, image and
 * video, and wires the replay, home and onward buttons. The onward button opens StoryTellerThree
 * with no extras, and that screen finds the same story again through Globals. onPause and onResume
 * pause and restart the video with the activity lifecycle.
 */
package com.zensarex.goodmanners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

public class StoryTellerTwo extends Activity {

	Stories currentStory;
	public View layout;
	ViewPager myPager;
	Button moreImageTab;
	Button homebtn;
	VideoView view;
	Button playAgain;
	ImageView iv;
	Globals globals;
	String value1;
	Point size;
	Context context;
	Display display;
	String packagename = Globals.getContext().getPackageName();
	
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		globals = (Globals) getApplication();
		Map<String, Stories> stories = globals.getStories();
		currentStory = stories.get(globals.getMannerName());
		
		display = getWindowManager().getDefaultDisplay();
		// This local Point shadows the size field, which stays null; the dimensions are used only
		// for the log line below.
		Point size = new Point();
		display.getSize(size);
		int x = size.x;
		int y = size.y;
		
		// Writes a third of the width and both dimensions to standard output; for a 1080 by 1920
		// display it prints 360xzcv1080..1920.
		System.out.println((x/3)+"xzcv"+x+".."+y);

		this.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		moreImageTab = (Button) findViewById(R.id.moreImageTab);
		playAgain = (Button) findViewById(R.id.playAgainImageTab);
		homebtn = (Button) findViewById(R.id.homebtn);
		TextView textElement = (TextView) findViewById(R.id.textView1);		
		textElement.setText(currentStory.getvTwoHeading());
		iv = (ImageView) findViewById(R.id.ansImage);
		iv.setBackgroundResource(currentStory.getGif2());
		
		view = (VideoView) findViewById(R.id.video);

		// Unlike StoryTellerThree, no fixed surface size is set before playback; the URI names
		// this package's resource by the value getVideo2 returns.
		view.setVideoURI(Uri.parse("android.resource://"+ packagename +"/" + currentStory.getVideo2()));
		view.requestFocus();
		view.start();
		
		view.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				playAgain.setEnabled(true);
				// GONE removes the video from layout rather than just hiding it, so the image
				// takes its place; the replay handler reverses both visibilities.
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
				Intent intent = new Intent(StoryTellerTwo.this,
						GoodMannersActivity.class);

				StoryTellerTwo.this.startActivity(intent);
				overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);		
			}
		});
		
		moreImageTab.setOnClickListener(new OnClickListener(){
			
			public void onClick(View v){
				
				// Disabled before launching so repeated taps cannot stack several StoryTellerThree
				// instances.
				moreImageTab.setEnabled(false);				
				Intent intent = new Intent(
                		StoryTellerTwo.this, StoryTellerThree.class);
                StoryTellerTwo.this.startActivity(intent);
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
	 * The empty body ignores the back key, leaving only the home and onward buttons as exits.
	 */
	@Override
	public void onBackPressed() {
	}
}
