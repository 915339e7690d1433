/*
 * The abstract data binding for an agreement screen with title and message text, agreement chips
 * and a primary button. Its inflate builds the concrete IntroductionAgreementBinding2 directly on
 * the inflated root instead of going through DataBindingUtil, so attaching to the parent is done
 * by hand afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.introduction.IntroductionViewModel;

import com.sysazo.local.bike.R;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView;

public abstract class IntroductionAgreementBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_INDEX;

    public IntroductionViewModel viewModel;
    public final TextButtonMainHighFilledView primaryButton;
    public final TextView titleText;
    public final TextView messageText;
    public final IntroductionAgreementChipsView agreementChips;

    static {
        LAYOUT_INDEX = 0;
    }

    public IntroductionAgreementBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final TextButtonMainHighFilledView primaryButton, final TextView titleText, final TextView messageText, final IntroductionAgreementChipsView agreementChips) {
        super(dataBindingComponent, view, 1);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.agreementChips = agreementChips;
    }

    public abstract void setViewModel(final IntroductionViewModel viewModel);

    /**
     * Inflates fragment_introduction_agreement (attached to root when asked) and binds it. The
     * app's layout-to-binding mapper is not in this build, so the binding is made here as the
     * mapper would make it.
     */
    public static IntroductionAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attach set to false still uses root for layout params. It also returns
        // the layout's own root, which is the view the binding must wrap; inflating attached would
        // return the parent instead.
        View view = inflater.inflate(R.layout.fragment_introduction_agreement, root, false);
        if (attachToRoot) {
            // root must be non-null here; a null root with attachToRoot true throws
            // NullPointerException.
            root.addView(view);
        }
        // getDefaultComponent returns null when no default component has been set, and that null
        // is then passed on as the component.
        return new IntroductionAgreementBinding2(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
