/*
 * Dispatches on kind with a captured value: kind 0 passes the captured list and a MyFolder to
 * MyDataUseCase.onFolder. Any other kind treats the capture as a MainTaskRootActivity and sets up
 * its Kodein container from the activity's parent container plus two modules.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.activity.MainTaskRootActivity
import com.sysazo.local.bike.data.my.MyFolder
import app.di2.PermissionModuleProvider
import app.di2.UseCaseModule
import org.kodein.di.Kodein

// Shared function object; kind selects which body runs.
class MyFolderOrKodeinFunction(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> MyDataUseCase.onFolder(captured as List<*>, arg as MyFolder)
            else -> {
                val activity = captured as MainTaskRootActivity
                val builder = arg as Kodein.MainBuilder
                // Extending parentKodein makes the parent's bindings available to this container.
                builder.extend(activity.parentKodein)
                builder.import(UseCaseModule.module)
                builder.import(
                    PermissionModuleProvider.createPermissionModule(activity)
                )
                Unit
            }
        }
    }
}
