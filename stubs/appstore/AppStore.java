/*
 * Answers every subscription request at once from a static paid flag, without any store.
 */
package appstore;

import java.util.UUID;

/**
 * Stand-in for the phone's app store billing service, which is not rebuilt here. It takes no
 * payment: every request answers unpaid, unless a test's own call to setPaid(true) says otherwise.
 */
public final class AppStore {

	/** Receives the store's answer to one purchase request. */
	public interface PurchaseListener {
		void onPurchaseResponse(boolean paid, String orderId, String productId, long purchaseTime);
	}

	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void requestSubscription(String productId, PurchaseListener listener) {
		String orderId = paid ? UUID.randomUUID().toString() : null;
		listener.onPurchaseResponse(paid, orderId, productId, System.currentTimeMillis());
	}
}
