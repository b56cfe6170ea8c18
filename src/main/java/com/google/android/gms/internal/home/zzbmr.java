package com.google.android.gms.internal.home;

public final class zzbmr extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmr() {
    super(null);
    throw null;
  }

  public final zzbmr zza(String value) {
    zzB();
    ((zzbms) this.zza).zzh(value);
    return this;
  }

  public final zzbmr zzb(Iterable values) {
    zzB();
    ((zzbms) this.zza).zzi(values);
    return this;
  }

  public final zzbmr zzc(boolean value) {
    zzB();
    ((zzbms) this.zza).zzj(value);
    return this;
  }

  public zzbmr(byte[] unused) {
    super(zzbms.zzk());
  }
}
