/*
 * Keeps a status bar's 24-hour clock, battery icon and input-device icon current, and listens for
 * telephony signal events. The constructor fills the clock and calls start, which ticks the clock
 * every 2 seconds, registers the telephony listener and registers two broadcast receivers on the
 * view's context; stop undoes each of these. A started flag and null checks on each field make
 * repeated start or stop calls no-ops.
 */
package uie.multiaccess.widget.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import uie.multiaccess.AppResources;

public class UMAStatusBar extends FrameLayout
{
  private BroadcastReceiver bluetoothReceiver;
  private BroadcastReceiver batteryReceiver;
  /**
   * Created in startClock on the calling thread's looper, so ticks run on that thread. clearClock
   * sets it to null to end the chain.
   */
  private Handler handler;
  private Runnable clockTicker;

  private boolean started;

  private TelephonyManager telephony;
  private PhoneStateListener signalListener = new PhoneStateListener() {
      @Override
      public void onDataConnectionStateChanged (int state)
      {
      }

      @Override
      public void onSignalStrengthsChanged (SignalStrength signal)
      {
        handleSignalStrength (signal);
      }
    };

  public UMAStatusBar (Context context, int millis)
  {
    super (context);
    LayoutInflater inflater = (LayoutInflater )context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate (AppResources.layout.status_bar, this, true);
    telephony = (TelephonyManager )context.getSystemService (Context.TELEPHONY_SERVICE);
    
    updateClock();
    start();
  }

  /**
   * ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state and sets the icon
   * at once.
   */
  private void registerBatteryReceiver()
  {
    if (batteryReceiver == null) {
      IntentFilter filter = new IntentFilter();
      filter.addAction (Intent.ACTION_BATTERY_CHANGED);
      filter.addAction (Intent.ACTION_POWER_CONNECTED);
      filter.addAction (Intent.ACTION_POWER_DISCONNECTED);
      batteryReceiver = new BroadcastReceiver() {
          @Override
          public void onReceive (Context context, Intent intent)
          {
            String action = intent.getAction();
            if (action.equals (Intent.ACTION_BATTERY_CHANGED) ||
                action.equals (Intent.ACTION_POWER_CONNECTED) ||
                action.equals (Intent.ACTION_POWER_DISCONNECTED)) {
              updateBattery (intent);
            }
          }
        };
      getContext().registerReceiver (batteryReceiver, filter);
    }
  }

  private void registerBluetoothReceiver()
  {
    if (bluetoothReceiver == null) {
      IntentFilter filter = new IntentFilter();
      filter.addAction ("viperlib.input.device.INPUT_DEVICE_CONNECTED");
      filter.addAction ("viperlib.input.device.INPUT_DEVICE_DISCONNECTED");
      // Connect and disconnect swap the image between its normal and disabled drawables. Other
      // actions leave it unchanged.
      bluetoothReceiver = new BroadcastReceiver() {
          @Override
          public void onReceive (Context context, Intent intent)
          {
            ImageView imageView = (ImageView )findViewById (AppResources.ViewIds.sbar_bluetooth);
            String action = intent.getAction();
            if (action.equals ("viperlib.input.device.INPUT_DEVICE_CONNECTED")) {
              imageView.setImageResource (AppResources.drawable.sbar_bluetooth);
            } else if (action.equals ("viperlib.input.device.INPUT_DEVICE_DISCONNECTED")) {
              imageView.setImageResource (AppResources.drawable.sbar_bluetooth_disable);
            }
          }
        };
      getContext().registerReceiver (bluetoothReceiver, filter);
    }
  }

  private void startClock()
  {
    // The first tick runs directly, then each run reposts itself 2000 ms later while handler is
    // non-null.
    if (clockTicker == null) {
      handler = new Handler();
      clockTicker = new Runnable() {
          @Override
          public void run()
          {
            synchronized (this) {
              if (handler != null) {
                updateClock();

                handler.postDelayed (clockTicker, 2000);
              }
            }
          }
        };
      clockTicker.run();
    }
  }

  @SuppressWarnings(value={"DMI_LISTENER"})
  private void listenSignal()
  {
    telephony.listen (signalListener, (PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE));
  }

  @SuppressWarnings(value={"DMI_HARDCODED_ABSOLUTE_FILENAME"})
  private void unregisterBatteryReceiver()
  {
    if (batteryReceiver != null) {
      getContext().unregisterReceiver (batteryReceiver);
      // Clearing the field lets a later start register anew and makes a second stop skip
      // unregisterReceiver.
      batteryReceiver = null;
    }
  }

  @SuppressWarnings(value={"DMI_HARDCODED_ABSOLUTE_FILENAME"})
  private void unregisterBluetoothReceiver()
  {
    if (bluetoothReceiver != null) {
      getContext().unregisterReceiver (bluetoothReceiver);
      bluetoothReceiver = null;
    }
  }

  @SuppressWarnings(value={"NP_NULL_ON_SOME_PATH"})
  private void clearClock()
  {
    synchronized (UMAStatusBar.this) {
      // Clearing both fields lets the next startClock build a fresh ticker.
      if (handler != null) handler.removeCallbacks (clockTicker);
      handler = null;
      clockTicker = null;
    }
  }

  @SuppressWarnings(value={"DMI_LISTENER"})
  private void stopListenSignal()
  {
    telephony.listen (signalListener, PhoneStateListener.LISTEN_NONE);
  }  

  private void updateBattery (Intent intent)
  {
    int resId = 0;
    ImageView imageView = (ImageView )findViewById (AppResources.ViewIds.sbar_battery);
    int plug = intent.getIntExtra (BatteryManager.EXTRA_STATUS, -1);
    // Charging or full shows the charge icon whatever the level. Otherwise level/scale picks the
    // icon: 45/100 = 0.45 gives l1, and exactly 0.5 also gives l1 since every test is strictly
    // greater.
    boolean isPlugged = plug == BatteryManager.BATTERY_STATUS_CHARGING || plug == BatteryManager.BATTERY_STATUS_FULL;
    if (isPlugged) {
      resId = AppResources.drawable.sbar_battery_charge;
    } else {
      int level = intent.getIntExtra (BatteryManager.EXTRA_LEVEL, -1);
      int scale = intent.getIntExtra (BatteryManager.EXTRA_SCALE, -1);
      // An intent lacking level or scale leaves the current icon unchanged.
      if (level == -1 || scale == -1) {
        return;
      }
      float percent = ((float )level) / ((float )scale);
      if (percent > 0.9f) {
        resId = AppResources.drawable.sbar_battery_full;
      } else if (percent > 0.5f) {
        resId = AppResources.drawable.sbar_battery_l2;
      } else if (percent > 0.2f) {
        resId = AppResources.drawable.sbar_battery_l1;
      } else {
        resId = AppResources.drawable.sbar_battery_l0;
      }
    }

    imageView.setImageResource (resId);
  }

  private void updateClock()
  {
    TextView textView = (TextView )findViewById (AppResources.ViewIds.sbarCurrentTime);
    // Prints 24-hour time in the default zone, e.g. 14:05.
    DateFormat format = new SimpleDateFormat ("HH:mm");
    String currentTime = format.format (new Date());
    textView.setText (currentTime);
  }

  private void handleSignalStrength (SignalStrength signal)
  {
  }

  public void start()
  {
    if (!started) {
      listenSignal();
      startClock();
      registerBatteryReceiver();
      registerBluetoothReceiver();
      started = true;
    }
  }

  /**
   * Receivers live on getContext(), so they and the telephony listener stay registered until this
   * runs.
   */
  public void stop()
  {
    if (started) {
      stopListenSignal();
      clearClock();
      unregisterBatteryReceiver();
      unregisterBluetoothReceiver();
      started = false;
    }
  }
}
