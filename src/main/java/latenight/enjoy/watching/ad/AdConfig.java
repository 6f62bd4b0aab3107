/*
 * Global mutable ad switches, read by the ad base classes each time they are used.
 */
package latenight.enjoy.watching.ad;

/**
 * Ad switches: with adsDisabled nothing ad-related runs; adMode 2 also initialises AdManager.
 */
public class AdConfig {

    public static boolean adsDisabled = false;

    public static int adMode = 1;
}
