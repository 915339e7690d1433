// Stand-in for the mySPIN server SDK's vehicle data listener (the SDK is served by no registry).
// Only the member the app implements: the head unit's data update for a data key.
package app.pelreza;

import app.vehicledata.FenvaDexMessage;

public interface VehicleDeviceListener {
    void onVehicleDataUpdate(long id, FenvaDexMessage message);
}
