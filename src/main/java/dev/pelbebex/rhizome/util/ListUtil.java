/*
 * Splits a list into consecutive groups of groupSize elements, with the last group shorter when
 * the size doesn't divide evenly.
 */
package dev.pelbebex.rhizome.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {
    public static <T> List<List<T>> divideList(List<T> list, int groupSize) {
        int size = list.size();
        // Example: 7 elements with groupSize 3 give ceil(7/3) = 3 groups covering indexes 0-2, 3-5
        // and 6; an empty list gives no groups.
        int groupCount = (int) Math.ceil((double) size / groupSize);
        List<List<T>> dividedList = new ArrayList<>(groupCount);

        int index = 0;
        for (int i = 0; i < groupCount; i++) {
            int endIndex = Math.min(index + groupSize, size);
            // Each group is copied into its own ArrayList rather than kept as a subList view of
            // the input.
            List<T> group = new ArrayList<>(list.subList(index, endIndex));
            dividedList.add(group);
            index += groupSize;
        }

        return dividedList;
    }
}
