/*
 * Switches to the main dispatcher and suspends there while refreshBlockedNumbers collects the
 * blockUnknownNumbers stream, returning only when that collection ends.
 */
package app.blocklist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.lordatec.commons.activities.ManageBlockedNumbersActivity

/**
 * Mirrors launchBlockedNumbers, but wraps refreshBlockedNumbers in withContext(Dispatchers.Main).
 */
internal suspend fun startBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    withContext(Dispatchers.Main) {
        refreshBlockedNumbers(activity)
    }
}
