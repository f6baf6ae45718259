// Stand-in: a span (start and end offsets) over a text source, of the same unidentified library as
// text.TextSource, for app/pager/RankedEntries' text case.
package text;

public final class TextSpan {
    public final int start;
    public final int end;

    public TextSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
