/*
 * Stores long values by String key, with a fallback value passed to get.
 */
package app.tracking;

public interface UserXStorage {
	void put(String key, long value);
	long get(String key, long def);
	void clear();
}
