package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.listeners.CallbackViewModel;
import app.mapui.DefaultCopyrightViewModel;
import app.mapui.MapCopyrightViewModel;
import app.mapui.MapOrientationViewModel;
import app.mapui.MapZoomViewModel;

public abstract class MapToolbarBinding extends androidx.databinding.ViewDataBinding {
    /** Inflates fragment_fenvadex_map.xml, whose generated binding is this class. */
    public static MapToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, as with LayoutInflater.
        // The result comes back as this class through DataBindingUtil's generic return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_fenvadex_map, root, attachToRoot);
    }

    public final static int DEFAULT_VALUE = 0;

    public MapToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , app.databinding.SapaListItemBinding firstView
        , app.databinding.ViewModelBinding secondView
        , android.widget.ImageButton closeButton
        , app.databinding.SimpleTextBinding2 thirdView
        , app.databinding.MapScaleControlBinding fourthView
        ) {
        // Reserves four local observable-field slots for the concrete subclass to register into.
        super(bindingComponent, root, 4);
        this.firstView = firstView;
        this.secondView = secondView;
        this.closeButton = closeButton;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
    /**
     * No handler is set by the constructor, so each stays null until its setter runs and the
     * getters below can return null.
     */
    public MapOrientationViewModel mFirstHandler;
    public MapCopyrightViewModel mSecondHandler;
    public DefaultCopyrightViewModel mThirdHandler;
    public MapZoomViewModel mFourthHandler;
    public CallbackViewModel mFifthHandler;
    /**
     * All five view references are nullable, so callers have to null-check them before use.
     */
    @Nullable
    public final app.databinding.SapaListItemBinding firstView;
    @Nullable
    public final app.databinding.ViewModelBinding secondView;
    @Nullable
    public final android.widget.ImageButton closeButton;
    @Nullable
    public final app.databinding.SimpleTextBinding2 thirdView;
    @Nullable
    public final app.databinding.MapScaleControlBinding fourthView;

    public abstract void setFirstHandler(@Nullable MapOrientationViewModel FirstHandler);

    public MapOrientationViewModel getFirstHandler() {
        return mFirstHandler;
    }

    public abstract void setSecondHandler(@Nullable MapCopyrightViewModel SecondHandler);

    public MapCopyrightViewModel getSecondHandler() {
        return mSecondHandler;
    }

    public abstract void setThirdHandler(@Nullable DefaultCopyrightViewModel ThirdHandler);

    public DefaultCopyrightViewModel getThirdHandler() {
        return mThirdHandler;
    }

    public abstract void setFourthHandler(@Nullable MapZoomViewModel FourthHandler);

    public MapZoomViewModel getFourthHandler() {
        return mFourthHandler;
    }

    public abstract void setFifthHandler(@Nullable CallbackViewModel FifthHandler);

    public CallbackViewModel getFifthHandler() {
        return mFifthHandler;
    }
}
