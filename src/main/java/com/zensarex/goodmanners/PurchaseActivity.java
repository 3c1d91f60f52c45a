/*
 * Purchase prompt screen: the buy button opens SubscriptionActivity with the extra "buydata" set
 * to "first", and the home button returns to GoodMannersActivity with a right-slide animation. As
 * in GoodMannersActivity, the activity's own map goes into Globals only when the shared map is
 * empty, and back presses are ignored.
 */
package com.zensarex.goodmanners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

public class PurchaseActivity extends Activity {
	
	Button purchase;
	Button home;
	Map<String,Stories> storiesInfo = new HashMap<String,Stories>();
	Globals globals;
	
	@SuppressLint("NewApi") 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_buy);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		globals = ((Globals)getApplication());
		// storiesInfo gets no entries in this class, so this only puts an empty map in place of an
		// empty one; a map that already holds stories is left untouched.
		if(globals!=null && globals.getStories()!=null && globals.getStories().size()==0){
			globals.setStories(storiesInfo);
		}
		
		home=(Button)findViewById(R.id.homeImageTab);
		purchase=(Button)findViewById(R.id.buyImageTab);
		
		
		purchase.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PurchaseActivity.this,com.zensarex.goodmanners.SubscriptionActivity.class);
				// The extra "buydata" = "first" is passed with the intent for SubscriptionActivity
				// to read.
				intent.putExtra("buydata", "first");
				startActivity(intent);
			}
		});		
		
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PurchaseActivity.this,com.zensarex.goodmanners.GoodMannersActivity.class);
				startActivity(intent);		
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		
		return;
	}
	
}
