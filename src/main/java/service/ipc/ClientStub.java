/*
 * Dispatches incoming Binder transactions by code. Most handlers read their arguments from the
 * parcel and post work through `c.c` of the j_2 cast of this. Code 1 checks frame-request state on
 * a ScreenCaptureManager and then signals its handler thread. Code 3 blocks until its posted task
 * counts down a latch. Code 10 forwards OEM data packets to a read handler, or drops them when
 * there is none. Each handled code returns true; unknown codes go to the Binder default.
 */
package service.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.bosch.myspin.serversdk.service.client.d_2;
import com.bosch.myspin.serversdk.service.client.e_2;
import com.bosch.myspin.serversdk.service.client.f_2;
import com.bosch.myspin.serversdk.service.client.g_2;
import com.bosch.myspin.serversdk.service.client.h_2;
import com.bosch.myspin.serversdk.service.client.i_2;
import com.bosch.myspin.serversdk.service.client.j_2;
import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.x0_2;

import java.util.concurrent.CountDownLatch;

import app.pelreza.FenvaDexHandlerThread;
import app.pelreza.OemDataDispatchTask;
import feature.OemDataFeature;
import app.pelreza.ScreenCaptureManager;

public abstract class ClientStub extends Binder implements ClientInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only caller-defined codes carry the interface token. INTERFACE_TRANSACTION lies outside
        // this range, so it skips the check.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.bosch.myspin.serversdk.service.IFenvaDexServiceClient");
        }
        switch (code) {
            default:
                return super.onTransact(code, data, reply, flags);

            case 1:
                int screenId = data.readInt();

                // With no capture manager, the request is ignored.
                ScreenCaptureManager capture = ((x0_2) ((j_2) this).c.a).y;
                if (capture != null) {
                    if (!capture.connected) {
                        Logger.logError(Logger.LogCategory.ScreenCapturing,
                                "ScreenCaptureManager/onFrameRequestImpl: not connected");
                        return true;
                    }
                    // Example: a request for screen 2 while screen 5 is current is dropped with a
                    // warning.
                    if (capture.currentScreen.id != screenId) {
                        Logger.logWarning(Logger.LogCategory.ScreenCapturing,
                                new StringBuilder(
                                        "ScreenCaptureManager/onFrameRequestImpl() is dropped, screenId = [").append(screenId).append(
                                        "], does not match with current screen id=").append(capture.currentScreen.id).toString());
                        return true;
                    }
                    // A frame already requested for this screen is not requested again
                    Boolean requested = (Boolean) capture.frameRequests.get(screenId);
                    Boolean pending = Boolean.TRUE;
                    // Proceeds when the entry is absent or FALSE. For example, a first request for
                    // screen 3 finds null, and null is not TRUE.
                    if (!pending.equals(requested)) {
                        if (capture.frontFrameBuffer.get() == null) {
                            // The request is recorded as FALSE, so a later call retries once a
                            // buffer exists.
                            capture.frameRequests.put(screenId, Boolean.FALSE);
                            Logger.logWarning(Logger.LogCategory.ScreenCapturing,
                                    "ScreenCaptureManager/onFrameRequestImpl, frontFrameBuffer is null");
                            return true;
                        }
                        capture.frameRequests.put(screenId, pending);
                        FenvaDexHandlerThread handlerThread = capture.handlerThread;
                        // The disposed flag and the send are checked under the thread's lock, so
                        // disposal cannot happen between them. The message's what value is the
                        // screen id.
                        synchronized (handlerThread) {
                            if (handlerThread.disposed) {
                                // This exception escapes onTransact to the Binder caller.
                                throw new IllegalStateException("FenvaDexHandlerThread/sendEmptyMessage call not supported on disposed object.");
                            }
                            handlerThread.getHandler().sendEmptyMessage(screenId);
                        }
                        return true;
                    }
                }

                return true;

            case 2:
                // The sender writes a boolean as a nonzero int.
                boolean connected = data.readInt() != 0;

                ((j_2) this).c.c.post(new d_2((j_2) (Object) this, connected));
                return true;

            case 3:
                // Each Bundle is preceded by a presence int, and zero leaves it null.
                Bundle bundle = null;
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }

                Bundle otherBundle = null;
                if (data.readInt() != 0) {
                    otherBundle = Bundle.CREATOR.createFromParcel(data);
                }

                j_2 stub = ((j_2) this);

                // Synchronizing on the stub lets only one caller wait at a time. The Binder thread
                // blocks until the posted task counts the latch down.
                synchronized (stub) {
                    CountDownLatch latch = new CountDownLatch(1);
                    stub.c.c.post(new f_2(stub, bundle, otherBundle, latch));
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        Logger.logError(Logger.LogCategory.FenvaDexProxy,
                                "FenvaDexProxy/onFenvaDexClientDataChanged await failed", e);
                        // Restores the interrupt flag that await cleared. The reply is still
                        // written.
                        Thread.currentThread().interrupt();
                    }
                }

                // This is the only handler that writes to reply.
                reply.writeNoException();
                return true;

            case 4:
                // The arguments are read and discarded, which leaves the call without effect.
                data.createIntArray();
                data.createIntArray();
                data.createIntArray();
                data.createIntArray();
                data.readInt();
                return true;

            case 9:
                MotionEvent motionEvent = null;
                if (data.readInt() != 0) {
                    motionEvent = MotionEvent.CREATOR.createFromParcel(data);
                }

                ((j_2) this).c.c.post(new h_2((j_2) (Object) this, motionEvent));
                return true;

            case 5:
                ((j_2) this).c.c.post(new e_2((j_2) (Object) this));
                return true;

            case 6:
                Logger.logError(Logger.LogCategory.FenvaDexProxy,
                        "FenvaDexProxy/onMenuButtonPressed is not supported");
                return true;

            case 7:
                int state = data.readInt();
                ((j_2) this).c.c.post(new g_2((j_2) (Object) this, state));
                return true;

            case 8:
                // The argument is read but not used.
                data.readInt();
                Logger.logError(Logger.LogCategory.FenvaDexProxy,
                        "FenvaDexProxy/onRestrictionDidUpdate is not supported");
                return true;

            case 10:
                int id = data.readInt();
                // Both arguments are read before the handler check, so a dropped packet is still
                // fully consumed.
                byte[] payload = data.createByteArray();
                OemDataFeature oemData = ((x0_2) ((j_2) this).c.a).c.h();
                // The handler comes from readHandler and may be null once the read channel is
                // closed.
                Handler handler = (Handler) oemData.readHandler.get();
                if (handler != null) {
                    handler.post(new OemDataDispatchTask(oemData, id, payload));
                    return true;
                }
                Logger.logWarning(Logger.LogCategory.OemData,
                        "OemDataFeature/"
                                .concat("onOemDataReceived called, but the read-channel is already closed, packet will be dropped"));
                return true;

            case 11:
                Bundle iviInfo = null;
                if (data.readInt() != 0) {
                    iviInfo = Bundle.CREATOR.createFromParcel(data);
                }

                j_2 service = ((j_2) this);

                Logger.logDebug(Logger.LogCategory.FenvaDexProxy,
                        "FenvaDexProxy/postIviInfo()");

                service.c.c.post(new i_2((j_2) (Object) this, iviInfo));
                return true;

            case INTERFACE_TRANSACTION:
                // Answers the descriptor query with the interface name, as Binder requires.
                reply.writeString("com.bosch.myspin.serversdk.service.IFenvaDexServiceClient");
                return true;
        }
    }

}
