package com.google.home.matter.standard;

import com.google.home.DeviceType;

/**
 * Formatter for a device type description with its standard traits
 */
public class zbaip {
    /**
     * Formats device metadata followed by the standard traits, appended twice.
     *
     * <p>Output layout:
     *
     * <pre><indent><metadata>,standardTraits=<standardTraits><startSuffix><standardTraits><separatorSuffix></pre>
     *
     * @param standardTraits  The standard traits value.
     * @param sb              The StringBuilder instance to accumulate the formatted string.
     * @param metadata        The metadata for the device type.
     * @param indent          Text appended before the metadata.
     * @param startSuffix     Text appended after the first standard traits.
     * @param separatorSuffix Text appended at the end.
     * @return the builder's content.
     */
    public static String zba(
            Object standardTraits,
            StringBuilder sb,
            DeviceType.Metadata metadata,
            String indent,
            String startSuffix,
            String separatorSuffix) {
        // The builder is extended in place. The returned string includes any text sb already held,
        // so pass an empty builder to get only this description.
        sb.append(indent);
        sb.append(metadata);
        sb.append(",standardTraits=");
        sb.append(standardTraits);
        sb.append(startSuffix);

        // The same traits object is appended again, so its toString runs twice. A null value
        // prints "null" both times.
        sb.append(standardTraits);
        sb.append(separatorSuffix);
        return sb.toString();
    }
}
