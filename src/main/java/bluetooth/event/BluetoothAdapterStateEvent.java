/*
 * Converts the two integer Bluetooth adapter state codes given to its constructor into
 * AdapterState values and holds them as a fixed previous and current pair. Each code is matched by
 * a linear search over the codes of the nested enum, which mirrors the four BluetoothAdapter state
 * constants. toString renders both states through the enum's own toString.
 */
package bluetooth.event;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public final class BluetoothAdapterStateEvent
{
    public final AdapterState previousState;
    public final AdapterState currentState;

    public BluetoothAdapterStateEvent(int previousState, int currentState)
    {
        AdapterState[] values = AdapterState.values();
        int length = values.length;
        int i = 0;
        AdapterState adapterState = AdapterState.OFF;
        AdapterState tempPreviousState = null, tempCurrentState = null;

        // Stops at the first enum constant whose code equals the argument; the codes are distinct,
        // so at most one can match.
        for (i = 0; i < length; i++)
        {
            if (values[i].code == previousState)
            {
                tempPreviousState = values[i];
                break;
            }
        }

        // Any value other than the four enum codes falls back to OFF, so the field is never null.
        this.previousState = (tempPreviousState == null) ? adapterState : tempPreviousState;

        values = AdapterState.values();
        length = values.length;

        for (i = 0; i < length; i++)
        {
            if (values[i].code == currentState)
            {
                tempCurrentState = values[i];
                break;
            }
        }

        this.currentState = (tempCurrentState == null) ? adapterState : tempCurrentState;
    }

    @SuppressLint("DefaultLocale")
    @NotNull
    @Override
    public final String toString()
    {
        // Each state prints as AdapterState:NAME, so a result reads like
        // PreviousState:AdapterState:OFF, CurrentState:AdapterState:TURNING_ON.
        return String.format(
            Locale.JAPAN,
            "BluetoothAdapterStateEvent -> PreviousState:%1$s, CurrentState:%2$s",
            previousState,
            currentState
        );
    }

    public enum AdapterState
    {
        ON(BluetoothAdapter.STATE_ON),
        OFF(BluetoothAdapter.STATE_OFF),
        TURNING_ON(BluetoothAdapter.STATE_TURNING_ON),
        TURNING_OFF(BluetoothAdapter.STATE_TURNING_OFF),
        ;

        public final int code;

        AdapterState(int code)
        {
            this.code = code;
        }

        @SuppressLint("DefaultLocale")
        @NotNull
        @Override
        public final String toString()
        {
            // name() is used here because calling toString() would recurse into this method.
            return String.format(Locale.JAPAN, "AdapterState:%1$s", this.name());
        }
    }
}
