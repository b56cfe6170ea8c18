/*
 * Builds a SubscriptionUpdate by setting one oneof case; each setter copies on write, then stores
 * its value with the case number getUpdateCase reports, replacing any earlier case.
 */
package com.google.android.gms.internal.home;

public final class SubscriptionUpdateBuilder extends GeneratedBuilder<SubscriptionUpdate, SubscriptionUpdateBuilder> implements MessageOrBuilder {
    SubscriptionUpdateBuilder() {
        super(SubscriptionUpdate.getDefaultInstance());
    }

    public final SubscriptionUpdateBuilder setTraitsChanged(zzbwb object) {
        copyOnWrite();
        instance.setUpdate(3, object);
        return this;
    }

    public final SubscriptionUpdateBuilder setTraitsDeleted(zzbwb object, Iterable traitIds) {
        copyOnWrite();
        instance.setUpdate(4, object);
        // Trait ids go to a separate repeated field, so a second call appends rather than
        // replaces.
        instance.addAllDeletedTraitIds(traitIds);
        return this;
    }

    public final SubscriptionUpdateBuilder setObjectsDeleted(ReduceObjectFilterProto objectIds) {
        copyOnWrite();
        instance.setUpdate(5, objectIds);
        return this;
    }

    public final SubscriptionUpdateBuilder setPrimingComplete() {
        copyOnWrite();
        // Case 6 holds only true; its presence marks priming done.
        instance.setUpdate(6, true);
        return this;
    }

    public final SubscriptionUpdateBuilder setSubscriptionStateChange(SubscriptionUpdate.StateChangeType type) {
        copyOnWrite();
        // Stored as the enum's number.
        instance.setUpdate(7, type.getNumber());
        return this;
    }
}
