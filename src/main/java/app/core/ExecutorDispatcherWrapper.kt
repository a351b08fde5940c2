/*
 * Concrete dispatcher that runs blocks on the executor it is given.
 */
package app.core

import java.util.concurrent.Executor

class ExecutorDispatcherWrapper(executor: Executor) : ExecutorBackedDispatcher(executor)
