/*
 * Sends a user status check for the given identifier, along with the user's current membership
 * flag read from the same use case.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.data.member.StatusCheckIdentifier

internal suspend fun notifyUserStatus(
    viewModel: RootViewModel,
    identifier: StatusCheckIdentifier
) {
    with(viewModel) {
        memberUseCase.notifyUserStatusCheck(
            isMember = memberUseCase.isMember,
            checkId = identifier
        )
    }
}
