/*
 * Binds one member row of a group drive: a title with a fallback text, a value text, a leader
 * label, a status text, a colour applied to texts and divider, and an icon visibility. Each setter
 * stores one field, sets its own dirty bit and requests a rebind. invalidateAll sets bit 0x80, and
 * executeBindings tests each view's mask, made of its input bit plus 0x80. Several setters store
 * into a field with a different name, so follow the field, not the setter, when tracing a view.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.R;

import app.ui.binding.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GroupDriveMemberBinding extends GroupDriveMemberBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the member icon is found by id, at slot 7.
        sViewsWithIds.put(R.id.group_drive_member_icon, 7);
    }
    public long dirtyFlags;

    /**
     * The constructor does not call invalidateAll, so nothing is pending until a setter or
     * invalidateAll runs.
     */
    public GroupDriveMemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView, View view, ImageView imageView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, root, textView, view, imageView, textView2, textView3, textView4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCountValue(int CountValue) {
        this.countValue = CountValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        requestRebind();
    }

    @Override
    public final void setColorValue(int ColorValue) {
        this.colorValue = ColorValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    /**
     * Stores into isArrivalTimeNothing, which drives iconView visibility under mask 0x88.
     */
    @Override
    public final void setVisibleFlag(Boolean visibleFlag) {
        this.isArrivalTimeNothing = visibleFlag;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        requestRebind();
    }

    /**
     * Stores into nameText, which is shown in valueView under mask 0x84.
     */
    @Override
    public final void setLabelText(String labelText) {
        this.nameText = labelText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    /**
     * Stores into isLeader, which picks the subValueView text under mask 0xc0.
     */
    @Override
    public final void setEnabledFlag(Boolean enabledFlag) {
        this.isLeader = enabledFlag;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(139);
        requestRebind();
    }

    /**
     * Stores into labelText, which is shown in titleView under mask 0xa0, with a fallback when it
     * is null.
     */
    @Override
    public final void setNameText(String nameText) {
        this.labelText = nameText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A setter that races with these reads sets its bit after the snapshot was cleared, so its
        // value is picked up again on the next rebind.
        int countValue = this.countValue;
        int colorValue = this.colorValue;
        java.lang.String nameText = this.nameText;
        java.lang.Boolean isArrivalTimeNothing = this.isArrivalTimeNothing;
        java.lang.String labelText = this.labelText;
        java.lang.Boolean isLeader = this.isLeader;
        boolean labelTextNull = false;
        // Mask 0xa0 is the labelText bit 0x20 plus the full-rebind bit 0x80; for example,
        // setNameText(null) leaves 0x20 and sets labelTextNull.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read labelText == null
            if (labelText == null) {
                labelTextNull = true;
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                if (labelTextNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        java.lang.String leaderText;
        if ((dirtyFlags & 0xc0L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset leader flag shows no leader
            // text.
            boolean leader = androidx.databinding.ViewDataBinding.safeUnbox(isLeader);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (leader) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if (leader) {
                leaderText = subValueView.getResources().getString(R.string.group_drive_detail_member_section_leader);
            } else {
                leaderText = null;
            }
        } else {
            leaderText = null;
        }

        // Example: after setNameText(null), titleView gets the
        // group_drive_detail_member_section_arrival_time_nothing string; after setNameText("abc"),
        // it gets abc unchanged.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (labelTextNull){
                    labelText = titleView.getResources().getString(R.string.group_drive_detail_member_section_arrival_time_nothing);
                }
        } else {
            labelText = null;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, labelText);
        }

        // A colour change recolours both texts; tinting the divider needs API 21 (LOLLIPOP) or
        // later, so older devices skip it.
        if ((dirtyFlags & 0x82L) != 0) {
                this.titleView.setTextColor((colorValue));
                this.detailView.setTextColor((colorValue));
                if (androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    this.dividerView.setBackgroundTintList(ColorStateList.valueOf(colorValue));
                }
        }

        // Passes the boxed flag as stored, null included.
        if ((dirtyFlags & 0x88L) != 0) {
                ViewBindings.setVisibleIfNotNull(this.iconView, isArrivalTimeNothing);
        }

        if ((dirtyFlags & 0x84L) != 0) {
                TextViewBindingAdapter.setText(this.valueView, nameText);
        }

        // Runs when the isLeader bit or the full-rebind bit is set; leaderText stays null unless
        // the flag unboxes to true, which clears the text.
        if ((dirtyFlags & 0xc0L) != 0) {
                TextViewBindingAdapter.setText(this.subValueView, leaderText);
        }

        if ((dirtyFlags & 0x81L) != 0) {
                // setText(int) reads countValue as a string resource id, not as a number to print;
                // 0 (a member with no status yet) shows no status.
                if (countValue != 0) this.detailView.setText(countValue); else this.detailView.setText(null);
        }
    }

}
