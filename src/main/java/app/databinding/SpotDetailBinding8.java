/*
 * Declares the layout of a spot detail section built from eleven included bindings: three color
 * text rows, two text sections and six date item rows. All of them are driven by one spot detail
 * view model set through the abstract setter. The constructor only stores the references it
 * receives.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

public abstract class SpotDetailBinding8 extends androidx.databinding.ViewDataBinding {

    public final ColorTextBinding titleView;

    public final ColorTextBinding subtitleView;

    public final TextBinding3 sectionA;

    public final TextBinding3 sectionB;

    public final ColorTextBinding infoView;

    public final DateItemBinding priceView;

    public final DateItemBinding ratingView;

    public final DateItemBinding addressView;

    public final DateItemBinding phoneView;

    public final DateItemBinding hoursView;

    public final DateItemBinding websiteView;

    public SpotDetailViewModel viewModel;

    public SpotDetailBinding8(androidx.databinding.DataBindingComponent component, View root,
                              ColorTextBinding titleView, ColorTextBinding subtitleView,
                              TextBinding3 sectionA, TextBinding3 sectionB,
                              ColorTextBinding infoView, DateItemBinding priceView,
                              DateItemBinding ratingView, DateItemBinding addressView,
                              DateItemBinding phoneView, DateItemBinding hoursView,
                              DateItemBinding websiteView) {
        // Twelve local field ids are reserved for observables that a subclass may register, which
        // is more than the eleven included bindings stored here.
        super(component, root, 12);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.infoView = infoView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.hoursView = hoursView;
        this.websiteView = websiteView;
    }

    public abstract void setViewModel(SpotDetailViewModel viewModel);
}
