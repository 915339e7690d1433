package app.di2

import adapters.JsonAdapterFactory
import android.content.Context
import app.root.callbacks.ActionButtonStateSync
import com.sysazo.local.bike.infra.net.adapter.DriveCustomAdapterFactory
import json.JsonMapper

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
            val builder = JsonMapper.Builder()
            // The drive factory is registered first, and JsonAdapterFactory is appended to the
            // list after it.
            builder.addAdapterFactory(DriveCustomAdapterFactory.instance(context))
            builder.adapterFactories.add(JsonAdapterFactory())
            return JsonMapper(builder)
        }
    }
}
