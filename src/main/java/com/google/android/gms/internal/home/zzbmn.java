package com.google.android.gms.internal.home;

public final class zzbmn extends zzbrk<zzbmo, zzbmn> implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmn() {
    super(null);
    throw null;
  }

  public zzbmn(byte[] unused) {
    super(zzbmo.zza());
  }
}
