/*
 * Bottom sheet dialog base that takes its Kodein container from the nearest enclosing one and
 * resolves bindings without any scope context.
 */
package com.sysazo.local.bike.presentation

import com.sysazo.local.bike.widget.BaseBottomSheetDialogFragment
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein

/**
 * 依存性注入を利用するBottomSheetDialogFragment
 */
abstract class DiBaseBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), KodeinAware {
    override val kodein: Kodein by closestKodein()
    /**
     * Injections bound to this trigger stay pending until trigger() is called on it.
     */
    override val kodeinTrigger: KodeinTrigger = KodeinTrigger()
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
}
