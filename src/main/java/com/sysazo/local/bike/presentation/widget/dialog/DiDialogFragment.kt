/*
 * Base dialog fragment that takes its Kodein container from the closest enclosing holder and fires
 * its trigger in onCreate, so that retrievals tied to the trigger resolve only after creation.
 */
package com.sysazo.local.bike.presentation.widget.dialog

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein

abstract class DiDialogFragment(
    @LayoutRes contentLayoutId: Int = 0
) : DialogFragment(contentLayoutId), KodeinAware {

    override val kodein: Kodein by closestKodein()

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override val kodeinTrigger: KodeinTrigger = KodeinTrigger()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so that the fragment is attached and closestKodein can
        // reach its container.
        kodeinTrigger.trigger()
    }
}
