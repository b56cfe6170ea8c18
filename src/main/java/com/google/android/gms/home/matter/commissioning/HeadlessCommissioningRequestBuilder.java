/*
 * Collects the fields of a headless commissioning request through chained setters. build then
 * checks that the structure id, device name and metadata were set before it constructs the
 * request.
 */
package com.google.android.gms.home.matter.commissioning;

import androidx.annotation.Nullable;

/** Builder for HeadlessCommissioningRequest; room id and room name may stay null. */
final class HeadlessCommissioningRequestBuilder implements HeadlessCommissioningRequest.Builder {
    private String structureId;
    @Nullable private String roomId;
    @Nullable private String roomName;
    private String deviceName;
    private CommissioningRequestMetadata metadata;

    /**
     * Setters store values as given, without checks. Passing null here leaves structureId unset
     * and makes build fail.
     */
    @Override
    public HeadlessCommissioningRequest.Builder setStructureId(String structureId) {
        this.structureId = structureId;
        return this;
    }

    @Override
    public HeadlessCommissioningRequest.Builder setRoomId(@Nullable String roomId) {
        this.roomId = roomId;
        return this;
    }

    @Override
    public HeadlessCommissioningRequest.Builder setRoomName(@Nullable String roomName) {
        this.roomName = roomName;
        return this;
    }

    @Override
    public HeadlessCommissioningRequest.Builder setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    @Override
    public HeadlessCommissioningRequest.Builder setCommissioningRequestMetadata(CommissioningRequestMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    @Override
    public HeadlessCommissioningRequest build() {
        if (structureId == null || deviceName == null || metadata == null) {
            // The message names each missing property. With only deviceName and metadata unset, it
            // reads "Missing required properties: deviceName commissioningRequestMetadata".
            throw new IllegalStateException("Missing required properties:" + (structureId == null ? " structureId" : "")
                    + (deviceName == null ? " deviceName" : "") + (metadata == null ? " commissioningRequestMetadata" : ""));
        }
        // The builder's fields are not cleared, so calling build again yields another request with
        // the same values.
        return new HeadlessCommissioningRequest(structureId, roomId, roomName, deviceName, metadata);
    }
}
