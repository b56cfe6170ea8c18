/*
 * Holds a Matter device's set-up data and is filled only through ChipSetupProtoBuilder, which
 * writes these package-private fields directly. Message fields each have a null-based presence
 * check. The device type is held as a single object in zzf9, with its case number in zzf10, so
 * only one type is stored at a time.
 */
package com.google.android.gms.internal.home;

// The set-up data of a Matter device: product texts, images, links, custom instructions and its device type (one of the device type messages; 14 when none is set).
public final class ChipSetupProto extends zzbrq<ChipSetupProto, ChipSetupProtoBuilder> implements zzbsw {
    static final ChipSetupProto zzd;
    String zzf0 = "";
    String zzf1 = "";
    String zzf2 = "";
    ResourceProto zzf3;
    ResourceProto zzf4;
    String zzf5 = "";
    String zzf6 = "";
    String zzf7 = "";
    CustomInstructionsProto zzf8;
    /**
     * Holds whichever device-type message was set last; read it together with zzf10 to know its
     * class.
     */
    Object zzf9;
    int zzf10 = 0;

    static {
        ChipSetupProto instance = new ChipSetupProto();
        zzd = instance;
        zzbrq.zzas(ChipSetupProto.class, instance);
    }

    ChipSetupProto() {
    }

    public static ChipSetupProtoBuilder zzn() {
        return (ChipSetupProtoBuilder) zzd.zzam();
    }

    public final String zza() {
        return zzf0;
    }

    public final String zzb() {
        return zzf1;
    }

    public final String zzc() {
        return zzf2;
    }

    /**
     * Returns the field as stored, which is null when it was never set; check zzd first.
     */
    public final ResourceProto zzf() {
        return zzf3;
    }

    public final boolean zzd() {
        return zzf3 != null;
    }

    public final ResourceProto zzh() {
        return zzf4;
    }

    public final boolean zzg() {
        return zzf4 != null;
    }

    public final String zzi() {
        return zzf5;
    }

    public final String zzj() {
        return zzf6;
    }

    public final String zzk() {
        return zzf7;
    }

    public final CustomInstructionsProto zzm() {
        return zzf8;
    }

    public final boolean zzl() {
        return zzf8 != null;
    }
    /**
     * zzf10 stays 0 until a device-type setter runs, and 0 maps to 14. For example, after the
     * builder's zzp (lock) it returns 7.
     */
    public final int zzM() {
        return zzf10 == 0 ? 14 : zzf10;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new ChipSetupProto();
            case 4:
                return new ChipSetupProtoBuilder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }
}
