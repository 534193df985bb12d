package androidx.room

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element carrying a dispatcher that [CoroutinesRoom.execute] uses in place of
 * the database's own query and transaction dispatchers.
 */
class t(
    /**
     * The dispatcher to run on while this element is in the context.
     */
    private val a: ContinuationInterceptor
) : CoroutineContext.Element {
    /**
     * Key used to look up the element, as in coroutineContext[t].
     */
    companion object b : CoroutineContext.Key<t>

    /**
     * Returns the dispatcher given at construction.
     */
    fun c(): ContinuationInterceptor = a

    override val key: CoroutineContext.Key<*>
        get() = b
}
