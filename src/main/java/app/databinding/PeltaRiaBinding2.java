/*
 * Abstract binding base for a folder spot list layout with a close button, a title, a result list
 * and a content frame. It also holds the FolderSpotListViewModel that subclasses bind through
 * setViewModel. The constructor only stores the views it is given and reserves two observed-field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lanrazo.folder.FolderSpotListViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PeltaRiaBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageButton closeButton;

    public final FrameLayout contentFrame;

    public final RecyclerView resultList;

    public final TextView titleText;

    public FolderSpotListViewModel viewModel;

    /**
     * The parameter order differs from the field order, so callers must pass the close button,
     * title, result list and content frame in exactly this order.
     */
    public PeltaRiaBinding2(DataBindingComponent bindingComponent, View root, ImageButton closeButton, TextView titleText, RecyclerView resultList, FrameLayout contentFrame) {
        super(bindingComponent, root, 2);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.resultList = resultList;
        this.contentFrame = contentFrame;
    }

    public abstract void setViewModel(FolderSpotListViewModel viewModel);
}
