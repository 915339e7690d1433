package app.di2

import android.content.Context
import app.root.callbacks.ActionButtonStateSync
import com.sysazo.local.bike.infra.net.adapter.DriveCustomAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

// Variant 0 builds the JSON mapper from a context; any other variant runs the action button callback
class ModuleAction(
    val target: Any?,
    val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        // Any nonzero variant takes this branch; the invoke argument is ignored in both branches.
        if (variant != 0) {
            (target as ActionButtonStateSync).invoke()
            return Unit
        } else {
            val context = target as Context
            val builder = Moshi.Builder()
            // The drive factory is registered first, and the Kotlin reflection factory is appended
            // to the list after it.
            builder.add(DriveCustomAdapterFactory.instance(context))
            builder.add(KotlinJsonAdapterFactory())
            return builder.build()
        }
    }
}
