package dev.pelbebex.rhizome.util.math;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class HistoryBuffer<T> {

	private final Deque<T> buffer; // Internal buffer to store elements
	private final int capacity; // Maximum size of the buffer

	/**
	 * Newest elements sit at the head, the oldest at the tail.
	 *
	 * @param capacity the maximum number of elements in the buffer.
	 */
	public HistoryBuffer(int capacity) {
		this.buffer = new ArrayDeque<>(capacity);
		this.capacity = capacity;
	}

	public void removeIf(Predicate<T> predicate) {
		buffer.removeIf(predicate);
	}

	/**
	 * Adds the newest element to the head.
	 *
	 * @param element a new element
	 */
	public void add(T element) {
		// Drops the oldest element when full, so at most capacity elements are kept.
		if (buffer.size() == capacity) {
			buffer.removeLast();
		}
		buffer.addFirst(element);
	}

	public void remove(T element) {
		// Removes only the first equal element, searching from the newest.
		buffer.remove(element);
	}

	/**
	 * @return an iterable of {@link HistoryBuffer#buffer}
	 */
	public Iterable<T> getBuffer() {
		// The deque itself, iterated from newest to oldest.
		return buffer;
	}

	/**
	 * @return an iterable of {@link HistoryBuffer#buffer} whose direction is reversed
	 */
	public Iterable<T> getBufferReversed() {
		return buffer.reversed();
	}

	public void forEach(Consumer<T> consumer) {
		buffer.forEach(consumer);
	}

	/**
	 * ArrayDeque rejects null elements, so getFirst never hands null to Optional.of.
	 */
	public Optional<T> getLatest() {
		if (buffer.isEmpty()) {
			return Optional.empty();
		}
		return Optional.of(buffer.getFirst());
	}

	public int getBufferSize() {
		return buffer.size();
	}

	public void clear() {
		buffer.clear();
	}

	public boolean isEmpty() {
		return buffer.isEmpty();
	}

	public boolean contains(T element) {
		return buffer.contains(element);
	}

}
