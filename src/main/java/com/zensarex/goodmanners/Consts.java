/*
 * Defines the purchase states and turns a stored ordinal back into one.
 */
package com.zensarex.goodmanners;

/**
 * Constants shared with the purchase records.
 */
public class Consts {

	/**
	 * A purchase's state as the app store reports it. PurchaseDatabase1 stores the ordinal, so the
	 * order of the constants must not change.
	 */
	public enum PurchaseState {
		PURCHASED, CANCELED, REFUNDED;

		public static PurchaseState valueOf(int index) {
			// Index 1 gives CANCELED; any index outside 0 to 2 throws.
			return values()[index];
		}
	}
}
