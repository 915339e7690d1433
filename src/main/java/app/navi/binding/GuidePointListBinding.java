/*
 * Declares the data-binding base for a guide point list. It keeps the RecyclerView and the
 * GuidePointListView, plus the item, selection, count and position values that the subclass
 * setters fill. The list listener and item state setters have no field here, so a subclass must
 * store those values itself.
 */
package app.navi.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navi.guidance.GuidePointPanelViewModel;

import com.sysazo.naviparts.view.navi.widget.GuidePointListView;

import guide.via.GuideListListener;
import guide.via.ItemState;

public abstract class GuidePointListBinding extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_FLAG;

    static {
        UNSET_FLAG = 0;
    }

    public GuidePointPanelViewModel listItem;

    public Boolean selected;

    public int count;

    public int position;

    public final RecyclerView recyclerView;

    public final GuidePointListView pointListView;

    public GuidePointListBinding(androidx.databinding.DataBindingComponent component, View view, RecyclerView recyclerView, GuidePointListView guidePointListView) {
        // Asks for zero observable slots, so the bound values reach the layout through the setters
        // rather than through observable registrations.
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.pointListView = guidePointListView;
    }

    public abstract void setCount(int count);

    public abstract void setSelected(Boolean bool);

    public abstract void setListState(GuideListListener guideListListener);

    public abstract void setPosition(int position);

    public abstract void setItemState(ItemState itemState);

    public abstract void setListItem(GuidePointPanelViewModel guidePointPanelViewModel);
}
