/*
 * An immutable value pairing a link with its last-opened time; HistoryStore writes and reads rows
 * as these.
 */
package data;

/**
 * One row of history: the link and when it was last opened, in milliseconds.
 */
public final class DeeplinkEntry {
    public final String value;
    public final long timestamp;

    public DeeplinkEntry(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
