// Stand-in: the ads SDK's custom-event mediation adapter; app/pager/RankedEntries names the type
// only.
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
}
