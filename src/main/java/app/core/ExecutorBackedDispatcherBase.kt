/*
 * Abstract dispatcher base that declares one dispatch method for runnables.
 */
package app.core

abstract class ExecutorBackedDispatcherBase {
    abstract fun dispatch(block: Runnable)
}
