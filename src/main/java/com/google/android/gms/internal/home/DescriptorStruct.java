package com.google.android.gms.internal.home;

import com.google.home.ClusterStruct;
import com.google.home.StructDescriptor;
import com.google.home.annotation.HomeExperimentalGenericApi;

import java.util.List;

import kotlin.UShort;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Read-only view of a Matter Descriptor cluster struct. Implementations supply eleven field
 * getters, and the default methods let generic code read the same fields by numeric tag. Both the
 * struct descriptor and the tags come from DescriptorField, so adding a field means adding a
 * getter and a tag check below.
 */
public interface DescriptorStruct extends ClusterStruct {

    @NotNull
    public static final DescriptorStructFactory factory = DescriptorStructFactory.INSTANCE;

    @NotNull
    List getAcceptedCommandList();

    @NotNull
    List getAttributeList();

    /**
     * Holds an unsigned 16-bit revision in a signed short; getFieldValueById boxes it as UShort so
     * that large values do not read as negative.
     */
    short getClusterRevision();

    /**
     * This list, and the device type, server, parts and tag lists and the label, may be null. The
     * command lists, attribute list and feature map are declared not-null.
     */
    @Nullable
    List getClientList();

    @Nullable
    List getDeviceTypeList();

    @Nullable
    List getServerList();

    @NotNull
    FeatureBitmap getFeatureMap();

    @Nullable
    List getPartsList();

    @Nullable
    List getTagList();

    @NotNull
    List getGeneratedCommandList();

    @Nullable
    String getLabel();

    @Override // com.google.home.ClusterStruct
    @HomeExperimentalGenericApi
    @NotNull
    default StructDescriptor getDescriptor() {
        // Every implementation shares DescriptorField's single struct descriptor unless it
        // overrides this method.
        return DescriptorField.getStructDescriptor();
    }

    @Override // com.google.home.ClusterStruct
    @HomeExperimentalGenericApi
    @Nullable
    default Object getFieldValueById_WZ4Q5Ns(int i) {
        // Compares the id with each field's tag in turn and returns the first match. An id
        // matching no tag yields null, the same as a nullable field that is present but null, so
        // callers cannot tell the two apart.
        if (i == DescriptorField.deviceTypeList.getTag_pVg5ArA()) {
            return getDeviceTypeList();
        }
        if (i == DescriptorField.serverList.getTag_pVg5ArA()) {
            return getServerList();
        }
        if (i == DescriptorField.clientList.getTag_pVg5ArA()) {
            return getClientList();
        }
        if (i == DescriptorField.partsList.getTag_pVg5ArA()) {
            return getPartsList();
        }
        if (i == DescriptorField.tagList.getTag_pVg5ArA()) {
            return getTagList();
        }
        if (i == DescriptorField.label.getTag_pVg5ArA()) {
            return getLabel();
        }
        if (i == DescriptorField.generatedCommandList.getTag_pVg5ArA()) {
            return getGeneratedCommandList();
        }
        if (i == DescriptorField.acceptedCommandList.getTag_pVg5ArA()) {
            return getAcceptedCommandList();
        }
        if (i == DescriptorField.attributeList.getTag_pVg5ArA()) {
            return getAttributeList();
        }
        if (i == DescriptorField.featureMap.getTag_pVg5ArA()) {
            return getFeatureMap();
        }
        if (i == DescriptorField.clusterRevision.getTag_pVg5ArA()) {
            // Boxed as UShort so the stored bits are read unsigned; for example, a short of -1
            // comes back as 65535.
            return UShort.box_impl(getClusterRevision());
        }
        return null;
    }
}
