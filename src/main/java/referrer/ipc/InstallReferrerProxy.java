/*
 * Wraps a remote binder for one-call transactions. obtainParcel returns a request stamped with the
 * interface token; the caller fills it and passes it to callTransact, which sends code 1 and
 * returns the reply.
 */
package referrer.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Internal proxy via AIDL.
 */
public abstract class InstallReferrerProxy implements IInterface {

    public final String DESCRIPTOR;
    public final IBinder binder;

    public InstallReferrerProxy(IBinder binder) {
        this.DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel callTransact(Parcel data) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            asBinder().transact(1, data, _reply, 0);
            _reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // The caller never sees the reply on failure, so it is recycled here; the request is
            // always recycled, so don't reuse it.
            _reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return _reply;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

}
