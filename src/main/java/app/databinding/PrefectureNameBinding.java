/*
 * Formats a prefecture-name string and a spot count into one label text. Bit 1 marks a new text
 * value, bit 2 a new int value and bit 4 a full invalidation. When any bit is set, executeBindings
 * formats the city_search_prefecture_name_with_spot_count resource with both stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysazo.local.bike.R;

@SuppressWarnings("unchecked")
public final class PrefectureNameBinding extends TextValueBindingBase {

    public long dirtyFlags;

    public PrefectureNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in mask 7, so a full pass formats the label again from the current stored
            // values.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTextValue(@Nullable String textValue) {
        this.mTextValue = textValue;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(221);
        this.requestRebind();
    }

    @Override
    public final void setIntValue(int intValue) {
        this.mIntValue = intValue;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(253);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String textValue = this.mTextValue;
        int intValue = this.mIntValue;
        // Both inputs feed one formatted string, so a change to either (for example, dirty = 2
        // after setIntValue) rebuilds the whole text using the stored value of the other.
        long textDirty = dirty & 7L;
        String text = textDirty != 0L
                ? this.label.getResources()
                .getString(R.string.city_search_prefecture_name_with_spot_count, textValue, Integer.valueOf(intValue)) : null;

        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
