/*
 * Binds the spot detail toolbar to SpotDetailViewModel. mDirtyFlags holds five input bits: 0x1 for
 * the spot field, 0x2 for the lanraZo field, 0x4 for the toolbar visibility flag, 0x8 for a new
 * view model and 0x10 for invalidateAll; executeBindings adds derived bits while it runs.
 * onFieldChange only sets bits. executeBindings reads the model, registers each observable it
 * reads, and updates a view only when a mask of that view's input bits matches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.bike.ui.IconButtonMainHighFilledViewBindingsKt;
import app.callback.ClickListener;
import ui.listener.IndexedLongClickListener;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

/**
 * Binds spot_detail_toolbar_layout: the back button, an animated container, the image (click goes back) and the name text
 * (long click).
 */
public final class SpotDetailToolbarLayoutBindingImpl extends SpotDetailBinding6 implements ClickListener.ClickHandler, IndexedLongClickListener.LongClickHandler {

    /**
     * Back button; its icon and click function are set in executeBindings.
     */
    public final IconButtonMainHighFilledView mboundView1;

    public final ConstraintLayout mboundView2;

    public final TextView nameText;

    public final ClickListener clickListener;

    public final IndexedLongClickListener longClickListener;

    public long mDirtyFlags;

    /**
     * Cached between passes so the back button receives the same BackClickFunction object each
     * time, with only its viewModel field replaced.
     */
    public BackClickFunction backClickFunction;

    public SpotDetailToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the ConstraintLayout, 1 the back button, 2 the animated container, 3
        // the image passed to the superclass and 4 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SpotDetailToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3]);

        mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.mboundView1 = (IconButtonMainHighFilledView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);

        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);

        this.imageView.setTag(null);

        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // onClick and onItemLongClick both ignore the id because each has only one source.
        longClickListener = new IndexedLongClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 drives the one-off view setup and also falls inside every other mask (0x1c,
            // 0x1b, 0x18), so a full pass recomputes everything.
            mDirtyFlags = 0b10000L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is the spot
        // field, 1 the lanraZo field and 2 the visibility flag. Only fieldId 0 sets a bit and
        // returns true, which lets ViewDataBinding schedule a rebind; any other fieldId returns
        // false.
        if (localFieldId == 0) {
            final ObservableField bindingArg = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0b1L;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            final ObservableField bindingArg = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0b10L;
                }
                return true;
            }
        } else if (localFieldId == 2) {
            final ObservableBoolean bindingArg = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0b100L;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onClick(View view, int viewId) {
        // Handles the image click; with no view model the click does nothing.
        final SpotDetailViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.onClickBack();
        }
    }

    @Override
    public final void setViewModel(SpotDetailViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0x8 is in the visibility, name and back-click masks, so a new model refreshes
            // all three but does not repeat the one-off setup under 0x10.
            mDirtyFlags |= 0b1000L;
        }

        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onItemLongClick(int viewId) {
        final SpotDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel.onLongClickCopySpotNameText();
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Changes reported while the views are being updated set fresh bits, which trigger
            // another pass.
            mDirtyFlags = 0;
        }

        final SpotDetailViewModel viewModel = this.viewModel;

        int nameIsNull = 0;
        String noText = null;
        int showAnim;
        int hideAnim;
        boolean toolbarVisibleValue;
        ObservableField lanraZoField;
        LanraZo lanraZo;
        String lanraZoName;
        int lanraZoNameIsNull;
        BackClickFunction backClick;
        // 0x1f is the union of the five input bits; when none is set, every local keeps its
        // default and no view below is touched.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x1c covers a visibility change, a new model or invalidateAll; without a model the
            // animations are 0 and 0 and visibility is false.
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableBoolean toolbarVisible;
                if (viewModel != null) {
                    showAnim = viewModel.getShowAnim();
                    toolbarVisible = viewModel.getToolbarVisible();
                    hideAnim = viewModel.getHideAnim();
                } else {
                    showAnim = 0;
                    hideAnim = 0;
                    toolbarVisible = null;
                }
                // Watches the flag under local field id 2, so later changes return through
                // onFieldChange as bit 0x4; a null argument drops any earlier watch.
                updateRegistration(2, toolbarVisible);
                toolbarVisibleValue = toolbarVisible != null ? toolbarVisible.get() : false;
            } else {
                showAnim = 0;
                toolbarVisibleValue = false;
                hideAnim = 0;
            }
            // 0x1b covers a spot or lanraZo change, a new model or invalidateAll: the inputs of
            // the name text.
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (viewModel != null) {
                    lanraZoField = viewModel.getLanraZo();
                } else {
                    lanraZoField = null;
                }
                updateRegistration(1, lanraZoField);
                if (lanraZoField != null) {
                    lanraZo = (LanraZo) lanraZoField.get();
                } else {
                    lanraZo = null;
                }
                if (lanraZo != null) {
                    lanraZoName = lanraZo.getName();
                } else {
                    lanraZoName = null;
                }
                if (lanraZoName == null) {
                    lanraZoNameIsNull = 1;
                } else {
                    lanraZoNameIsNull = 0;
                }
                // Picks the derived bit for the next stage: 0x40 when the lanraZo name is null, so
                // the spot name is read, and 0x20 otherwise, so the lanraZo name is used.
                if ((dirtyFlags & 0x9bL) != 0L) {
                    if (lanraZoNameIsNull != 0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                lanraZoNameIsNull = 0;
                lanraZoField = null;
                lanraZo = null;
                lanraZoName = null;
            }
            // A BackClickFunction only exists when there is a model; otherwise null goes to the
            // back button below.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                backClick = backClickFunction;
                if (backClick == null) {
                    backClick = new BackClickFunction();
                    backClickFunction = backClick;
                }
                backClick.viewModel = viewModel;
            } else {
                backClick = null;
            }
        } else {
            showAnim = 0;
            toolbarVisibleValue = false;
            hideAnim = 0;
            lanraZoNameIsNull = 0;
            lanraZoField = null;
            lanraZo = null;
            backClick = null;
            lanraZoName = null;
        }

        // The spot's own name is only read when the saved spot has no name
        String spotName;
        // Example: the lanraZo object has a null name, so bit 0x40 is set; the spot field is then
        // registered under id 0, and a named Spot supplies spotName.
        if ((dirtyFlags & 0x60L) != 0L) {
            if ((dirtyFlags & 0x40L) != 0L) {
                ObservableField spotField;
                if (viewModel != null) {
                    spotField = viewModel.getSpot();
                } else {
                    spotField = null;
                }
                updateRegistration(0, spotField);
                Spot spot;
                if (spotField != null) {
                    spot = (Spot) spotField.get();
                } else {
                    spot = null;
                }
                if (spot != null) {
                    spotName = spot.getName();
                } else {
                    spotName = null;
                }
            } else {
                spotName = null;
            }
            // Re-reads the lanraZo field on the 0x20 path, where its name is known to be non-null.
            if ((dirtyFlags & 0x20L) != 0L) {
                if (viewModel != null) {
                    lanraZoField = viewModel.getLanraZo();
                }
                updateRegistration(1, lanraZoField);
                if (lanraZoField != null) {
                    lanraZo = (LanraZo) lanraZoField.get();
                }
                if (lanraZo != null) {
                    lanraZoName = lanraZo.getName();
                }
            }
        } else {
            spotName = null;
        }

        // Resolves the text: the lanraZo name if it is non-null, otherwise the spot name; if that
        // is also null, nameIsNull becomes 1 and the spot_detail_no_name_spot string is shown.
        // Example: a lanraZo named X shows X without reading the spot.
        final long nameDirtyFlags = dirtyFlags & 0x1bL;
        if (nameDirtyFlags != 0L) {
            if (lanraZoNameIsNull == 0) {
                spotName = lanraZoName;
            }
            if (spotName == null) {
                nameIsNull = 1;
            }
            if (nameDirtyFlags != 0L) {
                dirtyFlags |= nameIsNull != 0 ? 256L : 128L;
            }
        } else {
            spotName = null;
        }

        final long textDirtyFlags = dirtyFlags & 0x1bL;
        // noText stays null; it is only chosen when no name input is dirty, and in that case
        // setText below is skipped.
        final String nameTextValue = textDirtyFlags != 0L
                ? nameIsNull != 0 ? nameText.getResources().getString(com.sysazo.local.bike.R.string.spot_detail_no_name_spot) : spotName
                : noText;

        // One-off setup on invalidateAll: the arrow icon, the long-click listener and
        // long-clickable flag on the name, and the click listener on the image.
        if ((0x10L & dirtyFlags) != 0L) {
            final IconButtonMainHighFilledView backButton = mboundView1;
            IconButtonMainHighFilledViewBindingsKt.setIconDrawable(backButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(backButton.getContext(), com.sysazo.local.bike.R.drawable.vector_arrow));
            final View nameView = nameText;
            nameView.setOnLongClickListener(longClickListener);
            nameView.setLongClickable(true);
            imageView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            // backClick is the cached BackClickFunction, or null when there is no model.
            IconButtonMainHighFilledViewBindingsKt.setOnClickButton(mboundView1, backClick);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindings.setVisibilityAnimated(mboundView2, showAnim, hideAnim, toolbarVisibleValue);
        }

        if (textDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, nameTextValue);
        }
    }

    // Forwards the back button's click action to the view model.
    public static final class BackClickFunction implements Function0 {
        /**
         * Set on each pass that has a model; invoke reads it when the button fires.
         */
        public SpotDetailViewModel viewModel;

        @Override
        public Object invoke() {
            // Uses the same onClickBack as an image click, and returns null as the Function0
            // result.
            viewModel.onClickBack();
            return null;
        }
    }
}
