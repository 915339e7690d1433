/*
 * Applies client data from the service and counts down a latch when done, so a waiting thread is
 * released. The first data after binding runs the connection setup once. It marks the proxy and
 * connection connected, starts the screen capture manager's compression thread and capturers, and
 * checks the dialog handler. It then sets the application context, updates the connection state
 * tracker, reports OEM data capability and posts a ConnectionEstablishedTask. Later data is
 * forwarded to onFenvaDexClientDataChanged together with the options. First data that arrives
 * while the proxy is already connected is only logged.
 */
package com.bosch.myspin.serversdk.service.client;

import android.os.Bundle;
import android.os.HandlerThread;

import com.bosch.myspin.serversdk.DialogVisibilityListener;
import com.bosch.myspin.serversdk.FenvaDexConnection;
import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import core.CaptureBuffers;
import core.CaptureComponents;
import core.CaptureSettings;
import core.ConnectionEstablishedTask;
import app.pelreza.ConnectionState2;
import app.pelreza.FrameSink;
import app.pelreza.HandlerCallback;
import core.LauncherAppStateFeature;
import app.pelreza.FenvaDexHandlerThread;
import core.OemCapability;
import core.OemDataFeature;
import core.OemDataSenderListener;
import core.RoadStructLabelTransform;
import app.pelreza.ScreenCaptureManager;
import app.pelreza.ViewCapturer;
import app.pelreza.VirtualDisplayCapturer;

/**
 * Handles client data sent by the fenvadex service.
 */
public final class ClientDataChangedTask implements Runnable {
    /**
     * Owner service client stub.
     */
    public final ServiceClientStub owner;
    /**
     * Client data.
     */
    public final Bundle clientData;
    /**
     * Configuration options.
     */
    public final Bundle options;
    /**
     * Completion signaling latch.
     */
    public final CountDownLatch doneLatch;

    /**
     * Constructs new instance of {@link ClientDataChangedTask} type.
     * @param bindingOwner Owner service stub.
     * @param clientDes Client data.
     * @param configurationOptions Configuration options.
     * @param countDownLatch Completion signaling latch.
     */
    public ClientDataChangedTask(final ServiceClientStub bindingOwner, final Bundle clientDes,
            final Bundle configurationOptions, final CountDownLatch countDownLatch) {
        this.owner = bindingOwner;
        this.clientData = clientDes;
        this.options = configurationOptions;
        // run counts this latch down once, whether it ends normally or throws.
        this.doneLatch = countDownLatch;
    }

    @Override
    public final void run() {
        try {
        Logger.logDebug(LogCategory.FenvaDexProxy, "FenvaDexProxy/onFenvaDexClientDataChanged isFirstClientData=" + owner.proxy.isFirstClientData);
        // The first client data is dispatched as the established connection.
        if (owner.proxy.isFirstClientData) {
            Logger.logDebug(LogCategory.FenvaDexProxy, "FenvaDexProxy/onFenvaDexClientDataChanged dispatch as connection established");
            final FenvaDexProxy proxy = owner.proxy;
            // Guards against running the setup twice: an already connected proxy only logs, and
            // isFirstClientData is still cleared afterwards.
            if (proxy.connected) {
                Logger.logDebug(LogCategory.FenvaDexProxy,
                        "FenvaDexProxy/dispatchOnConnectionEstablished() but, already connected state, will not dispatch the state once again");
            } else {
                Logger.logDebug(LogCategory.FenvaDexProxy,
                        "FenvaDexProxy/dispatchOnConnectionEstablished() called with: clientData = [" + clientData + "]");
                // This is set before setup; if a step below throws, it stays set while
                // isFirstClientData is left untouched.
                proxy.connected = true;
                final FenvaDexConnection connection = (FenvaDexConnection) proxy.serviceClientListener;
                Logger.logDebug(LogCategory.SDKMain,
                        "FenvaDexServiceClient/onConnectionEstablished() called with: clientData = [" + clientData + "] ");
                // The connection state is set before any setup step, so it stays
                // FENVADEX_CONNECTED even if a later step throws.
                connection.connectionState.set(ConnectionState2.FENVADEX_CONNECTED);
                connection.features.getConnectionHandler().onConnected();

                final ScreenCaptureManager captureManager = connection.screenCaptureManager;
                Logger.logDebug(LogCategory.ScreenCapturing, "ScreenCaptureManager/onConnected");
                // Without initialization this throws; the latch is still counted down in finally.
                if (!captureManager.initialized) {
                    throw new IllegalStateException("ScreenCaptureManager/onConnected: not initialized");
                }
                // The compression thread is built and stored on the manager before it is started,
                // so the later start reads it back from captureManager.
                final HandlerCallback callback = new HandlerCallback(captureManager);
                final FenvaDexHandlerThread compressionThread = new FenvaDexHandlerThread();
                compressionThread.thread = new HandlerThread("CompressionBGThread");
                compressionThread.callback = callback;
                captureManager.compressionThread = compressionThread;
                Logger.logVerbose(LogCategory.SDKMain, "FenvaDexHandlerThread/setPriority( 10 )");
                if (compressionThread.disposed) {
                    throw new IllegalStateException("FenvaDexHandlerThread/setPriority call not supported on disposed object.");
                }
                // Priority 10 equals Thread.MAX_PRIORITY, the highest Java thread priority.
                compressionThread.thread.setPriority(10);
                final FenvaDexHandlerThread startedThread = captureManager.compressionThread;
                Logger.logVerbose(LogCategory.SDKMain, "FenvaDexHandlerThread/start()");
                if (startedThread.disposed) {
                    throw new IllegalStateException("FenvaDexHandlerThread/start call not supported on disposed object.");
                }
                // The HandlerThread is started before the capturers are created.
                startedThread.thread.start();
                final CaptureComponents components = captureManager.captureComponents;
                captureManager.viewCapturer = new ViewCapturer(captureManager, components.viewListener.get(), components.options);
                captureManager.virtualDisplayCapturer = new VirtualDisplayCapturer(captureManager, new CaptureSettings(), new CaptureBuffers());
                // The manager is flagged connected only after both capturers exist.
                captureManager.connected = true;

                connection.features.getVirtualDisplayFeature();
                connection.features.getKeyboardHandler();
                Logger.logDebug(LogCategory.VirtualDisplay, "VirtualDisplayFeature/onConnected");
                // The first client data is passed on with null options, unlike later data, which
                // carries the options bundle.
                connection.onFenvaDexClientDataChanged(clientData, null);

                final DialogVisibilityListener dialogHandler = connection.features.getDialogHandler();
                // Initialization is checked before the registered dialogs are touched.
                if (!dialogHandler.initialized) {
                    throw new IllegalStateException("Dialog Handler is not initialized");
                }
                Logger.logDebug(LogCategory.UI,
                        "DialogHandler/handleDialogsOnConnection: registered dialogs = " + dialogHandler.registeredDialogs.size());
                final ArrayList<Object> handledDialogs = new ArrayList<>();
                final Iterator<?> iterator = dialogHandler.registeredDialogs.iterator();
                if (iterator.hasNext()) {
                    // Any registered entry ends in a NullPointerException here.
                    iterator.next();
                    throw new NullPointerException();
                }
                dialogHandler.registeredDialogs.removeAll(handledDialogs);

                connection.features.getApplicationContextFeature().setApplicationContext(connection.context.getApplicationContext());
                final RoadStructLabelTransform features = connection.features;
                // The feature is created only when missing, so a repeated connection reuses an
                // existing LauncherAppStateFeature.
                if (features.launcherAppStateFeature == null) {
                    features.launcherAppStateFeature = new LauncherAppStateFeature();
                }
                Logger.logDebug(LogCategory.LauncherSDK, "LauncherAppStateFeature/onConnected() called");
                // The tracker notifies its listeners only when the state actually changes, so a
                // CONNECTED state that is already set triggers no second event.
                connection.features.getConnectionStateTracker().setConnectionState(ConnectionState.CONNECTED);
                synchronized (connection.features.getPushToTalkFeature()) {
                    Logger.logDebug(LogCategory.PushToTalk, "PushToTalkFeature/onConnectionEstablished()");
                }

                final OemDataFeature oemDataFeature = connection.features.getOemDataFeature();
                // Bundle.getBoolean returns false for an absent key, so data without this key is
                // treated as a non-OEM IVI.
                final boolean oemCapable = clientData.getBoolean("com.bosch.myspin.clientdata.KEY_HAS_OEM_DATA_CAPABILITY");
                OemDataFeature.log("onConnectionEstablished(iviOemDataCapability=" + oemCapable + ")");
                oemDataFeature.iviCapability.set(oemCapable ? OemCapability.OEM_CAPABLE_IVI : OemCapability.NON_OEM_IVI);
                if (oemCapable) {
                    // The start request is sent only when both a listener and a receiver are
                    // registered; otherwise nothing is sent at this point.
                    if (oemDataFeature.oemDataListener.get() != null && oemDataFeature.oemDataReceiver.get() != null) {
                        OemDataFeature.log("transmitReadChannelStateIfPossible(canHandleOemData=true)");
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_START_STOP_OEM_DATA", true);
                        final FrameSink sender = oemDataFeature.sender.get();
                        final boolean canHandleOemData = oemDataFeature.iviCapability.get() == OemCapability.OEM_CAPABLE_IVI;
                        // The sender is cast to FenvaDexCallSender, so any other FrameSink
                        // implementation throws ClassCastException; call 24 carries
                        // KEY_START_STOP_OEM_DATA set to true.
                        if (sender != null && canHandleOemData) {
                            ((FenvaDexCallSender) sender).callMethod(24, bundle);
                        }
                    }
                } else {
                    // For a non-OEM IVI, a registered sender listener is told that the sender is
                    // unavailable; with none registered, nothing happens.
                    final OemDataSenderListener senderListener = oemDataFeature.senderListener.get();
                    if (senderListener != null) {
                        OemDataFeature.log("onConnectionEstablished, ivi is not oem Data capable, notify: onOemDataSenderUnavailable()");
                        senderListener.onOemDataSenderUnavailable();
                    }
                }
                // The task runs later on the main handler's thread, not within this run.
                connection.mainHandler.post(new ConnectionEstablishedTask(connection));
            }
            // If setup threw, this line is skipped. The next data then enters this branch again,
            // finds the proxy connected, only logs, and then clears the flag.
            owner.proxy.isFirstClientData = false;
        } else {
            Logger.logDebug(LogCategory.FenvaDexProxy, "FenvaDexProxy/onFenvaDexClientDataChanged dispatch as client data changed");
            final FenvaDexProxy proxy = owner.proxy;
            // From now on, each data update is forwarded with its options and no setup runs.
            Logger.logDebug(LogCategory.FenvaDexProxy,
                    "FenvaDexProxy/dispatchOnFenvaDexClientDataChanged() called with: clientData = [" + clientData
                    + "], options = [" + options + "]");
            ((FenvaDexConnection) proxy.serviceClientListener).onFenvaDexClientDataChanged(clientData, options);
        }
        } finally {
        // Reached on both paths, even if a step above throws.
        doneLatch.countDown();
        }
    }
}
