// Stand-in for Fetch2 (com.tonyodev.fetch2core.Extras): string key/value data kept with a download.
package com.tonyodev.fetch2core;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Lacks Fetch2's typed getters such as getString and getInt, and its Parcelable support.
 */
public class Extras {
    protected final Map<String, String> data;

    public Extras(@NonNull Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    @NonNull
    public Map<String, String> getMap() {
        return Collections.unmodifiableMap(data);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    @NonNull
    public String toJSONString() {
        return new JSONObject(data).toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Extras && ((Extras) other).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
