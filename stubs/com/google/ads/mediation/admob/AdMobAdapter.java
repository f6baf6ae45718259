// Stand-in: the ads SDK's AdMob mediation adapter; its class keys the AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
