// Stand-in: a library's text source that app/pager2/RankedEntries' text case reads: its content.
package text;

public interface TextSource {
    CharSequence content();
}
