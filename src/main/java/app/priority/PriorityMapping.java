package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import s3.b_2;

public final class PriorityMapping {

    /**
     * Two-way mapping between b_2 keys and ints, e.g. toValue(VERY_LOW) is 1 and fromValue(1) is
     * VERY_LOW. Changing a number changes which key an existing int decodes to.
     */
    public static HashMap<b_2, Integer> valueByPriority = new HashMap<>();
    public static SparseArray<b_2> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(b_2.DEFAULT, 0);
        valueByPriority.put(b_2.VERY_LOW, 1);
        valueByPriority.put(b_2.HIGHEST, 2);
        // The reverse table is built from the forward map so the two cannot disagree. HashMap
        // order is unspecified, but SparseArray.append still stores out-of-order keys correctly.
        for (final b_2 priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(b_2 priority) {
        Integer value = valueByPriority.get(priority);
        // Reached only for a key with no entry in the static block.
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static b_2 fromValue(int value) {
        b_2 priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
