/*
 * Checks SimpleQueue as a bounded first-in-first-out queue: a full queue drops its oldest element
 * on push, iteration and popOldest both run oldest first, and popping an empty queue throws
 * NoSuchElementException.
 */
package dev.pelbebex.rhizome.util.array;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import static org.junit.jupiter.api.Assertions.*;

class SimpleQueueTest {

    @Test
    void popsOldestFirstAndDropsOldestWhenFull() {
        SimpleQueue<String> queue = new SimpleQueue<>(3);
        queue.push("a");
        queue.push("b");
        queue.push("c");
        queue.push("d");
        // With capacity 3, the fourth push evicted a, and b became the oldest.
        assertFalse(queue.contains("a"));
        assertTrue(queue.contains("b"));
        List<String> oldestFirst = new ArrayList<>();
        // iterable(true) is expected to yield the oldest first; the other flag value is not
        // exercised here.
        queue.iterable(true).forEach(oldestFirst::add);
        assertEquals(List.of("b", "c", "d"), oldestFirst);
        assertEquals("b", queue.popOldest());
        assertEquals("c", queue.popOldest());
        assertEquals("d", queue.popOldest());
        assertThrows(NoSuchElementException.class, queue::popOldest);
    }
}
