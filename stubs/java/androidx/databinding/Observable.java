// Stand-in for androidx.databinding:databinding-common (Observable): an object whose properties report changes to
// registered callbacks. Same members as the served databinding-common jar, which can replace this file.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId is a BR id, or BR._all (0) when every property may have changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
