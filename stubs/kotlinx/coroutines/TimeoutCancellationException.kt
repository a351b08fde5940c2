// Stands in for kotlinx-coroutines' TimeoutCancellationException: the served library keeps its
// constructor and coroutine property internal, so Kotlin code outside it can't call them.
package kotlinx.coroutines

import java.util.concurrent.CancellationException

class TimeoutCancellationException(message: String, val coroutine: Any?) : CancellationException(message)
