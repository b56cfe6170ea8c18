package com.google.android.gms.internal.home;

public final class zzbmb extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmb() {
    super(null);
    throw null;
  }

  public final zzbmb zza(String value) {
    zzB();
    ((zzbmc) this.zza).zzd(value);
    return this;
  }

  public zzbmb(byte[] unused) {
    super(zzbmc.zzf());
  }
}
