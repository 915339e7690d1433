package com.sysazo.local.bike.activity.root

import billing.BillingErrorDialogData
import kotlinx.coroutines.CoroutineScope

class ConfigInvokeSuspendLambda(
    private val dialogData: BillingErrorDialogData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // positive is read from dialogData when this runs and is invoked with no arguments.
        dialogData.positive()
    }
}
