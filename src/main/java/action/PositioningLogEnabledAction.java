package action;

/** The user switched on the positioning log. Dispatched through dispatcher.ActionDispatcher. */
public final class PositioningLogEnabledAction {
}
