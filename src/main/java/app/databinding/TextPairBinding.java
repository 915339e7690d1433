/*
 * Declares a row with an icon, a primary text and a secondary text, and holds title, subtitle and
 * count values that subclasses apply through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {

    public final TextView primaryText;

    public final TextView secondaryText;

    public final ImageView iconView;

    public String subtitle;

    public int count;

    public String title;

    /**
     * The component comes last in this constructor but is passed first to the base class; no local
     * field ids are reserved.
     */
    public TextPairBinding(View root, ImageView iconView, TextView primaryText, TextView secondaryText,
                           androidx.databinding.DataBindingComponent component) {
        super(component, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconView = iconView;
    }

    public abstract void setLabel(String title);

    public abstract void setBadgeCount(int count);

    public abstract void setSubtitle(String subtitle);
}
