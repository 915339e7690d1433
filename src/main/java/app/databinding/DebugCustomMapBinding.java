package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.debugmenu.custom.DebugCustomMapViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * デバッグメニューのカスタムマップ画面用DataBinding。
 */
public abstract class DebugCustomMapBinding extends ViewDataBinding {

    // ========================================================================
    // Constants
    // ========================================================================

    public static final int MAX_LINES = 0;


    // ========================================================================
    // DataBinding Fields
    // ========================================================================

    public final CheckBox checkBox1;

    public final TextView label1View;

    public final CheckBox checkBox2;

    public final CheckBox checkBox3;

    public final TextView label2View;

    public final CheckBox checkBox4;

    public final CheckBox checkBox5;

    public final CheckBox checkBox6;

    public final CheckBox checkBox7;

    /**
     * Starts null and is public. The abstract setter below is the only path this class declares
     * for assigning it.
     */
    public DebugCustomMapViewModel viewModel;


    /**
     * Seven check boxes and two labels share just two types, so passing them in the wrong order
     * still compiles. Keep this parameter order in step with the subclass that calls it.
     */
    public DebugCustomMapBinding(final DataBindingComponent bindingComponent,
                                 final View root,
                                 final CheckBox checkBox1,
                                 final TextView label1View,
                                 final CheckBox checkBox2,
                                 final CheckBox checkBox3,
                                 final TextView label2View,
                                 final CheckBox checkBox4,
                                 final CheckBox checkBox5,
                                 final CheckBox checkBox6,
                                 final CheckBox checkBox7) {
        super(bindingComponent, root, 9);
        this.checkBox1 = checkBox1;
        this.label1View = label1View;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.label2View = label2View;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
    }


    // ========================================================================
    // Bindings
    // ========================================================================

    public abstract void setViewModel(DebugCustomMapViewModel viewModel);

}
