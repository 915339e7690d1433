/*
 * Declares the abstract binding for the about screen. It holds the icon, title, version and legal
 * text views and a nested toolbar binding, and keeps a nullable AboutThisAppViewModel slot that a
 * concrete subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.presentation.aboutapp.AboutThisAppViewModel;

public abstract class AboutThisAppBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView legal;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView version;

    public AboutThisAppBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , TextView title, ImageView icon, TextView version
        , TextView legal, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, 5);
        this.icon = icon;
        this.legal = legal;
        this.title = title;
        this.version = version;
        // The toolbar argument is stored under the name legalInfoBinding, so code that needs the
        // nested toolbar binding must use that field.
        this.legalInfoBinding = toolbar;
    }
    public abstract void setViewModel(@Nullable AboutThisAppViewModel ViewModel);

    public AboutThisAppViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public final ToolbarBinding legalInfoBinding;
    @Nullable
    public AboutThisAppViewModel mViewModel;

}
