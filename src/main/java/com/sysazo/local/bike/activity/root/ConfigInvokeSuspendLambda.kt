package com.sysazo.local.bike.activity.root

import billing.BillingErrorDialogData
import zx.f0_2

class ConfigInvokeSuspendLambda(
    private val dialogData: BillingErrorDialogData
) : suspend (f0_2) -> Unit {
    override suspend fun invoke(scope: f0_2) {
        // positiveAction is read from dialogData when this runs and is invoked with no arguments.
        dialogData.positiveAction()
    }
}
