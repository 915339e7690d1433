/*
 * Binds a questionnaire opinion layout to QuestionnaireOpinionViewModel. An edit text is two-way
 * bound to opinionMessage, a loading overlay follows isLoading, and a send button is enabled and
 * coloured by enableSendButton beside a cancel button. setViewModel, observable callbacks in
 * onFieldChange and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, re-registers the observables and updates only
 * the views whose bits are set. Clicks come back through two ClickListener instances, with source
 * ids 1 and 2, to onClick, which forwards them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.questionnaire.page.opinion.QuestionnaireOpinionViewModel;

import app.ui.binding.ViewBindings;
import app.callback.ClickListener;
import app.util8.ContextUtilsKt;

public final class QuestionnaireOpinionBinding2 extends QuestionnaireOpinionBinding implements ClickListener.ClickHandler {
    /**
     * Maps ids of views that have no binding expressions to slots 5 to 7 of the array that
     * mapBindings fills, so the constructor can pick them out.
     */
    public static final SparseIntArray indexMap;
    /**
     * Source id 1, which onClick routes to onClickCancel; executeBindings attaches it to
     * firstView.
     */
    public final ClickListener cancelClickListener;
    // bit 0: isLoading, bit 1: enableSendButton, bit 2: opinionMessage, bit 3: viewModel, bit 4: static bindings
    public long dirtyFlags;
    public final TextInputEditText opinionEditText;
    public final FrameLayout loadingContainer;
    /**
     * Source id 2, which onClick routes to onClickSend; executeBindings attaches it to secondView
     * together with the enabled flag.
     */
    public final ClickListener sendClickListener;
    /**
     * Reverse half of the two-way text binding: executeBindings installs it as a text watcher on
     * opinionEditText, and it copies each edit into the view model's opinionMessage.
     */
    public final InverseBindingListener textChangeCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        indexMap = sparseIntArray;
        sparseIntArray.put(R.id.review_title_ic, 5);
        sparseIntArray.put(R.id.opinion_title_text, 6);
        sparseIntArray.put(R.id.opinion_edit_text, 7);
    }

    public QuestionnaireOpinionBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree into 8 slots: tagged views land in slots 0 to 4 and
        // the indexMap views in slots 5 to 7.
        this(dataBindingComponent, view, (Object[]) mapBindings(dataBindingComponent, view, 8, null, indexMap));
    }

    private QuestionnaireOpinionBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 2 and 3 become the superclass's firstView and secondView, which executeBindings
        // wires as the cancel and send buttons.
        super(dataBindingComponent, view, (TextView) objArr[2], (TextView) objArr[3]);
        this.textChangeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                ObservableField<String> opinionMessage;
                String textString = TextViewBindingAdapter.getTextString(QuestionnaireOpinionBinding2.this.opinionEditText);
                QuestionnaireOpinionViewModel questionnaireOpinionViewModel = QuestionnaireOpinionBinding2.this.viewModel;
                // With no view model, or a null field, the typed text is dropped rather than
                // stored.
                if (questionnaireOpinionViewModel == null || (opinionMessage = questionnaireOpinionViewModel.getOpinionMessage()) == null) {
                    return;
                }
                opinionMessage.set(textString);
            }
        };
        // All bits stay set during construction; invalidateAll at the end replaces them with the
        // static bit alone.
        this.dirtyFlags = -1L;
        TextInputLayout opinionEditTextLayout = (TextInputLayout) objArr[7];
        TextView opinionTitleText = (TextView) objArr[6];
        ImageView reviewTitleIcon = (ImageView) objArr[5];
        // mapBindings has already used these tags to find the views, so the tags are cleared.
        this.firstView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        TextInputEditText textInputEditText = (TextInputEditText) objArr[1];
        this.opinionEditText = textInputEditText;
        textInputEditText.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[4];
        this.loadingContainer = frameLayout;
        frameLayout.setTag(null);
        this.secondView.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(view);
        this.sendClickListener = new ClickListener(this, 2);
        this.cancelClickListener = new ClickListener(this, 1);
        // Sets the static bit so the first executeBindings attaches the click listeners, the
        // cancel ripple and the text watcher.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirty = this.dirtyFlags;
            boolean pending = false;
            if (dirty != 0) {
                pending = true;
            }
            if (pending) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is needed: each view-model mask in executeBindings (25, 26, 28) contains
            // 16, so every observable is also re-read.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 isLoading, 1 enableSendButton, 2
        // opinionMessage). Only field id 0, a whole-value change, marks the binding dirty; any
        // other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                // An opinionMessage change sets bit 4, which the 28 mask in executeBindings
                // catches to rewrite the edit text.
                if (localFieldId == 2 && fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Any source id other than 1 or 2 is ignored, and so is a click while no view model is
        // set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                QuestionnaireOpinionViewModel questionnaireOpinionViewModel = this.viewModel;
                if (questionnaireOpinionViewModel != null) {
                    questionnaireOpinionViewModel.onClickSend();
                    return;
                }
                return;
            }
            return;
        }
        QuestionnaireOpinionViewModel questionnaireOpinionViewModel2 = this.viewModel;
        if (questionnaireOpinionViewModel2 != null) {
            questionnaireOpinionViewModel2.onClickCancel();
        }
    }

    @Override
    public final void setViewModel(QuestionnaireOpinionViewModel questionnaireOpinionViewModel) {
        this.viewModel = questionnaireOpinionViewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new model causes all three observables to
            // be re-registered and re-read.
            this.dirtyFlags |= 8;
        }
        // Notifies property listeners with the same variable id that setVariable accepts.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller that this binding does not use
        // it.
        if (317 != variableId) {
            return false;
        }
        setViewModel((QuestionnaireOpinionViewModel) variable);
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuestionnaireOpinionViewModel questionnaireOpinionViewModel = this.viewModel;
        boolean sendEnabled = false;
        boolean loading = false;
        String opinionMessage = null;
        int contentColor = 0;
        int backgroundColor = 0;
        if ((31 & dirty) != 0) {
            if ((dirty & 25) != 0) {
                ObservableBoolean isLoadingField;
                if (questionnaireOpinionViewModel != null) {
                    isLoadingField = questionnaireOpinionViewModel.isLoading();
                } else {
                    isLoadingField = null;
                }
                // Slot 0 swaps the change listener onto the current isLoading observable, or drops
                // it when the observable is null; this is why onFieldChange treats slot 0 as
                // isLoading.
                updateRegistration(0, isLoadingField);
                if (isLoadingField != null) {
                    loading = isLoadingField.get();
                }
            }
            if ((dirty & 26) != 0) {
                ObservableBoolean enableSendButtonField;
                if (questionnaireOpinionViewModel != null) {
                    enableSendButtonField = questionnaireOpinionViewModel.getEnableSendButton();
                } else {
                    enableSendButtonField = null;
                }
                updateRegistration(1, enableSendButtonField);
                if (enableSendButtonField != null) {
                    sendEnabled = enableSendButtonField.get();
                }
                if ((dirty & 26) != 0) {
                    if (sendEnabled) {
                        dirty |= 320;
                    } else {
                        dirty |= 160;
                    }
                }
                // Example: with send enabled the button gets white content on the theme's
                // colorPrimary; with send disabled, content and background both use the same gray
                // alpha colour.
                if (sendEnabled) {
                    contentColor = getColorFromResource(this.secondView, R.color.guideline_contents_color_white);
                } else {
                    contentColor = getColorFromResource(this.secondView, R.color.guideline_contents_color_gray_alpha_90);
                }
                if (sendEnabled) {
                    backgroundColor = ContextUtilsKt.getThemeColor(getRoot().getContext(), R.attr.colorPrimary);
                } else {
                    backgroundColor = getColorFromResource(this.secondView, R.color.guideline_contents_color_gray_alpha_90);
                }
            }
            if ((dirty & 28) != 0) {
                ObservableField<String> opinionMessageField;
                if (questionnaireOpinionViewModel != null) {
                    opinionMessageField = questionnaireOpinionViewModel.getOpinionMessage();
                } else {
                    opinionMessageField = null;
                }
                updateRegistration(2, opinionMessageField);
                if (opinionMessageField != null) {
                    opinionMessage = opinionMessageField.get();
                }
            }
        }
        // Static bindings, run only after invalidateAll: the cancel click listener, the cancel
        // button's ripple background and the text watcher that feeds textChangeCallback.
        if ((dirty & 16) != 0) {
            this.firstView.setOnClickListener(this.cancelClickListener);
            ViewBindings.setRippleBackground(this.firstView, ContextUtilsKt.getThemeColor(getRoot().getContext(), R.attr.colorPrimary), getColorFromResource(this.firstView, R.color.guideline_contents_color_white), this.firstView.getResources().getDimension(R.dimen.beginner_register_register_button_radius));
            TextViewBindingAdapter.setTextWatcher(this.opinionEditText, null, null, null, this.textChangeCallback);
        }
        if ((dirty & 28) != 0) {
            // With no view model the message is null. TextViewBindingAdapter.setText skips text
            // that has not changed, which stops a loop with textChangeCallback.
            TextViewBindingAdapter.setText(this.opinionEditText, opinionMessage);
        }
        if ((dirty & 25) != 0) {
            ViewBindings.setVisibleIfNotNull(this.loadingContainer, loading);
        }
        if ((dirty & 26) != 0) {
            this.secondView.setEnabled(sendEnabled);
            ViewBindings.setRippleBackground(this.secondView, backgroundColor, contentColor, this.secondView.getResources().getDimension(R.dimen.beginner_register_register_button_radius));
            // setOnClick also sets the view's clickable flag from sendEnabled, so a disabled send
            // button ignores taps.
            ViewBindingAdapter.setOnClick(this.secondView, this.sendClickListener, sendEnabled);
        }
    }
}
