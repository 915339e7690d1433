/*
 * Abstract binding for the folder icon selection dialog. It holds six radio buttons, their
 * RadioGroup, the enclosing ScrollView and the DialogSelectFolderIconViewModel that subclasses
 * bind through setViewModel. inflate builds an instance from the dialog_select_folder_icon layout
 * without a parent, so the caller places the root view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sysazo.local.bike.presentation.lanrazo.editfolder.DialogSelectFolderIconViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectFolderIconDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialRadioButton firstRadio;

    public final MaterialRadioButton secondRadio;

    public final MaterialRadioButton thirdRadio;

    public final RadioGroup radioGroup;

    public final MaterialRadioButton fourthRadio;

    public final MaterialRadioButton fifthRadio;

    public final MaterialRadioButton sixthRadio;

    public final ScrollView scrollView;

    public DialogSelectFolderIconViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public SelectFolderIconDialogBinding(DataBindingComponent bindingComponent, View root, MaterialRadioButton firstRadio, MaterialRadioButton secondRadio, MaterialRadioButton thirdRadio, RadioGroup radioGroup, MaterialRadioButton fourthRadio, MaterialRadioButton fifthRadio, MaterialRadioButton sixthRadio, ScrollView scrollView) {
        // Reserves one observed-field slot and only stores the views it receives.
        super(bindingComponent, root, 1);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.sixthRadio = sixthRadio;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(DialogSelectFolderIconViewModel viewModel);

    public static SelectFolderIconDialogBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attach set to false, the inflated root is not added to any view
        // group and its XML layout params are not resolved against a parent. DataBindingUtil
        // returns the concrete binding for that layout, typed to this class by inference.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_select_folder_icon, null, false);
    }
}
