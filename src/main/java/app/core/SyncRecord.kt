/*
 * One records-table row, inserted column by column by WriteBlock.
 */
package app.core

class SyncRecord(val offset: Int, val entryId: Long, val value: String, val itemId: String)
