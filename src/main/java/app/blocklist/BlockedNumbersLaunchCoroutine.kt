package app.blocklist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.lordatec.commons.activities.ManageBlockedNumbersActivity

/**
 * Runs loadBlockedNumbers inside withContext(Dispatchers.Main), with the activity as the first argument.
 */
internal suspend fun launchBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    withContext(Dispatchers.Main) {
        loadBlockedNumbers(activity)
    }
}
