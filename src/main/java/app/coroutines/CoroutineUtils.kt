@file:JvmName("CoroutineUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.CompletedExceptionally

// Runs the block in the current thread with the completion's thread context installed
fun <T> startCoroutineUndispatched(
    block: suspend () -> T,
    completion: Continuation<T>
) {
    // Resumes below go through the completion returned by probeCoroutineCreated, so debug probes
    // can track this coroutine.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The holder must be passed back to restoreThreadContext. The finally restores the
        // caller's thread state even when the block throws.
        val holder = updateThreadContext(context, null)
        try {
            (block as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            restoreThreadContext(context, holder)
        }
    } catch (e: Throwable) {
        // A synchronous throw from the block is delivered to the completion as a failure rather
        // than thrown to the caller. The return prevents a second resume.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the completion itself later, so resuming
    // here would resume it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

// Same as startCoroutineUndispatched, for a block with a receiver
fun <R, T> startCoroutineUndispatchedWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val holder = updateThreadContext(context, null)
        try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, holder)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

// Runs the block directly and returns its final state, or COROUTINE_SUSPENDED if it has not completed yet
fun <T, R> invokeSuspendWithResult(
    continuation: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, continuation)
    } catch (e: Throwable) {
        // A throw is wrapped so it takes the same path through makeCompletingOnce as a returned value.
        CompletedExceptionally(e)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = continuation.makeCompletingOnce(result)
        if (state !== COMPLETING_WAITING_CHILDREN) {
            // A final state of type CompletedExceptionally is rethrown to the caller as its stored throwable.
            if (state is CompletedExceptionally) throw state.cause
            return state.unboxState()
        }
    }
    return COROUTINE_SUSPENDED
}
