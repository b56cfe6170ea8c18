/*
 * Builds a TraitSubscriberNotificationProto by writing through to the message held in zza, which
 * starts from what TraitSubscriberNotificationProto.zzA() returns. Each setter calls zzB() first.
 * It then casts zza, hands its argument unchanged to the matching setter on that message and
 * returns this, so calls chain. All calls on one builder change the same held message.
 */
package com.google.android.gms.internal.home;

public final class TraitSubscriberNotificationProtoBuilder extends zzbrk implements zzbsw {
    public TraitSubscriberNotificationProtoBuilder(byte[] ignored) {
        // Passes the starting message up to zzbrk. The setters below reach the message under
        // construction through zza.
        super(TraitSubscriberNotificationProto.zzA());
    }

    // Never used; always throws.
    private TraitSubscriberNotificationProtoBuilder() {
        super(null);
        throw null;
    }

    public final TraitSubscriberNotificationProtoBuilder zza(TraitNotificationTypeProto eventType) {
        // zzB() runs before the cast and the write on zza. Every setter in this builder keeps that
        // order, so new setters should too.
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzq(eventType);
        return this;
    }

    public final TraitSubscriberNotificationProtoBuilder zzb(String str) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzr(str);
        return this;
    }

    public final TraitSubscriberNotificationProtoBuilder zzc(ObjectDataProto value) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzs(value);
        return this;
    }

    /**
     * The Iterable goes to zzt as is, with no check here. A null iterable or null elements reach
     * the message's own setter.
     */
    public final TraitSubscriberNotificationProtoBuilder zzd(Iterable iterable) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzt(iterable);
        return this;
    }

    /**
     * Like zzd, but hands its Iterable to zzu.
     */
    public final TraitSubscriberNotificationProtoBuilder zze(Iterable iterable) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzu(iterable);
        return this;
    }

    public final TraitSubscriberNotificationProtoBuilder zzf(boolean value) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzv(value);
        return this;
    }

    public final TraitSubscriberNotificationProtoBuilder zzg(SubscriptionStateChangeTypeProto changeType) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzw(changeType);
        return this;
    }

    public final TraitSubscriberNotificationProtoBuilder zzh(String str) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzx(str);
        return this;
    }

    /**
     * zzi and zzj pass a cleanup notification for an object or a trait straight to zzy and zzz.
     */
    public final TraitSubscriberNotificationProtoBuilder zzi(ObjectCleanupNotificationProto value) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzy(value);
        return this;
    }

    public final TraitSubscriberNotificationProtoBuilder zzj(TraitCleanupNotificationProto value) {
        zzB();
        ((TraitSubscriberNotificationProto) this.zza).zzz(value);
        return this;
    }
}
