/*
 * Exposes an icon and a count text and takes a TopReviewBarViewModel through an abstract setter
 * for the subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.topreview.TopReviewBarViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TopReviewBarBinding extends ViewDataBinding {

    public final android.widget.ImageView iconView;

    public final android.widget.TextView countView;

    public com.sysazo.local.bike.presentation.topreview.TopReviewBarViewModel viewModel;

    /**
     * The binding component comes last here, unlike most bindings in this package, and four local
     * field slots are reserved for observables the subclass registers.
     */
    public TopReviewBarBinding(View _root, ImageView iconView, TextView countView, DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 4);
        this.iconView = iconView;
        this.countView = countView;
    }

    public abstract void setViewModel(TopReviewBarViewModel viewModel);
}
