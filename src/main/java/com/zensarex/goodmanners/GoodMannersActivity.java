/*
 * Entry menu that picks between the free and full menus. It queries purchase details; if the
 * cursor has a first row it starts GoodMannersComActiviy, otherwise it shows one free tab, which
 * sets the key "gdguest" and opens the introduction, and a button that leads to PurchaseActivity.
 * The constructor builds a one-entry stories map, which is handed to Globals only if the shared
 * map is empty.
 */
package com.zensarex.goodmanners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class GoodMannersActivity extends Activity {


	ImageView ImageTab1;
	Button more;
	Globals globals;
	Map<String,Stories> storiesInfo = new HashMap<String,Stories>();


	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cursor is checked only for a first row; when one exists, this activity is not
		// finished and stays beneath the started menu.
		PurchaseDatabase1 p = new PurchaseDatabase1(getApplicationContext());
		Cursor c = p.purchaseDetails();

		setContentView(R.layout.activity_main);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if(c.moveToFirst()){
			Intent intent = new Intent(this,com.zensarex.goodmanners.GoodMannersComActiviy.class);
			startActivity(intent);
		}else{
			setContentView(R.layout.layout_main);
			globals = ((Globals)getApplication());
			// The map is installed only when the shared one is empty, so a four-entry map set
			// earlier by GoodMannersComActiviy is kept.
			if(globals!=null && globals.getStories()!=null && globals.getStories().size()==0){
				globals.setStories(storiesInfo);
			}
			ImageTab1=(ImageView)findViewById(R.id.imageTab);


			more=(Button)findViewById(R.id.moreImageTab);
			ImageTab1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					globals.setMannerName("gdguest");
					Intent intent = new Intent(GoodMannersActivity.this,GoodMannersIntroductionActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

				}
			});

			more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(GoodMannersActivity.this,com.zensarex.goodmanners.PurchaseActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
				}
			});

		}
	}


	@Override
	public void onBackPressed() {

		return;
	}

	/**
	 * Each new instance builds its own map holding only the "gdguest" story, before onCreate runs.
	 */
	public GoodMannersActivity() {
		super();

		Stories gdguest=new Stories("Good behaviour",R.drawable.img_gst,"Being a Good Guest - Introduction","0.mp3",R.raw.scenario_4,R.raw.scenario_5,R.raw.scenario_6,R.drawable.img_4,R.drawable.img_5,R.drawable.img_6,
				"Being a Good Guest - Behaviour 1","Being a Good Guest - Behaviour 2","Being a Good Guest - Correct Behaviour","Being a good Guest - Assessment",R.id.radio2);
		storiesInfo.put("gdguest", gdguest);
	}
}
