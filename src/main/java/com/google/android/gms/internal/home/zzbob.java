/*
 * Stateless Function0 singleton; each invoke returns the static zzboh.zza field.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzbob implements Function0 {
    static final zzbob zza = new zzbob();

    private zzbob() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return zzboh.zza;
    }
}
