package action;

/** The user switched on showing the phone's location on the map. Dispatched through dispatcher.ActionDispatcher. */
public final class LocationEnabledAction {
}
