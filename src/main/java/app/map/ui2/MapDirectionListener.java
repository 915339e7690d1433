/*
 * Callback that receives a non-null map direction to apply.
 */
package app.map.ui2;

import com.sysazo.local.bike.data.MapDirection;

import org.jetbrains.annotations.NotNull;

public interface MapDirectionListener {
    void changeMapDirection(@NotNull MapDirection mapDirection);
}
