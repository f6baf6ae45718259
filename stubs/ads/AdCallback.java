// Stand-in: the ads SDK's custom-event ad listener, under the name app/pager2/RankedEntries uses; it names the type only.
package ads;

public interface AdCallback {
}
