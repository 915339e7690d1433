/*
 * Abstract binding exposing five bound values, a title string and boxed Integer and Float numbers
 * that may be null, each with an abstract setter for the concrete subclass.
 */
package app.databinding;

import android.view.View;

public abstract class NumberItemBinding extends androidx.databinding.ViewDataBinding {
   public NumberItemBinding(View _root, int _localFieldCount, Object _bindingComponent) {
      // Receives root, count, component and reorders them for the ViewDataBinding constructor.
      super(_bindingComponent, _root, _localFieldCount);
   }

   public static final int DEFAULT_FLAGS = 0;
   public String title;
   public Integer number;
   public Float ratio;
   public Integer index;
   public Integer total;

   public abstract void setNumber(Integer number);

   public abstract void setIndex(Integer index);

   public abstract void setTitle(String title);

   public abstract void setTotal(Integer total);

   public abstract void setRatio(Float ratio);
}
