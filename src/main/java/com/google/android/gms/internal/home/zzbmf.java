package com.google.android.gms.internal.home;

public final class zzbmf extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmf() {
    super(null);
    throw null;
  }

  public final zzbmf zza(zzbql value) {
    zzB();
    ((zzbmg) this.zza).zzd(value);
    return this;
  }

  public zzbmf(byte[] unused) {
    super(zzbmg.zzf());
  }
}
