package com.sysazo.local.bike.presentation.address.lower

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.internal.Intrinsics

/** Checks [group] for null, reported under [paramName], and returns an inflater for its context. */
fun layoutInflaterOf(group: ViewGroup?, paramName: String?): LayoutInflater {
    // Throws before the !! below when group is null, with paramName in the message.
    Intrinsics.checkNotNullParameter(group, paramName)
    return LayoutInflater.from(group!!.context)
}
