package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView;
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView;

import app.introduction.IntroductionPermissionViewModel;

/**
 * Holds the introduction screen's views as final fields, each set once in the constructor. A
 * subclass supplies setViewModel.
 */
public abstract class IntroductionFragmentBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates fragment_introduction_permission.xml, whose generated binding is this class. */
    public static IntroductionFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_introduction_permission, root, attachToRoot);
    }
    /**
     * The value is always 0, since the static block below is its only assignment.
     */
    public static final int NO_FILTER;
    public IntroductionPermissionViewModel mViewModel;
    public final TextButtonMainHighFilledView startButton;
    public final IntroductionAgreementChipsView agreementChips;
    public final IconWithTextListItemView firstItemView;
    public final IconWithTextListItemView secondItemView;
    public final TextView firstLabel;
    public final TextView secondLabel;

    static {
        NO_FILTER = 0;
    }

    public IntroductionFragmentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
            , TextButtonMainHighFilledView startButton, IntroductionAgreementChipsView agreementChips, IconWithTextListItemView firstItemView, IconWithTextListItemView secondItemView, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, 4);
        this.startButton = startButton;
        this.agreementChips = agreementChips;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
    public abstract void setViewModel(IntroductionPermissionViewModel viewModel);

    public IntroductionPermissionViewModel getViewModel() {
        return mViewModel;
    }
}
