// Stands in for the Play-services client class com.google.android.gms.common.Feature.
package com.google.android.gms.common;

import java.util.Objects;

/** A named, versioned capability that a service offers and a call may require. */
public class Feature {
    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Feature && ((Feature) o).name.equals(name) && ((Feature) o).version == version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
