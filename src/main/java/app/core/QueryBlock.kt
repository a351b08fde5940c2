/*
 * Reads every row of the entries table into a list of SyncEntry objects, pairing column 0, the
 * name, with column 1, the id.
 */
package app.core

import android.database.sqlite.SQLiteDatabase

class QueryBlock(kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(database: SQLiteDatabase): Any? =
        database.rawQuery("SELECT name, id FROM entries", null).use { cursor ->
            ArrayList<SyncEntry>().apply {
                // use closes the cursor even if reading a row throws.
                while (cursor.moveToNext()) add(SyncEntry(cursor.getString(0), cursor.getLong(1)))
            }
        }
}
