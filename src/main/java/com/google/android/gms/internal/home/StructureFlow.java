package com.google.android.gms.internal.home;

import com.google.home.Structure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow wrapper: each collect routes the source through a new PresenceSettingsCollector, built with
 * the downstream collector, the Structure and the HomeStructureTraits handler. The source's values
 * therefore reach the caller only after passing through that collector. The structure and handler
 * are fixed at construction and shared by every collection.
 */
public final class StructureFlow implements Flow {
    final Flow source;
    final Structure structure;
    final HomeStructureTraits handler;

    public StructureFlow(Flow flow, Structure structure, HomeStructureTraits handler) {
        this.source = flow;
        this.structure = structure;
        this.handler = handler;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Structure structure = this.structure;
        HomeStructureTraits handler = this.handler;
        PresenceSettingsCollector collector = new PresenceSettingsCollector(flowCollector, structure, handler);
        Object collect = this.source.collect(collector, continuation);
        // Returns COROUTINE_SUSPENDED unchanged so the caller suspends. Any other result means
        // collection ended normally, and Unit is returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
