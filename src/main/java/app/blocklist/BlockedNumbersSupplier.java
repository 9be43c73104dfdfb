/*
 * Produces one of three lazy results for the blocked-numbers screen, chosen by kind. It returns
 * whether the stored app id starts with a fixed package prefix, or deletes the number under edit
 * and refreshes the list, or returns the base config.
 */
package app.blocklist;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;

import common.ContextExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import models.BlockedNumber;

public final class BlockedNumbersSupplier implements Function0 {
    public final int kind;
    public final ManageBlockedNumbersActivity activity;

    public BlockedNumbersSupplier(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int kind) {
        this.kind = kind;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override
    public final Object invoke() {
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A missing app_id gives an empty string, so the prefix test returns false rather
                // than failing on null.
                String appId = manageBlockedNumbersActivity.getConfig().prefs.getString("app_id", "");
                Intrinsics.checkNotNull(appId);
                return Boolean.valueOf(appId.startsWith("com.lordatec.phone"));
            case 1:
                BlockedNumber blockedNumber = manageBlockedNumbersActivity.editedBlockedNumber;
                // Only a non-null entry with a non-empty number is deleted. The edit state is
                // cleared and the list refreshed in every case, so an empty or missing edit still
                // resets the screen.
                if (blockedNumber != null && blockedNumber.number.length() > 0) {
                    BlockedNumber blockedNumber2 = manageBlockedNumbersActivity.editedBlockedNumber;
                    Intrinsics.checkNotNull(blockedNumber2);
                    ContextExtensions.deleteBlockedNumber(manageBlockedNumbersActivity, blockedNumber2.number);
                }
                manageBlockedNumbersActivity.editedBlockedNumber = null;
                ((ManageBlockedNumbersActivity.BlockedNumbersViewModel) manageBlockedNumbersActivity.viewModelLazy.getValue()).refresh();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 returns the base config.
                return ContextExtensions.getBaseConfig(manageBlockedNumbersActivity);
        }
    }
}
