/*
 * Declares one row of a prefecture list: a text view plus a prefecture value and a visible flag,
 * both applied by subclasses through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.address.Prefecture;

public abstract class PrefectureBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates item_prefecture_list.xml, whose generated binding is this class. */
    public static PrefectureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_prefecture_list, root, attachToRoot);
    }

    public final TextView prefectureText;

    /**
     * Holds the visible flag; how it reaches the view is left to the subclass setter.
     */
    public boolean visible;

    public Prefecture prefecture;

    public PrefectureBinding(androidx.databinding.DataBindingComponent component, View root, TextView prefectureText) {
        // No local field ids are reserved, so nothing observable is watched.
        super(component, root, 0);
        this.prefectureText = prefectureText;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setPrefecture(Prefecture prefecture);

    public static final int DEFAULT_INDEX = 0;
}
