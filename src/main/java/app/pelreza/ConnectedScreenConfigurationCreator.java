/*
 * Rebuilds a ConnectedScreenConfiguration from a Parcel by reading its fields in a fixed order,
 * which must match the order the writing side used: a boolean array, then strings, RemoteViews and
 * the background color interleaved.
 */
package app.pelreza;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.bosch.myspin.serversdk.ConnectedScreenConfiguration;

/**
 * (Re)creator for {@link ConnectedScreenConfiguration}.
 */
public final class ConnectedScreenConfigurationCreator implements Parcelable.Creator<ConnectedScreenConfiguration> {
    @Override
    public ConnectedScreenConfiguration createFromParcel(final Parcel in) {
        // The int constructor only supplies a starting object, because every field the parcel
        // carries is overwritten below.
        ConnectedScreenConfiguration mConfig = new ConnectedScreenConfiguration(0);
        // The array length must match the number of booleans written, and its entries map in order
        // to enabled, closeable, visible and hidden.
        boolean[] data = new boolean[4];

        // code for boolean variables
        in.readBooleanArray(data);

        mConfig.enabled = data[0];
        mConfig.closeable = data[1];
        mConfig.visible = data[2];
        mConfig.hidden = data[3];

        mConfig.title = in.readString();
        mConfig.collapsedView = in.readParcelable(RemoteViews.class.getClassLoader());
        mConfig.subtitle = in.readString();
        mConfig.footer = in.readString();
        mConfig.expandedView = in.readParcelable(RemoteViews.class.getClassLoader());
        mConfig.label = in.readString();
        mConfig.backgroundColor = in.readInt();

        return mConfig;
    }

    @Override
    public ConnectedScreenConfiguration[] newArray(final int size) {
        return new ConnectedScreenConfiguration[size];
    }
}
