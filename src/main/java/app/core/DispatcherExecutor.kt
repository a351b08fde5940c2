/*
 * Adapts a dispatcher to Executor by forwarding each command to dispatch.
 */
package app.core

import java.util.concurrent.Executor

class DispatcherExecutor(val dispatcher: ExecutorBackedDispatcherBase) : Executor {
    override fun execute(command: Runnable) {
        dispatcher.dispatch(command)
    }
}
