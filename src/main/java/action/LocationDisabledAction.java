package action;

/** The user switched off showing the phone's location on the map. Dispatched through dispatcher.ActionDispatcher. */
public final class LocationDisabledAction {
}
