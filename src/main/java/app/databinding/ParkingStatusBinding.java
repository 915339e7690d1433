/*
 * Base for a parking status binding with two TextViews and three variables: a nullable Boolean
 * visible flag, a primary ParkingStatus and a secondary ParkingStatus. The setters are abstract,
 * so the subclass decides how the statuses reach firstText and secondText. The getters return the
 * stored fields, which are null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.sapa.ParkingStatus;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ParkingStatusBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public Boolean mVisible;

    public ParkingStatus mPrimaryStatus;

    public ParkingStatus mSecondaryStatus;

    public ParkingStatusBinding(DataBindingComponent _bindingComponent, View _root, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setVisible(Boolean visible);

    public Boolean getVisible() {
        return mVisible;
    }

    public abstract void setPrimaryStatus(ParkingStatus primaryStatus);

    public ParkingStatus getPrimaryStatus() {
        return mPrimaryStatus;
    }

    public abstract void setSecondaryStatus(ParkingStatus secondaryStatus);

    public ParkingStatus getSecondaryStatus() {
        return mSecondaryStatus;
    }
}
