/*
 * Ensures the entries and records tables exist on the database, then runs entry syncing as a
 * suspending call.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SyncScope(val context: SQLiteDatabase) {

    /**
     * IF NOT EXISTS lets each new scope on the same database run this without failing.
     */
    init {
        context.execSQL("CREATE TABLE IF NOT EXISTS entries (id INTEGER PRIMARY KEY, name TEXT NOT NULL)")
        context.execSQL("CREATE TABLE IF NOT EXISTS records (start_offset INTEGER, entry_id INTEGER, value TEXT, item_id TEXT)")
    }

    suspend fun syncEntries(items: Collection<SourceItem>, startOffset: Int) {
        // The lambda gets the intercepted continuation, so resuming it goes through the context's
        // dispatcher.
        suspendCoroutineUninterceptedOrReturn<Unit> { SyncEntriesLambda(this, items, startOffset, null).invoke(null, it.intercepted()) }
    }
}
