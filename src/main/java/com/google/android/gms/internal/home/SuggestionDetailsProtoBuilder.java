/*
 * Sets SuggestionDetailsProto's feedback number, starting from its default instance.
 */
package com.google.android.gms.internal.home;

// The builder of SuggestionDetailsProto.
public final class SuggestionDetailsProtoBuilder extends zzbrk<SuggestionDetailsProto, SuggestionDetailsProtoBuilder> implements zzbsw {
    SuggestionDetailsProtoBuilder() {
        super(SuggestionDetailsProto.zzb());
    }

    /**
     * Any int is stored; no range is checked.
     */
    public final SuggestionDetailsProtoBuilder zza(int feedback) {
        zzB();
        zza.zzd(feedback);
        return this;
    }
}
