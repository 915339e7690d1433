/*
 * Abstract binding for a group drive detail screen. It holds the view model and seventeen views or
 * nested bindings, among them five TextBinding3 items, a RecyclerView for members, a
 * SwipeRefreshLayout and a nested ToolbarBinding footer. The constructor only stores what it is
 * given. setViewModel is left to a subclass, so that is where the view model is tied to these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailViewModel;

public abstract class GroupDriveDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Starts as null and has no setter in this class other than the abstract setViewModel.
     */
    public GroupDriveDetailViewModel viewModel;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final TextBinding3 firstItem;
    public final TextBinding3 secondItem;
    public final TextView dateView;
    public final MaterialButton joinButton;
    public final TextView membersView;
    public final TextBinding3 thirdItem;
    public final TextView placeView;
    public final TextView timeView;
    public final TextBinding3 fourthItem;
    public final RecyclerView memberList;
    public final TextBinding3 fifthItem;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialButton footerButton;
    public final ToolbarBinding footer;

    public abstract void setViewModel(GroupDriveDetailViewModel viewModel);

    /**
     * Several parameters share a type (TextView, TextBinding3, MaterialButton), so a call with
     * arguments in the wrong order still compiles but binds the wrong views; the parameters follow
     * the field declaration order.
     */
    public GroupDriveDetailBinding(androidx.databinding.DataBindingComponent component, View root, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
                                   TextView titleView, TextBinding3 firstItem, TextBinding3 secondItem, TextView dateView,
                                   MaterialButton joinButton, TextView membersView, TextBinding3 thirdItem, TextView placeView,
                                   TextView timeView, TextBinding3 fourthItem, RecyclerView memberList, TextBinding3 fifthItem,
                                   SwipeRefreshLayout refreshLayout, MaterialButton footerButton, ToolbarBinding footer) {
        // Passes 21 as the number of local observable slots that ViewDataBinding allocates for
        // this binding.
        super(component, root, 21);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.dateView = dateView;
        this.joinButton = joinButton;
        this.membersView = membersView;
        this.thirdItem = thirdItem;
        this.placeView = placeView;
        this.timeView = timeView;
        this.fourthItem = fourthItem;
        this.memberList = memberList;
        this.fifthItem = fifthItem;
        this.refreshLayout = refreshLayout;
        this.footerButton = footerButton;
        this.footer = footer;
    }
}
