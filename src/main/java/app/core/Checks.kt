/*
 * Small check helpers that throw on failure. State failures go through Failures, argument and null
 * failures throw directly, and one helper asks whether the current user is unlocked.
 */
package app.core

import android.content.Context
import android.os.UserManager

object CheckFailures {
    fun fail(message: String) = Failures.fail(message)

    fun failArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}

object ArgumentChecks {
    fun fail() {
        throw IllegalArgumentException()
    }
}

object NullChecks {
    fun checkNotNull(message: String, value: Any?) {
        if (value == null) throw NullPointerException(message)
    }
}

class RequiredValue

object UserManagerChecks {
    /**
     * The !! throws NullPointerException if the UserManager service is not available.
     */
    fun isUserUnlocked(context: Context): Boolean =
        context.getSystemService(UserManager::class.java)!!.isUserUnlocked
}
