/*
 * View factory that inflates an intersection-name binding, binds the given scope as its name data,
 * sets the intersection name to 1 and returns the root view.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.navi.binding.IntersectionNameBinding
import app.navi.guidance.LaneViewModelBase

internal class InflateViewLambda(
    private val inflater: LayoutInflater,
    private val scope: LaneViewModelBase,
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        // No parent is given and attaching is off, so the caller that receives the root decides
        // where to place it.
        val binding = IntersectionNameBinding.inflate(inflater, null, false)
        binding.setNameData(scope)
        binding.setIntersectionName(1)
        return binding.root
    }
}
