/*
 * Receives a road category together with whether it is now selected.
 */
package app.navi.guidance;

import com.sysazo.components.routesearch.route.NTCarRoadCategory;

import org.jetbrains.annotations.NotNull;

public interface RoadCategoryListener {
    void setRoadCategorySelected(@NotNull NTCarRoadCategory category, boolean selected);
}
