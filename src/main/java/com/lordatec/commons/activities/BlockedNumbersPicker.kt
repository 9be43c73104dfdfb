/*
 * Starts the blocked numbers screen's flow collection on the main thread. collectBlockedNumbers
 * opens a new MainScope and launches three child coroutines under one parent job, so cancelling
 * that job stops all three. blockedNumbersPicker builds a suspend block that collects
 * blockHiddenNumbers; as a StateFlow collection it never ends by itself.
 */
package com.lordatec.commons.activities

import app.blocklist.BlockedListCollector
import app.blocklist.launchBlockedNumbers
import app.blocklist.pickBlockedNumbers
import app.blocklist.startBlockedNumbers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Collects the "block hidden numbers" setting into its switch. */
fun blockedNumbersPicker(activity: ManageBlockedNumbersActivity): suspend CoroutineScope.() -> Unit = {
    activity.getBlockedNumbersModel().blockHiddenNumbers.collect(BlockedListCollector(activity, 2))
}

/** Collects the screen's list and both settings until the returned job is cancelled. */
fun collectBlockedNumbers(activity: ManageBlockedNumbersActivity): Job = MainScope().launch {
    launch { launchBlockedNumbers(activity) }
    launch { startBlockedNumbers(activity) }
    launch { pickBlockedNumbers(activity) }
}
