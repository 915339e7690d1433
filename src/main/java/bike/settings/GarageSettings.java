/*
 * Mutable garage settings: an on/off flag, the chosen garage and a distance.
 */
package bike.settings;

import com.sysazo.local.bike.data.setting.MapGarage;

import org.jetbrains.annotations.NotNull;

public final class GarageSettings {
    public boolean enabled;
    @NotNull public MapGarage garage;
    public float distance;
}
