/*
 * Holds the nine views of one guide_list_item so callers reach them without repeated lookups.
 * inflate expands the layout and hands its root to bind. bind finds each view by id once and
 * passes them to the constructor in a fixed order. The ViewDataBinding overrides leave nothing to
 * execute, since no field is observed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysazo.auto.screen.navigation.image.GuideArrowView;
import com.sysazo.auto.screen.navigation.image.GuideDirectionBoardView;
import com.sysazo.auto.screen.navigation.image.GuideDistanceView;
import com.sysazo.auto.screen.navigation.image.GuideInterchangeNameView;
import com.sysazo.auto.screen.navigation.image.GuideIntersectionNameView;
import com.sysazo.auto.screen.navigation.image.GuideLaneView;
import com.sysazo.auto.screen.navigation.image.GuidePointNameView;
import com.sysazo.auto.screen.navigation.image.GuideRoadNameView;
import com.sysazo.local.bike.R;

/**
 * Binding of guide_list_item: one item of the car's highway guide list image (ImageGuideList).
 * Each part binds itself to a passing point; emptyView covers an item that has no point. The
 * layout has no variables, so there is nothing to bind here.
 */
public class GuideListItemBinding extends ViewDataBinding {

    public final GuideIntersectionNameView intersectionNameView;

    public final GuideDistanceView distanceView;

    public final GuideDirectionBoardView directionBoardView;

    public final GuideArrowView guideArrowView;

    public final GuideLaneView laneView;

    public final GuideRoadNameView nameView;

    public final GuidePointNameView guideNameView;

    public final GuideInterchangeNameView interchangeNameView;

    public final View emptyView;

    protected GuideListItemBinding(View root, GuideIntersectionNameView intersectionNameView,
            GuideDistanceView distanceView, GuideDirectionBoardView directionBoardView,
            GuideArrowView guideArrowView, GuideLaneView laneView, GuideRoadNameView nameView,
            GuidePointNameView guideNameView, GuideInterchangeNameView interchangeNameView,
            View emptyView) {
        // A null binding component and zero local fields mean no adapters and nothing observed;
        // the empty overrides below rely on this.
        super((androidx.databinding.DataBindingComponent) null, root, 0);
        this.intersectionNameView = intersectionNameView;
        this.distanceView = distanceView;
        this.directionBoardView = directionBoardView;
        this.guideArrowView = guideArrowView;
        this.laneView = laneView;
        this.nameView = nameView;
        this.guideNameView = guideNameView;
        this.interchangeNameView = interchangeNameView;
        this.emptyView = emptyView;
    }

    public static GuideListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When parent is null and attachToParent is false, the item's root gets no layout params
        // from a parent, so its layout_ sizes are not applied.
        return bind(inflater.inflate(R.layout.guide_list_item, parent, attachToParent));
    }

    public static GuideListItemBinding bind(View view) {
        // The argument order must match the constructor's parameters. The view types are inferred
        // from those parameters, so a lookup in the wrong slot fails with ClassCastException here.
        // An id missing from the layout gives null for that field, with no error.
        return new GuideListItemBinding(view,
                view.findViewById(R.id.guide_list_item_intersection_name),
                view.findViewById(R.id.guide_list_item_distance),
                view.findViewById(R.id.guide_list_item_direction_board),
                view.findViewById(R.id.guide_list_item_arrow),
                view.findViewById(R.id.guide_list_item_lane),
                view.findViewById(R.id.guide_list_item_name),
                view.findViewById(R.id.guide_list_item_guide_name),
                view.findViewById(R.id.guide_list_item_interchange_name),
                view.findViewById(R.id.guide_list_item_empty));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind pass, which changes no view because executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to flush.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
