/*
 * An ArrayMap subtype that adds nothing, so it keeps ArrayMap's compact storage and behavior.
 */
package app.collection;

import androidx.collection.ArrayMap;

public final class CompactMap<K, V> extends ArrayMap<K, V> {
}
