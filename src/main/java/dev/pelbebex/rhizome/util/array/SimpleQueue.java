package dev.pelbebex.rhizome.util.array;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class SimpleQueue<T> {

	private final Deque<T> queue;
	private final int capacity;

	/**
	 * Newest elements sit at the head, the oldest at the tail.
	 *
	 * @param capacity the maximum number of elements in the queue.
	 */
	public SimpleQueue(int capacity) {
		this.queue = new ArrayDeque<>(capacity);
		this.capacity = capacity;
	}

	/**
	 * Adds the newest element to the head.
	 *
	 * @param element a new element
	 */
	public void push(T element) {
		// When the queue is full, the oldest element is dropped before the new one goes in, so the
		// size never exceeds capacity.
		if (queue.size() == capacity) {
			queue.removeLast();
		}
		queue.addFirst(element);
	}

	/**
	 * @return oldest element
	 */
	public T popOldest() {
		// Throws NoSuchElementException when the queue is empty.
		return queue.removeLast();
	}

	public void removeIf(Predicate<T> predicate) {
		queue.removeIf(predicate);
	}

	/**
	 * @param reversed if true, then the iterator proceeds from oldest to newest
	 * @return an iterable of {@link SimpleQueue#queue}
	 */
	public Iterable<T> iterable(boolean reversed) {
		// Both branches return views of the live deque, not copies, so later pushes show through.
		return reversed ? queue.reversed() : queue;
	}

	public void forEach(Consumer<T> consumer) {
		queue.forEach(consumer);
	}

	/**
	 * @return how many elements are in the queue
	 */
	public int getSize() {
		return queue.size();
	}

	public void clear() {
		queue.clear();
	}

	public boolean isEmpty() {
		return queue.isEmpty();
	}

	public boolean contains(T element) {
		return queue.contains(element);
	}

}
