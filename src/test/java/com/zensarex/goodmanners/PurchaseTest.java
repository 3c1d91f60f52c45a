/*
 * Covers the purchase path from launch to the unlocked menu, and PurchaseDatabase1's counting. The
 * stub store's paid flag is static, so it lasts from one test to the next; that is why @After
 * resets it to unpaid. Robolectric otherwise gives each test a fresh application and database.
 * nextScreen reduces the next started intent to its class name, or null.
 */
package com.zensarex.goodmanners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import appstore.AppStore;

/** Start, the free home, the buy screen, the subscription and the purchase records. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@After
	public void storeAnswersUnpaid() {
		AppStore.setPaid(false);
	}

	static String nextScreen(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void launcherOpensTheFreeHome() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolving the launcher intent through the manifest checks which activity a phone would
		// open.
		assertEquals(GoodMannersActivity.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
		assertTrue(RuntimeEnvironment.getApplication() instanceof Globals);

		GoodMannersActivity home = Robolectric.buildActivity(GoodMannersActivity.class, launcher).setup().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageTab).getVisibility());
		assertEquals("More", ((Button) home.findViewById(R.id.moreImageTab)).getText().toString());
		// With no purchase recorded, the free home starts no other screen by itself.
		assertNull(nextScreen(home));
	}

	@Test
	public void moreOpensTheBuyScreenWhoseButtonsGoHomeAndToTheSubscription() {
		GoodMannersActivity home = Robolectric.buildActivity(GoodMannersActivity.class).setup().get();
		home.findViewById(R.id.moreImageTab).performClick();
		assertEquals(PurchaseActivity.class.getName(), nextScreen(home));

		// The buy screen is built on its own, without the intent from home, so its buttons are
		// checked in isolation.
		PurchaseActivity buy = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
		buy.findViewById(R.id.homeImageTab).performClick();
		assertEquals(GoodMannersActivity.class.getName(), nextScreen(buy));
		buy.findViewById(R.id.buyImageTab).performClick();
		Intent subscription = shadowOf(buy).getNextStartedActivity();
		assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
		// The buy screen passes buydata "first" on, and the subscription screen stores it with the
		// purchase.
		assertEquals("first", subscription.getStringExtra("buydata"));
	}

	@Test
	public void aBuyScreenOpenedFirstLeavesHomeItsFreeStory() {
		// Order matters here: the buy screen is created before any home screen, and home must
		// still leave the gdguest story in Globals.
		Robolectric.buildActivity(PurchaseActivity.class).setup();
		Robolectric.buildActivity(GoodMannersActivity.class).setup();
		assertNotNull(((Globals) RuntimeEnvironment.getApplication()).getStories().get("gdguest"));
	}

	private SubscriptionActivity subscribe() {
		// Supplies buydata as the buy screen would, then taps the monthly button, which the stub
		// answers within the click.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class).putExtra("buydata", "first");
		SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
		subscription.findViewById(R.id.b_monthly).performClick();
		return subscription;
	}

	@Test
	public void anUnpaidAnswerSaysSoAndUnlocksNothing() {
		SubscriptionActivity subscription = subscribe();
		assertEquals(subscription.getString(R.string.billing_not_supported_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(nextScreen(subscription));
		// An empty purchase cursor shows that no row was written.
		assertFalse(new PurchaseDatabase1(subscription).purchaseDetails().moveToFirst());
	}

	@Test
	public void aPaidAnswerIsRecordedAndTheStartForwardsToTheFullMenu() {
		AppStore.setPaid(true);
		SubscriptionActivity subscription = subscribe();
		// With the flag set, the store answers paid with an order id, so no alert appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(GoodMannersActivity.class.getName(), nextScreen(subscription));
		assertTrue(new PurchaseDatabase1(subscription).purchaseDetails().moveToFirst());

		// A fresh home screen now finds the recorded purchase and forwards to the menu.
		GoodMannersActivity home = Robolectric.buildActivity(GoodMannersActivity.class).setup().get();
		assertEquals(GoodMannersComActiviy.class.getName(), nextScreen(home));
	}

	@Test
	public void updatePurchaseCountsPurchasedAndRefundedOrders() {
		PurchaseDatabase1 db = new PurchaseDatabase1(RuntimeEnvironment.getApplication());
		// updatePurchase returns the product's count of purchased or refunded orders: p reaches 2
		// after o2, the cancelled o3 leaves it at 2, and q is counted separately.
		assertEquals(1, db.updatePurchase("o1", "p", Consts.PurchaseState.PURCHASED, 1, null));
		assertEquals(2, db.updatePurchase("o2", "p", Consts.PurchaseState.REFUNDED, 2, null));
		assertEquals(2, db.updatePurchase("o3", "p", Consts.PurchaseState.CANCELED, 3, null));
		assertEquals(1, db.updatePurchase("o4", "q", Consts.PurchaseState.PURCHASED, 4, null));

		// There is one row per product, and the first row is p with its count in column 1.
		Cursor items = db.queryAllPurchasedItems();
		assertEquals(2, items.getCount());
		items.moveToFirst();
		assertEquals("p", items.getString(0));
		assertEquals(2, items.getInt(1));
	}

	@Test
	public void updatePurchaseRemovesTheItemWhenNoOrderCounts() {
		PurchaseDatabase1 db = new PurchaseDatabase1(RuntimeEnvironment.getApplication());
		db.updatePurchase("o1", "p", Consts.PurchaseState.PURCHASED, 1, null);
		// Sending o1 again as cancelled replaces its state, so p's count drops to 0 and its item
		// row is deleted.
		assertEquals(0, db.updatePurchase("o1", "p", Consts.PurchaseState.CANCELED, 2, null));
		assertEquals(0, db.queryAllPurchasedItems().getCount());
	}
}
