/*
 * Guards the app's CommissioningService: zza throws SecurityException for a calling uid that
 * GoogleSignatureVerifier does not report as Google-signed, and returns normally otherwise.
 */
package com.google.android.gms.internal.home;

import android.content.Context;

import com.google.android.gms.common.GoogleSignatureVerifier;

// Who may call the app's CommissioningService: only callers signed like the platform service.
public final class zzbd {
    private final Context zza;
    private final GoogleSignatureVerifier zzb;

    public zzbd(Context context, GoogleSignatureVerifier verifier) {
        this.zza = context;
        this.zzb = verifier;
    }

    public void zza(int callingUid) {
        if (!zzb.isUidGoogleSigned(callingUid)) {
            // The package name only fills the message.
            throw new SecurityException("Caller uid " + callingUid + " is not the platform service (app "
                    + zza.getPackageName() + ")");
        }
    }
}
