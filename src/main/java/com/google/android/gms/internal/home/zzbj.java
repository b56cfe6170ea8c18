/*
 * Turns the Matter service's calls into binder transactions and back. A client gets a zzk from
 * zza. Within the same process, zza returns the local object itself; otherwise it returns a Proxy
 * that writes each call's request and callback into a parcel under codes 1 to 6. On the service
 * side, dispatchTransaction reads that parcel in the same order and passes it to the abstract zze
 * to zzj, or to setFlag for code 7. The write order in Proxy and the read order here must
 * therefore change together.
 */
package com.google.android.gms.internal.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.home.internal.zzk;
import com.google.android.gms.home.matter.commissioning.CommissioningRequest;
import com.google.android.gms.home.matter.commissioning.HeadlessCommissioningRequest;
import com.google.android.gms.home.matter.commissioning.ShareDeviceRequest;
import com.google.android.gms.home.matter.discovery.ResolveServiceRequest;
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryRequest;

// IMatterService stub (service side) and its proxy: each call is its request, if any, then the callback;
// setFlag (7) is one-way, its flag as an int.
public abstract class zzbj extends zzb implements zzk {
    public static final String DESCRIPTOR = "com.google.android.gms.home.matter.internal.IMatterService";

    protected zzbj() {
        super(DESCRIPTOR);
    }

    /**
     * A null binder gives null. A binder in the same process that already implements zzk is
     * returned as it is, so no parcel is made.
     */
    public static zzk zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzk) {
            return (zzk) local;
        }
        return new Proxy(iBinder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 7 returns without writing a reply. A nonzero int reads as true, so 1 enables and 0
        // disables.
        if (code == 7) {
            boolean enabled = data.readInt() != 0;
            zzc.zze(data);
            setFlag(enabled);
            return true;
        }
        // Any other code returns false and is not handled here.
        if (code < 1 || code > 6) {
            return false;
        }
        // Code 5 (zzi) carries no request, so only the callback binder is read. For the other
        // codes the request comes first and then the binder; for example, code 3 holds a
        // ResolveServiceRequest and then the binder.
        Parcelable request = code == 5 ? null : zzc.zza(data, creator(code));
        zzbc callback = zzbe.zzb(data.readStrongBinder());
        zzc.zze(data);
        switch (code) {
            case 1: zze((HeadlessCommissioningRequest) request, callback); break;
            case 2: zzf((CommissioningRequest) request, callback); break;
            case 3: zzg((ResolveServiceRequest) request, callback); break;
            case 4: zzh((ShareDeviceRequest) request, callback); break;
            case 5: zzi(callback); break;
            default: zzj((HubDiscoveryRequest) request, callback);
        }
        reply.writeNoException();
        return true;
    }

    /**
     * Called only for codes 1 to 4 and 6, so the default case serves code 6.
     */
    private static Parcelable.Creator creator(int code) {
        switch (code) {
            case 1: return HeadlessCommissioningRequest.CREATOR;
            case 2: return CommissioningRequest.CREATOR;
            case 3: return ResolveServiceRequest.CREATOR;
            case 4: return ShareDeviceRequest.CREATOR;
            default: return HubDiscoveryRequest.CREATOR;
        }
    }

    static final class Proxy extends zza implements zzk {
        Proxy(IBinder iBinder) {
            super(iBinder, DESCRIPTOR);
        }

        private void call(int code, Parcelable request, zzbc callback) throws RemoteException {
            Parcel parcel = zza();
            // Code 5 writes no request, which matches the stub, since it reads none for that code.
            if (code != 5) {
                zzc.zzb(parcel, request);
            }
            zzc.zzc(parcel, callback);
            zzc(code, parcel);
        }

        @Override public void zze(HeadlessCommissioningRequest request, zzbc callback) throws RemoteException { call(1, request, callback); }
        @Override public void zzf(CommissioningRequest request, zzbc callback) throws RemoteException { call(2, request, callback); }
        @Override public void zzg(ResolveServiceRequest request, zzbc callback) throws RemoteException { call(3, request, callback); }
        @Override public void zzh(ShareDeviceRequest request, zzbc callback) throws RemoteException { call(4, request, callback); }
        @Override public void zzi(zzbc callback) throws RemoteException { call(5, null, callback); }
        @Override public void zzj(HubDiscoveryRequest request, zzbc callback) throws RemoteException { call(6, request, callback); }

        @Override
        public void setFlag(boolean enabled) throws RemoteException {
            Parcel parcel = zza();
            // Written as an int; the stub reads any nonzero value back as true.
            parcel.writeInt(enabled ? 1 : 0);
            zzd(7, parcel);
        }
    }
}
