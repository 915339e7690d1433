package action;

/** The user switched off the positioning log. Dispatched through dispatcher.ActionDispatcher. */
public final class PositioningLogDisabledAction {
}
