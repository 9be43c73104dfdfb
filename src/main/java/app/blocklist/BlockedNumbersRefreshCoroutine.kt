package app.blocklist

import com.lordatec.commons.activities.ManageBlockedNumbersActivity

/**
 * Same shape as loadBlockedNumbers, but passes mode 1 to the collector on the
 * blockedNumbersRefresh stream.
 */
internal suspend fun refreshBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    activity.getBlockedNumbersModel().blockedNumbersRefresh.collect(BlockedListCollector(activity, 1))
}
