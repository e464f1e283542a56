// Stand-in for the ad network's SDK: the banner size that Activity_Config asks for.
package com.google.ads;

public class AdSize {
	/**
	 * Carries no dimensions, unlike the SDK's 320×50 BANNER.
	 */
	public static final AdSize BANNER = new AdSize();
}
