/*
 * Rethrows the exception held by a failed Result; any other value returns quietly.
 */
package app.core

object ResultChecks {
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.exceptionOrNull()?.let { throw it }
    }
}
