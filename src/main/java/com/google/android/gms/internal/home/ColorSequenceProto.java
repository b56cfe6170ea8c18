/*
 * Holds an ordered list of set-up colours. The builder from zzb replaces the whole list in one
 * call, and zza returns the list object itself.
 */
package com.google.android.gms.internal.home;

// A sequence of colours.
public final class ColorSequenceProto extends zzbrq<ColorSequenceProto, ColorSequenceProto.Builder> implements zzbsw {
    static final ColorSequenceProto zzd;
    private java.util.List<ColorSequenceColorProto> zzf0 = new java.util.ArrayList<>();

    static {
        ColorSequenceProto instance = new ColorSequenceProto();
        zzd = instance;
        zzbrq.zzas(ColorSequenceProto.class, instance);
    }

    private ColorSequenceProto() {
    }

    /**
     * Returns a builder obtained from the shared default instance's zzam.
     */
    public static Builder zzb() {
        return (Builder) zzd.zzam();
    }

    /**
     * Returns the stored ArrayList itself, so any changes the caller makes show up in this
     * message.
     */
    public final java.util.List<ColorSequenceColorProto> zza() {
        return zzf0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new ColorSequenceProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ColorSequenceProto, Builder> implements zzbsw {
        Builder() {
            super(ColorSequenceProto.zzd);
        }

        public final Builder zza(Iterable<? extends ColorSequenceColorProto> values) {
            zzB();
            // A new list replaces the old one, so calls do not append: zza([RED, BLUE]) followed
            // by zza([GREEN]) leaves [GREEN].
            zza.zzf0 = new java.util.ArrayList<>();
            // Keeps the iteration order. A null Iterable throws NullPointerException here, after
            // the list has already been replaced by an empty one.
            for (ColorSequenceColorProto value : values) {
                zza.zzf0.add(value);
            }
            return this;
        }
    }
}
