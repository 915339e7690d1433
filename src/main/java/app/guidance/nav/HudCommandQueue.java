package app.guidance.nav;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

import app.ble.BleCommand;
import app.ble.BleSession;
import app.command.HudCommand;
import app.util6.EventBusHelper;
import app.worker.HudWorker;

/**
 * The send queue of the helmet HUD link, made when the link's services are known. One command is
 * written at a time; commands that arrive meanwhile wait in arrival order, at most one per key
 * (a newer command of a key replaces the waiting one). A send ends with the write event or, at the
 * latest, with handler message 1, which HudBluetoothController posts one second after a send; the
 * next waiting command then goes out. Commands that expect a reply are sent again from retryHandler
 * (message what = the command byte) until the HUD's receipt cancels the retry.
 */
public final class HudCommandQueue extends BaseHudEventHandler {
    /** A frame is the command byte and this many payload bytes: 20 bytes, one default BLE write. */
    public static final int PAYLOAD_SIZE = 19;
    public static final long RETRY_DELAY_MS = 1000L;
    public static final int MAX_RETRIES = 3;

    private final LinkedHashMap<Object, HudCommand> waiting = new LinkedHashMap<>();
    public boolean sending;
    public final Handler handler;
    public final Handler retryHandler;

    public HudCommandQueue() {
        this.worker = new HudWorker("HudCommandQueue");
        this.handler = new Handler(worker.getLooper(), this::onSendWindowEnded);
        this.retryHandler = new Handler(worker.getLooper(), this::onRetry);
        EventBusHelper.register(this);
    }

    public synchronized boolean isQueueEmpty() {
        return waiting.isEmpty();
    }

    public synchronized void clearQueue() {
        waiting.clear();
        handler.removeMessages(1);
        retryHandler.removeCallbacksAndMessages(null);
        sending = false;
    }

    /** Waits the command under its key; a command already waiting under that key is replaced. */
    public synchronized void enqueue(HudCommand command, Object key) {
        waiting.remove(key);
        waiting.put(key, command);
    }

    /**
     * Writes the command to the HUD. Returns false when no link is up, the HUD's characteristic is
     * missing or the write request is refused.
     */
    public synchronized boolean send(HudCommand command) {
        if (!(command instanceof BleCommand)) {
            return false;
        }
        BleCommand bleCommand = (BleCommand) command;
        BluetoothGatt gatt = BleSession.gattConnection;
        if (gatt == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = findCharacteristic(gatt, bleCommand);
        if (characteristic == null) {
            return false;
        }
        byte[] payload = bleCommand.encode(new byte[PAYLOAD_SIZE]);
        byte[] frame = new byte[payload.length + 1];
        frame[0] = (byte) commandId(bleCommand);
        System.arraycopy(payload, 0, frame, 1, payload.length);
        characteristic.setValue(frame);
        boolean requested = gatt.writeCharacteristic(characteristic);
        sending = requested;
        if (requested && bleCommand.expectsReply()) {
            retryHandler.removeMessages(commandId(bleCommand));
            Message retry = retryHandler.obtainMessage(commandId(bleCommand), 1, 0, bleCommand);
            retryHandler.sendMessageDelayed(retry, RETRY_DELAY_MS);
        }
        return requested;
    }

    /**
     * The command byte a frame starts with, as the HUD and DeviceMessages name them: the messages' ids 1 to 6 are
     * the commands 0x01 to 0x06 (guidance start, end, reroute, navigation information 1 and 2, next destination),
     * 7 the smartphone information 0x31, 8 the clock 0x12, 13 the unit settings 0x21, 14 the version 0x22,
     * 16 the firmware update 0xB2 and 18 its ready request 0xBF. The HUD's receipt names this byte.
     */
    static int commandId(BleCommand command) {
        switch (command.sequenceId) {
            case 7: return 0x31;
            case 8: return 0x12;
            case 13: return 0x21;
            case 14: return 0x22;
            case 16: return 0xB2;
            case 18: return 0xBF;
            default: return command.sequenceId;
        }
    }

    /** The characteristic the command's UUID names, in whichever service of the link holds it. */
    private static BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, BleCommand command) {
        BluetoothGattService service = gatt.getService(command.serviceUuid);
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(command.serviceUuid);
            if (characteristic != null) {
                return characteristic;
            }
        }
        for (BluetoothGattService each : gatt.getServices()) {
            BluetoothGattCharacteristic characteristic = each.getCharacteristic(command.serviceUuid);
            if (characteristic != null) {
                return characteristic;
            }
        }
        return null;
    }

    /** The write finished: the next waiting command may go out. */
    @Override
    public void onWriteRequested() {
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    private boolean onSendWindowEnded(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        synchronized (this) {
            sending = false;
            if (!enabled) {
                return true;
            }
            Iterator<Map.Entry<Object, HudCommand>> next = waiting.entrySet().iterator();
            if (!next.hasNext()) {
                return true;
            }
            HudCommand command = next.next().getValue();
            next.remove();
            if (send(command)) {
                handler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
        return true;
    }

    /** No receipt came for the command: it is written again, up to MAX_RETRIES times. */
    private boolean onRetry(Message msg) {
        if (!(msg.obj instanceof BleCommand)) {
            return false;
        }
        BleCommand command = (BleCommand) msg.obj;
        int attempt = msg.arg1;
        synchronized (this) {
            if (!enabled || attempt > MAX_RETRIES) {
                return true;
            }
            if (sending) {
                enqueue(command, command.getKey());
                return true;
            }
            if (send(command)) {
                retryHandler.removeMessages(commandId(command));
                Message retry = retryHandler.obtainMessage(commandId(command), attempt + 1, 0, command);
                retryHandler.sendMessageDelayed(retry, RETRY_DELAY_MS);
                handler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
        return true;
    }
}
