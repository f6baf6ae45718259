// Stand-in: a library's span (start and end offsets) over a text source, for
// app/pager2/RankedEntries' text case.
package text;

public final class TextSpan {
    public final int start;
    public final int end;

    public TextSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
