/*
 * Abstract binding for a phone number entry screen that holds the content view, the number input
 * and an included toolbar binding, with the view model set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.phonenumbersearch.top.PhoneNumberTopViewModel;

public abstract class PhoneNumberTopBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    @NonNull
    public final EditText phoneNumberInput;

    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    public PhoneNumberTopViewModel mPhoneNumberTopViewModel;

    public PhoneNumberTopBinding(final DataBindingComponent _bindingComponent, final View _root,
                                 final View contentView, final EditText phoneNumberInput,
                                 final ToolbarBinding toolbar) {
        // Two local observable slots are reserved for subclasses to register.
        super(_bindingComponent, _root, 2);
        this.contentView = contentView;
        this.phoneNumberInput = phoneNumberInput;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PhoneNumberTopViewModel viewModel);

    public static PhoneNumberTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_phone_number_top through ViewDataBinding.inflateInternal with a null
        // DataBindingComponent, so no custom component is supplied to this binding.
        return ViewDataBinding.inflateInternal(inflater, com.sysazo.local.bike.R.layout.fragment_phone_number_top, root, attachToRoot, null);
    }
}
