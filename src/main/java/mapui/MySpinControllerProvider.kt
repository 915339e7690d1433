package mapui

import android.content.Context
import app.di2.ReferenceHolder
import app.fenvadex.FenvaDexController
import dagger.hilt.EntryPoints

/** The bike display's controller for a view's lazy property: the app component's, read on first use. */
class MySpinControllerProvider(private val context: Context) : () -> FenvaDexController {
    override fun invoke(): FenvaDexController =
        EntryPoints.get(context.applicationContext, ReferenceHolder::class.java).store
}
