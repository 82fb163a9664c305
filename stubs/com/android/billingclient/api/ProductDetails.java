// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here: the
// app only names ProductDetails as a type, so it has no members.
package com.android.billingclient.api;

public final class ProductDetails {
}
