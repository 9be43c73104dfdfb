package app.blocklist

import com.lordatec.commons.activities.ManageBlockedNumbersActivity

/**
 * Same shape as loadBlockedNumbers, but passes mode 1 to the collector on the
 * blockUnknownNumbers stream.
 */
internal suspend fun refreshBlockedNumbers(activity: ManageBlockedNumbersActivity) {
    activity.getBlockedNumbersModel().blockUnknownNumbers.collect(BlockedListCollector(activity, 1))
}
