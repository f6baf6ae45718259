// Stand-in: the ads SDK's mediation listener, under the name app/pager/RankedEntries uses; it names the type only.
package mediation;

public interface MediationCallback {
}
