package com.google.android.gms.internal.home;

public final class zzaom extends zzbrk<zzaon, zzaom> implements zzbsw {
    zzaom() {
        super(zzaon.zzdi());
    }

}
