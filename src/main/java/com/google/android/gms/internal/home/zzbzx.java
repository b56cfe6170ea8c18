/*
 * Builder tied to zzcaa's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzbzx
  extends zzbrk
  implements zzbsw
{
  private zzbzx() {
    super(null);
    throw null;
  }
  
  public zzbzx(byte[] unused) {
    super(zzcaa.zzc());
  }
}
