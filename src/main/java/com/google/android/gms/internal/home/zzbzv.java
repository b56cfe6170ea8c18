/*
 * Builder tied to zzcac's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzbzv
  extends zzbrk
  implements zzbsw
{
  private zzbzv() {
    super(null);
    throw null;
  }
  
  public zzbzv(byte[] unused) {
    super(zzcac.zzl());
  }
}
