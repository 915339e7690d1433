package uie.multiaccess.input;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel constructor and writeToParcel must handle the same fields in the same order and
 * types. Otherwise every later value is read from the wrong position.
 */
public class UMAHIDManagerParameter implements Parcelable {
    private int leConnectionMode;
    private long autoConnectionTimeout;
    private long discoveryInterval;
    private long discoveryTime;
    private String hidDeviceMACAddress;
    private String discoveringDeviceName;
    private int preferLastConnectedDevice;

    public static final Creator<UMAHIDManagerParameter> CREATOR = new Creator<UMAHIDManagerParameter>() {
        @Override
        public UMAHIDManagerParameter createFromParcel(Parcel in) {
            return new UMAHIDManagerParameter(in);
        }

        @Override
        public UMAHIDManagerParameter[] newArray(int size) {
            return new UMAHIDManagerParameter[size];
        }
    };

    /**
     * Numbers start at zero and strings at null, and a null string survives parcelling.
     */
    public UMAHIDManagerParameter() {
    }

    /**
     * The order must match writeToParcel exactly: one int, three longs, two strings, one int.
     */
    private UMAHIDManagerParameter(Parcel in) {
        this.leConnectionMode = in.readInt();
        this.autoConnectionTimeout = in.readLong();
        this.discoveryInterval = in.readLong();
        this.discoveryTime = in.readLong();
        this.hidDeviceMACAddress = in.readString();
        this.discoveringDeviceName = in.readString();
        this.preferLastConnectedDevice = in.readInt();
    }

    /**
     * Method used to get the timeout to stop the auto connection
     *
     * @return the timeout value.
     */
    public long getAutoConnectionTimeout() {
        return autoConnectionTimeout;
    }

    /**
     * Method used to get the name of the device to connect with
     * auto connect function.
     *
     * @return discovering device name.
     */
    public String getDiscoveringDeviceName() {
        return discoveringDeviceName;
    }

    /**
     * Method used to get the discovery interval parameter.
     *
     * @return discovery interval value
     */
    public long getDiscoveryInterval() {
        return discoveryInterval;
    }

    /**
     * Method used to get the discovery time parameter.
     *
     * @return the discovery time value.
     */
    public long getDiscoveryTime() {
        return discoveryTime;
    }

    /**
     * Method used to get the Device's MAC Address.
     *
     * @return MAC address of HID device.
     */
    public String getHIDDeviceMACAddress() {
        return hidDeviceMACAddress;
    }

    /**
     * Method used to get the LE connection mode.
     *
     * @return le connection mode.
     */
    public int getLeConnectionMode() {
        return leConnectionMode;
    }

    /**
     * Method used to get setting of Prefer Last Connected Device
     *
     * @return whether to prefer last connected device when auto connect
     */
    public int getPreferLastConnectedDevice() {
        return preferLastConnectedDevice;
    }

    /**
     * Method used to set the timeout value to stop the auto connection.
     *
     * @param autoConnectionTimeout timeout value
     */
    public void setAutoConnectionTimeout(long autoConnectionTimeout) {
        this.autoConnectionTimeout = autoConnectionTimeout;
    }

    /**
     * Method used to set the name of the device to connect.
     *
     * @param discoveringDeviceName the name of the device.
     */
    public void setDiscoveringDeviceName(String discoveringDeviceName) {
        this.discoveringDeviceName = discoveringDeviceName;
    }

    /**
     * Method set the discovery interval parameter.
     *
     * @param discoveryInterval the value of discovery interval.
     */
    public void setDiscoveryInterval(long discoveryInterval) {
        this.discoveryInterval = discoveryInterval;
    }

    /**
     * Method set the discovery time.
     *
     * @param discoveryTime the value of discovery time.
     */
    public void setDiscoveryTime(long discoveryTime) {
        this.discoveryTime = discoveryTime;
    }

    /**
     * Method used to configure the MAC address of the device.
     *
     * @param hidDeviceMACAddress of format XX:XX:XX:XX:XX:XX
     */
    public void setHIDDeviceMACAddress(String hidDeviceMACAddress) {
        // The address is stored as given, and its format is not checked here.
        this.hidDeviceMACAddress = hidDeviceMACAddress;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are declared.
        return 0;
    }

    /**
     * Method used to set the Bluetooth Low Energy Connection mode.
     *
     * @param leConnectionMode the value of bluetooth low energy connection mode
     */
    public void setLeConnectionMode(int leConnectionMode) {
        this.leConnectionMode = leConnectionMode;
    }

    /**
     * Method used to set whether to prefer last connected device when auto connect
     */

    public void setPreferLastConnectedDevice(int preferLastConnectedDevice) {
        this.preferLastConnectedDevice = preferLastConnectedDevice;
    }

    /**
     * Any new field must also be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(leConnectionMode);
        out.writeLong(autoConnectionTimeout);
        out.writeLong(discoveryInterval);
        out.writeLong(discoveryTime);
        out.writeString(hidDeviceMACAddress);
        out.writeString(discoveringDeviceName);
        out.writeInt(preferLastConnectedDevice);
    }
}
