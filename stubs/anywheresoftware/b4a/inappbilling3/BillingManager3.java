/*
 * Stand-in for the in-app billing library (Google Play billing is not rebuilt here). It answers
 * as a store for a user who has paid for nothing: its owned products are none unless a test's own
 * call adds one (addOwnedProductForTest), and a payment request never completes a purchase.
 * It answers at once, so the starter knows the owned products before the first screen opens.
 */
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class BillingManager3 {
	private static final ArrayList<String> owned = new ArrayList<String>();
	/** The payment requests asked for, newest last: product id and type. */
	public static final ArrayList<String> requests = new ArrayList<String>();
	private BA ba;
	private String eventName;

	/** For tests only: the store then reports this product as owned. */
	public static void addOwnedProductForTest(String productId) {
		owned.add(productId);
	}

	public void Initialize(BA ba, String eventName, String publicKey) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		ba.raiseEvent(this, this.eventName + "_billingsupported", true, "");
	}

	/** Raises ownedproducts(success, Map of product id to product id). */
	public void GetOwnedProducts() {
		Map m = new Map();
		m.Initialize();
		for (String p : owned)
			m.Put(p, p);
		ba.raiseEvent(this, eventName + "_ownedproducts", true, m);
	}

	/** The user does not pay: purchasecompleted(False, product id) is raised. */
	public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
		requests.add(productId + " " + productType);
		// The ba and developerPayload arguments are ignored: the event goes to the BA given to
		// Initialize, and its second argument is the product id, not a purchase object.
		this.ba.raiseEventFromUI(this, eventName + "_purchasecompleted", false, productId);
	}
}
