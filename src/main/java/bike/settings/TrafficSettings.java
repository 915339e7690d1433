/*
 * Mutable traffic settings: incident and congestion flags and a road type filter, which stays null
 * until assigned.
 */
package bike.settings;

import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;

import org.jetbrains.annotations.NotNull;

public final class TrafficSettings {
    public boolean showIncidents;
    public boolean showCongestion;
    @NotNull public TrafficRoadTypeFilter roadTypeFilter;
}
