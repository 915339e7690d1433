/*
 * Fills a list row for one spot, given the car context and the user's coordinate, and returns a
 * Row.Builder.
 */
package app.auto.spots;

import androidx.car.app.CarContext;
import androidx.car.app.model.Row;

import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.Spot;

import org.jetbrains.annotations.NotNull;

public interface ItemCreator {
    @NotNull
    Row.Builder createItem(@NotNull Row.Builder builder, @NotNull CarContext context, @NotNull Spot spot, @NotNull Coord userCoord);
}
