/*
 * Binder interface for handing a Bundle to a remote receiver and getting an int back.
 * Stub.asInterface returns the binder's local ReceiverService when it has one, and otherwise wraps
 * the binder in a Proxy. The Proxy writes the interface token, then the value 1 that AIDL writes
 * before a non-null parcelable, then the bundle. It sends them as transaction code 1 and returns
 * the int read from the reply.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
  abstract class Stub extends Binder implements ReceiverService {
    public static final int NO_OP_CODE = 0;
    public static ReceiverService asInterface(IBinder binder) {
      IInterface iin = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
      if (iin != null && iin instanceof ReceiverService) {
        return (ReceiverService) iin;
      }
      Proxy proxy = new Proxy();
      proxy.remote = binder;
      return proxy;
    }
    
    public static final class Proxy implements ReceiverService {
      public IBinder remote;
      @Override public final IBinder asBinder() {
        return this.remote;
      }
      
      @Override public final int receive(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
          data.writeInt(1);
          bundle.writeToParcel(data,0);
          boolean r = this.remote.transact(1,data,reply,0);
          if (!r) {
            int code = NO_OP_CODE;
          }
          // Rethrows any exception the remote side recorded before the result is read.
          reply.readException();
          int rtn = reply.readInt();
          return rtn;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  int receive(Bundle bundle) throws RemoteException;
}
