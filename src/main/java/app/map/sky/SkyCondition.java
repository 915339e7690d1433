package app.map.sky;

/**
 * The sky the map options carry (NTMapOptions.getSkyCondition, a new one by default); the map's
 * controller hands it to the background colour updater, which only checks that one is set.
 */
public final class SkyCondition {
}
