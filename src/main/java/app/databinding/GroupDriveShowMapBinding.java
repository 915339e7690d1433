/*
 * Binds the back button of a group-drive map screen: it sets the button's arrow icon and routes
 * the button's click to the view model's onClickBack. Dirty bit 1 marks a new view model and bit 2
 * a full invalidation. The field starts at -1, so every bit is set until the constructor's
 * invalidateAll replaces it with 2. The private constructor takes the views found by mapBindings,
 * clears their tags and schedules the first binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.presentation.groupdrive.map.GroupDriveShowMapViewModel;

import app.bike.ui.IconButtonMainHighFilledViewBindingsKt;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class GroupDriveShowMapBinding extends GroupDriveShowMapBindingBase{

    public BackAction backAction;
    public long dirtyFlags = -1L;
    public final IconButtonMainHighFilledView backButton;

    public GroupDriveShowMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root ConstraintLayout and index 1 is the
        // back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private GroupDriveShowMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backButton = (IconButtonMainHighFilledView) bindings[1];
        this.backButton.setTag(null);
        this.setRootTag(root);
        // This full pass sets the icon even if no view model is ever supplied, because bit 2 alone
        // drives the icon.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observables are registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 317 is accepted; any other id returns false to report that it was not
        // handled here.
        if (variableId == 317) {
            setViewModel((GroupDriveShowMapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable GroupDriveShowMapViewModel viewModel) {
        this.mShowMapViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        GroupDriveShowMapViewModel viewModel = this.mShowMapViewModel;
        // Mask 3 binds the click handler again on a new view model or a full invalidation.
        long viewModelDirty = dirty & 3;
        BackAction onClickBack;
        if(viewModelDirty != 0L && viewModel != null) {
            // One BackAction instance is reused across passes and only its model is swapped.
            onClickBack = this.backAction;
            if(onClickBack == null) {
                onClickBack = new BackAction();
                this.backAction = onClickBack;
            }
            onClickBack.model = viewModel;
        } else {
            // With no view model, or when neither bit is set, the handler is null; when bits are
            // dirty that null is passed to the button.
            onClickBack = null;
        }
        // Bit 2 is set only by invalidateAll, so the icon is loaded once per full invalidation and
        // not on each view-model change.
        if ((dirty & 2) != 0) {
            IconButtonMainHighFilledView button = this.backButton;
            IconButtonMainHighFilledViewBindingsKt.
                    setIconDrawable(button, AppCompatResources.getDrawable(button.getContext(), R.drawable.vector_arrow));
        }
        if(viewModelDirty != 0) {
            IconButtonMainHighFilledViewBindingsKt.setOnClickButton(this.backButton, onClickBack);
        }
    }


    /**
     * Adapts the button's no-argument callback to the view model's onClickBack; executeBindings
     * sets model before the action is handed to the button.
     */
    public static final class BackAction implements Function0 {
        public GroupDriveShowMapViewModel model;

        @Override
        public Object invoke() {
            this.model.onClickBack();
            return null;
        }
    }
}
