/*
 * Holds the settings for one Connected Screen entry and moves them between processes through a
 * Parcel: four flags, four texts, a collapsed and an expanded RemoteViews, and a background color.
 * writeToParcel writes the fields in a fixed order, and the CREATOR must read them back in exactly
 * that order. equals and hashCode both cover all eleven fields, so two configurations are equal
 * only when every field matches. All fields are public and mutable, so anyone holding an instance
 * can change it after it has been compared or hashed.
 */
package com.bosch.myspin.serversdk;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import app.pelreza.ConnectedScreenConfigurationCreator;

/**
 * A Connected Screen configuration that can be passed on as a {@link Parcelable}.
 */
public class ConnectedScreenConfiguration implements Parcelable {

    public boolean             enabled;
    public boolean             visible;
    public boolean             closeable;
    public boolean             hidden;
    public String              title;
    public String              subtitle;
    public String              label;
    public String              footer;
    public RemoteViews         collapsedView;
    public RemoteViews         expandedView;
    /**
     * The view's background color
     */
    public int                 backgroundColor;

    /**
     * Starts enabled and visible with defaultColor, while closeable and hidden stay false. The
     * static defaultColor is initialized before any constructor runs, even though it is declared
     * further down.
     */
    public ConnectedScreenConfiguration() {
        enabled = true;
        visible = true;
        backgroundColor = defaultColor;
    }

    // Leaves all flags false and the background color at 0.
    public ConnectedScreenConfiguration(int ignored) {
    }

    /**
     * Opaque dark gray: Color.argb packs alpha 255 and RGB 69, 69, 69 into 0xFF454545.
     */
    public static final int defaultColor = Color.argb(255, 69, 69, 69);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() instead of using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final ConnectedScreenConfiguration that = (ConnectedScreenConfiguration) obj;
        if (enabled != that.enabled) {
            return false;
        }
        if (visible != that.visible) {
            return false;
        }
        if (closeable != that.closeable) {
            return false;
        }
        if (hidden != that.hidden) {
            return false;
        }
        if (backgroundColor != that.backgroundColor) {
            return false;
        }
        // Null-safe text comparison: two nulls match, but null against a non-null value does not.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
            return false;
        }
        if (collapsedView != null ? !collapsedView.equals(that.collapsedView) : that.collapsedView != null) {
            return false;
        }
        if (footer != null ? !footer.equals(that.footer) : that.footer != null) {
            return false;
        }
        if (expandedView != null ? !expandedView.equals(that.expandedView) : that.expandedView != null) {
            return false;
        }
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme. The fields are visited in a different order than in
        // equals, but the set of fields is the same, so equal objects still get equal hashes.
        int result = enabled ? 1 : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (closeable ? 1 : 0);
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + (collapsedView != null ? collapsedView.hashCode() : 0);
        result = 31 * result + (footer != null ? footer.hashCode() : 0);
        result = 31 * result + (expandedView != null ? expandedView.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + backgroundColor;
        return result;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are flagged in the parcel contents.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The flags go out as one array in the order enabled, closeable, visible, hidden, which is
        // not their declaration order, so the reader must unpack them by position.
        dest.writeBooleanArray(new boolean[] { enabled, closeable, visible, hidden });
        dest.writeString(title);
        // A missing view is still written as a null parcelable, so its slot keeps its place in the
        // sequence and later fields are not shifted.
        if (collapsedView != null) {
            dest.writeParcelable(collapsedView, flags);
        } else {
            dest.writeParcelable(null, flags);
        }
        dest.writeString(subtitle);
        dest.writeString(footer);
        if (expandedView != null) {
            dest.writeParcelable(expandedView, flags);
        } else {
            dest.writeParcelable(null, flags);
        }
        dest.writeString(label);
        dest.writeInt(backgroundColor);
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances from the parcel layout
     * written above.
     */
    public static final Creator<ConnectedScreenConfiguration> CREATOR = new ConnectedScreenConfigurationCreator();
}
