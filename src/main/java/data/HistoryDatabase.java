/*
 * Opens history.db at version 1 and creates the history table the first time the file is made.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The history database: one row a link.
 */
public final class HistoryDatabase extends SQLiteOpenHelper {
    public HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // link is the primary key, so saving the same link again conflicts; HistoryStore resolves
        // the conflict by replacing the row.
        db.execSQL("CREATE TABLE history (link TEXT PRIMARY KEY, timestamp INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
