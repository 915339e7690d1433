package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the progress bar and action button. adapterCallback and loading are meant to be set
 * through the abstract setters of a concrete binding.
 */
public abstract class PeltaRiaResultBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final Button actionButton;
    public final ProgressBar progressBar;

    public PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback adapterCallback;
    public boolean loading;

    public PeltaRiaResultBinding(final DataBindingComponent dataBindingComponent, final View view, final ProgressBar progressBar, final Button actionButton) {
        super(dataBindingComponent, view, 0);
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    public abstract void setAdapterCallback(PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback p0);

    public abstract void setLoading(boolean p0);
}
