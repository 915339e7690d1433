/*
 * Abstract binding bound to a count, a position, a total and a MyDataType value, each with an
 * abstract setter for the concrete subclass; the static inflate methods build it through
 * DataBindingUtil, which returns the subclass generated for the layout.
 */
package app.databinding;

import android.view.View;

public abstract class MyDataTypeBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates dialog_ex_my_spot_promote.xml, whose generated binding is this class. */
    public static MyDataTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_ex_my_spot_promote, root, attachToRoot);
    }

    public static MyDataTypeBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent the inflated root gets no layout parameters from a container and is not
        // attached, so the caller must add the returned root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_ex_my_spot_promote, null, false);
    }
   public MyDataTypeBinding(View _root, int _localFieldCount, Object _bindingComponent) {
      // The arguments arrive as root, count, component and are reordered here to match the
      // ViewDataBinding constructor.
      super(_bindingComponent, _root, _localFieldCount);
   }

   public static final int DEFAULT_FLAGS = 0;
   public int count;

   public int position;

   public com.sysazo.local.bike.data.my.MyDataType dataType;

   public int total;

   public abstract void setCount(int count);

   public abstract void setPosition(int position);

   public abstract void setDataType(com.sysazo.local.bike.data.my.MyDataType dataType);

   public abstract void setTotal(int total);
}
