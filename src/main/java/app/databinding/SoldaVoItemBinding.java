/*
 * Abstract data binding holder for one SoldaVo list item, with an icon, an item layout and a
 * label, plus a nullable view model set by an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.presentation.soldavo.SoldaVoItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SoldaVoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView labelText;

    @Nullable
    public SoldaVoItemViewModel viewModel;

    public SoldaVoItemBinding(
            View _root,
            ImageView iconView,
            LinearLayout itemLayout,
            TextView labelText,
            DataBindingComponent _bindingComponent
    ) {
        // The constructor takes the root first and the component last, reorders them for
        // ViewDataBinding, and reserves one observable field slot.
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.labelText = labelText;
    }

    public abstract void setViewModel(SoldaVoItemViewModel viewModel);
}
