/*
 * Abstract binding holder for a layout that holds a NoInputFenmeTiaBoxView and an included
 * VicsTimeBinding. It carries two variables, mWordBox and mWordBoxInfo, whose setters subclasses
 * implement. The base class reserves one observable slot.
 */
package app.navi.binding;

import android.view.View;

import app.map.ui2.FenmeTiaBoxViewModel2;
import app.map.ui2.ScaleBarViewModel;

import com.sysazo.local.bike.compose.driveuicomponent.NoInputFenmeTiaBoxView;

public abstract class FenmeTiaBoxBinding2 extends androidx.databinding.ViewDataBinding  {
    public FenmeTiaBoxViewModel2 mWordBox;
    public ScaleBarViewModel mWordBoxInfo;
    public final NoInputFenmeTiaBoxView fenmeTiaBox;
    public final VicsTimeBinding vicsTime;

    public FenmeTiaBoxBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , NoInputFenmeTiaBoxView fenmeTiaBox
        , VicsTimeBinding vicsTime
        ) {
        super(_bindingComponent, _root, 1);
        this.fenmeTiaBox = fenmeTiaBox;
        this.vicsTime = vicsTime;
    }

    public abstract void setWordBox(FenmeTiaBoxViewModel2 wordBox);

    public abstract void setWordBoxInfo(ScaleBarViewModel wordBoxInfo);
}
