/*
 * Renders a time from a view model's observables onto four text views. The inputs are hour and
 * minute strings, two font sizes and two color resources for the number and unit views, a bold
 * flag and an over-one-hour visibility flag. Each observable is registered in its own slot, 0 to
 * 7; a change calls onFieldChange, which sets the matching bit, and setViewModel sets 0x100.
 * executeBindings reads only the observables whose own bit, 0x100 or 0x200 is set, then pushes
 * each value to its views under the same masks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import com.sysazo.local.bike.presentation.widget.text.TimeTextViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TimeTextBinding2 extends TimeTextBinding {

    /**
     * Bits 0x1 to 0x80 follow slots 0 to 7, 0x100 is the view model and 0x200 is full
     * invalidation. The field starts at zero, because the constructor calls no invalidateAll.
     */
    public long dirtyFlags;

    public TimeTextBinding2(DataBindingComponent bindingComponent, View root, TextView hourTextView,
                            TextView hourUnitTextView, TextView minuteTextView, TextView minuteUnitTextView) {
        super(bindingComponent, root, hourTextView, hourUnitTextView, minuteTextView, minuteUnitTextView);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimeTextViewModel viewModel = this.viewModel;
        String hourText;
        int unitFontColorValue;
        String minuteText;
        int unitFontSizeValue;
        boolean overOneHourValue;
        boolean boldValue;
        int timeFontSizeValue;
        int timeFontColorValue;
        // 0x3ff covers every bit. When none is set, all locals take defaults and no view is
        // touched.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is 0x300 plus its own bit, so a new view model or invalidateAll rereads
            // and re-registers all eight observables. For example, flags of 0x100 make 0x301 &
            // 0x100 nonzero.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField hour;
                if (viewModel != null) {
                    hour = viewModel.getHour();
                } else {
                    hour = null;
                }
                // updateRegistration moves slot 0's listener to the current observable, or drops
                // it when the observable is null.
                updateRegistration(0, hour);
                if (hour != null) {
                    hourText = (String) hour.get();
                } else {
                    hourText = null;
                }
            } else {
                hourText = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableInt timeFontSize;
                if (viewModel != null) {
                    timeFontSize = viewModel.getTimeFontSize();
                } else {
                    timeFontSize = null;
                }
                updateRegistration(1, timeFontSize);
                if (timeFontSize != null) {
                    timeFontSizeValue = timeFontSize.get();
                } else {
                    timeFontSizeValue = 0;
                }
            } else {
                timeFontSizeValue = 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableInt unitFontColor;
                if (viewModel != null) {
                    unitFontColor = viewModel.getUnitFontColor();
                } else {
                    unitFontColor = null;
                }
                updateRegistration(2, unitFontColor);
                // A missing color observable yields 0, which is not looked up and stays 0.
                int colorRes = unitFontColor != null ? unitFontColor.get() : 0;
                // The observable value is treated as a color resource id and is resolved to a
                // color int through the root view's context.
                unitFontColorValue = colorRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes) : 0;
            } else {
                unitFontColorValue = 0;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField minute;
                if (viewModel != null) {
                    minute = viewModel.getMinute();
                } else {
                    minute = null;
                }
                updateRegistration(3, minute);
                if (minute != null) {
                    minuteText = (String) minute.get();
                } else {
                    minuteText = null;
                }
            } else {
                minuteText = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt unitFontSize;
                if (viewModel != null) {
                    unitFontSize = viewModel.getUnitFontSize();
                } else {
                    unitFontSize = null;
                }
                updateRegistration(4, unitFontSize);
                if (unitFontSize != null) {
                    unitFontSizeValue = unitFontSize.get();
                } else {
                    unitFontSizeValue = 0;
                }
            } else {
                unitFontSizeValue = 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean overOneHour;
                if (viewModel != null) {
                    overOneHour = viewModel.isOverOneHour();
                } else {
                    overOneHour = null;
                }
                updateRegistration(5, overOneHour);
                if (overOneHour != null) {
                    overOneHourValue = overOneHour.get();
                } else {
                    overOneHourValue = false;
                }
            } else {
                overOneHourValue = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableInt timeFontColor;
                if (viewModel != null) {
                    timeFontColor = viewModel.getTimeFontColor();
                } else {
                    timeFontColor = null;
                }
                updateRegistration(6, timeFontColor);
                int colorRes = timeFontColor != null ? timeFontColor.get() : 0;
                // Uses the same resource lookup as the unit color; 0 again gives the color int 0.
                timeFontColorValue = colorRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes) : 0;
            } else {
                timeFontColorValue = 0;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableBoolean bold;
                if (viewModel != null) {
                    bold = viewModel.isBold();
                } else {
                    bold = null;
                }
                updateRegistration(7, bold);
                if (bold != null) {
                    boldValue = bold.get();
                } else {
                    boldValue = false;
                }
            } else {
                boldValue = false;
            }
        } else {
            boldValue = false;
            timeFontColorValue = 0;
            unitFontColorValue = 0;
            hourText = null;
            minuteText = null;
            unitFontSizeValue = 0;
            overOneHourValue = false;
            timeFontSizeValue = 0;
        }

        // Each view update uses the same mask as its read, so defaults from skipped branches never
        // reach a view. For example, a minute-only change (0x8) updates minuteView's text and
        // nothing else.
        if ((dirtyFlags & 0x301L) != 0) {
            // The hour string goes to dayView.
            TextViewBindingAdapter.setText(dayView, hourText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Time color and size go to dayView and minuteView; the unit color and size below go
            // to hourView and secondView.
            dayView.setTextColor(timeFontColorValue);
            minuteView.setTextColor(timeFontColorValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindings.setTextSizeRes(dayView, timeFontSizeValue);
            TextViewBindings.setTextSizeRes(minuteView, timeFontSizeValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Bold applies to all four views.
            TextViewBindings.setBold(dayView, boldValue);
            TextViewBindings.setBold(hourView, boldValue);
            TextViewBindings.setBold(minuteView, boldValue);
            TextViewBindings.setBold(secondView, boldValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The over-one-hour flag drives only dayView and hourView.
            ViewBindings.setVisibleIfNotNull(dayView, overOneHourValue);
            ViewBindings.setVisibleIfNotNull(hourView, overOneHourValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            hourView.setTextColor(unitFontColorValue);
            secondView.setTextColor(unitFontColorValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindings.setTextSizeRes(hourView, unitFontSizeValue);
            TextViewBindings.setTextSizeRes(secondView, unitFontSizeValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(minuteView, minuteText);
        }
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
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHour((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTimeFontSize((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelUnitFontColor((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMinute((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelUnitFontSize((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelOverOneHour((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTimeFontColor((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelBold((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHour(ObservableField ViewModelHour, int fieldId) {
        // Only field id 0 counts; that is the id an observable wrapper reports when its whole
        // value is set.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeFontSize(ObservableInt ViewModelTimeFontSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitFontColor(ObservableInt ViewModelUnitFontColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinute(ObservableField ViewModelMinute, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitFontSize(ObservableInt ViewModelUnitFontSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverOneHour(ObservableBoolean ViewModelOverOneHour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeFontColor(ObservableInt ViewModelTimeFontColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBold(ObservableBoolean ViewModelBold, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TimeTextViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every read mask, so the next pass refreshes every observable
            // from the new view model.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
}
