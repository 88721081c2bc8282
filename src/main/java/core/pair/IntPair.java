/*
 * Immutable holder for two int values, set once in the constructor and read through getters.
 */
package core.pair;

public final class IntPair {

	private final int first;
	private final int second;

	public IntPair(final int first, final int second) {
		this.first = first;
		this.second = second;
	}

	public final int getFirst() {
		return first;
	}

	public final int getSecond() {
		return second;
	}
}
