// Stand-in: the text source of a library that the first commit doesn't identify; it names the type
// only text.TextSource, in app/pager/RankedEntries, which merges small classes of several libraries
// (among them the Google ads SDK's mediation forwarders and ViewPager2's FakeDrag). Its text case
// reads the source's content.
package text;

public interface TextSource {
    CharSequence content();
}
