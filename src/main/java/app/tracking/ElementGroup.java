/*
 * Holds a list of TouchPoint entries under an integer key, along with a locked flag. Equality and
 * hashing use only the key, so two groups with the same key are equal in hash-based collections
 * whatever their entries or lock state.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.List;

public class ElementGroup {

    private int groupKey;
    private List entries;
    private boolean locked = false;

    public ElementGroup(int groupKey) {
        this.groupKey = groupKey;
        entries = new ArrayList();
    }

    public ElementGroup(int groupKey, TouchPoint touchPoint) {
        this.groupKey = groupKey;
        entries = new ArrayList();
        entries.add(touchPoint);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || ElementGroup.class != obj.getClass()) {
            return false;
        }

        ElementGroup group = (ElementGroup) obj;
        return groupKey == group.groupKey;
    }

    /**
     * Throws when the list is empty or null, so callers should check hasEntries first.
     */
    public TouchPoint first() {
        return (TouchPoint) entries.get(0);
    }

    /**
     * Keeps the given list by reference and accepts null; hasEntries and isSingleOrNone handle
     * null, while first and addEntry would then throw.
     */
    public void setEntries(List entryList) {
        entries = entryList;
    }

    public void markDirty(boolean locked) {
    }

    public void addEntry(int x, int y, long timestamp) {
        entries.add(new TouchPoint(x, y, timestamp));
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean hasEntries() {
        return entries != null && !entries.isEmpty();
    }

    public boolean isLocked() {
        return locked;
    }

    public List getEntries() {
        return entries;
    }

    /**
     * True for a null list or exactly one entry; an empty list returns false.
     */
    public boolean isSingleOrNone() {
        return entries == null || entries.size() == 1;
    }

    @Override
    public int hashCode() {
        return groupKey;
    }
}
