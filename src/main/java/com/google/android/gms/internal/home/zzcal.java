/*
 * Builder tied to zzcam's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzcal
  extends zzbrk
  implements zzbsw
{
  private zzcal() {
    super(null);
    throw null;
  }
  
  public zzcal(byte[] unused) {
    super(zzcam.zzg());
  }
}
