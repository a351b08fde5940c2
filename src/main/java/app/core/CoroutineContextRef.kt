/*
 * Interface that exposes a coroutine context property.
 */
package app.core

import kotlin.coroutines.CoroutineContext

interface CoroutineContextRef {
    val context: CoroutineContext
}
