package com.google.android.gms.internal.home;

public final class zzaun extends zzbrk<zzauo, zzaun> implements zzbsw {
    zzaun() {
        super(zzauo.zzdi());
    }

}
