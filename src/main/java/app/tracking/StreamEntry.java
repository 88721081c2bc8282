package app.tracking;

/**
 * A recorded stream folder: its name, whether it already holds 3 MB or more, and its sort key
 * (the start time in the name).
 */
public class StreamEntry {
    private final String streamName;
    private final boolean large;
    private final long sortKey;

    public StreamEntry(String streamName, boolean large, long sortKey) {
        this.streamName = streamName;
        this.large = large;
        this.sortKey = sortKey;
    }

    public String getStreamName() {
        return streamName;
    }

    public boolean isLarge() {
        return large;
    }

    public long getSortKey() {
        return sortKey;
    }
}
