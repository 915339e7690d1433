/*
 * Fragment base that joins the nearest Kodein container and, through its trigger, resolves
 * injected dependencies once during onCreate.
 */
package com.sysazo.local.bike.presentation

import android.os.Bundle
import androidx.annotation.LayoutRes
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein

abstract class DiFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) : SendAnalyticsScreenParamFragment(contentLayoutId), KodeinAware {
    final override val kodein: Kodein by closestKodein()
    /**
     * Left open, unlike the two final overrides, so a subclass may supply its own context.
     */
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    final override val kodeinTrigger: KodeinTrigger = KodeinTrigger()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so pending injections resolve once base setup is done and
        // before later subclass code uses them.
        kodeinTrigger.trigger()
    }
}
