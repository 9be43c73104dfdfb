package app.blocklist

import com.lordatec.commons.activities.ManageBlockedNumbersActivity

/**
 * Same shape as refreshBlockedNumbers, but passes mode 2 to the collector on the blockedNumbers
 * stream.
 */
internal suspend fun loadBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    activity.getBlockedNumbersModel().blockedNumbers.m(BlockedNumbersCollector(activity, 2))
}
