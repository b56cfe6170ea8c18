/*
 * Builder for zzcba, seeded with zzcba's shared default; the byte[] is ignored.
 */
package com.google.android.gms.internal.home;

public final class zzcaz extends zzbrk implements zzbsw {
	private zzcaz() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public zzcaz(byte[] unused) {
		super(zzcba.zzc());
	}
}
