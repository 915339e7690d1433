/*
 * Reacts to Bluetooth events for a HUD command queue: adapter off, GATT disconnection and a failed
 * connection each clear the queue. HUD notifications set the enabled flag that
 * HudBluetoothController.sendCommand checks before sending. Each handler casts itself to
 * HudCommandQueue, so it relies on the concrete instance being one. Adapter and connection events
 * run on EventBus async threads, while characteristic events run on its background thread.
 */
package app.guidance.nav;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.BleSession;
import app.worker.HudWorker;
import bluetooth.event.BluetoothAdapterStateEvent;
import bluetooth.event.BluetoothLeGattConnectionEvent;
import bluetooth.event.CharacteristicEvent;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseHudEventHandler {
   /**
    * Owned by the controller's resetConnection, which calls onDestroy and sets it to null when the
    * queue is replaced or released.
    */
   public HudWorker worker;
   /**
    * Read by sendCommand: while false, it answers 16 instead of sending or queueing.
    */
   public boolean enabled;

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public void onEvent(BluetoothAdapterStateEvent event) {
      BluetoothAdapterStateEvent.AdapterState previousState = event.previousState;
      if(event.currentState.equals(BluetoothAdapterStateEvent.AdapterState.OFF)) {
         ((HudCommandQueue) this).clearQueue();
      }
   }

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public void onEvent(BluetoothLeGattConnectionEvent event) {
      BleSession.GattConnectionEvent eventType = event.eventType;
      int connectState = event.connectState;
      int requestResult = event.requestResult;
      BluetoothGatt gatt = event.gatt;
      eventType.equals(BleSession.GattConnectionEvent.GATT_CONNECTION_STATE_CHANGE);
      if(eventType.equals(BleSession.GattConnectionEvent.GATT_CONNECTED)) {
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         logger.tag("HUD");
         logger.d("BluetoothGattと接続されました。 -> BluetoothGatt:%1$s, RequestResult:%2$d, ProfileState:%3$d", gatt.toString(), requestResult, connectState);
      }

      if(eventType.equals(BleSession.GattConnectionEvent.GATT_DISCONNECTED)) {
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         logger.tag("HUD");
         logger.d("BluetoothGattと切断しました。 -> BluetoothGatt:%1$s, RequestResult:%2$d, ProfileState:%3$d", gatt.toString(), requestResult, connectState);
         ((HudCommandQueue) this).clearQueue();
      }

      if(eventType.equals(BleSession.GattConnectionEvent.FAILED_TO_CONNECT_GATT)) {
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         logger.tag("HUD");
         logger.d("BluetoothGattから切断されました。 -> BluetoothGatt:%1$s, RequestResult:%2$d, ProfileState:%3$d", gatt.toString(), requestResult, connectState);
         ((HudCommandQueue) this).clearQueue();
      }
   }

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.BACKGROUND
   )
   public void onEvent(CharacteristicEvent event) {
      CharacteristicEvent.CharacteristicEventType eventType = event.eventType;
      BluetoothGattCharacteristic characteristic = event.characteristic;
      // A write only triggers the onWriteRequested hook, which does nothing unless a subclass
      // overrides it.
      if(eventType.equals(CharacteristicEvent.CharacteristicEventType.WRITE)) {
         this.onWriteRequested();
      }

      eventType.equals(CharacteristicEvent.CharacteristicEventType.READ);

      if(eventType.equals(CharacteristicEvent.CharacteristicEventType.CHANGED)) {
         byte[] value = characteristic.getValue();
         boolean hudEnabled = false;
         // Notification type 15: the high nibble of byte 2 is 1 while the HUD is enabled.
         if((value[0] & 0xff) == 15) {
            // The & 0xff keeps bytes above 0x7f positive. 0x1A gives 26 >> 4 = 1, so enabled; 0x9A
            // gives 154 >> 4 = 9, so disabled, where a signed shift would have given a negative
            // value.
            if((value[2] & 0xff) >> 4 == 1) {
               hudEnabled = true;
            }

            this.enabled = hudEnabled;
            // Commands queued while the HUD was enabled are dropped once it reports disabled.
            if(!hudEnabled) {
               HudCommandQueue queue = (HudCommandQueue) this;
               if(!queue.isQueueEmpty()) {
                  queue.clearQueue();
               }
            }
         }
      }
   }

   public void onWriteRequested() {
   }
}
