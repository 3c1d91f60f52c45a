/*
 * Launches whichever activity the manifest resolves for MAIN/LAUNCHER and prints its visible view
 * tree. start resolves that activity, builds it with the launcher intent and idles the main looper
 * so posted work runs. It then prints the activity and application class names, and print walks
 * the views depth first.
 */
package com.zensarex.goodmanners;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app on its host, Robolectric, the way a phone's launcher does: the manifest's
 * MAIN/LAUNCHER activity with its application, then prints the screen it shows. Surefire runs it
 * only when named: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// The host's media part: every source plays as a one-second clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo;
		// Makes the intent explicit, so the built activity receives the same component that a
		// launcher would send.
		launcher.setClassName(pkg, info.name);
		Activity screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
		// Runs work the screen posted during setup, such as a forward, before anything is printed.
		ShadowLooper.idleMainLooper();
		System.out.println(screen.getClass().getSimpleName() + " (" + screen.getApplication().getClass().getSimpleName() + ")");
		print(screen.getWindow().getDecorView(), pkg);
	}

	private static void print(View view, String pkg) {
		// A view that is invisible or gone skips its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only views with ids from the app's own package are printed; framework decor views are
		// skipped but their children are still walked.
		if (view.getId() != View.NO_ID && pkg.equals(view.getResources().getResourcePackageName(view.getId()))) {
			String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), pkg);
			}
		}
	}
}
