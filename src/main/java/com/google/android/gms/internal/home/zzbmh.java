package com.google.android.gms.internal.home;

import java.util.Map;

public final class zzbmh extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmh() {
    super(null);
    throw null;
  }

  public final zzbmh zza(Iterable value) {
    zzB();
    ((zzbmi) this.zza).zzg(value);
    return this;
  }

  public final zzbmh zzb(boolean value) {
    zzB();
    ((zzbmi) this.zza).zzh(value);
    return this;
  }

  public final zzbmh zzc(Map value) {
    zzB();
    ((zzbmi) this.zza).zzi().putAll(value);
    return this;
  }

  public final zzbmh zzd(String value) {
    zzB();
    ((zzbmi) this.zza).zzj(value);
    return this;
  }

  public zzbmh(byte[] unused) {
    super(zzbmi.zzk());
  }
}
