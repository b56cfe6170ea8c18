package com.google.android.gms.internal.home;

import java.util.List;

public final class SuggestionMetadataProto extends zzbrq implements zzbsw {
    private static final zzbrz zzf = new zzbfv();
    private static final SuggestionMetadataProto zzl = new SuggestionMetadataProto();
    private int zzb;
    private int zzd;
    private int zzg;
    private zzbr zzj;
    private SuggestionDetailsProto zzk;
    // The runtime reads a repeated enum into its own int list.
    private com.google.protobuf.Internal.IntList zze = emptyIntList();
    private String zzh = "";
    private String zzi = "";

    static {
        zzbrq.zzas(SuggestionMetadataProto.class, zzl);
    }

    private SuggestionMetadataProto() {}

    public static SuggestionMetadataProto zzj() {
        return zzl;
    }

    public static SuggestionMetadataProto zzk() {
        return zzl;
    }

    public static SuggestionMetadataProtoBuilder zzl() {
        return (SuggestionMetadataProtoBuilder) zzl.zzam();
    }

    public final int zza() {
        return zzd;
    }

    public final List zzb() {
        return new zzbsa(zze, zzf);
    }

    public final SuggestionSourceProto zzc() {
        int number = this.zzg;
        SuggestionSourceProto source;
        if (number != 0) {
            if (number != 1) {
                if (number != 2) {
                    if (number != 3) {
                        source = null;
                    } else {
                        source = SuggestionSourceProto.SUGGESTION_SOURCE_LEGACY_CURATED_ROUTINE;
                    }
                } else {
                    source = SuggestionSourceProto.SUGGESTION_SOURCE_STATIC_GOOGLE_CURATED;
                }
            } else {
                source = SuggestionSourceProto.SUGGESTION_SOURCE_LLM_GENERATED;
            }
        } else {
            source = SuggestionSourceProto.SUGGESTION_SOURCE_UNSPECIFIED;
        }
        return source == null ? SuggestionSourceProto.UNRECOGNIZED : source;
    }

    public final String zzd() {
        return zzh;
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
                    return zzl;
                }
                return new SuggestionMetadataProtoBuilder(null);
            }
            return new SuggestionMetadataProto();
        }
        // 1 rank, 2 types, 3 source, 4 name, 5 description, 6 metadata, 7 details; the schema is not
        // published, the field numbers are set here.
        Object[] objects = {"zzb", "zzd", "zze", "zzg", "zzh", "zzi", "zzj", "zzk"};
        return zzbrq.zzat(zzl,
                "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0004\u0002\u002c\u0003\u000c\u0004\u0208\u0005\u0208\u0006\u1009\u0004\u0007\u0009",
                objects);
    }

    public final String zzf() {
        return zzi;
    }

    public final boolean zzg() {
        return (zzb & 0x10) != 0;
    }

    public final zzbr zzh() {
        zzbr value = this.zzj;
        return value == null ? zzbr.zzc() : value;
    }

    public final SuggestionDetailsProto zzi() {
        SuggestionDetailsProto value = this.zzk;
        return value == null ? SuggestionDetailsProto.zzb() : value;
    }

    final void zzm(SuggestionDetailsProto value) {
        zzk = value;
    }
}
