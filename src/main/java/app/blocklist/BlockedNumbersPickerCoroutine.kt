package app.blocklist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.lordatec.commons.activities.ManageBlockedNumbersActivity
import com.lordatec.commons.activities.blockedNumbersPicker

/**
 * Unlike the load and start wrappers, this passes blockedNumbersPicker's result straight to withContext(Dispatchers.Main).
 */
internal suspend fun pickBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    withContext(Dispatchers.Main, blockedNumbersPicker(activity))
}
