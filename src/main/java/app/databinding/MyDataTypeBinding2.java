/*
 * Declares the abstract binding for the dialog_ex_my_spot_start_using layout, carrying a nullable
 * MyDataType that subclasses set through setDataType; both inflate methods return it through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.my.MyDataType;

public abstract class MyDataTypeBinding2 extends androidx.databinding.ViewDataBinding {
    /** Inflates dialog_ex_my_spot_start_using.xml, whose generated binding is this class. */
    public static MyDataTypeBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_ex_my_spot_start_using, root, attachToRoot);
    }

    public static MyDataTypeBinding2 inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_ex_my_spot_start_using, null, false);
    }

    public static final int DEFAULT_ID = 0;
    @Nullable
    public MyDataType mDataType;

    public MyDataTypeBinding2(View _root, int _localFieldCount, Object _bindingComponent) {
        // The observable slot count comes from the subclass rather than being fixed here.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDataType(@Nullable MyDataType dataType);

    public MyDataType getDataType() {
        return mDataType;
    }

}
