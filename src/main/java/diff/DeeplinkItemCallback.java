/*
 * Drives the history list's diff, so a re-saved link counts as the same row with changed contents
 * rather than a removed row and a new one.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import data.DeeplinkEntry;

/**
 * Compares history rows: the same item when the links are equal, the same contents when the time
 * is equal too.
 */
public final class DeeplinkItemCallback extends DiffUtil.ItemCallback<DeeplinkEntry> {
    @Override
    public boolean areItemsTheSame(DeeplinkEntry oldItem, DeeplinkEntry newItem) {
        return oldItem.value.equals(newItem.value);
    }

    @Override
    public boolean areContentsTheSame(DeeplinkEntry oldItem, DeeplinkEntry newItem) {
        // For example, link a at 100 and then a at 200 is the same item with different contents,
        // so its row is rebound.
        return oldItem.value.equals(newItem.value) && oldItem.timestamp == newItem.timestamp;
    }
}
