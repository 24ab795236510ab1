/*
 * Carries calls across processes by Binder: a caller gets an IRemoteService from Stub.asInterface,
 * each Proxy method writes the descriptor token and its arguments into a Parcel and blocks in
 * transact, and the service's Stub.onTransact checks the token, reads the arguments back in the
 * same order, runs the method and writes a no-exception header and the result. Both ends must
 * agree on the descriptor, the code of each method and the order and types of the values in each
 * parcel.
 */
package com.lge.tts.sf.smartdiagnosis;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The text-to-speech service's Binder interface, written like its sibling IRemoteServiceCallback:
 * a Stub the service extends and a Proxy for a binder from another process. Transaction codes
 * follow the order of the methods below, starting at 1.
 */
public interface IRemoteService extends IInterface {
    /**
     * Sends the callback's binder, or a null binder for a null cb; the receiving Stub wraps it
     * back with IRemoteServiceCallback.Stub.asInterface, so the service gets null for null.
     */
    void registerCallback(IRemoteServiceCallback cb) throws RemoteException;

    /**
     * Marshalled exactly like registerCallback, differing only in its transaction code.
     */
    void unregisterCallback(IRemoteServiceCallback cb) throws RemoteException;

    /**
     * lang is written before country and read back in that order; the int result is passed through
     * untouched.
     */
    int setLanguage(String lang, String country) throws RemoteException;

    /**
     * The reply string is read with readString, so a null returned by the service arrives as null.
     */
    String getLanguage() throws RemoteException;

    int getNumberOfAvailableLanguage() throws RemoteException;

    /**
     * index crosses as an int and is not checked by either end.
     */
    String getLanguageFromIndex(int index) throws RemoteException;

    /**
     * rate is sent with writeFloat and read with readFloat, so it crosses unchanged.
     */
    int setSpeechRate(float rate) throws RemoteException;

    float getSpeechRate() throws RemoteException;

    /**
     * Parcels carry the boolean as an int, 1 for true and 0 for false.
     */
    int setSpeechProgress(boolean progress) throws RemoteException;

    /**
     * actor crosses as a plain int; which values are accepted is up to the service.
     */
    int setVoiceActor(int actor) throws RemoteException;

    int getVoiceActor() throws RemoteException;

    /**
     * emotion is sent as an int with no range check on either end.
     */
    int setVoiceEmotion(int emotion) throws RemoteException;

    /**
     * text goes across as a string, and writeString also accepts null.
     */
    int speak(String text) throws RemoteException;

    /**
     * Takes no argument; the int reply is the service's return value.
     */
    int stop() throws RemoteException;

    int getPlayState() throws RemoteException;

    public static abstract class Stub extends Binder implements IRemoteService {
        /**
         * Written as the first value of every request and checked by enforceInterface, registered
         * by attachInterface for local lookups, and sent back for INTERFACE_TRANSACTION; changing
         * it on one end only makes every call fail.
         */
        private static final String DESCRIPTOR = "com.lge.tts.sf.smartdiagnosis.IRemoteService";
        /**
         * Codes start at 1, IBinder.FIRST_CALL_TRANSACTION, and must match on both ends;
         * renumbering one side sends a request to a different method with the wrong arguments.
         */
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_unregisterCallback = 2;
        static final int TRANSACTION_setLanguage = 3;
        static final int TRANSACTION_getLanguage = 4;
        static final int TRANSACTION_getNumberOfAvailableLanguage = 5;
        static final int TRANSACTION_getLanguageFromIndex = 6;
        static final int TRANSACTION_setSpeechRate = 7;
        static final int TRANSACTION_getSpeechRate = 8;
        static final int TRANSACTION_setSpeechProgress = 9;
        static final int TRANSACTION_setVoiceActor = 10;
        static final int TRANSACTION_getVoiceActor = 11;
        static final int TRANSACTION_setVoiceEmotion = 12;
        static final int TRANSACTION_speak = 13;
        static final int TRANSACTION_stop = 14;
        static final int TRANSACTION_getPlayState = 15;

        /**
         * Stands in for the service when its binder lives in another process; every method blocks
         * the caller until the service replies, because transact is called with flags 0.
         */
        private static class Proxy implements IRemoteService {
            /**
             * The remote binder every transact goes to; only the constructor assigns it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder, so handing this proxy back to Binder code passes
             * the service's own binder.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void registerCallback(IRemoteServiceCallback cb) throws RemoteException {
                // Both parcels come from Parcel's pool and go back in the finally block, so they
                // are recycled even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null cb is sent as a null binder rather than failing here.
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    // readException rethrows an exception that the service end wrote into the
                    // reply; with no exception it just consumes the header that writeNoException
                    // put there.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same steps as registerCallback, under its own transaction code.
             */
            public void unregisterCallback(IRemoteServiceCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setLanguage(String lang, String country) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // _result is declared outside the try so it can be returned after the finally
                // block has recycled the reply.
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(lang);
                    _data.writeString(country);
                    this.mRemote.transact(TRANSACTION_setLanguage, _data, _reply, 0);
                    _reply.readException();
                    // The result is read only after readException, matching the reply layout the
                    // Stub writes: exception header first, then the value.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public String getLanguage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getLanguage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Only the interface token is written; the reply carries one int after the exception
             * header.
             */
            public int getNumberOfAvailableLanguage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getNumberOfAvailableLanguage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public String getLanguageFromIndex(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(index);
                    this.mRemote.transact(TRANSACTION_getLanguageFromIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int setSpeechRate(float rate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeFloat(rate);
                    this.mRemote.transact(TRANSACTION_setSpeechRate, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public float getSpeechRate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                float _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getSpeechRate, _data, _reply, 0);
                    _reply.readException();
                    // readFloat matches the writeFloat in onTransact's getSpeechRate case; reading
                    // any other type would misread the reply.
                    _result = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int setSpeechProgress(boolean progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // true is sent as 1 and false as 0; the Stub treats any nonzero int as true.
                    _data.writeInt(progress ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_setSpeechProgress, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Each int setter from here follows one pattern: token, one int argument, then an int
             * read from the reply after readException.
             */
            public int setVoiceActor(int actor) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(actor);
                    this.mRemote.transact(TRANSACTION_setVoiceActor, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int getVoiceActor() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getVoiceActor, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int setVoiceEmotion(int emotion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(emotion);
                    this.mRemote.transact(TRANSACTION_setVoiceEmotion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns only once the service's speak method has returned, since the transact is not
             * one-way.
             */
            public int speak(String text) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(text);
                    this.mRemote.transact(TRANSACTION_speak, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int stop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Like getVoiceActor, the request holds the token alone and the reply one int
                    // after the exception header.
                    this.mRemote.transact(TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int getPlayState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPlayState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        /**
         * attachInterface records this object under DESCRIPTOR, so asInterface in the same process
         * returns it directly and calls skip parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process binder returns the local object.
         */
        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only when obj is a Binder in this process that
            // was attached under DESCRIPTOR.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Anything else, including a local object of another type, is wrapped in a Proxy that
            // talks through obj.
            if (iin == null || !(iin instanceof IRemoteService)) {
                return new Proxy(obj);
            }
            return (IRemoteService) iin;
        }

        /**
         * Returns this, since the Stub object is the Binder itself.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a Binder thread of the service process for each incoming request; returning true
         * marks the code as handled. An exception from a service method skips writeNoException,
         * and Binder's dispatch writes it into the reply for the Proxy's readException to rethrow.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_registerCallback: {
                    // enforceInterface reads the token the Proxy wrote first and throws when it
                    // does not equal DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder gives a null callback, since asInterface returns null for it.
                    registerCallback(IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    unregisterCallback(IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readString yields lang
                    // and the second country, the order the Proxy wrote them.
                    int _result = setLanguage(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getLanguage();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getNumberOfAvailableLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getNumberOfAvailableLanguage();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLanguageFromIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getLanguageFromIndex(data.readInt());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setSpeechRate: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = setSpeechRate(data.readFloat());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSpeechRate: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = getSpeechRate();
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case TRANSACTION_setSpeechProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int becomes true; the Proxy only sends 1 or 0.
                    int _result = setSpeechProgress(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setVoiceActor: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = setVoiceActor(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getVoiceActor: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getVoiceActor();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setVoiceEmotion: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = setVoiceEmotion(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_speak: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = speak(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = stop();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPlayState: {
                    data.enforceInterface(DESCRIPTOR);
                    // writeNoException goes before the result because the Proxy reads the header
                    // first.
                    int _result = getPlayState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Answers the framework's descriptor query with DESCRIPTOR without reading a
                // token, since this request carries none.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Other codes go to Binder.onTransact, which handles the framework's own codes
                    // and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
