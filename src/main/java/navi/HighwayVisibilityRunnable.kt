/*
 * Animates the fragment's nav container to its end state when visible is true, otherwise back to
 * its start state.
 */
package navi

import com.sysazo.naviparts.presentation.demo.highway.DemoHighwayNaviFragment

class HighwayVisibilityRunnable(val visible: Boolean, val fragment: DemoHighwayNaviFragment) : Runnable {
    override fun run() {
        fragment.binding.apply {
            if (visible) navContainer.transitionToEnd()
            else navContainer.transitionToStart()
        }
    }
}
