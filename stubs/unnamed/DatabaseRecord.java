// Stand-in for the Google Mobile Ads SDK's internal database record (not served): a row and its
// table.
package unnamed;

import android.content.ContentValues;

public final class DatabaseRecord {
    public final String table;
    public final ContentValues values;

    public DatabaseRecord(String table, ContentValues values) {
        this.table = table;
        this.values = values;
    }
}
