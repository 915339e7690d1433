/*
 * Abstract data binding for one hook-turn balloon layout, holding its icon ImageView and TextView
 * as final fields set once in the constructor.
 */
package app.zalrolix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

public abstract class ZalroLixBaseB extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView textView;

    public ZalroLixBaseB(View view, ImageView imageView, TextView textView, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.iconView = imageView;
        this.textView = textView;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Inflates the bottom-right hook-turn balloon (widget_hook_turn_balloon_bottom_right) with no parent.
     */
    public static ZalroLixBaseB inflate(LayoutInflater inflater) {
        // DataBindingUtil.inflate is generic, so its result is cast to ZalroLixBaseB here, and the
        // layout's binding must be this type or a subclass.
        return DataBindingUtil.inflate(inflater, R.layout.widget_hook_turn_balloon_bottom_right, null, false);
    }
}
