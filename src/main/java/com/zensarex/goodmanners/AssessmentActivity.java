/*
 * Runs the picture quiz for the manner whose key is stored in the Globals application object.
 * onCreate looks up that story, shuffles its image ids and binds the first three to the three
 * image views, then prepares two sound players from assets. The submit listener turns the checked
 * radio button into the list position with the same index and passes the image id there to
 * checkAns, which tests it against one fixed image per manner key. A right answer plays a sound,
 * shows a dialog and opens GoodMannersActivity once the sound's length has passed; a wrong one
 * shows a dialog that closes after the other sound; no choice shows an alert.
 */
package com.zensarex.goodmanners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

@SuppressLint("SetJavaScriptEnabled")
public class AssessmentActivity extends Activity{
	
	VideoView  view1,view,view3 ;
	Button moreImageTab,submitbtn;
	ViewPager myPager;
	Stories currentStory;
	ImageView iv1,iv2,iv3;
	/**
	 * Read while the activity object is built, so it depends on Globals.onCreate having already
	 * stored its instance; the application object is created before any activity.
	 */
	String packagename = Globals.getContext().getPackageName();
	String value1;
	private RadioGroup radioGroup;
	Dialog dialog = null;
	Button homebtn;
	Point size;
	Globals globals;
	Display display;
	/**
	 * Holds the shuffled image ids; positions 0..2 are both what the image views show and what
	 * radio0..radio2 stand for, so it must not be reordered after the views are bound.
	 */
	List<Integer> list = new ArrayList<>();
	Random randomGenerator = new Random();
	/**
	 * Both players belong to this activity: they are prepared in onCreate, started from the submit
	 * listener and released in onDestroy.
	 */
	final MediaPlayer sorry = new MediaPlayer();
	final MediaPlayer wow = new MediaPlayer();



	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assesment);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		globals = (Globals) getApplication();
		Map<String, Stories> stories = globals.getStories();
		// Looks up the story by the manner key set on the menu screen; if the key has no entry,
		// get returns null and the heading line below throws.
		currentStory = stories.get(globals.getMannerName());

		display = getWindowManager().getDefaultDisplay();
		size = new Point();
		display.getSize(size);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		moreImageTab=(Button)findViewById(R.id.moreImageTab);
		homebtn = (Button)findViewById(R.id.homebtn);

		submitbtn=(Button)findViewById(R.id.submitbtn);

		submitbtn.setVisibility(View.VISIBLE);
		TextView textElement = (TextView)findViewById(R.id.textView1);
		textElement.setText(currentStory.getAssesmentHeading());


		// shuffleList reorders whatever list getGifs returns in place; the three image lookups
		// below need at least three entries.
		list = currentStory.getGifs();
		shuffleList(list);

		iv1 = (ImageView)findViewById(R.id.imageView1);
		iv1.setImageResource(list.get(0));
		iv2 = (ImageView)findViewById(R.id.imageView2);
		iv2.setImageResource(list.get(1));
		iv3 = (ImageView)findViewById(R.id.imageView3);
		iv3.setImageResource(list.get(2));


		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);


		// try-with-resources closes the asset descriptor when the block ends, whether or not
		// prepare succeeds; an IOException is only printed, so the screen still opens.
		try (AssetFileDescriptor wowafd = getAssets().openFd("wow.mp3")) {
			wow.setDataSource(wowafd.getFileDescriptor(), wowafd.getStartOffset(), wowafd.getLength());
			wow.setLooping(false);
			wow.prepare();
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		try (AssetFileDescriptor sorryafd = getAssets().openFd("sorry.mp3")) {
			sorry.setDataSource(sorryafd.getFileDescriptor(), sorryafd.getStartOffset(), sorryafd.getLength());
			sorry.setLooping(false);
			sorry.prepare();
		}
		catch (IOException e) {
			e.printStackTrace();
		}







		// Opens a new GoodMannersActivity with a slide animation; this activity is not finished
		// here.
		homebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AssessmentActivity.this, GoodMannersActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			}
		});

		submitbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// get selected radio button from radioGroup
				int selectedId = radioGroup.getCheckedRadioButtonId();
				boolean ans = false;
				int answered=0;


				// radio0..radio2 map to list positions 0..2, the same order the image views were
				// bound in. checkAns gets the image id at that position, not the button id. With
				// nothing checked, the id matches no case and answered stays 0, which shows the alert.
				switch(selectedId){
					case R.id.radio0: answered = 1; ans = checkAns(list.get(0));  break;
					case R.id.radio1: answered = 1; ans = checkAns(list.get(1));  break;
					case R.id.radio2: answered = 1; ans = checkAns(list.get(2));  break;
					default: break;
				}

					// Show the result in a dialog
					if(ans == true && answered == 1){

						wow.start();

						dialog=new Dialog(AssessmentActivity.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog.setCanceledOnTouchOutside(false);
						dialog.setContentView(R.layout.custom_toast);
						final TextView tv = (TextView)dialog.findViewById(R.id.toast_text_1);

						tv.setText("Wow! That's the right answer!");


						WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
						lp.dimAmount=0.0f;
						dialog.getWindow().setAttributes(lp);
						dialog.setCancelable(false);
						dialog.show();




						// getDuration is in milliseconds, so navigation waits for the clip to end;
						// for a 2000 ms clip, the menu opens two seconds after submit while the
						// dialog stays up until then.
						int DELAY=wow.getDuration();
						System.out.println("DELAY "+DELAY);

						Handler handler= new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								Intent intent = new Intent(AssessmentActivity.this,GoodMannersActivity.class);
								startActivity(intent);
								overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
							}
						},DELAY);



					}
					else if(answered == 1){

						sorry.start();
						// The dialog field is replaced on each wrong answer, and the delayed
						// dismiss reads the field when it runs, so it closes whichever dialog is
						// current at that moment.
						dialog=new Dialog(AssessmentActivity.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog.setCanceledOnTouchOutside(false);
						dialog.setContentView(R.layout.custom_toast);
						final TextView tv = (TextView)dialog.findViewById(R.id.toast_text_1);

						tv.setText("Sorry That's the wrong answer! \n Please try again!");


						WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
						lp.dimAmount=0.0f;
						dialog.getWindow().setAttributes(lp);
						dialog.setCancelable(false);
						dialog.show();


						// After the sorry clip's length the dialog closes and the quiz stays open,
						// so the child can pick again.
						int DELAY=sorry.getDuration();

						Handler handler= new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								dialog.dismiss();
							}
						},DELAY);

					}
					else{
						// Reached only when no radio button is checked, because answered is set to
						// 1 in each matching case.
						AlertDialog.Builder alert = new AlertDialog.Builder(AssessmentActivity.this);
						alert.setTitle("Assessment");
						alert.setMessage("Please select an answer!");
						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
                                                int whichButton) {
							} });
						alert.show();
					}
				}


		});

	}


	/**
	 * Releases both players; neither may be used after this.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		wow.release();
		sorry.release();
	}

	/**
	 * Back presses are ignored because super is not called.
	 */
	@Override
	public void onBackPressed() {

		return;
	}
	
	// Each manner has one correct image
	public boolean checkAns(int imageId){


		System.out.println(globals.getMannerName()+" "+imageId+" "+R.drawable.img_12+" "+R.drawable.img_9+" "+R.drawable.img_6+" "
		+R.drawable.img_3);


		// Each of the four keys is paired with one drawable; with key "metgrt", only
		// R.drawable.img_3 gives true, and any other id, or a key outside the four, gives false.
		if((globals.getMannerName() == "tblmnr" && imageId == R.drawable.img_12 ) || (globals.getMannerName() == "shrCare" && imageId == R.drawable.img_9 ) || (globals.getMannerName() == "metgrt" && imageId == R.drawable.img_3 ) || (globals.getMannerName() == "gdguest" && imageId == R.drawable.img_6  ) )
			return true;
		else return false;
		
	}

	/**
	 * Fisher–Yates shuffle: at each index i, a random element from i..n-1 is swapped into place.
	 * For three items, i=0 picks from 0..2, i=1 from 1..2, and i=2 only itself. An empty list
	 * skips the loop, and the first nextInt value is thrown away.
	 */
	public static void shuffleList(List<Integer> a) {
		int n = a.size();
		Random random = new Random();
		random.nextInt();
		for (int i = 0; i < n; i++) {
			int change = i + random.nextInt(n - i);
			swap(a, i, change);
		}
	}

	/**
	 * Exchanges two positions through a temporary; when i equals change, the list is left as it
	 * was.
	 */
	private static void swap(List<Integer> a, int i, int change) {
		Integer helper = a.get(i);
		a.set(i, a.get(change));
		a.set(change, helper);
	}
}
