// Stand-in: the ads SDK's legacy custom-event mediation adapter; app/pager/RankedEntries names
// the type only.
package com.google.ads.mediation.customevent;

public final class CustomEventAdapter {
}
