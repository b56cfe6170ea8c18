package com.google.android.gms.internal.home;

import java.util.List;

/**
 * Message with one repeated category field, kept as raw numbers in a zzbry list. zza wraps that
 * list and the zzbgh converter in a zzbsa view, so the numbers read back as zzbgk constants, with
 * unknown ones becoming UNRECOGNIZED. zzd goes the other way, storing each category's number.
 */
public final class zzbgj extends zzbrq implements zzbsw {
    /**
     * Converter shared by every zza view; it turns stored numbers back into zzbgk constants.
     */
    private static final zzbrz zzd = new zzbgh();
    private static final zzbgj zze = new zzbgj();
    private zzbry zzb = zzbrq.zzaw();

    static {
        zzbrq.zzas(zzbgj.class, zze);
    }

    private zzbgj() {}

    public static zzbgi zzb() {
        return (zzbgi) zze.zzam();
    }

    public static zzbgj zzc() {
        return zze;
    }

    public static zzbgj zzf() {
        return zze;
    }

    public final List zza() {
        return new zzbsa(zzb, zzd);
    }

    public final void zzd(Iterable iterable) {
        zzbry list = this.zzb;
        // Copy the list before writing if it is not modifiable.
        if (!list.zza()) {
            this.zzb = zzbrq.zzax(list);
        }
        // The element cast is unchecked, so a non-zzbgk item throws ClassCastException when the
        // loop reaches it, and a null item throws in getNumber; in both cases earlier items have
        // already been added.
        for (zzbgk category : (Iterable<zzbgk>) iterable) {
            this.zzb.zzh(category.getNumber());
        }
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        int operation = method - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        return null;
                    }
                    return zze;
                }
                return new zzbgi(null);
            }
            return new zzbgj();
        }
        Object[] objects = {""};
        return zzbrq.zzat(zze, "", objects);
    }
}
