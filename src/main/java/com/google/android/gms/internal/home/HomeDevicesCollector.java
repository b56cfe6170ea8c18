/*
 * For each emitted list, this collector reads the Device trait of every zzbpj object and emits a
 * map from zza() to the trait's name. The trait is read through an ObjectTraitProvider built from
 * the object, the home manager's zzf() and the provider's supported device types. HomeDevicesFlow
 * creates one collector per collection.
 */
package com.google.android.gms.internal.home;

import com.google.home.google.Device;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns each emitted list of device objects into an insertion-ordered map from device id to device name.
 */
public final class HomeDevicesCollector implements FlowCollector {
    final FlowCollector collector;
    final HomeDevicesProvider provider;

    public HomeDevicesCollector(FlowCollector flowCollector, HomeDevicesProvider homeDevicesProvider) {
        this.collector = flowCollector;
        this.provider = homeDevicesProvider;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Iterable iterable = (List) obj;
        // The capacity comes from mapCapacity of the list size, raised to at least 16. For
        // example, a three-element list still starts with 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (Object element : iterable) {
            zzbpj objectData = (zzbpj) element;
            String deviceId = objectData.zza();
            HomeDevicesProvider homeDevicesProvider = this.provider;
            // A new ObjectTraitProvider is built for each object, so no trait lookup state carries
            // over between devices.
            Device device = new ObjectTraitProvider(objectData, homeDevicesProvider.getHomeManager().zzf(), HomeDevicesProvider.Companion.getSupportedDeviceTypes()).trait(Device.Companion);
            String name = device != null ? device.getName() : null;
            // A missing Device trait and a null name both become an empty string, so every id maps
            // to a non-null value.
            linkedHashMap.put(deviceId, name != null ? name : "");
        }
        // When two objects share an id, the later name replaces the earlier one but the entry
        // keeps its first position.
        Object emit = this.collector.emit(linkedHashMap, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
