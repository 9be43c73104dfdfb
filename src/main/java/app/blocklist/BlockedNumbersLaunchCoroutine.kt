package app.blocklist

import androidx.lifecycle.T_2

import com.lordatec.commons.activities.ManageBlockedNumbersActivity

/**
 * Runs loadBlockedNumbers inside T_2.g, with the activity as the first argument.
 */
internal suspend fun launchBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    T_2.g(activity) {
        loadBlockedNumbers(activity)
    }
}
