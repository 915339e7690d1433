/*
 * Abstract binding holding a time text view and a VicsTimeView with two nullable variables,
 * vicsInfo and visible, whose setters subclasses implement; the base binding is told to track
 * three local observable fields.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map.ui2.ScaleBarViewModel;
import com.sysazo.naviparts.view.map.widget.VicsTimeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VicsTimeBinding3 extends ViewDataBinding {

    // views

    @NonNull
    public final TextView timeText;
    @NonNull
    public final VicsTimeView vicsTimeView;

    // variables

    @Nullable
    public ScaleBarViewModel vicsInfo;
    @Nullable
    public Boolean visible;

    public static final int DEFAULT_FLAGS = 0;

    public VicsTimeBinding3(@Nullable DataBindingComponent bindingComponent, @Nullable View root, @NonNull TextView timeText, @Nullable VicsTimeView vicsTimeView
    ) {
        // Both views are stored as passed; vicsTimeView may be null per its annotation.
        super(bindingComponent,root,3);
        this.timeText = timeText;
        this.vicsTimeView = vicsTimeView;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setVicsInfo(@Nullable ScaleBarViewModel vicsInfo);

}
