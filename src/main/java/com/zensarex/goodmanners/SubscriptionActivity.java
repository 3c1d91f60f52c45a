/*
 * Shows the subscription screen and turns the store's answer to one monthly request into either an
 * alert or two database writes followed by a return to the home screen.
 */
package com.zensarex.goodmanners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import appstore.AppStore;

/**
 * Subscription screen: the monthly button asks the app store for the subscription named by
 * product_id1. A paid answer is recorded in PurchaseDatabase1, tagged with the buydata extra, and
 * the home screen then forwards to the full menu.
 */
public class SubscriptionActivity extends Activity {

	Button monthly;
	String buydata;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Read once at creation; it is null when the starting intent has no buydata extra, and
		// both database writes then receive that null.
		buydata = getIntent().getStringExtra("buydata");
		monthly = (Button) findViewById(R.id.b_monthly);

		monthly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppStore.requestSubscription(getString(R.string.product_id1), new AppStore.PurchaseListener() {

					@Override
					public void onPurchaseResponse(boolean paid, String orderId, String productId, long purchaseTime) {
						// An unpaid answer writes nothing and stays on this screen, so the user
						// can tap the button again.
						if (!paid) {
							new AlertDialog.Builder(SubscriptionActivity.this)
									.setTitle(R.string.billing_not_supported_title)
									.setMessage(R.string.billing_not_supported_message)
									.setPositiveButton("Ok", null)
									.show();
							return;
						}
						// The database is opened for each paid answer and closed right after both
						// writes.
						PurchaseDatabase1 db = new PurchaseDatabase1(getApplicationContext());
						// The state is fixed to PURCHASED here rather than taken from the store's
						// answer, and the purchase row is written before the order row.
						db.updatePurchase(orderId, productId, Consts.PurchaseState.PURCHASED, purchaseTime, buydata);
						db.insertOrder1(orderId, buydata);
						db.close();
						// This returns to the home screen rather than the menu; the tests show
						// home forwarding to GoodMannersComActiviy once an order is recorded.
						startActivity(new Intent(SubscriptionActivity.this, GoodMannersActivity.class));
						overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
					}
				});
			}
		});
	}
}
