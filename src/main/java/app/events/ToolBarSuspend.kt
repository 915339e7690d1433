/*
 * Merges two optional styles: the first non-null wins, otherwise TOOL_BAR is returned.
 */
package app.events

internal class ToolBarSuspend : suspend (ToolBarStyle?, ToolBarStyle?) -> ToolBarStyle {

    override suspend fun invoke(
        preferred: ToolBarStyle?,
        fallback: ToolBarStyle?
    ): ToolBarStyle = preferred ?: fallback ?: ToolBarStyle.TOOL_BAR
}
