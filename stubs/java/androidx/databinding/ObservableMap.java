// Stand-in for androidx.databinding:databinding-common (ObservableMap): a Map that reports which key changed.
// Same members as the served databinding-common jar, which can replace this file.
package androidx.databinding;

import java.util.Map;

public interface ObservableMap<K, V> extends Map<K, V> {

    void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback);

    void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback);

    abstract class OnMapChangedCallback<T extends ObservableMap<K, V>, K, V> {
        public abstract void onMapChanged(T sender, K key);
    }
}
