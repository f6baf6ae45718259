// Stand-in: the ads SDK's legacy mediation listener, under the name app/pager/RankedEntries uses; it names the type only.
package legacymediation;

public interface LegacyMediationCallback {
}
