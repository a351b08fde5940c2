/*
 * Read-only holder for a name, a string value and a UUID.
 */
package app.core

import java.util.UUID

class SourceItem(val name: String, val value: String, val id: UUID)
