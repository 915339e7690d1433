/*
 * Holds three bindable traffic icons for guidance and updates them from NTTrafficInfo.
 * updateTrafficInfo asks for the status of slot 0, 1 and 2 in turn, maps each status to a drawable
 * id and writes that id into the slot at the same position.
 */
package app.navi.guidance;

import app.resource2.DrawableIds;
import com.sysazo.components.routesearch.guidance.NTGpInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.databinding.ObservableField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrafficSlots {
    /**
     * The list always has exactly three slots. The first starts with the smooth icon and the other
     * two start empty, holding null.
     */
    @NotNull
    public final List<ObservableField<Integer>> trafficSlots = CollectionsKt.listOf(new ObservableField[]{new ObservableField(Integer.valueOf(DrawableIds.navi_traffic_smooth)), new ObservableField(), new ObservableField()});

    public final void updateTrafficInfo(@Nullable NTGpInfo.NTTrafficInfo info) {
        List<ObservableField<Integer>> trafficSlots = this.trafficSlots;
        // Without traffic info, all three slots show the smooth icon, including the two that would
        // otherwise be empty.
        if (info == null) {
            for (ObservableField<Integer> slot : trafficSlots) {
                slot.set(DrawableIds.navi_traffic_smooth);
            }
        } else {
            int index = 0;
            for (Object slotObject : trafficSlots) {
                int next = index + 1;
                // The index is increased for each element, so this guard throws only if the count
                // passes Integer.MAX_VALUE and wraps to a negative value.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ObservableField<Integer> slot = (ObservableField<Integer>) slotObject;
                int trafficStatus = info.getTrafficStatus(index);
                Integer iconRes;
                // Status values map as follows: 0 and 1 to smooth, 2 to crowded, 3 to congest, 4
                // to regulate and 15 to prohibit; any other value gives null.
                if (trafficStatus != 0) {
                    if (trafficStatus != 1) {
                        if (trafficStatus != 2) {
                            if (trafficStatus != 3) {
                                if (trafficStatus != 4) {
                                    if (trafficStatus != 15) {
                                        iconRes = null;
                                    } else {
                                        iconRes = DrawableIds.navi_traffic_prohibit;
                                    }
                                } else {
                                    iconRes = DrawableIds.navi_traffic_regulate;
                                }
                            } else {
                                iconRes = DrawableIds.navi_traffic_congest;
                            }
                        } else {
                            iconRes = DrawableIds.navi_traffic_crowded;
                        }
                    } else {
                        iconRes = DrawableIds.navi_traffic_smooth;
                    }
                } else {
                    iconRes = DrawableIds.navi_traffic_smooth;
                }
                // The first slot always shows an icon
                if (index == 0) {
                    if (iconRes == null) {
                        iconRes = DrawableIds.navi_traffic_smooth;
                    }
                    slot.set(iconRes);
                } else {
                    // Slots 1 and 2 take null for an unknown status, which clears their icon. For
                    // example, statuses 2, 7 and 3 give crowded, null and congest, while 9, 7 and
                    // 3 give smooth, null and congest.
                    slot.set(iconRes);
                }
                index = next;
            }
        }
    }
}
