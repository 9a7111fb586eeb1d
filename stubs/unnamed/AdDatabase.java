// Stand-in for the Google Mobile Ads SDK's internal database (not served): stores a record as a row
// of its table.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class AdDatabase {
    public static void store(SQLiteDatabase db, DatabaseRecord record) {
        db.insert(record.table, null, record.values);
    }
}
