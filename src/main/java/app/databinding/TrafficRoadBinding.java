/*
 * Abstract data-binding base with a header ToolbarBinding, the roadList RecyclerView and a
 * FooterLayoutBinding footer. It has two variables, a TrafficTextRoadViewModel and a String
 * roadName, set through abstract setters that the generated subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadViewModel;

public abstract class TrafficRoadBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public TrafficTextRoadViewModel roadViewModel;
    public String roadName;
    public final ToolbarBinding headerLayout;
    public final RecyclerView roadList;
    public final FooterLayoutBinding footerLayout;

    static {
        // Assigned in the static block, so DEFAULT_VALUE is not a compile-time constant and is
        // read at run time.
        DEFAULT_VALUE = 0;
    }

    public TrafficRoadBinding(
        DataBindingComponent bindingComponent,
        View root,
        ToolbarBinding headerLayout,
        RecyclerView roadList,
        FooterLayoutBinding footerLayout
    ) {
        // Declares four observable local fields to ViewDataBinding.
        super(bindingComponent, root, 4);
        this.headerLayout = headerLayout;
        this.roadList = roadList;
        this.footerLayout = footerLayout;
    }

    public abstract void setRoadName(
        String roadName
    );

    public abstract void setRoadViewModel(
        TrafficTextRoadViewModel roadViewModel
    );
}
