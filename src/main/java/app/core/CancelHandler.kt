/*
 * Wraps a Future; dispose cancels it without interrupting a task already running.
 */
package app.core

import java.util.concurrent.Future

class CancelHandler(val handle: Future<*>) {
    fun dispose() {
        handle.cancel(false)
    }
}
