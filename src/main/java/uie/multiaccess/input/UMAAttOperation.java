/*
 * Queues GATT characteristic reads and descriptor writes on a single-thread executor, so only one
 * runs at a time. The worker starts the operation while holding this instance's monitor and then
 * waits on it. The next queued operation therefore begins only after notifyOperationFinished is
 * called; if the operation does not start, the worker returns at once. cancel stops the worker and
 * installs a new executor, so later requests are still accepted.
 */
package uie.multiaccess.input;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import uie.multiaccess.util.UMALog;

/**
 * UMAAttOperation is a singleton class to serialize the attribute operation to the remote device
 */
public class UMAAttOperation {
    private static final UMAAttOperation INSTANCE = new UMAAttOperation();

    private ExecutorService executor;

    private UMAAttOperation() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static UMAAttOperation getInstance() {
        return INSTANCE;
    }

    public void notifyOperationFinished() {
        synchronized (UMAAttOperation.this) {
            // Wakes the worker that is waiting on the current operation. A call made while no
            // worker waits has no effect and is not remembered, so it cannot release a later
            // operation.
            UMAAttOperation.this.notify();
        }
    }

    public void cancel() {
        UMALog.d("Canceled ongoing requests");

        executor.shutdown();
        try {
            // A worker blocked in wait keeps the executor alive. After 3000 ms, shutdownNow
            // interrupts it, which ends the wait through the InterruptedException branch.
            if (!executor.awaitTermination(3000, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }

        executor = Executors.newSingleThreadExecutor();
    }

    public void readCharacteristic(final BluetoothGatt gatt,
                                   final BluetoothGattCharacteristic characteristic) {
        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    synchronized (UMAAttOperation.this) {
                        UMALog.d("readCharacteristic is executed on the other thread.");

                        if (!gatt.readCharacteristic(characteristic)) {
                            UMALog.d("readCharacteristic was not started.");
                            return;
                        }
                        try {
                            // wait releases the monitor, which has been held since before the
                            // operation started, so notifyOperationFinished cannot run in between
                            // and be missed.
                            UMAAttOperation.this.wait();
                        } catch (InterruptedException e) {
                            UMALog.e(e);
                        }
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            UMALog.e(e);
        }
    }

    public void writeDescriptor(final BluetoothGatt gatt,
                                final BluetoothGattDescriptor descriptor) {
        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    synchronized (UMAAttOperation.this) {
                        UMALog.d("writeDescriptor is executed on the other thread.");

                        if (!gatt.writeDescriptor(descriptor)) {
                            UMALog.d("writeDescriptor was not started.");
                            return;
                        }
                        try {
                            UMAAttOperation.this.wait();
                        } catch (InterruptedException e) {
                            UMALog.e(e);
                        }
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            UMALog.e(e);
        }
    }
}
