package app.resources

import app.telriro.FollowHighwayNaviComponents

/**
 * Kind 1 is the follow-highway screen's voice input button in the free word box: like the ordinary
 * ride-mode screen's voice button it hides the box's tutorial and forwards the tap to the presenter
 * (FenmeTiaBoxViewModel2.onClickFenmeTiaBox). No caller passes another kind.
 */
internal class OpenMapAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as FollowHighwayNaviComponents).fenmeTiaBox.onClickFenmeTiaBox()
            else -> throw IllegalArgumentException("OpenMapAction kind $kind")
        }
    }
}
