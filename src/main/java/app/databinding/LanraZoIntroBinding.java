/*
 * Binds one nullable Boolean, checked, to the visibility of an icon, an introduction text and an
 * action button. The icon and the text follow checked, while the button follows its negation.
 * setChecked sets bit 1 and a full refresh sets bit 2; either one makes executeBindings update all
 * three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;

import app.ui.binding.ViewBindings;

public final class LanraZoIntroBinding extends FavoriteToggleBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The content view is found by id into slot 4 and is not kept in a field here.
        viewIds.put(R.id.ex_my_spot_introduction_content, 4);
    }

    public final TextView introductionText;
    public long dirtyFlags = -1;

    public LanraZoIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LanraZoIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (MaterialButton) bindings[3]);
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.introductionText = (TextView) bindings[2];
        this.introductionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean checked = this.mChecked;
        boolean checkedUnboxChecked = false;
        if ((dirtyFlags & 0x3L) != 0) {

            // read !(checked ?: false)
            checkedUnboxChecked = !androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon and the text receive the boxed value, which may be null, while the button
            // receives a plain boolean. For example, checked null gives the button true and the
            // other two null; checked true gives the button false.
            ViewBindings.setVisibleIfNotNull(this.iconView, checked);
            ViewBindings.setVisibleIfNotNull(this.actionButton, checkedUnboxChecked);
            ViewBindings.setVisibleIfNotNull(this.introductionText, checked);
        }
    }
}
