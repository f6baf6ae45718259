// Stand-in: the ads SDK's custom-event ad listener, under the name app/pager/RankedEntries uses; it names the type only.
package ads;

public interface AdCallback {
}
