/*
 * Flow that turns an upstream flow of part sets into a flow of single parts, chosen by a device
 * type factory and tags. Each collect call wraps the downstream collector in a new
 * SingleComponentCollector carrying this flow's provider, factory and tag array. The array
 * reference is passed as is, so changes to its elements are seen by later emissions of any
 * collection.
 */
package com.google.android.gms.internal.home;

import com.google.home.DeviceTypeFactory;
import com.google.home.Tag;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SingleComponentFlow implements Flow {
    final Tag[] tags;
    final Flow upstream;
    final DeviceTypeFactory factory;
    final EntityPartsProvider provider;

    public SingleComponentFlow(Flow flow, EntityPartsProvider entityPartsProvider, DeviceTypeFactory deviceTypeFactory, Tag[] tagArr) {
        this.upstream = flow;
        this.provider = entityPartsProvider;
        this.factory = deviceTypeFactory;
        this.tags = tagArr;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        EntityPartsProvider entityPartsProvider = this.provider;
        DeviceTypeFactory deviceTypeFactory = this.factory;
        Tag[] tagArr = this.tags;
        // A null result downstream means zero or several matches, not a failed collection.
        Object collect = this.upstream.collect(new SingleComponentCollector(flowCollector, entityPartsProvider, deviceTypeFactory, tagArr), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
