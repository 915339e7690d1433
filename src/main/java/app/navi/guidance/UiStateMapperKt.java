/*
 * Builds an immutable GuidanceInfoUiState snapshot from the current values of the bindable fields
 * in GuidanceInfoState. It filters and maps list items, reverses the traffic icons, drops the
 * detail on highways and turns several empty values into null or an empty string. The snapshot
 * does not change when the observables change later, so this function must be called again after
 * each update.
 */
package app.navi.guidance;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.databinding.ObservableField;

public final class UiStateMapperKt {
    public static final GuidanceInfoUiState _access$toUiState(GuidanceInfoState state) {
        ItemStateGroup itemGroup = state.itemGroup;
        ObservableBoolean isHighway = state.isHighway;
        TrafficSlots trafficSlots = state.trafficSlots;
        List list;
        // When the group is hidden, the list is empty even if some of its items are marked
        // visible.
        if (itemGroup.isVisible.get()) {
            ArrayList<ItemState> visibleItems = new ArrayList<>();
            for (Object element : itemGroup.items) {
                if (((ItemState) element).isVisible.get()) {
                    visibleItems.add((ItemState) element);
                }
            }
            // collectionSizeOrDefault returns the size of visibleItems, since it is a collection,
            // so the list is created with exactly that capacity.
            ArrayList itemUiStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
            list = itemUiStates;
            for (ItemState item : visibleItems) {
                int firstValue = item.firstValue.get();
                int secondValue = item.secondValue.get();
                // A value of 0 means "not set"
                Integer second = secondValue;
                // For example, first 4, second 0 and third 7 becomes ItemUiState(4, null, 7). The
                // first value is kept even when it is zero.
                if (secondValue == 0) {
                    second = null;
                }
                int thirdValue = item.thirdValue.get();
                Integer third = thirdValue;
                if (thirdValue == 0) {
                    third = null;
                }
                itemUiStates.add(new ItemUiState(firstValue, second, third));
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        // Traffic slots are listed in reverse order
        Object[] trafficIcons = new Integer[3];
        // At least three slots are needed, and TrafficSlots always has three. Slot 2 becomes the
        // first icon and slot 0 the last, and null entries stay null in the list.
        List<ObservableField<Integer>> slots = trafficSlots.trafficSlots;
        trafficIcons[0] = slots.get(2).get();
        trafficIcons[1] = slots.get(1).get();
        trafficIcons[2] = slots.get(0).get();
        List trafficIconList = CollectionsKt.listOf(trafficIcons);
        DetailState detail = state.detail;
        // On highways the detail is set to null, so no DetailUiState is built even when
        // state.detail exists.
        if (isHighway.get()) {
            detail = null;
        }
        DetailUiState detailUiState = detail != null ? new DetailUiState(detail.primaryValue.get(), detail.secondaryValue.get(), detail.tertiaryValue.get(), CollectionsKt.toList(detail.values)) : null;
        int type = state.type.get();
        RoadType roadType = isHighway.get() ? RoadType.HIGHWAY : RoadType.ORDINARY;
        String title = state.title.get();
        // A null title becomes an empty string, while the subtitle is passed on as it is, null
        // included.
        String titleText = title == null ? "" : title;
        Integer firstNumber = state.firstNumber.get();
        Integer secondNumber = state.secondNumber.get();
        Integer thirdNumber = state.thirdNumber.get();
        // This flag is true exactly when secondNumber is null.
        boolean secondMissing = secondNumber == null;
        Integer optionalValue = state.optionalNumber.get();
        // The optional number is passed on only while showOptionalNumber is true; otherwise it
        // becomes null, whatever its stored value.
        Integer optionalNumber = state.showOptionalNumber.get() ? optionalValue : null;
        String subtitle = state.subtitle.get();
        boolean primaryFlag = state.primaryFlag.get();
        boolean secondaryFlag = state.secondaryFlag.get();
        return new GuidanceInfoUiState(type, roadType, titleText, firstNumber, secondNumber, thirdNumber, secondMissing, trafficIconList, list, optionalNumber, subtitle, primaryFlag, secondaryFlag, detailUiState);
    }
}
