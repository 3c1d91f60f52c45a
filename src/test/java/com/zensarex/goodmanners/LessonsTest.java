/*
 * Drives the lesson screens under Robolectric: each test reaches a screen by tapping a menu tab
 * and passing the started intent to the next activity, so the manner name that the tap set in
 * Globals carries through. fullMenu records an order so the home screen forwards to the paid menu,
 * and next consumes the next started intent. Every clip and sound lasts one second, which lets
 * tests idle the looper to the end of a sound. The assertions check headings, drawables, media
 * state and where each button leads.
 */
package com.zensarex.goodmanners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

/** The free story, the full menu, the introduction, the three story screens and the assessment. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

	/**
	 * These are the full menu's tabs, matched by index with MANNERS: tapping tab i must set the
	 * manner name MANNERS[i].
	 */
	private static final int[] TABS = {R.id.imageTab1, R.id.imageTab2, R.id.imageTab3, R.id.imageTab4};
	private static final String[] MANNERS = {"shrCare", "metgrt", "gdguest", "tblmnr"};

	@Before
	public void hostPlaysEverySourceForOneSecond() {
		// Every source gets a 1000 ms duration and no preparation delay, so idling the looper for
		// getDuration() reaches a sound's end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Each call consumes the intent it returns, so a later call sees only activities started after
	 * it; it returns null when nothing new was started.
	 */
	private static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the drawable resource id that the shadow recorded at creation, so backgrounds and
	 * image drawables can be compared with R.drawable values.
	 */
	private static int resId(android.graphics.drawable.Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** With a purchase recorded, the start forwards to the full menu. */
	private static GoodMannersComActiviy fullMenu() {
		// Any recorded order unlocks the menu; the home screen is built only to capture its
		// forward intent, which then starts the menu with whatever that intent carries.
		new PurchaseDatabase1(RuntimeEnvironment.getApplication()).insertOrder1("order", "first");
		Intent menu = next(Robolectric.buildActivity(GoodMannersActivity.class).setup().get());
		return Robolectric.buildActivity(GoodMannersComActiviy.class, menu).setup().get();
	}

	private static Intent tap(Activity menu, int tab) {
		menu.findViewById(tab).performClick();
		return next(menu);
	}

	@Test
	public void freeHomeGoodGuestTabOpensItsIntroduction() {
		GoodMannersActivity home = Robolectric.buildActivity(GoodMannersActivity.class).setup().get();
		// The free home's good-guest tab, imageTab, both names the manner in Globals and starts
		// the introduction.
		Intent intro = tap(home, R.id.imageTab);
		assertEquals("gdguest", ((Globals) home.getApplication()).getMannerName());
		assertEquals(GoodMannersIntroductionActivity.class.getName(), intro.getComponent().getClassName());
		assertEquals("Being a Good Guest - Introduction",
				text(Robolectric.buildActivity(GoodMannersIntroductionActivity.class, intro).setup().get(), R.id.textView1));
	}

	@Test
	public void fullMenuTabsOpenTheirOwnIntroductions() {
		GoodMannersComActiviy menu = fullMenu();
		String[] headings = {"Sharing and Caring", "Meet & Greet", "Being a Good Guest", "Table Manners"};
		// Reusing one menu also checks that each tap overwrites the previous tap's manner name.
		for (int i = 0; i < TABS.length; i++) {
			Intent intro = tap(menu, TABS[i]);
			assertEquals(MANNERS[i], ((Globals) menu.getApplication()).getMannerName());
			assertEquals(headings[i] + " - Introduction",
					text(Robolectric.buildActivity(GoodMannersIntroductionActivity.class, intro).setup().get(), R.id.textView1));
		}
	}

	@Test
	public void introductionShowsTheStoryPlaysItsSoundAndLeadsOn() {
		ActivityController<GoodMannersIntroductionActivity> controller =
				Robolectric.buildActivity(GoodMannersIntroductionActivity.class, tap(fullMenu(), R.id.imageTab4)).setup();
		GoodMannersIntroductionActivity intro = controller.get();
		assertEquals("Table Manners - Introduction", text(intro, R.id.textView1));
		assertEquals(R.drawable.img_tbl, resId(intro.findViewById(R.id.introImg).getBackground()));
		// The sound starts during setup; pausing and resuming the controller must stop and then
		// restart the same player field.
		assertTrue(intro.player.isPlaying());
		controller.pause();
		assertFalse(intro.player.isPlaying());
		controller.resume();
		assertTrue(intro.player.isPlaying());

		// Home goes back to GoodMannersActivity, and more leads to the first story screen.
		intro.findViewById(R.id.homebtn).performClick();
		assertEquals(GoodMannersActivity.class.getName(), next(intro).getComponent().getClassName());
		intro.findViewById(R.id.moreImageTab).performClick();
		assertEquals(StoryTellerOne.class.getName(), next(intro).getComponent().getClassName());
	}

	@Test
	public void storyScreensPlayTheirClipThenShowTheAnswerAndLeadOn() {
		// Tab 2 sets Meet & Greet; this intent starts the first screen and is then replaced by
		// each screen's more intent, which chains the three screens into the assessment.
		Intent intent = tap(fullMenu(), R.id.imageTab2);
		// Each row holds the screen class, the heading suffix, the clip resource, the answer image
		// and the next screen.
		Object[][] screens = {
				{StoryTellerOne.class, "Behaviour 1", R.raw.scenario_1, R.drawable.img_1, StoryTellerTwo.class},
				{StoryTellerTwo.class, "Behaviour 2", R.raw.scenario_2, R.drawable.img_2, StoryTellerThree.class},
				{StoryTellerThree.class, "Correct Behaviour", R.raw.scenario_3, R.drawable.img_3, AssessmentActivity.class}};
		for (Object[] s : screens) {
			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<Activity>) s[0], intent).setup().get();
			VideoView video = screen.findViewById(R.id.video);
			View answer = screen.findViewById(R.id.ansImage);
			View playAgain = screen.findViewById(R.id.playAgainImageTab);
			assertEquals("Meet & Greet - " + s[1], text(screen, R.id.textView1));
			// The video URI must end with the raw resource id of the screen's own clip.
			assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + s[2]));
			assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
			assertFalse(playAgain.isEnabled());

			// Pausing first mimics playback having stopped, and then the completion listener is
			// fired by hand with a null player.
			video.pause(); // the clip ends
			shadowOf(video).getOnCompletionListener().onCompletion(null);
			assertEquals(View.GONE, video.getVisibility());
			assertEquals(View.VISIBLE, answer.getVisibility());
			assertEquals(s[3], resId(answer.getBackground()));
			assertTrue(playAgain.isEnabled());

			// Play again must restore the start state: the video is shown, the answer hidden, and
			// the button disabled until the next completion.
			playAgain.performClick();
			assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
			assertEquals(View.VISIBLE, video.getVisibility());
			assertEquals(View.GONE, answer.getVisibility());
			assertFalse(playAgain.isEnabled());

			screen.findViewById(R.id.homebtn).performClick();
			assertEquals(GoodMannersActivity.class.getName(), next(screen).getComponent().getClassName());
			screen.findViewById(R.id.moreImageTab).performClick();
			// The next loop pass builds its screen from this intent, so a wrong target fails both
			// here and in the next heading check.
			intent = next(screen);
			assertEquals(((Class<?>) s[4]).getName(), intent.getComponent().getClassName());
		}
	}

	@Test
	public void assessmentAsksForAnAnswerThenSaysSorryOrWowAndGoesHome() {
		ActivityController<AssessmentActivity> controller =
				Robolectric.buildActivity(AssessmentActivity.class, tap(fullMenu(), R.id.imageTab1)).setup();
		AssessmentActivity assessment = controller.get();
		assertEquals("Sharing and Caring - Assessment", text(assessment, R.id.textView1));
		RadioGroup answers = assessment.findViewById(R.id.radioGroup1);
		int[] radios = {R.id.radio0, R.id.radio1, R.id.radio2};
		// Finds where the correct image, img_9 for Sharing and Caring, landed after the shuffle;
		// radio i matches list position i.
		int right = assessment.list.indexOf(R.drawable.img_9);

		// Submitting with no radio checked must only show a warning.
		assessment.findViewById(R.id.submitbtn).performClick();
		assertEquals("Please select an answer!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// (right + 1) % 3 picks a different position; for example, right 2 gives radio0.
		answers.check(radios[(right + 1) % 3]);
		assessment.findViewById(R.id.submitbtn).performClick();
		Dialog sorry = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) sorry.findViewById(R.id.toast_text_1)).getText().toString().startsWith("Sorry"));
		assertTrue(assessment.sorry.isPlaying());
		// Idling for the sound's length, which is 1000 ms from the provider, must close the sorry
		// dialog and start no screen.
		ShadowLooper.idleMainLooper(assessment.sorry.getDuration(), TimeUnit.MILLISECONDS);
		assertFalse(sorry.isShowing());
		assertNull(next(assessment));

		answers.check(radios[right]);
		assessment.findViewById(R.id.submitbtn).performClick();
		Dialog wow = ShadowDialog.getLatestDialog();
		assertEquals("Wow! That's the right answer!", ((TextView) wow.findViewById(R.id.toast_text_1)).getText().toString());
		assertTrue(assessment.wow.isPlaying());
		// The move home waits for the wow sound, so nothing starts until the looper has run for
		// its duration.
		assertNull(next(assessment));
		ShadowLooper.idleMainLooper(assessment.wow.getDuration(), TimeUnit.MILLISECONDS);
		assertEquals(GoodMannersActivity.class.getName(), next(assessment).getComponent().getClassName());

		// Destroying the screen must release both players and leave them in the END state.
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(assessment.wow).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(assessment.sorry).getState());
	}

	@Test
	public void eachMannerAcceptsOnlyItsThirdImageAndTheShuffleKeepsTheThreeImages() {
		GoodMannersComActiviy menu = fullMenu();
		// Rows follow TABS order, and in each row the third image is the right answer.
		int[][] images = {
				{R.drawable.img_7, R.drawable.img_8, R.drawable.img_9},
				{R.drawable.img_1, R.drawable.img_2, R.drawable.img_3},
				{R.drawable.img_4, R.drawable.img_5, R.drawable.img_6},
				{R.drawable.img_10, R.drawable.img_11, R.drawable.img_12}};
		int[] views = {R.id.imageView1, R.id.imageView2, R.id.imageView3};
		for (int i = 0; i < TABS.length; i++) {
			AssessmentActivity assessment = Robolectric.buildActivity(AssessmentActivity.class, tap(menu, TABS[i])).setup().get();
			List<Integer> shown = new ArrayList<>();
			for (int v : views) {
				shown.add(resId(((ImageView) assessment.findViewById(v)).getDrawable()));
			}
			// The three image views show list in order, so list is exactly the shuffled order seen
			// on screen.
			assertEquals(assessment.list, shown);
			Collections.sort(shown);
			List<Integer> expected = new ArrayList<>();
			for (int image : images[i]) {
				expected.add(image);
				// checkAns must return true for the third image only; on failure, the message
				// names the manner and the image.
				assertEquals(MANNERS[i] + " " + image, image == images[i][2], assessment.checkAns(image));
			}
			// Comparing both sides after sorting shows that the shuffle only reorders the same
			// three images.
			Collections.sort(expected);
			assertEquals(expected, shown);
		}
	}
}
