/*
 * Binds an autocomplete row whose whole root acts as one click target. The setters store a
 * callback and a text, and a click hands the stored text to the callback. The click listener is
 * created once in the constructor and attached on the first full rebind. Later setter calls only
 * mark dirty bits, because onClick reads the fields at click time instead of reading bound views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;

import app.callback.ClickListener;

public final class AutocompleteItemBinding5 extends AutocompleteItemBindingBase implements ClickListener.ClickHandler {
    /**
     * Maps the icon and name view ids to binding indexes 1 and 2, and the root takes index 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickListener btn;
    /**
     * Bit 1 marks the callback, bit 2 the text and bit 4 a full rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.autocomplete_icon, 1);
        sViewsWithIds.put(R.id.autocomplete_name, 2);
    }

    public AutocompleteItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ImageView autocompleteIcon = (ImageView) bindings[1];
        TextView autocompleteName = (TextView) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // btn is built once and reused, so every full rebind attaches the same listener object.
        this.btn = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        AutocompleteListAdapter.AutocompleteItemClickCallback callback = this.itemClickCallback;
        String memText = this.text;
        // With no callback set, the click is dropped. The text is passed as stored, so it is null
        // if setText was never called.
        if (callback != null) {
            callback.onClickInputWord(memText);
        }
    }

    @Override
    public final void setItemClickCallback(AutocompleteListAdapter.AutocompleteItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind touches the view, by attaching the listener. Bits 1 and 2 need no
        // view work, since onClick reads those fields directly.
        if ((dirtyFlags2 & 4) != 0) {
            this.rootLayout.setOnClickListener(this.btn);
        }
    }
}
