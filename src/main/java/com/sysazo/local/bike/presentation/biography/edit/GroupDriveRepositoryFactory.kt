/*
 * Id 0 passes a String receiver and a UiState to the title-change reducer; any other id builds a
 * GroupDriveRepository for Kodein from the receiver's application context and four dependencies
 * resolved from the binding context.
 */
package com.sysazo.local.bike.presentation.biography.edit

import android.content.Context
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.infra.GroupDriveRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class GroupDriveRepositoryFactory(private val receiver: Any, private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(param1: Any?): Any? =
        when (id) {
            0 -> com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.reduceTitleChanged(
                receiver as kotlin.String,
                param1 as com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.UiState
            )
            else -> {
                // The cast is to RootActivity, so any other receiver, even another Context, throws
                // ClassCastException here.
                val context: Context = receiver as RootActivity
                val binding = param1 as NoArgSimpleBindingKodein<*>
                // The repository is given the application context rather than the activity itself.
                val applicationContext = context.applicationContext
                GroupDriveRepository(
                    applicationContext,
                    binding.instance(),
                    binding.instance(),
                    binding.instance(),
                    binding.instance()
                )
            }
        }
}
