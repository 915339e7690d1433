/*
 * Declares the remote service's calls and a Proxy that turns each call into a Binder transaction
 * on a remote IBinder. Every request starts with the same interface token, followed by the
 * arguments in a fixed order that the receiving side must read back in the same order. Only
 * getState waits for a reply. The other calls are one-way, with a null reply parcel. Parcels come
 * from the pool and are recycled in finally blocks, even when transact throws.
 */
package service.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface {

    Bundle getState() throws RemoteException;

    void sendBundle(int action, Bundle data) throws RemoteException;

    void registerClient(ClientInterface proxy, int callback, String version, String status, int model,
                        Bundle data) throws RemoteException;

    void updateState(Bundle data) throws RemoteException;

    void sendInput(int x, int y, int code) throws RemoteException;

    /**
     * Only the Proxy is provided here, and it adapts a remote IBinder.
     */
    abstract class Stub extends Binder implements ServiceInterface {

        public static final int CODE_NONE = 0;

        public static final class Proxy implements ServiceInterface {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle getState() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.bosch.myspin.serversdk.service.IFenvaDexService");
                    remote.transact(5, request, reply, 0);
                    // Rethrows any exception the remote side wrote before the result.
                    reply.readException();
                    // A zero presence int means no Bundle was sent, and null is returned.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void sendBundle(int action, Bundle data) throws RemoteException {
                Parcel request = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.bosch.myspin.serversdk.service.IFenvaDexService");
                    request.writeInt(action);
                    // The presence flag is always 1, so data must be non-null. A null would throw
                    // NullPointerException before the transaction is sent.
                    request.writeInt(1);
                    data.writeToParcel(request, 0);
                    // FLAG_ONEWAY returns without waiting, so remote failures are not reported
                    // back.
                    remote.transact(6, request, null, FLAG_ONEWAY);
                } finally {
                    request.recycle();
                }
            }

            @Override
            public void registerClient(ClientInterface proxy, int callback, String version, String status, int model, Bundle data) throws RemoteException {
                Parcel request = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.bosch.myspin.serversdk.service.IFenvaDexService");
                    // Passes the caller's ClientInterface as a binder, so the remote side can call
                    // back into it.
                    request.writeStrongInterface(proxy);
                    request.writeInt(callback);
                    request.writeString(version);
                    request.writeString(status);
                    request.writeInt(model);
                    request.writeInt(1);
                    data.writeToParcel(request, 0);
                    remote.transact(2, request, null, FLAG_ONEWAY);
                } finally {
                    request.recycle();
                }
            }

            @Override
            public void updateState(Bundle data) throws RemoteException {
                Parcel request = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.bosch.myspin.serversdk.service.IFenvaDexService");
                    // As in sendBundle, data must be non-null.
                    request.writeInt(1);
                    data.writeToParcel(request, 0);
                    remote.transact(8, request, null, FLAG_ONEWAY);
                } finally {
                    request.recycle();
                }
            }

            @Override
            public void sendInput(int x, int y, int code) throws RemoteException {
                Parcel request = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.bosch.myspin.serversdk.service.IFenvaDexService");
                    request.writeInt(x);
                    // A constant 0 is written between x and y, so four ints are sent.
                    request.writeInt(0);
                    request.writeInt(y);
                    request.writeInt(code);
                    remote.transact(1, request, null, FLAG_ONEWAY);
                } finally {
                    request.recycle();
                }
            }

        }
    }

}
