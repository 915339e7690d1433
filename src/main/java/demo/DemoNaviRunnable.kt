package demo

import com.sysazo.naviparts.presentation.demo.ordinary.DemoNormalNaviFragment

/**
 * Opens (visible) or closes the demo navigation's two-ahead panel by running the screen's motion
 * layout to its end or start state, as HighwayVisibilityRunnable does for the demo highway parts.
 * currentState is the motion layout's state when the change was asked for; a layout already in
 * the wanted state is left as it is.
 */
internal class DemoNaviRunnable(
    val visible: Boolean,
    val currentState: Int,
    val fragment: DemoNormalNaviFragment
) : Runnable {
    override fun run() {
        // The binding is read when the runnable runs, so the fragment view must still exist then.
        fragment.binding.motionLayout.apply {
            if (visible) {
                if (currentState != endState) transitionToEnd()
            } else {
                if (currentState != startState) transitionToStart()
            }
        }
    }
}
