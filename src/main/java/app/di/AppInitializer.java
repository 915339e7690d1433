/*
 * A single setup step that is run with the BikeApplication instance.
 */
package app.di;

import com.sysazo.local.bike.BikeApplication;

public interface AppInitializer {
    void initialize(BikeApplication application);
}
