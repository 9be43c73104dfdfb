package app.blocklist

import androidx.lifecycle.T_2

import com.lordatec.commons.activities.ManageBlockedNumbersActivity

/**
 * Mirrors launchBlockedNumbers, but wraps refreshBlockedNumbers in T_2.g.
 */
internal suspend fun startBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    T_2.g(activity) {
        refreshBlockedNumbers(activity)
    }
}
