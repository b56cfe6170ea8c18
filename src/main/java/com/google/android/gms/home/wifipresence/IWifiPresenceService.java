/*
 * Binder interface for a Wi-Fi presence service with three calls: set fences for a request, remove
 * fences, and query fence states, each tied to a PendingIntent. Every method returns void, so
 * outcomes are delivered through the callback object passed with each call. Proxy serializes the
 * arguments and sends codes 1, 2 and 3 for set, remove and get. Stub.dispatchTransaction reads the
 * arguments back in the same order and forwards them to the implementation. asInterface returns
 * the in-process object when the binder has one, and otherwise a Proxy.
 */
package com.google.android.gms.home.wifipresence;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.IStatusCallback;

public interface IWifiPresenceService extends IInterface {

    public static abstract class Stub extends com.google.android.gms.internal.home.zzb implements IWifiPresenceService {

        public static class Proxy extends com.google.android.gms.internal.home.zza implements IWifiPresenceService {
            public Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.home.wifipresence.IWifiPresenceService");
            }

            @Override
            public void getWifiFenceStates(@NonNull PendingIntent pendingIntent, @NonNull IGetWifiFenceStatesCallback iGetWifiFenceStatesCallback) throws RemoteException {
                Parcel parcel = zza();
                // The PendingIntent goes first and the callback binder second, the order in which
                // the code 3 branch of dispatchTransaction reads them.
                com.google.android.gms.internal.home.zzc.zzb(parcel, pendingIntent);
                com.google.android.gms.internal.home.zzc.zzc(parcel, iGetWifiFenceStatesCallback);
                zzc(3, parcel);
            }

            @Override
            public void removeWifiFences(@NonNull PendingIntent pendingIntent, @NonNull IStatusCallback iStatusCallback) throws RemoteException {
                Parcel parcel = zza();
                // Removal sends only the PendingIntent and the callback, in the order the code 2
                // branch reads them.
                com.google.android.gms.internal.home.zzc.zzb(parcel, pendingIntent);
                com.google.android.gms.internal.home.zzc.zzc(parcel, iStatusCallback);
                zzc(2, parcel);
            }

            @Override
            public void setWifiFences(@NonNull WifiFencingRequest wifiFencingRequest, @NonNull PendingIntent pendingIntent, @NonNull IStatusCallback iStatusCallback) throws RemoteException {
                Parcel parcel = zza();
                // The request goes first, then the PendingIntent, then the callback, and the code
                // 1 branch reads them in exactly this order.
                com.google.android.gms.internal.home.zzc.zzb(parcel, wifiFencingRequest);
                com.google.android.gms.internal.home.zzc.zzb(parcel, pendingIntent);
                com.google.android.gms.internal.home.zzc.zzc(parcel, iStatusCallback);
                zzc(1, parcel);
            }
        }

        public Stub() {
            super("com.google.android.gms.home.wifipresence.IWifiPresenceService");
        }

        @NonNull
        public static IWifiPresenceService asInterface(@NonNull IBinder iBinder) {
            // A null binder yields null rather than a Proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.home.wifipresence.IWifiPresenceService");
            if (queryLocalInterface instanceof IWifiPresenceService) {
                return (IWifiPresenceService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean dispatchTransaction(int code, @NonNull Parcel parcel, @NonNull Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                WifiFencingRequest request = (WifiFencingRequest) com.google.android.gms.internal.home.zzc.zza(parcel, WifiFencingRequest.CREATOR);
                PendingIntent intent = (PendingIntent) com.google.android.gms.internal.home.zzc.zza(parcel, PendingIntent.CREATOR);
                // The callback arrives as a raw strong binder and is rebuilt through
                // IStatusCallback.Stub.asInterface, so the service can call back into the caller.
                IStatusCallback callback = IStatusCallback.Stub.asInterface(parcel.readStrongBinder());
                com.google.android.gms.internal.home.zzc.zze(parcel);
                setWifiFences(request, intent, callback);
            } else if (code == 2) {
                PendingIntent intent = (PendingIntent) com.google.android.gms.internal.home.zzc.zza(parcel, PendingIntent.CREATOR);
                IStatusCallback callback = IStatusCallback.Stub.asInterface(parcel.readStrongBinder());
                com.google.android.gms.internal.home.zzc.zze(parcel);
                removeWifiFences(intent, callback);
            } else if (code != 3) {
                return false;
            } else {
                PendingIntent intent = (PendingIntent) com.google.android.gms.internal.home.zzc.zza(parcel, PendingIntent.CREATOR);
                IGetWifiFenceStatesCallback callback = IGetWifiFenceStatesCallback.Stub.asInterface(parcel.readStrongBinder());
                com.google.android.gms.internal.home.zzc.zze(parcel);
                getWifiFenceStates(intent, callback);
            }
            // Reached only after a handled call. Writing no exception marks success in the reply,
            // while the outcome itself travels through the callback.
            reply.writeNoException();
            return true;
        }
    }

    void getWifiFenceStates(@NonNull PendingIntent pendingIntent, @NonNull IGetWifiFenceStatesCallback iGetWifiFenceStatesCallback) throws RemoteException;

    void removeWifiFences(@NonNull PendingIntent pendingIntent, @NonNull IStatusCallback iStatusCallback) throws RemoteException;

    void setWifiFences(@NonNull WifiFencingRequest wifiFencingRequest, @NonNull PendingIntent pendingIntent, @NonNull IStatusCallback iStatusCallback) throws RemoteException;
}
