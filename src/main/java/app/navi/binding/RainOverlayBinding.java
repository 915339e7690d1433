/*
 * Abstract binding for the navigation-parts fragment layout. It holds the layout's frame layout,
 * an included SectionBinding panel and the rain overlay view, plus two bindable variables set
 * through abstract setters. The static inflate helper delegates to DataBindingUtil, which creates
 * the concrete binding for that layout. The constructor reserves two observable field slots.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.naviparts.view.map.widget.compose.MapPartsRainOverlayView;

import app.map.ui2.EmergencyCallViewModel2;
import app.map.ui2.StreamViewModel;

public abstract class RainOverlayBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;

    /** Inflates fragment_naviparts.xml, whose generated binding is this class. */
    public static RainOverlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_naviparts, root, attachToRoot);
    }

    public final FrameLayout frameLayout;

    /**
     * Binding of the included info panel, exposed so that its own views can be reached.
     */
    public final SectionBinding infoPanel;

    public final MapPartsRainOverlayView rainOverlay;

    public EmergencyCallViewModel2 mRainData;

    public StreamViewModel mRainSummary;

    public RainOverlayBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout, SectionBinding infoPanel, MapPartsRainOverlayView rainOverlay) {
        super(_bindingComponent, _root, 2);
        this.frameLayout = frameLayout;
        this.infoPanel = infoPanel;
        this.rainOverlay = rainOverlay;
    }

    public abstract void setRainData(EmergencyCallViewModel2 rainData);

    public abstract void setRainSummary(StreamViewModel rainSummary);
}
