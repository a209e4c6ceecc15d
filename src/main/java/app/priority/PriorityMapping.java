/*
 * Two-way mapping between transport Priority values and small integer codes, built once in a
 * static block: DEFAULT is 0, VERY_LOW 1 and HIGHEST 2.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    public static HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse SparseArray is filled from the forward map, so an entry added to
        // valueByPriority above serves both directions.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int valueOf(Priority priority) {
        Integer value = valueByPriority.get(priority);
        // A Priority not listed in the map throws IllegalStateException instead of returning a
        // code.
        if (value == null)
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        return value.intValue();
    }

    public static Priority priorityOf(int priorityValue) {
        Priority priority = priorityByValue.get(priorityValue);
        // A code with no entry, for example 5, throws IllegalArgumentException.
        if (priority == null)
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        return priority;
    }
}
