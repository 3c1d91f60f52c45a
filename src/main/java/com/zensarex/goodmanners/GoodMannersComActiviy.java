/*
 * Menu for the full set of manners. The constructor fills a map with four Stories keyed "gdguest",
 * "shrCare", "metgrt" and "tblmnr", and onCreate always installs it in Globals. Each image tab
 * stores its key as the current manner and opens GoodMannersIntroductionActivity, which uses that
 * key to find its story. Back presses are ignored.
 */
package com.zensarex.goodmanners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class GoodMannersComActiviy extends Activity {

	ImageView imageTab1;
	ImageView imageTab2;
    ImageView imageTab3;
    ImageView imageTab4;
    Globals globals;
    Map<String,Stories> storiesInfo = new HashMap<String,Stories>();
    
   
    



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_bought);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		globals = ((Globals)getApplication());
		// Unlike the other screens, this replaces the shared map even when it is not empty, so all
		// four keys resolve once this screen has opened.
		globals.setStories(storiesInfo);
		imageTab1=(ImageView)findViewById(R.id.imageTab1);
		imageTab2=(ImageView)findViewById(R.id.imageTab2);
		imageTab3=(ImageView)findViewById(R.id.imageTab3);
		imageTab4=(ImageView)findViewById(R.id.imageTab4);
		
		
		
		// Tabs map to keys in this order: imageTab1 shrCare, imageTab2 metgrt, imageTab3 gdguest,
		// imageTab4 tblmnr.
		imageTab1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				globals.setMannerName("shrCare");
				
				Intent intent = new Intent(GoodMannersComActiviy.this,GoodMannersIntroductionActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
				
			}				
		});
		
		imageTab2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				globals.setMannerName("metgrt");
				Intent intent = new Intent(GoodMannersComActiviy.this,GoodMannersIntroductionActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			}				
		});
		
		imageTab3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				globals.setMannerName("gdguest");
				Intent intent = new Intent(GoodMannersComActiviy.this,GoodMannersIntroductionActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			}				
		});
		
		imageTab4.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			globals.setMannerName("tblmnr");
			Intent intent = new Intent(GoodMannersComActiviy.this,GoodMannersIntroductionActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			
		}				
	});
		
		}
		@Override
		public void onBackPressed() {
			
			return;
		}
		
		/**
		 * The keys here must match the strings the tabs set and the ones
		 * AssessmentActivity.checkAns compares. For each key, the third drawable id passed (img_6,
		 * img_9, img_3, img_12) is the one checkAns accepts.
		 */
		public GoodMannersComActiviy() {
			super();

			Stories gdguest=new Stories("Good behaviour",R.drawable.img_gst,"Being a Good Guest - Introduction","0.mp3",R.raw.scenario_4,R.raw.scenario_5,R.raw.scenario_6,R.drawable.img_4,R.drawable.img_5,R.drawable.img_6,
			"Being a Good Guest - Behaviour 1","Being a Good Guest - Behaviour 2","Being a Good Guest - Correct Behaviour","Being a good Guest - Assessment",R.id.radio2);
			storiesInfo.put("gdguest", gdguest);
			
			// The radio id passed last differs per story, but checkAns in AssessmentActivity
			// decides from the image id alone.
			Stories shrCare=new Stories("Good behaviour",R.drawable.img_shr,"Sharing and Caring - Introduction","2.mp3",R.raw.scenario_7,R.raw.scenario_8,R.raw.scenario_9,R.drawable.img_7,R.drawable.img_8,R.drawable.img_9,
			"Sharing and Caring - Behaviour 1","Sharing and Caring - Behaviour 2","Sharing and Caring - Correct Behaviour","Sharing and Caring - Assessment"
					,R.id.radio0);
			storiesInfo.put("shrCare", shrCare);
			
			Stories metgrt=new Stories("Good behaviour",R.drawable.img_grt,"Meet & Greet - Introduction","1.mp3",R.raw.scenario_1,R.raw.scenario_2,R.raw.scenario_3,R.drawable.img_1,R.drawable.img_2,R.drawable.img_3,
			"Meet & Greet - Behaviour 1","Meet & Greet - Behaviour 2","Meet & Greet - Correct Behaviour","Meet & Greet - Assessment",R.id.radio1);
			storiesInfo.put("metgrt", metgrt);
			
			Stories tblmnr=new Stories("Good behaviour",R.drawable.img_tbl, "Table Manners - Introduction","3.mp3",R.raw.scenario_10,R.raw.scenario_11,R.raw.scenario_12,R.drawable.img_10,R.drawable.img_11,R.drawable.img_12,
			"Table Manners - Behaviour 1","Table Manners - Behaviour 2","Table Manners - Correct Behaviour","Table Manners - Assessment",R.id.radio2);
			storiesInfo.put("tblmnr", tblmnr);
			
		}
}
