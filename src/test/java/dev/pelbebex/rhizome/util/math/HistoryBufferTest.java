/*
 * Checks HistoryBuffer as a fixed-capacity history of the newest elements. getBuffer iterates
 * newest first and getBufferReversed oldest first. getLatest is empty before any add. remove drops
 * only the newest equal element, while removeIf takes a predicate.
 */
package dev.pelbebex.rhizome.util.math;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class HistoryBufferTest {

    /**
     * Copies any Iterable into a list so its order can be compared with List.equals.
     */
    private static <T> List<T> list(Iterable<T> it) {
        List<T> out = new ArrayList<>();
        it.forEach(out::add);
        return out;
    }

    @Test
    void keepsTheNewestUpToCapacityNewestFirst() {
        HistoryBuffer<Integer> buffer = new HistoryBuffer<>(3);
        assertTrue(buffer.getLatest().isEmpty());
        // Adding 1 to 5 into capacity 3 pushes out 1 and 2, so 5, 4 and 3 remain.
        for (int i = 1; i <= 5; i++) buffer.add(i);
        assertEquals(3, buffer.getBufferSize());
        assertEquals(List.of(5, 4, 3), list(buffer.getBuffer()));
        assertEquals(List.of(3, 4, 5), list(buffer.getBufferReversed()));
        assertEquals(5, buffer.getLatest().orElseThrow());
        assertFalse(buffer.contains(2));
    }

    @Test
    void removeTakesTheNewestEqualElementOnly() {
        HistoryBuffer<String> buffer = new HistoryBuffer<>(4);
        buffer.add("a");
        buffer.add("b");
        buffer.add("a");
        // With a, b, a added, only the later a goes, leaving b then the older a, newest first.
        buffer.remove("a");
        assertEquals(List.of("b", "a"), list(buffer.getBuffer()));
        buffer.removeIf("b"::equals);
        assertEquals(List.of("a"), list(buffer.getBuffer()));
    }
}
