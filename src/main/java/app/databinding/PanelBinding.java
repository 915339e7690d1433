/*
 * Declares the binding for a FenvaDex detail panel: a back button, top and bottom containers, a
 * footer, and the SpotDetailInfoBinding of an included layout, with a FenvaDexDetailViewModel
 * given through the abstract setViewModel. The constructor reserves one local field slot in the
 * superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.fenvadex.route.FenvaDexDetailViewModel;

public abstract class PanelBinding extends androidx.databinding.ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    
    public FenvaDexDetailViewModel viewModel;
    
    public final ImageButton backButton;
    
    public final LinearLayout topContainer;
    
    /**
     * Held as a binding rather than a view, so the included layout's own views are reached through
     * it.
     */
    public final SpotDetailInfoBinding innerBinding;
    
    public final LinearLayout bottomContainer;
    
    public final LinearLayout footerLayout;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public PanelBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageButton backButton, final LinearLayout topContainer, final SpotDetailInfoBinding innerBinding, final LinearLayout bottomContainer, final LinearLayout footerLayout) {
        super(dataBindingComponent, view, 1);
        this.backButton = backButton;
        this.topContainer = topContainer;
        this.innerBinding = innerBinding;
        this.bottomContainer = bottomContainer;
        this.footerLayout = footerLayout;
    }
    
    public abstract void setViewModel(final FenvaDexDetailViewModel p0);
}
