/*
 * Holds the six bound views and the view model for the introduction permission screen, and leaves
 * setViewModel to a subclass. The static inflate builds the layout and maps its tagged views into
 * seven slots. It then returns an IntroductionPermissionBinding set up for a full first bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView;
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.introduction.IntroductionPermissionViewModel;

import com.sysazo.local.bike.R;

public abstract class IntroductionFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This value is fixed at 0 in the static block.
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
        // The 4 passed to the base class is the number of local field ids it keeps for watched
        // observables.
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

    /**
     * Inflates fragment_introduction_permission (attached to root when asked) and binds it the
     * way the app's layout-to-binding mapper does (that mapper is not in this build): slot 1 is
     * the chips, 2 the title, 3 the description, 4 and 5 the two list items, 6 the button.
     */
    public static IntroductionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root without attaching lets the inflater build layout params from root; the view
        // is added by hand only when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_introduction_permission, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // There are seven slots with no included layouts and no views found by id, so every entry
        // comes from a binding tag; slot 0 is the root ConstraintLayout.
        Object[] bindings = mapBindings(component, view, 7, null, null);
        TextButtonMainHighFilledView mainButton = (TextButtonMainHighFilledView) bindings[6];
        IntroductionAgreementChipsView agreementChips = (IntroductionAgreementChipsView) bindings[1];
        IconWithTextListItemView firstListItem = (IconWithTextListItemView) bindings[4];
        IconWithTextListItemView secondListItem = (IconWithTextListItemView) bindings[5];
        TextView descriptionText = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[2];
        // The argument order decides which view lands in each field of the base class; the
        // description text is passed before the title text.
        IntroductionPermissionBinding binding = new IntroductionPermissionBinding(component, view, mainButton, agreementChips,
                firstListItem, secondListItem, descriptionText, titleText);
        // All bits are set before the tags are cleared, and invalidateAll at the end then
        // schedules the first bind.
        binding.setDirtyFlags(-1L);
        mainButton.setTag(null);
        agreementChips.setTag(null);
        firstListItem.setTag(null);
        secondListItem.setTag(null);
        descriptionText.setTag(null);
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag records the binding on the root view so it can be found from that view later.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
