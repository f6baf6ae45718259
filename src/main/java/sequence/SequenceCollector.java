/*
 * Drains a sequence's iterator into an ArrayList in order, then returns whatever
 * ListUtils.readOnly gives for that list. An empty sequence passes an empty list to it.
 */
package sequence;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class SequenceCollector extends SequenceFactory {

    /**
     * Returns a [List] containing all elements of the original sequence.
     */
    public static final <T> List<T> toList(final Sequence<? extends T> source) {
        ArrayList list = new ArrayList<>();
        Iterator<? extends T> it = source.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return  ListUtils.readOnly(list);
    }
}
