/*
 * Server side of a Binder interface: the Stub answers the descriptor query and handles transaction
 * code 1, which carries a callback binder. That binder becomes a callback, either the same-process
 * object when queryLocalInterface finds one implementing UnusedAppRestrictionsBackportCallback, or
 * a UnusedAppRestrictionsBackportProxy wrapping the remote binder. A non-null callback triggers
 * a() on the service enclosing the concrete subclass.
 */
package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService$a;

public interface IUnusedAppRestrictionsBackportService extends IInterface {

    // Binder interface descriptor of the service
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

    abstract class Stub extends Binder implements IUnusedAppRestrictionsBackportService {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            UnusedAppRestrictionsBackportCallback callback;
            String descriptor = IUnusedAppRestrictionsBackportService.DESCRIPTOR;
            // Codes 1 through 16777215 are the user call range, so their parcels must begin with
            // this descriptor; enforceInterface throws SecurityException on a mismatch.
            if (1 <= code && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // 1598968902 is the interface descriptor query transaction
            if (code != 1598968902) {
                if (code != 1) {
                    // Any code other than 1 and the descriptor query is left to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
                }
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder == null) {
                    callback = null;
                } else {
                    String callbackDescriptor = UnusedAppRestrictionsBackportCallback.DESCRIPTOR;
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(callbackDescriptor);
                    if (queryLocalInterface != null && (queryLocalInterface instanceof UnusedAppRestrictionsBackportCallback)) {
                        callback = (UnusedAppRestrictionsBackportCallback) queryLocalInterface;
                    } else {
                        UnusedAppRestrictionsBackportProxy proxy = new UnusedAppRestrictionsBackportProxy();
                        proxy.remote = readStrongBinder;
                        callback = proxy;
                    }
                }
                // The concrete Stub must be UnusedAppRestrictionsBackportService$a; any other
                // subclass fails this cast with ClassCastException on code 1.
                UnusedAppRestrictionsBackportService$a service = (UnusedAppRestrictionsBackportService$a) this;
                UnusedAppRestrictionsBackportCallback received = callback;
                // A null binder leads to no call to a(), yet the transaction still reports
                // success.
                if (received != null) {
                    service.this$0.a();
                }
                return true;
            }
            reply.writeString(descriptor);
            return true;
        }
    }
}
