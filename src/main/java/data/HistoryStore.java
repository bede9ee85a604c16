/*
 * Wraps HistoryDatabase with save and delete. Each write is followed by a full re-query whose list
 * is posted to entries, so observers get the whole history in order. The constructor queries once,
 * so entries has a value before any write. Because posting uses postValue, the writes can run off
 * the main thread, as the coroutine blocks call them.
 */
package data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves and deletes links in the history database and keeps entries, all rows newest first, up to
 * date.
 */
public final class HistoryStore {
    public final HistoryDatabase database;
    public final MutableLiveData<List<DeeplinkEntry>> entries;

    public HistoryStore(HistoryDatabase database) {
        this.database = database;
        // Seeded with the current rows; an empty table gives an empty list, not null.
        this.entries = new MutableLiveData<>(query());
    }

    /**
     * A link already saved is replaced, so it moves to the top with its new time.
     */
    public void save(DeeplinkEntry entry) {
        ContentValues values = new ContentValues();
        values.put("link", entry.value);
        values.put("timestamp", entry.timestamp);
        // CONFLICT_REPLACE deletes the old row for this link and inserts a new one, so the link
        // gets a fresh rowid as well as the new time.
        database.getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // postValue delivers later on the main thread, and if several posts happen before then,
        // only the last list is delivered.
        entries.postValue(query());
    }

    public void delete(String link) {
        // Deleting a link that isn't stored removes no rows but still posts a re-queried list.
        database.getWritableDatabase().delete("history", "link = ?", new String[]{link});
        entries.postValue(query());
    }

    /**
     * For example, A saved at 100 and then B at 100 read as B then A, since B's rowid is higher;
     * saving A again at 100 puts A first.
     */
    private List<DeeplinkEntry> query() {
        List<DeeplinkEntry> rows = new ArrayList<>();
        // rowid breaks ties: a replaced link gets a new one.
        try (Cursor cursor = database.getReadableDatabase().query("history", new String[]{"link", "timestamp"},
                null, null, null, null, "timestamp DESC, rowid DESC")) {
            while (cursor.moveToNext()) {
                // Columns are read by position, 0 for link and 1 for timestamp, matching the
                // projection order.
                rows.add(new DeeplinkEntry(cursor.getString(0), cursor.getLong(1)));
            }
        }
        return rows;
    }
}
