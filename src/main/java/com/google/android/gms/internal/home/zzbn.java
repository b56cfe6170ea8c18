/*
 * Client-side Binder proxy for the permissions service: each call takes a request parcel from
 * zza(), writes its arguments with the zzc helpers or Parcel writers, and transacts under a fixed
 * code between 4 and 12. The codes and the order of writes form the contract with the remote side,
 * so reordering arguments or renumbering a call breaks it without any compile error. Every call
 * except zze reads an IntentSender back from the reply and recycles the reply before returning.
 */
package com.google.android.gms.internal.home;

import android.accounts.Account;
import android.content.IntentSender;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.home.permissions.ConsentScreenOptions;

import java.util.List;

public final class zzbn extends zza implements zzbp {
    public zzbn(IBinder iBinder) {
        // This descriptor is the same one zzbo.zza passes to queryLocalInterface, so both sides of
        // the lookup name one interface.
        super(iBinder, "com.google.android.gms.home.permissions.internal.IPermissionsService");
    }

    @Override // com.google.android.gms.internal.home.zzbp
    public final void zze(zzbm callback) throws RemoteException {
        Parcel obtainRequestParcel = zza();
        zzc.zzc(obtainRequestParcel, callback);
        // Dispatched through zzc instead of zzb, so no reply parcel comes back; the callback is
        // the sole argument written.
        zzc(4, obtainRequestParcel);
    }

    @Override // com.google.android.gms.internal.home.zzbp
    public final IntentSender zzf() throws RemoteException {
        Parcel transactForReply = zzb(5, zza());
        IntentSender intentSender = (IntentSender) zzc.zza(transactForReply, IntentSender.CREATOR);
        // The reply goes back to the pool only after the IntentSender has been read out of it.
        transactForReply.recycle();
        return intentSender;
    }

    @Override // com.google.android.gms.internal.home.zzbp
    public final IntentSender zzg(Account account) throws RemoteException {
        Parcel obtainRequestParcel = zza();
        zzc.zzb(obtainRequestParcel, account);
        Parcel transactForReply = zzb(6, obtainRequestParcel);
        IntentSender intentSender = (IntentSender) zzc.zza(transactForReply, IntentSender.CREATOR);
        transactForReply.recycle();
        return intentSender;
    }

    @Override // com.google.android.gms.internal.home.zzbp
    public final IntentSender zzh(Account account, List list, String str) throws RemoteException {
        Parcel obtainRequestParcel = zza();
        zzc.zzb(obtainRequestParcel, account);
        // The list sits between the account and the string, and the receiving side must read the
        // arguments in that same order.
        obtainRequestParcel.writeTypedList(list);
        obtainRequestParcel.writeString(str);
        Parcel transactForReply = zzb(7, obtainRequestParcel);
        IntentSender intentSender = (IntentSender) zzc.zza(transactForReply, IntentSender.CREATOR);
        transactForReply.recycle();
        return intentSender;
    }

    @Override // com.google.android.gms.internal.home.zzbp
    public final IntentSender zzi(Account account, ConsentScreenOptions consentScreenOptions) throws RemoteException {
        Parcel obtainRequestParcel = zza();
        zzc.zzb(obtainRequestParcel, account);
        // Both Parcelables go through zzc.zzb, account first and options second.
        zzc.zzb(obtainRequestParcel, consentScreenOptions);
        Parcel transactForReply = zzb(8, obtainRequestParcel);
        IntentSender intentSender = (IntentSender) zzc.zza(transactForReply, IntentSender.CREATOR);
        transactForReply.recycle();
        return intentSender;
    }

    @Override // com.google.android.gms.internal.home.zzbp
    public final IntentSender zzj(Account account, String str) throws RemoteException {
        Parcel obtainRequestParcel = zza();
        zzc.zzb(obtainRequestParcel, account);
        obtainRequestParcel.writeString(str);
        // Account plus string goes out under code 10; zzl sends the same pair followed by options
        // under code 12.
        Parcel transactForReply = zzb(10, obtainRequestParcel);
        IntentSender intentSender = (IntentSender) zzc.zza(transactForReply, IntentSender.CREATOR);
        transactForReply.recycle();
        return intentSender;
    }

    @Override // com.google.android.gms.internal.home.zzbp
    public final IntentSender zzk(Account account, List list, String str, ConsentScreenOptions consentScreenOptions) throws RemoteException {
        Parcel obtainRequestParcel = zza();
        zzc.zzb(obtainRequestParcel, account);
        obtainRequestParcel.writeTypedList(list);
        obtainRequestParcel.writeString(str);
        // Options are written last, after account, list and string, so the receiving side must
        // read them fourth.
        zzc.zzb(obtainRequestParcel, consentScreenOptions);
        Parcel transactForReply = zzb(11, obtainRequestParcel);
        IntentSender intentSender = (IntentSender) zzc.zza(transactForReply, IntentSender.CREATOR);
        transactForReply.recycle();
        return intentSender;
    }

    @Override // com.google.android.gms.internal.home.zzbp
    public final IntentSender zzl(Account account, String str, ConsentScreenOptions consentScreenOptions) throws RemoteException {
        Parcel obtainRequestParcel = zza();
        zzc.zzb(obtainRequestParcel, account);
        obtainRequestParcel.writeString(str);
        zzc.zzb(obtainRequestParcel, consentScreenOptions);
        Parcel transactForReply = zzb(12, obtainRequestParcel);
        IntentSender intentSender = (IntentSender) zzc.zza(transactForReply, IntentSender.CREATOR);
        transactForReply.recycle();
        return intentSender;
    }
}
