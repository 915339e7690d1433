package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of list_item_spot_search_more_loading: the "more results" row of a search result
 * list with its progress bar and retry button. callback and loading are set through the abstract
 * setters of a concrete binding (PeltaRiaResultBinding2).
 */
public abstract class PeltaRiaResultBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final Button actionButton;
    public final ProgressBar progressBar;

    public PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback mCallback;
    public boolean loading;

    public PeltaRiaResultBinding(final DataBindingComponent dataBindingComponent, final View view, final ProgressBar progressBar, final Button actionButton) {
        super(dataBindingComponent, view, 0);
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    /** Inflates list_item_spot_search_more_loading.xml, whose generated binding is this class. */
    public static PeltaRiaResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.list_item_spot_search_more_loading, root, attachToRoot);
    }

    public abstract void setCallback(PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback p0);

    public PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback getCallback() {
        return mCallback;
    }

    public abstract void setLoading(boolean p0);

    public boolean isLoading() {
        return loading;
    }
}
