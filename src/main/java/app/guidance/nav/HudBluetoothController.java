/*
 * Sends commands to a HUD over Bluetooth LE and tracks whether a command queue is ready for them.
 * The queue is created only when service discovery reports GATT_SERVICES_FIXED, and it is dropped
 * on adapter off, rediscovery or release. sendCommand needs a connected GATT session, a discovered
 * service and that queue before it either sends at once or enqueues. Bus events for adapter state,
 * descriptors, service discovery, battery info, time ticks and characteristics are passed to
 * overridable hooks, most after an info log.
 */
package app.guidance.nav;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ble.BleController;
import app.ble.BleSession;
import app.command.HudCommand;
import app.util6.EventBusHelper;
import app.hud.HlHudComponent;
import app.timetick.TimeTickObserver;
import app.worker.HudWorker;
import bluetooth.event.BluetoothAdapterStateEvent;
import bluetooth.event.BluetoothLeGattServiceDiscoveringEvent;
import bluetooth.event.CharacteristicEvent;
import bluetooth.event.DescriptorEvent;
import com.sysazo.shoei.HlHudContext;
import com.sysazo.shoei.domain.receiver.BatteryStateReceiver;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HudBluetoothController implements HlHudComponent, HudCommandSender {
   public final HlHudContext context;
   public final Handler handler;
   /**
    * Volatile because event bus threads replace it while callers of sendCommand read it. Null
    * means no discovered service.
    */
   public volatile HudCommandQueue queue;
   public volatile boolean serviceDiscovered;
   /**
    * While true, sendCommand rejects non-forced commands with 22.
    */
   public boolean forceOff;

   public HudBluetoothController(HlHudContext context) {
      this.context = context;
      this.handler = new Handler(Looper.getMainLooper());
      EventBusHelper.register(this);
      TimeTickObserver timeTickObserver = TimeTickObserver.getInstance();
      context.registerReceiver(timeTickObserver.receiver, timeTickObserver.filter);
      BatteryStateReceiver batteryStateReceiver = BatteryStateReceiver.getInstance();
      batteryStateReceiver.context = context;
      // The sticky intent returned by registerReceiver holds the last battery broadcast, if any,
      // and is kept on the shared receiver along with the context.
      batteryStateReceiver.stickyIntent = context.registerReceiver(batteryStateReceiver.receiver, batteryStateReceiver.filter);
   }

   @Override
   public void release() {
      // Undoes the constructor: leaves the bus, drops the queue and unregisters both receivers. A
      // second call would make unregisterReceiver throw, since the receivers are no longer
      // registered.
      EventBusHelper.unregister(this);
      this.resetConnection();
      TimeTickObserver.Receiver timeTickReceiver = TimeTickObserver.getInstance().receiver;
      Context appContext = this.context;
      appContext.unregisterReceiver(timeTickReceiver);
      appContext.unregisterReceiver(BatteryStateReceiver.getInstance().receiver);
   }

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public void onEvent(BluetoothAdapterStateEvent event) {
      timber.log.Timber.Forest logger = timber.log.Timber.Forest;
      logger.tag("HUD");
      logger.i("BluetoothAdapterStateEvent received(%s)", event.toString());
      this.onAdapterStateChanged(event.previousState, event.currentState);
   }

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public void onEvent(DescriptorEvent event) {
      timber.log.Timber.Forest logger = timber.log.Timber.Forest;
      logger.tag("HUD");
      logger.i("BluetoothLeGattDescriptorEvent received");
      this.onDescriptorEvent(event.eventType, event.descriptor, event.status);
   }

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public void onEvent(BluetoothLeGattServiceDiscoveringEvent event) {
      timber.log.Timber.Forest logger = timber.log.Timber.Forest;
      logger.tag("HUD");
      logger.i("BluetoothLeGattServiceDiscoveringEvent received");
      this.onServicesDiscovered(event.eventType, event.gatt, event.status);
   }

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public void onEvent(BatteryStateReceiver.BatteryInfo event) {
      timber.log.Timber.Forest logger = timber.log.Timber.Forest;
      logger.tag("HUD");
      logger.i("BatteryInfo received");
      this.onBatteryInfo(event.powerSource, event.level);
   }

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public void onEvent(TimeTickObserver.TimeTickEvent event) {
      timber.log.Timber.Forest logger = timber.log.Timber.Forest;
      logger.tag("HUD");
      logger.i("TimeTick received");
      this.onTimeTick();
   }

   @org.greenrobot.eventbus.Subscribe(
      threadMode = ThreadMode.BACKGROUND
   )
   public void onEvent(CharacteristicEvent event) {
      this.onCharacteristicChanged(event.eventType, event.characteristic, event.status);
   }

   @Override
   public final int sendCommand(HudCommand command, boolean force) {
      // The GATT session is looked up by name in the context's pending sessions. The early checks
      // return 19 with no session, 18 when not connected and 20 before service discovery, all
      // without going through the mapping at the end.
      BleController connection = (BleController) this.context.pendingSessions.get("BluetoothLeGattConnection");
      int result = 19;
      if(connection == null) {
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         logger.tag("HUD");
         logger.i("sendCommand ConnectServiceの準備が完了していません。");
         return 19;
      }
      if(!connection.isConnected()) {
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         logger.tag("HUD");
         logger.i("sendCommand BLEGattに接続されていません。");
         return 18;
      }
      HudCommandQueue commandQueue = this.queue;
      if(!this.serviceDiscovered || commandQueue == null) {
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         logger.tag("HUD");
         logger.i("sendCommand Service探索が完了していません。");
         return 20;
      }
      // force bypasses only the force-off setting; the queue's own enabled flag is checked next
      // either way.
      if(this.forceOff && !force) {
         return 22;
      }

      // The queue was read once above and checked for null together with serviceDiscovered.
      request: {
         if(!commandQueue.enabled) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("HUD");
            logger.i("強制OFF状態です。");
            result = 16;
         } else if(!commandQueue.isQueueEmpty()) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("HUD");
            logger.i("予約されているコマンドがあるためキューに追加します。");
            synchronized(commandQueue) {
               commandQueue.enqueue(command, command.getKey());
               result = 17;
            }
         } else {
            synchronized(commandQueue) {
               // When a send is already in flight, the command is enqueued and the block is left
               // with result still at its initial 19, which the mapping below also turns into 0.
               if(commandQueue.sending) {
                  timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                  logger.tag("HUD");
                  logger.i("すでにコマンド送信中のためキューに追加します。");
                  synchronized(commandQueue) {
                     commandQueue.enqueue(command, command.getKey());
                  }
                  break request;
               }
            }

            // The command is sent directly only when the queue is empty and idle. On success,
            // message 1 is posted to the queue's handler 1000 ms later; a failed send becomes 20
            // and then 21.
            if(commandQueue.send(command)) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("HUD");
               logger.i("送信要求に成功しました。");
               commandQueue.handler.sendEmptyMessageDelayed(1, 1000L);
               result = 0;
            } else {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("HUD");
               logger.i("送信要求に失敗しました。");
               result = 20;
            }
         }
      }

      // Queued commands count as accepted; any other failure is reported as 21.
      if(result != 0) {
         // Worked cases: 16 stays 16, 17 or 19 become 0, and 20 becomes 21.
         switch(result) {
         case 16:
            return 16;
         case 17:
         case 18:
         case 19:
            break;
         default:
            return 21;
         }
      }

      return 0;
   }

   @Override
   public final void setForceOff(boolean forceOff) {
      this.forceOff = forceOff;
   }

   /**
    * Synchronized so that a second concurrent caller waits and then finds the field already null.
    * The old queue leaves the bus before its worker is destroyed and the field is cleared.
    */
   public final synchronized void resetConnection() {
      BaseHudEventHandler eventHandler = this.queue;
      if(eventHandler == null) {
         return;
      }

      EventBusHelper.unregister(eventHandler);
      HudWorker worker = eventHandler.worker;
      if(worker != null) {
         worker.onDestroy();
         eventHandler.worker = null;
      }

      this.queue = null;
   }

   /**
    * Hooks with empty bodies for subclasses; each is called from the matching bus subscriber
    * above.
    */
   public void onBatteryInfo(BatteryStateReceiver.PowerSource powerSource, BatteryStateReceiver.BatteryLevel level) {
   }

   public void onAdapterStateChanged(BluetoothAdapterStateEvent.AdapterState previousState, BluetoothAdapterStateEvent.AdapterState currentState) {
      if(currentState.equals(BluetoothAdapterStateEvent.AdapterState.OFF)) {
         // serviceDiscovered is cleared before the queue is dropped, so sendCommand answers 20
         // from then until the next GATT_SERVICES_FIXED.
         this.serviceDiscovered = false;
         this.resetConnection();
      }
   }

   public void onCharacteristicChanged(CharacteristicEvent.CharacteristicEventType eventType, BluetoothGattCharacteristic characteristic, int status) {
   }

   public void onDescriptorEvent(DescriptorEvent.DescriptorEventType eventType, BluetoothGattDescriptor descriptor, int status) {
   }

   public void onServicesDiscovered(BleSession.GattServiceEvent eventType, BluetoothGatt gatt, int status) {
      if(eventType.equals(BleSession.GattServiceEvent.GATT_SERVICES_FIXED)) {
         // Any earlier queue is reset first, so its worker is destroyed and it leaves the bus. The
         // new queue is then assigned before serviceDiscovered is set.
         this.resetConnection();
         this.queue = new HudCommandQueue();
         this.serviceDiscovered = true;
      }
   }

   public void onTimeTick() {
   }
}
