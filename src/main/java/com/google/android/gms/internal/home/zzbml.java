package com.google.android.gms.internal.home;

public final class zzbml extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbml() {
    super(null);
    throw null;
  }

  public zzbml(byte[] unused) {
    super(zzbmm.zza());
  }
}
