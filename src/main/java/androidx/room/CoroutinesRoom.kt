/*
 * Runs a Room callable from a coroutine on a chosen dispatcher: a t element's dispatcher if one is
 * in the context, otherwise the transaction or query dispatcher.
 */
package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            // Inside an open transaction the callable runs inline on the current thread, with no
            // dispatcher switch.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }

            val transactionElement: t? = coroutineContext[t]
            val dispatcher = transactionElement?.c() ?: if (inTransaction) {
                db.transactionDispatcher
            } else {
                db.queryDispatcher
            }
            return withContext(dispatcher) {
                callable.call()
            }
        }

    }

}
