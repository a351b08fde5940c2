/*
 * Runs one insert job against a database: kind 8 writes a single SyncEntry name and returns its
 * new row id, while any other kind writes each SyncRecord of a list and returns Unit.
 */
package app.core

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

// Kind 8 inserts an entry and gives its id; kind 7 inserts the records.
class WriteBlock(private val kind: Int, scope: SyncScope, private val value: Any) : (SQLiteDatabase) -> Any? {
    override fun invoke(database: SQLiteDatabase): Any? {
        if (kind == 8) {
            val values = ContentValues()
            values.put("name", (value as SyncEntry).name)
            // insertOrThrow throws SQLException on failure rather than returning -1.
            return database.insertOrThrow("entries", null, values)
        }
        // No transaction is opened here, so rows inserted before a throwing insert stay written.
        for (record in value as List<*>) {
            // An element that is not a SyncRecord throws ClassCastException.
            record as SyncRecord
            val values = ContentValues()
            values.put("start_offset", record.offset)
            values.put("entry_id", record.entryId)
            values.put("value", record.value)
            values.put("item_id", record.itemId)
            database.insertOrThrow("records", null, values)
        }
        return Unit
    }
}
