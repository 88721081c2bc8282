/*
 * Produces random strings of a requested length from a 62-character alphabet. randomString draws
 * one uniform index per position from Kotlin's default random source, maps each index to its
 * character and joins them with no separator. The $default variant uses length 40 when bit 0 of
 * its mask is set.
 */
package app.notification;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class RandomStringKt {

    /**
     * The order is lowercase, then uppercase, then digits, so index 0 is 'a', 26 is 'A', 52 is '0'
     * and 61 is '9'.
     */
    private static final List<Character> alphabet = CollectionsKt.plus((Collection) CollectionsKt.plus(new kotlin.ranges.CharRange('a', 'z'), new kotlin.ranges.CharRange('A', 'Z')),
            new kotlin.ranges.CharRange('0', '9'));

    public static String randomString$default(int length, int i, Object o) {
        if ((i & 1) != 0) {
            length = 40;
        }
        return randomString(length);
    }

    public static final String randomString(int length) {
        // IntRange(1, length) is empty for zero or negative lengths, which yields an empty string
        // rather than an error.
        Iterable range = new kotlin.ranges.IntRange(1, length);
        ArrayList indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            ((IntIterator) it).nextInt();
            // The upper bound is exclusive, so indices run from 0 to 61 and always fall inside the
            // alphabet.
            indices.add(kotlin.random.Random.Default.nextInt(0, alphabet.size()));
        }
        Collection chars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator indexIt = indices.iterator();
        while (indexIt.hasNext()) {
            chars.add(alphabet.get(((Number) indexIt.next()).intValue()).charValue());
        }
        // A limit of -1 means no truncation, so the "..." marker is never appended.
        return CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
    }
}
