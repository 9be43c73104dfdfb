package app.blocklist

import androidx.lifecycle.T_2

import com.lordatec.commons.activities.ManageBlockedNumbersActivity
import com.lordatec.commons.activities.blockedNumbersPicker

/**
 * Unlike the load and start wrappers, this passes blockedNumbersPicker's result straight to T_2.g.
 */
internal suspend fun pickBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    T_2.g(activity, blockedNumbersPicker(activity))
}
