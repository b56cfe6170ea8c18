/*
 * On invoke, builds a new zzlt from the HomeAutomationClient that the held manager's zzp()
 * returns.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzaau implements Function0 {
    private final zzabf zza;

    public zzaau(zzabf manager) {
        this.zza = manager;
    }

    @Override
    public final Object invoke() {
        return new zzlt(this.zza.zzp());
    }
}
