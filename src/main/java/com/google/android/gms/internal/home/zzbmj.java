package com.google.android.gms.internal.home;

public final class zzbmj extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmj() {
    super(null);
    throw null;
  }

  public final zzbmj zza(Iterable values) {
    zzB();
    ((zzbmk) this.zza).zzd(values);
    return this;
  }

  public final zzbmj zzb(Iterable values) {
    zzB();
    ((zzbmk) this.zza).zzf(values);
    return this;
  }

  public zzbmj(byte[] unused) {
    super(zzbmk.zzg());
  }
}
