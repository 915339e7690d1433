/*
 * Binds one ViaItem to a list row: a number, an icon, a title, a date or a duration, and a click
 * that selects the item. Six observables are reached from the item, one of them through its owner.
 * Each sits in its own slot, 0 to 5, and its change handler sets one dirty bit, while setItem sets
 * bit 64 and invalidateAll bit 128. executeBindings reads and re-registers only the observables
 * whose masks the dirty bits hit, and writes only the matching views. The owner's time mode picks
 * which of dateView and timeView is shown.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import java.util.Date;

import app.bike.badge.BadgeContent;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import navi.GoalViaArrivalTimeType;
import guide.via.ViaItem;
import guide.via.ViaViewModel;
import ui.listener.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DateTimeItemBinding extends TextItemBinding implements IndexedClickListener.ClickHandler {
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 128. Bits: 1 number, 2
     * icon, 4 sequence, 8 owner time mode, 16 title, 32 time, 64 item, 128 everything.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView2;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView timeView;
    @Nullable
    public final IndexedClickListener clickHandler;

    public DateTimeItemBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings collects the row's six tagged views into an array, indexed 0 to 5 as the
        // private constructor reads them.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, null));
    }

    private DateTimeItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot 5 is handed to TextItemBinding as titleView. Each cast throws ClassCastException if
        // the layout's views sit at different indexes.
        super(_bindingComponent, _root, (TextView) _bindings[5]);
        // Each tag is cleared once its view has been found, since lookup through mapBindings is
        // finished.
        this.titleView.setTag((Object) null);
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag((Object) null);
        this.iconView = (ImageView) _bindings[1];
        this.iconView.setTag((Object) null);
        this.titleView2 = (TextView) _bindings[2];
        this.titleView2.setTag((Object) null);
        this.dateView = (TextView) _bindings[3];
        this.dateView.setTag((Object) null);
        this.timeView = (TextView) _bindings[4];
        this.timeView.setTag((Object) null);
        // setRootTag ties _root to this binding so the binding can later be found from the view.
        this.setRootTag(_root);
        // Built in the constructor, so the listener exists when the first bit-128 pass attaches it
        // to rootLayout.
        this.clickHandler = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is in every mask of executeBindings, so every output is re-applied, the click
            // listener among them.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setItem(@Nullable ViaItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 64 is in every data mask, so a new item re-reads and re-registers all six
            // observables and drops those of the old item.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ObservableField) object, fieldId);
            case 1:
                return onChangeItem$icon((ObservableField) object, fieldId);
            case 2:
                return onChangeItem$sequence((ObservableInt) object, fieldId);
            case 3:
                return onChangeItem$owner$timeMode((ObservableField) object, fieldId);
            case 4:
                return onChangeItem$title((ObservableField) object, fieldId);
            case 5:
                return onChangeItem$time((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(ObservableField object, int fieldId) {
        // Only fieldId 0, the whole-value change, marks a bit. Any other id returns false and
        // requests nothing; the same holds for each handler below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem$icon(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem$sequence(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem$owner$timeMode(ObservableField object, int fieldId) {
        // Bit 8 lands only in mask 200, so a time-mode change re-runs just the visibility pair of
        // dateView and timeView.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem$title(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem$time(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(View v, int count) {
        // Reads the field once, so a null item, as before setItem, makes the click a no-op. v and
        // count are not used.
        ViaItem item = this.item;
        if (item != null) {
            item.select();
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so changes arriving during the pass set bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ViaItem item = this.item;
        Integer itemNumber;
        BadgeContent itemIcon;
        String itemTitle;
        Date date;
        int itemSequence;
        boolean isEqual;
        boolean isDateTime;
        // 255 covers all eight bits. When none are set, every local keeps its null, 0 or false
        // default.
        if ((dirtyFlags & 255L) != 0L) {
            // 193 is 128 + 64 + 1: a full rebind, a new item, or a number change.
            if ((dirtyFlags & 193L) != 0L) {
                ObservableField itemNumberField;
                if (item != null) {
                    itemNumberField = item.getNumber();
                } else {
                    itemNumberField = null;
                }

                // With a null item this registers null, which drops the slot's previous observer;
                // the same holds for each registration below.
                this.updateRegistration(0, itemNumberField);
                if (itemNumberField != null) {
                    itemNumber = (Integer) itemNumberField.get();
                } else {
                    itemNumber = null;
                }
            } else {
                itemNumber = null;
            }

            if ((dirtyFlags & 194L) != 0L) {
                ObservableField itemIconField;
                if (item != null) {
                    itemIconField = item.getIcon();
                } else {
                    itemIconField = null;
                }

                this.updateRegistration(1, itemIconField);
                if (itemIconField != null) {
                    itemIcon = (BadgeContent) itemIconField.get();
                } else {
                    itemIcon = null;
                }
            } else {
                itemIcon = null;
            }

            // 196 is 128 + 64 + 4. A null sequence field yields 0.
            if ((dirtyFlags & 196L) != 0L) {
                ObservableInt itemSequenceField;
                if (item != null) {
                    itemSequenceField = item.getSequence();
                } else {
                    itemSequenceField = null;
                }

                this.updateRegistration(2, itemSequenceField);
                if (itemSequenceField != null) {
                    itemSequence = itemSequenceField.get();
                } else {
                    itemSequence = 0;
                }
            } else {
                itemSequence = 0;
            }

            // 208 is 128 + 64 + 16.
            if ((dirtyFlags & 208L) != 0L) {
                ObservableField itemTitleField;
                if (item != null) {
                    itemTitleField = item.getTitle();
                } else {
                    itemTitleField = null;
                }

                this.updateRegistration(4, itemTitleField);
                if (itemTitleField != null) {
                    itemTitle = (String) itemTitleField.get();
                } else {
                    itemTitle = null;
                }
            } else {
                itemTitle = null;
            }

            // 224 is 128 + 64 + 32.
            if ((dirtyFlags & 224L) != 0L) {
                ObservableField itemTime;
                if (item != null) {
                    itemTime = item.getTime();
                } else {
                    itemTime = null;
                }

                this.updateRegistration(5, itemTime);
                if (itemTime != null) {
                    date = (Date) itemTime.get();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }

            // 200 is 128 + 64 + 8. getOwner and getTimeMode are both null-checked, so a missing
            // owner yields a null mode and leaves both flags false.
            if ((dirtyFlags & 200L) != 0L) {
                ViaViewModel viaViewModel;
                if (item != null) {
                    viaViewModel = item.getOwner();
                } else {
                    viaViewModel = null;
                }

                ObservableField timeModeField;
                if (viaViewModel != null) {
                    timeModeField = viaViewModel.getTimeMode();
                } else {
                    timeModeField = null;
                }

                this.updateRegistration(3, timeModeField);
                GoalViaArrivalTimeType timeModeFieldValue;
                if (timeModeField != null) {
                    timeModeFieldValue = (GoalViaArrivalTimeType) timeModeField.get();
                } else {
                    timeModeFieldValue = null;
                }

                // At most one flag is true. TIME feeds timeView's visibility and DATETIME feeds
                // dateView's; any other mode, or null, leaves both false.
                isEqual = timeModeFieldValue == GoalViaArrivalTimeType.TIME;
                isDateTime = timeModeFieldValue == GoalViaArrivalTimeType.DATETIME;
            } else {
                isDateTime = false;
                isEqual = false;
            }
        } else {
            itemNumber = null;
            itemIcon = null;
            itemTitle = null;
            date = null;
            itemSequence = 0;
            isDateTime = false;
            isEqual = false;
        }

        // Each write uses the same mask as its read above, so a default left by a skipped read is
        // never written. Example: a title change gives 16; 16 & 208 is nonzero and 16 & 193 is
        // zero, so only titleView2 is updated.
        if ((dirtyFlags & 193L) != 0L) {
            TextViewBindings.setDistanceWithSuffix(this.titleView, itemNumber, null);
        }

        // Only a full rebind attaches the listener. onItemClick reads this.item at click time, so
        // a new item needs no re-attach.
        if ((dirtyFlags & 128L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }

        if ((dirtyFlags & 194L) != 0L) {
            ImageViewBindings.setImageFromModel(this.iconView, itemIcon);
        }

        if ((dirtyFlags & 208L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView2, itemTitle);
        }

        if ((dirtyFlags & 200L) != 0L) {
            // dateView gets its visibility from mask 200 and its text from mask 224, so a
            // time-mode change alone does not rewrite the date.
            ViewBindings.setVisibleIfNotNull(this.dateView, isDateTime);
            ViewBindings.setVisibleIfNotNull(this.timeView, isEqual);
        }

        if ((dirtyFlags & 224L) != 0L) {
            TextViewBindings.setTimeText(this.dateView, date);
        }

        if ((dirtyFlags & 196L) != 0L) {
            // timeView is fed the sequence int, not the date.
            TextViewBindings.setDuration(this.timeView, itemSequence, null, null);
        }

    }
}
