// Stand-in: the ads SDK's legacy custom-event mediation adapter; app/pager2/RankedEntries names
// the type only.
package com.google.ads.mediation.customevent;

public final class CustomEventAdapter {
}
