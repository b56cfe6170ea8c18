/*
 * The calls a client makes on the permissions service. zze delivers its answer through a zzbm
 * callback. The seven other methods return an IntentSender, chosen by an account and, where a
 * method takes them, a list, a string or consent-screen options.
 */
package com.google.android.gms.internal.home;

import android.accounts.Account;
import android.content.IntentSender;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.home.permissions.ConsentScreenOptions;

import java.util.List;

// The permissions service (IPermissionsService) as its proxy zzbn calls it.
public interface zzbp extends IInterface {
    /**
     * Returns nothing; the answer arrives on the callback.
     */
    void zze(zzbm callback) throws RemoteException;

    IntentSender zzf() throws RemoteException;

    IntentSender zzg(Account account) throws RemoteException;

    IntentSender zzh(Account account, List list, String str) throws RemoteException;

    IntentSender zzi(Account account, ConsentScreenOptions consentScreenOptions) throws RemoteException;

    IntentSender zzj(Account account, String str) throws RemoteException;

    IntentSender zzk(Account account, List list, String str, ConsentScreenOptions consentScreenOptions) throws RemoteException;

    IntentSender zzl(Account account, String str, ConsentScreenOptions consentScreenOptions) throws RemoteException;
}
