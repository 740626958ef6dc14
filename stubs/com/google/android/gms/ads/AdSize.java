/* Stand-in for the AdMob SDK: the ad service is not rebuilt. The size of a banner. */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();
}
