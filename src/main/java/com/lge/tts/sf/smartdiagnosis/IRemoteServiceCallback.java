/*
 * Carries two TTS callbacks, each with one int, across a Binder boundary. Stub.asInterface returns
 * either the local Stub or a Proxy. The Proxy packs the descriptor and the int into a Parcel and
 * sends it under code 1 or 2. On the receiving side, Stub.onTransact checks the descriptor, reads
 * the int and calls the method that a subclass implements.
 */
package com.lge.tts.sf.smartdiagnosis;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {
    void completeTTS(int i) throws RemoteException;

    void initTTS(int i) throws RemoteException;

    /**
     * This is the receiving end: a subclass supplies initTTS and completeTTS, and the constructor
     * registers the object under DESCRIPTOR so queryLocalInterface can find it in the same
     * process.
     */
    public static abstract class Stub extends Binder implements IRemoteServiceCallback {
        private static final String DESCRIPTOR = "com.lge.tts.sf.smartdiagnosis.IRemoteServiceCallback";
        static final int TRANSACTION_completeTTS = 2;
        static final int TRANSACTION_initTTS = 1;

        private static class Proxy implements IRemoteServiceCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void initTTS(int ret) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(ret);
                    // The reply parcel is null, so nothing is read back. Code 1 must equal
                    // TRANSACTION_initTTS, or onTransact would send the call to another method.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            public void completeTTS(int ret) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(ret);
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is this type is returned as is,
         * so same-process calls skip parceling; any other binder is wrapped in a Proxy.
         */
        public static IRemoteServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IRemoteServiceCallback)) {
                return new Proxy(obj);
            }
            return (IRemoteServiceCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_initTTS /*1*/:
                    data.enforceInterface(DESCRIPTOR);
                    initTTS(data.readInt());
                    return true;
                case TRANSACTION_completeTTS /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    completeTTS(data.readInt());
                    return true;
                // Answers descriptor queries; codes not listed fall through to Binder's default
                // handling.
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
