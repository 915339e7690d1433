// Stand-in for androidx.databinding:databinding-runtime (ObservableArrayMap): an ArrayMap that tells its
// OnMapChangedCallbacks which key was put or removed.
package androidx.databinding;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {
    private transient List<OnMapChangedCallback> mListeners;
    /** True while removeAt runs: ArrayMap's removeAt clears the map when it removes the last entry. */
    private transient boolean mRemoving;

    public ObservableArrayMap() {
    }

    @Override
    public void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        synchronized (this) {
            if (mListeners == null) {
                mListeners = new ArrayList<>();
            }
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        synchronized (this) {
            if (mListeners != null) {
                mListeners.remove(listener);
            }
        }
    }

    @Override
    public void clear() {
        boolean wasEmpty = isEmpty();
        if (!wasEmpty) {
            super.clear();
            if (!mRemoving) {
                notifyChange(null);
            }
        }
    }

    @Override
    public V put(K k, V v) {
        V val = super.put(k, v);
        notifyChange(k);
        return val;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean removeAll(Collection<?> collection) {
        boolean removed = false;
        for (Object key : collection) {
            int index = indexOfKey((K) key);
            if (index >= 0) {
                removed = true;
                removeAt(index);
            }
        }
        return removed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean removed = false;
        for (int i = size() - 1; i >= 0; i--) {
            Object key = keyAt(i);
            if (!collection.contains(key)) {
                removeAt(i);
                removed = true;
            }
        }
        return removed;
    }

    /**
     * The library notifies only when the removed value is non-null; this stub notifies on every
     * removal, including that of a key mapped to null.
     */
    @Override
    public V removeAt(int index) {
        K key = keyAt(index);
        V value;
        mRemoving = true;
        try {
            value = super.removeAt(index);
        } finally {
            mRemoving = false;
        }
        notifyChange(key);
        return value;
    }

    @Override
    public V setValueAt(int index, V value) {
        K key = keyAt(index);
        V oldValue = super.setValueAt(index, value);
        notifyChange(key);
        return oldValue;
    }

    @SuppressWarnings("unchecked")
    private void notifyChange(Object key) {
        // As in ObservableArrayList here, a callback removed during a notification still gets that
        // notification, unlike with the library's MapChangeRegistry.
        OnMapChangedCallback[] listeners;
        synchronized (this) {
            if (mListeners == null) {
                return;
            }
            listeners = mListeners.toArray(new OnMapChangedCallback[0]);
        }
        for (OnMapChangedCallback listener : listeners) {
            listener.onMapChanged(this, key);
        }
    }
}
