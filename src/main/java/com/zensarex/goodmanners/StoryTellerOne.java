/*
 * A full-screen activity that plays the current story's first video and then shows that story's
 * first answer image. The story is found by looking up Globals' manner name in its story map. When
 * playback ends, the video view is hidden, the image is shown and Play Again is enabled. Play
 * Again reverses this swap and restarts the video. Home opens GoodMannersActivity, More opens
 * StoryTellerTwo, and the back key is ignored.
 */
package com.zensarex.goodmanners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Map;

public class StoryTellerOne extends Activity {
	Button moreImageTab,playAgain,homebtn;
	public View layout;
	VideoView view;
	ImageView iv;
	Point size;
	String value1;
	ViewPager myPager;
	
	/**
	 * This runs when the activity object is constructed, before onCreate, so Globals must already
	 * supply a context at that point.
	 */
	String packagename=Globals.getContext().getPackageName();
	Stories currentStory;
	Globals globals;
	Display display;
	/**
	 * This player gets the same video source as the VideoView in onCreate, and onDestroy releases
	 * it.
	 */
	final MediaPlayer player = new MediaPlayer();

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		globals=(Globals)getApplication();
		Map<String, Stories>listOfStories=globals.getStories();
		currentStory=listOfStories.get(globals.getMannerName());
		   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		moreImageTab=(Button) findViewById(R.id.moreImageTab);
		homebtn=(Button)findViewById(R.id.homebtn);
		playAgain=(Button)findViewById(R.id.playAgainImageTab);
		
		TextView textElement=(TextView)findViewById(R.id.textView1);
	    textElement.setText(currentStory.getvOneHeading());
	     iv=(ImageView)findViewById(R.id.ansImage);
	    // The answer image is set now, but it only becomes visible when the video completes.
	    iv.setBackgroundResource(currentStory.getGif1());
		
		
		view = (VideoView) findViewById(R.id.video);
		
		try{
			player.setDataSource(this,
	                Uri.parse("android.resource://"+packagename+"/"+currentStory.getVideo1()));
		}
		
		catch(Exception e){
			e.printStackTrace();
		}
		
		view.setVideoURI(Uri.parse("android.resource://"+packagename+"/"+currentStory.getVideo1()));
		view.requestFocus();
		view.start();
		// On completion, the video view is swapped for the image and replay is allowed.
		view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				playAgain.setEnabled(true);
				view.setVisibility(View.GONE);
				iv.setVisibility(View.VISIBLE);
				
			}
		});

		playAgain.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				view.start();
				view.setVisibility(View.VISIBLE);
				iv.setVisibility(View.GONE);
				// Disabling the button here means it can only be pressed again after the next
				// completion callback.
				playAgain.setEnabled(false);
				
				
			}
			
		});
		
		
		
		
		
		
		homebtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	 //switch activity
                    Intent intent=new Intent(StoryTellerOne.this , GoodMannersActivity.class);
                    StoryTellerOne.this.startActivity(intent);
                    overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);
            }
        });
		
		
		moreImageTab.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				// The button is disabled before the launch so a double tap cannot start two
				// activities. Nothing in this class enables it again.
				moreImageTab.setEnabled(false);
				Intent intent = new Intent(StoryTellerOne.this, StoryTellerTwo.class);                	 			
				StoryTellerOne.this.startActivity(intent);                    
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
            // onResume also runs right after onCreate, so start() is called a second time on
            // launch.
            view.start();
    }

    @Override
    protected void onDestroy() {
            super.onDestroy();
            player.release();
    }
    
    /**
     * Because super is never called, the back key does nothing on this screen.
     */
    @Override
	public void onBackPressed() {
		
		
	}

}
