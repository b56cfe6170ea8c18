/*
 * Stores one int, eight strings and two string lists, read through the getters zzc to zzo and
 * written only through the nested Builder. Every Builder setter calls zzB() before it writes to
 * the instance held in zza, so that call must stay first in each. New builders come from zzp(),
 * which casts zzd.zzam() to Builder. The default instance zzd is built and registered with
 * zzbrq.zzas in the static block before any builder can exist.
 */
package com.google.android.gms.internal.home;

// A postal address.
public final class PostalAddressProto extends zzbrq<PostalAddressProto, PostalAddressProto.Builder> implements zzbsw {
    static final PostalAddressProto zzd;
    private int zzf0 = 0;
    private String zzf1 = "";
    private String zzf2 = "";
    private String zzf3 = "";
    private String zzf4 = "";
    private String zzf5 = "";
    private String zzf6 = "";
    private String zzf7 = "";
    /**
     * Both list fields start as empty ArrayLists, and the Builder's zzi and zzj only ever assign
     * fresh ArrayLists, so zzm() and zzn() never return null; they hand back the live list, not a
     * copy.
     */
    private java.util.List<String> zzf8 = new java.util.ArrayList<>();
    private java.util.List<String> zzf9 = new java.util.ArrayList<>();
    private String zzf10 = "";

    static {
        PostalAddressProto instance = new PostalAddressProto();
        zzd = instance;
        zzbrq.zzas(PostalAddressProto.class, instance);
    }

    private PostalAddressProto() {
    }

    public static Builder zzp() {
        return (Builder) zzd.zzam();
    }

    public final int zzc() {
        return zzf0;
    }

    public final String zzf() {
        return zzf1;
    }

    public final String zzg() {
        return zzf2;
    }

    public final String zzh() {
        return zzf3;
    }

    public final String zzi() {
        return zzf4;
    }

    public final String zzj() {
        return zzf5;
    }

    public final String zzk() {
        return zzf6;
    }

    public final String zzl() {
        return zzf7;
    }

    public final java.util.List<String> zzm() {
        return zzf8;
    }

    public final java.util.List<String> zzn() {
        return zzf9;
    }

    public final String zzo() {
        return zzf10;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        // The selector is shifted down by one: i = 3 gives the zzbrq.zzat result, 4 a new
        // instance, 5 a new Builder, 6 the default zzd, anything else null.
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "", new Object[]{});
            case 3:
                return new PostalAddressProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<PostalAddressProto, Builder> implements zzbsw {
        Builder() {
            super(PostalAddressProto.zzd);
        }

        public final Builder zza(int value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }

        /**
         * The string setters store the value as given, with no null check, so a null passed here
         * is what the matching getter later returns.
         */
        public final Builder zzb(String value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzd(String value) {
            zzB();
            zza.zzf3 = value;
            return this;
        }

        public final Builder zze(String value) {
            zzB();
            zza.zzf4 = value;
            return this;
        }

        public final Builder zzf(String value) {
            zzB();
            zza.zzf5 = value;
            return this;
        }

        public final Builder zzg(String value) {
            zzB();
            zza.zzf6 = value;
            return this;
        }

        public final Builder zzh(String value) {
            zzB();
            zza.zzf7 = value;
            return this;
        }

        public final Builder zzi(Iterable<? extends String> values) {
            zzB();
            // The list is replaced, not appended to: zzi(["a","b"]) followed by zzi(["c"]) leaves
            // ["c"]. The new ArrayList is assigned before the loop, so a null Iterable throws
            // NullPointerException after the old list has already been dropped.
            zza.zzf8 = new java.util.ArrayList<>();
            for (String value : values) {
                zza.zzf8.add(value);
            }
            return this;
        }

        public final Builder zzj(Iterable<? extends String> values) {
            zzB();
            // Same replace behaviour as zzi, applied to the list that zzn() returns.
            zza.zzf9 = new java.util.ArrayList<>();
            for (String value : values) {
                zza.zzf9.add(value);
            }
            return this;
        }

        public final Builder zzk(String value) {
            zzB();
            zza.zzf10 = value;
            return this;
        }
    }
}
