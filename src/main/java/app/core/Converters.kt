/*
 * Converts a UUID to its standard 36-character hyphenated string form.
 */
package app.core

import java.util.UUID

object Converters {
    fun convert(id: UUID): String = id.toString()
}
