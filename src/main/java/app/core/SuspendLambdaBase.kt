/*
 * Base continuation for suspend lambdas: resumeWith passes each result to invokeSuspend, then
 * completes the stored completion with the returned value or a thrown exception, except when
 * invokeSuspend returns COROUTINE_SUSPENDED.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambdaBase(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?>, CoroutineContextRef {

    /**
     * Throws NullPointerException when the lambda was built without a completion.
     */
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> =
        throw UnsupportedOperationException("create has not been overridden")

    /**
     * The base throws, so only a subclass that overrides invoke can be started through it.
     */
    open fun invoke(scopeValue: Any?, completion: Any?): Any? = throw UnsupportedOperationException("invoke has not been overridden")

    // A failed result reaches invokeSuspend as the Result itself, for ResultChecks.throwOnFailure.
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrElse { Result.failure<Any?>(it) })
        } catch (e: Throwable) {
            // An exception thrown by invokeSuspend fails the completion instead of escaping from
            // resumeWith.
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // A suspended outcome forwards nothing now; only a finished value completes the caller.
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
