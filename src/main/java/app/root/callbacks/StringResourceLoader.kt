package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootActivity

class StringResourceLoader(
    private val activity: RootActivity,
) : Function1<Int, Unit> {
    override fun invoke(resId: Int) {
        // The resource id is resolved to text here. The first argument is always 0.
        activity.showSnackbar(0, activity.getString(resId))
    }
}
