// Stand-in for the mySPIN server SDK's vehicle data message (the SDK is served by no registry).
// Only the member the app reads: the message's values by name (for example "value").
package app.vehicledata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FenvaDexMessage {
    private final Map<String, Object> values;

    public FenvaDexMessage(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
