package app.blocklist

import com.lordatec.commons.activities.ManageBlockedNumbersActivity

/**
 * Same shape as refreshBlockedNumbers, but passes mode 0 to the collector on the blockedNumbers
 * stream.
 */
internal suspend fun loadBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    activity.getBlockedNumbersModel().blockedNumbers.collect(BlockedListCollector(activity, 0))
}
