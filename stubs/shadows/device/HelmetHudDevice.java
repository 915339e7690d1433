package device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothManager;

/**
 * Stand-in for the helmet head-up display (a Bluetooth LE device that is not here), behind Android's Bluetooth LE APIs
 * as Robolectric shadows them. While powered on it advertises its name (the letter S, the first three digit pairs of
 * its ten-digit serial number as base-62 digits, then the rest of the serial number) to the phone's LE scanner, accepts
 * a GATT connection on its own thread, offers one service whose characteristic (both UUID
 * 49535343-8841-43f4-a8d4-ecbe34729bb3) takes the app's writes and carries the device's notifications, confirms each
 * write on its own thread and runs the frames the app writes (a command byte, then the payload):
 * <ul>
 *   <li>every command except the update's is answered by a receipt (0x0D: byte 2 = 1, no resend needed; byte 3 = the
 *       command);</li>
 *   <li>0x21, the unit settings: the device keeps the payload (brightness, shield, angle, frequency, the display
 *       items);</li>
 *   <li>0x22, the version request: the receipt carries the firmware versions, the micro-controller's in bytes 4..7
 *       and the flash ROM's in 8..11, one ASCII hex digit each;</li>
 *   <li>0xBF and 0xB2, the firmware update (see {@link #update}): version and battery, programming session, erase,
 *       download, the image's blocks, the checksum, F-ROM standby and reset; each image checked since the last reset
 *       (the micro-controller's, the F-ROM's) becomes its running firmware at the reset, with the version it names.</li>
 * </ul>
 * Its state goes out as notifications while connected: the display state (0x0F, byte 2: high nibble 1 while it
 * accepts commands, low nibble 1 once its display is on, a moment after its first link is up; sent at once on each
 * link, then every heartbeat) and its battery (0x0E, byte 2 the charge in tens of percent) whenever it changes.
 * Nothing is canned: every answer is computed from what the device was sent and what it keeps.
 */
public final class HelmetHudDevice {

    public static final UUID SERVICE = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    public static final String ADDRESS = "48:55:44:00:00:01";
    private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /** The heartbeat: how often the device sends its display state while connected, in ms. */
    private static final long HEARTBEAT_MS = 150;
    /** Heartbeats after the first link is up before the display is on (it stays on when a link drops). */
    private static final int DISPLAY_WARM_UP = 3;

    private final Context context;
    private final String serialNumber;
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "HelmetHudDevice");
        thread.setDaemon(true);
        return thread;
    });

    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private volatile boolean connected;
    private int heartbeats;
    private int battery;
    private int sentBattery = -1;

    private final List<byte[]> received = new ArrayList<>();
    private byte[] settings;
    private String miconVersion;
    private String fRomVersion;
    /** The micro-controller type the helmet reports when its update starts: 12 type A, 26 type B. */
    private final int miconType = 12;
    /** The update under way: its target ("micon", "f_rom"), the image received, the block's bytes still to come. */
    private String target;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int blockLeft;
    private int blocks;
    /** The names the checked images carry, by target ("micon", "f_rom"); each runs after the next reset. */
    private final Map<String, String> installed = new LinkedHashMap<>();

    /**
     * @param serialNumber the ten digits printed on the helmet (the rider types them into the HUD settings)
     * @param battery the helmet's charge, percent
     * @param miconVersion the micro-controller firmware, four hex digits ("1020" is 1.0.2.0)
     * @param fRomVersion the flash ROM firmware, four hex digits
     */
    public HelmetHudDevice(Context context, String serialNumber, int battery, String miconVersion, String fRomVersion) {
        this.context = context;
        this.serialNumber = serialNumber;
        this.battery = battery;
        this.miconVersion = miconVersion;
        this.fRomVersion = fRomVersion;
    }

    /** The name the device advertises, made from its serial number. */
    public String advertisedName() {
        StringBuilder name = new StringBuilder("S");
        for (int pair = 0; pair < 3; pair++) {
            int value = Integer.parseInt(serialNumber.substring(pair * 2, pair * 2 + 2));
            name.append(DIGITS.charAt(value % DIGITS.length()));
        }
        return name.append(serialNumber.substring(6)).toString();
    }

    /**
     * Switches the helmet on: it becomes a device the phone's adapter knows and starts advertising to the phone's LE
     * scanner (the phone's Bluetooth must be on).
     */
    public void powerOn() {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        device = adapter.getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(advertisedName());
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadow.setGattConnectionInterceptor(this::accept);
        byte[] name = advertisedName().getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream advertisement = new ByteArrayOutputStream();
        advertisement.write(name.length + 1);
        advertisement.write(0x09); // complete local name
        advertisement.write(name, 0, name.length);
        ScanRecord record = ScanRecord.parseFromBytes(advertisement.toByteArray());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -60, 0));
    }

    /** Switches the helmet off: the link drops and the device's thread ends. */
    public void powerOff() {
        if (connected) {
            radio.execute(this::dropLink);
        }
        radio.shutdown();
        try {
            radio.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The helmet goes out of the phone's reach a moment: the link drops; it still advertises, so the phone can link it again. */
    public void outOfRange() {
        radio.execute(this::dropLink);
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /** The frames the device was written, in order. */
    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    /** The settings payload the device keeps (the last settings message), or null before any. */
    public synchronized byte[] settings() {
        return settings == null ? null : settings.clone();
    }

    public synchronized String miconVersion() {
        return miconVersion;
    }

    public synchronized String fRomVersion() {
        return fRomVersion;
    }

    /** The helmet's battery changes; a connected device tells the phone. */
    public synchronized void setBattery(int level) {
        battery = level;
        if (connected) {
            radio.execute(this::sendBatteryIfChanged);
        }
    }

    /** The phone asked for a GATT link to this device: the device takes it on its own thread. */
    private void accept(BluetoothGatt requested) {
        ShadowBluetoothGatt shadow = shadowOf(requested);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(SERVICE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_READ
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(characteristic);
        shadow.addDiscoverableService(service);
        synchronized (this) {
            gatt = requested;
            app = shadow.getGattCallback();
            sentBattery = -1;
        }
        shadow.setGattCallback(new Link(app));
        radio.schedule(() -> {
            synchronized (this) {
                if (gatt != requested) {
                    return;
                }
                connected = true;
            }
            shadowOf((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE))
                    .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
            shadow.notifyConnection(ADDRESS);
            radio.schedule(this::heartbeat, 20, TimeUnit.MILLISECONDS);
        }, 20, TimeUnit.MILLISECONDS);
    }

    private void heartbeat() {
        int displayOn;
        synchronized (this) {
            if (!connected) {
                return;
            }
            heartbeats++;
            displayOn = heartbeats > DISPLAY_WARM_UP ? 1 : 0;
        }
        notifyApp(new byte[] {0x0F, 0, (byte) (0x10 | displayOn)});
        sendBatteryIfChanged();
        radio.schedule(this::heartbeat, HEARTBEAT_MS, TimeUnit.MILLISECONDS);
    }

    private void sendBatteryIfChanged() {
        int level;
        synchronized (this) {
            if (!connected || battery == sentBattery) {
                return;
            }
            level = battery;
            sentBattery = level;
        }
        notifyApp(new byte[] {0x0E, 0, (byte) ((level / 10) & 0x0F)});
    }

    /** The helmet goes away: the phone's Bluetooth stack reports the link down. */
    private void dropLink() {
        BluetoothGatt current;
        synchronized (this) {
            if (!connected) {
                return;
            }
            current = gatt;
        }
        shadowOf(current).notifyDisconnection(ADDRESS);
    }

    /** A notification from the device: a characteristic of its own carries the value, as the Bluetooth stack hands it on. */
    private void notifyApp(byte[] value) {
        BluetoothGatt current;
        BluetoothGattCallback callback;
        synchronized (this) {
            if (!connected) {
                return;
            }
            current = gatt;
            callback = app;
        }
        BluetoothGattCharacteristic notified = new BluetoothGattCharacteristic(SERVICE,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notified.setValue(Arrays.copyOf(value, 20));
        callback.onCharacteristicChanged(current, notified);
    }

    /** A frame the phone wrote: kept, then run on the device's thread. */
    private void receive(byte[] frame) {
        synchronized (this) {
            received.add(frame);
        }
        radio.execute(() -> run(frame));
    }

    private void run(byte[] frame) {
        int command = frame[0] & 0xFF;
        byte[] payload = Arrays.copyOfRange(frame, 1, frame.length);
        if (command == 0xB2 || command == 0xBF) {
            update(command, payload);
            return;
        }
        byte[] receipt = new byte[12];
        receipt[0] = 0x0D;
        receipt[2] = 0x01;
        receipt[3] = (byte) command;
        if (command == 0x21) {
            synchronized (this) {
                settings = payload;
            }
        } else if (command == 0x22) {
            String versions;
            synchronized (this) {
                versions = miconVersion + fRomVersion;
            }
            System.arraycopy(versions.getBytes(StandardCharsets.US_ASCII), 0, receipt, 4, 8);
        }
        notifyApp(receipt);
    }

    /**
     * The firmware update (0xBF: the ready requests, 0xB2: the update itself): each payload is one frame of the
     * helmet's diagnostic link (a single frame: its length, then the service and its parameters; a block of the image:
     * a first frame 0x1L LL 0x36 counter and 14 bytes, then consecutive frames 0x2N and 17 bytes each). The answers go
     * out as 0xBA: the answer's length, 0x62 and the step (0x7F and the service when the step is refused).
     */
    private void update(int command, byte[] payload) {
        int kind = (payload[0] & 0xF0) >> 4;
        if (kind == 1) {
            int length = ((payload[0] & 0x0F) << 8) | (payload[1] & 0xFF);
            synchronized (this) {
                blockLeft = length;
            }
            take(payload, 4, 14);
            return;
        }
        if (kind == 2) {
            take(payload, 1, 17);
            return;
        }
        int service = payload[1] & 0xFF;
        synchronized (this) {
            if (command == 0xBF && service == 0x22) {
                switch (payload[2]) {
                    case 1: answer(0x01, version(miconVersion)); return;
                    case 3: answer(0x11, version(fRomVersion)); return;
                    case 2: answer(0x02, new byte[] {(byte) battery}); return;
                    default: refuse(service); return;
                }
            }
            switch (service) {
                case 0x10: // programming session: 2 the micro-controller, 4 the F-ROM
                    target = payload[2] == 2 ? "micon" : "f_rom";
                    image.reset();
                    answer(target.equals("micon") ? 0x03 : 0x13, new byte[] {(byte) (target.equals("micon") ? miconType : 0)});
                    return;
                case 0x31: // erase
                    image.reset();
                    answer(0x04, new byte[0]);
                    return;
                case 0x34: // request download
                    answer(0x05, new byte[0]);
                    return;
                case 0x37: { // transfer exit: the checksum of what was sent
                    byte[] written = image.toByteArray();
                    int sum = 0;
                    for (byte b : written) {
                        sum += b & 0xFF;
                    }
                    int expected = ((payload[2] & 0xFF) << 8) | (payload[3] & 0xFF);
                    if (target == null || written.length < 11 || (sum & 0xFFFF) != expected) {
                        refuse(service);
                        return;
                    }
                    installed.put(target, new String(written, 0, 11, StandardCharsets.US_ASCII));
                    answer(0x07, new byte[0]);
                    return;
                }
                case 0x12: // F-ROM standby
                    answer(0x08, new byte[0]);
                    return;
                case 0x11: // reset: each checked image becomes the running firmware; a reset helmet does not answer
                    for (Map.Entry<String, String> checked : installed.entrySet()) {
                        String name = checked.getValue();
                        String version = "" + name.charAt(3) + name.charAt(5) + name.charAt(7) + name.charAt(10);
                        if ("micon".equals(checked.getKey())) {
                            miconVersion = version;
                        } else {
                            fRomVersion = version;
                        }
                    }
                    target = null;
                    installed.clear();
                    image.reset();
                    return;
                default:
                    refuse(service);
            }
        }
    }

    /** Bytes of a block of the image; a complete block is answered. */
    private void take(byte[] payload, int from, int most) {
        int counter;
        synchronized (this) {
            int count = Math.min(most, blockLeft);
            image.write(payload, from, count);
            blockLeft -= count;
            if (blockLeft > 0) {
                return;
            }
            counter = ++blocks;
        }
        answer(0x06, new byte[] {(byte) counter});
    }

    /** A version as the update's answer carries it: its four hex digits at bytes 8, 10, 12 and 15. */
    private static byte[] version(String version) {
        byte[] data = new byte[11];
        Arrays.fill(data, (byte) '.');
        data[3] = (byte) version.charAt(0);
        data[5] = (byte) version.charAt(1);
        data[7] = (byte) version.charAt(2);
        data[10] = (byte) version.charAt(3);
        return data;
    }

    private void answer(int step, byte[] data) {
        byte[] value = new byte[5 + data.length];
        value[0] = (byte) 0xBA;
        value[2] = (byte) (2 + data.length);
        value[3] = 0x62;
        value[4] = (byte) step;
        System.arraycopy(data, 0, value, 5, data.length);
        radio.execute(() -> notifyApp(value));
    }

    private void refuse(int service) {
        byte[] value = {(byte) 0xBA, 0, 0x03, 0x7F, (byte) service, 0x22};
        radio.execute(() -> notifyApp(value));
    }

    /**
     * The GATT callback the phone's BluetoothGatt calls: the device sees each write before the phone hears it was
     * written, a disconnect request drops the link; everything else goes on to the app's callback.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Link(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (HelmetHudDevice.this) {
                    connected = false;
                }
                ShadowBluetoothManager.reset();
            }
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        /** The write is confirmed from the device's side, as the Bluetooth stack reports it: later, on its own thread. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue().clone();
            radio.execute(() -> {
                app.onCharacteristicWrite(gatt, characteristic, status);
                receive(frame);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            app.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }
    }
}
