// Stand-in: the ads SDK's legacy custom-event ad listener, under the name app/pager/RankedEntries uses; it names the type only.
package legacyads;

public interface LegacyAdCallback {
}
