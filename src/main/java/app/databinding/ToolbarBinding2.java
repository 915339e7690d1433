/*
 * Binds a toolbar: a title text and a navigation button whose clicks go to the view model.
 * setTitle and setViewModel store their values, set a bit and request a rebind. executeBindings
 * writes the title and, on a full refresh, attaches the click listener to the button. The listener
 * is created once in the constructor and calls onClick, which forwards to the view model if one is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel;

import app.listeners.ClickListener;

public final class ToolbarBinding2 extends ToolbarBinding implements ClickListener.ClickHandler {
    /**
     * Bits: 0x1 means a new view model, 0x2 a new title, 0x4 a full refresh; the constructor's
     * invalidateAll replaces the -1 start.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView navigationButton;

    @NonNull
    public final ClickListener navigationClickListener;


    public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the outer layout, 1 the navigation button, 2 the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[0], (TextView) bindings[2], bindingComponent);
        this.navigationButton = (ImageView) bindings[1];
        this.navigationButton.setTag(null);
        this.layout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Callback id 1; onClick does not read the id.
        this.navigationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // 0x6 covers a new title or a full refresh. A new view model alone (0x1) changes nothing
        // here, because onClick reads the model at click time.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationButton.setOnClickListener(this.navigationClickListener);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int callbackArg_1) {
        ToolbarViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNavigationClick();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 289 routes to setViewModel and 284 to setTitle; any other id returns false.
            if (289 == variableId) {
                setViewModel((ToolbarViewModel) variable);
            }
            else if (284 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        requestRebind();
    }
}
