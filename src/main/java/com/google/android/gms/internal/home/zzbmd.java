/*
 * Builder for zzbme: each setter calls zzB, forwards to zzbme's zzf or zzg, and returns this so
 * calls can be chained.
 */
package com.google.android.gms.internal.home;

public final class zzbmd extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmd() {
    super(null);
    throw null;
  }

  public final zzbmd zza(String name) {
    zzB();
    ((zzbme) this.zza).zzf(name);
    return this;
  }

  public final zzbmd zzb(Iterable iterable) {
    zzB();
    ((zzbme) this.zza).zzg(iterable);
    return this;
  }

  public zzbmd(byte[] unused) {
    super(zzbme.zzh());
  }
}
