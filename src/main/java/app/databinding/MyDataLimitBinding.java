/*
 * Fills a limit dialog's title and message from four variables: a total, a data type and two ints.
 * The title uses one of two format strings, chosen by whether the data type is SPOT, and is
 * formatted with the total. The message formats the two ints. Setters mark bits in dirtyFlags, and
 * executeBindings formats only what those bits touch.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.my.MyDataType;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MyDataLimitBinding extends MyDataTypeBinding {

    /**
     * Bits: 0x1 total, 0x2 data type, 0x4 setPosition, 0x8 setCount, 0x10 full invalidation. 0x20
     * and 0x40 are only added to the local copy during a pass.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final TextView Title;
    @NonNull
    public final TextView Message;

    public MyDataLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, 0, bindingComponent);
        // Three slots: 0 is the root LinearLayout, 1 the title and 2 the message.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.Title = (TextView) bindings[1];
        this.Title.setTag(null);
        this.Message = (TextView) bindings[2];
        this.Message.setTag(null);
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
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(int Count) {
        // setCount stores into the position field and setPosition stores into count.
        // executeBindings reads them back under the matching names, so the value given to setCount
        // becomes the message's first format argument.
        this.position = Count;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.count = Position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setDataType(@Nullable MyDataType DataType) {
        this.dataType = DataType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setTotal(int Total) {
        this.total = Total;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int Total = this.total;
        MyDataType DataType = this.dataType;
        int Position = this.count;
        int Count = this.position;

        long flag = dirtyFlags & 0x13L;
        boolean FlagDataTypeSPOT = false;
        if (flag != 0) {
            // Any data type other than SPOT, null included, picks the folder title.
            FlagDataTypeSPOT = (DataType == MyDataType.SPOT);
            if ((flag != 0)) {
                if (FlagDataTypeSPOT) {
                    // Adding 0x40 or 0x20 to the local flags makes the block below format only the
                    // title that will be shown.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        long flag1 = dirtyFlags & 0x1cL;
        String formatMessageViewResourcesStringMyDataLimitDialogMessagePositionCount = null;
        if ((flag1 != 0)) {
            // For example, setCount(3) and setPosition(10) pass 3 and then 10 as the format
            // arguments.
            formatMessageViewResourcesStringMyDataLimitDialogMessagePositionCount = Message.getResources().getString(R.string.my_data_limit_dialog_message, Count, Position);
        }
        String formatObservableResourcesStringMyFolderLimitDialogTitleViewModel = null;
        String formatObservableResourcesStringMyFolderLimitDialogTitleViewModel1 = null;

        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x20L) != 0) {
                formatObservableResourcesStringMyFolderLimitDialogTitleViewModel1 = Title.getResources().getString(R.string.my_folder_limit_dialog_title, Total);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                formatObservableResourcesStringMyFolderLimitDialogTitleViewModel = Title.getResources().getString(R.string.my_spot_limit_dialog_title, (Total));
            }
        }

        long flagValue7 = dirtyFlags & 0x13L;
        String value5 = null;
        if (flagValue7 != 0) {
            // For example, SPOT with a total of 20 formats the spot title with 20.
            value5 = (FlagDataTypeSPOT) ? formatObservableResourcesStringMyFolderLimitDialogTitleViewModel : formatObservableResourcesStringMyFolderLimitDialogTitleViewModel1;
        }
        if ((dirtyFlags & 0x13L) !=0 ) { TextViewBindingAdapter.setText(Title, value5);
        }
        if ((dirtyFlags & 0x1cL) !=0 ) { TextViewBindingAdapter.setText(Message, formatMessageViewResourcesStringMyDataLimitDialogMessagePositionCount);
        }
    }
}
