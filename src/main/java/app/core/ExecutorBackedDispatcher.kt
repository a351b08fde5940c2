/*
 * Dispatcher that runs each block by handing it to the given Executor.
 */
package app.core

import java.util.concurrent.Executor

abstract class ExecutorBackedDispatcher(val executor: Executor) : ExecutorBackedDispatcherBase() {
    override fun dispatch(block: Runnable) {
        executor.execute(block)
    }
}
