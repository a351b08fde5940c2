/*
 * Pairs a name with a long that QueryBlock fills from the entry id.
 */
package app.core

class SyncEntry(val name: String, val length: Long)
