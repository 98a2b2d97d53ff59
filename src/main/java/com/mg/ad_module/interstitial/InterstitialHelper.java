/*
 * Declares an empty final class with no members or behavior.
 */
package com.mg.ad_module.interstitial;

public final class InterstitialHelper {
}
