/*
 * Inflates and shows a fixed not-member message layout, with no view model, bindings or arguments,
 * and no state kept between view creations.
 */
package com.sysazo.fenvadex.notmember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysazo.local.bike.R
import com.sysazo.fenvadex.FenvaDexBaseFragment

internal class FenvaDexNotMemberFragment : FenvaDexBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fenvadex_not_member_message, container, false)
    }
}
