/*
 * Binds the first child of the activity's content frame as a data binding on each call, and sets
 * the activity as its lifecycle owner.
 */
package app.resource

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Binds the data binding of the [AppCompatActivity]'s content view.
 */
class ActivityViewBindingProvider<T : ViewDataBinding>(
    private val activity: AppCompatActivity
) : () -> T {
    override fun invoke(): T {
        // Throws if setContentView has not run yet, because the content frame then has no child.
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        val binding = DataBindingUtil.bind<T>(view)!!
        binding.lifecycleOwner = activity
        return binding
    }
}
