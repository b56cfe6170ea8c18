package com.google.home.matter.standard;

import com.google.home.DeviceType;

/**
 * Formatter for a device type description with its standard traits
 */
public class zbaiq {
    /**
     * Formats device metadata followed by the standard traits, appended three times.
     *
     * <p>Output layout:
     *
     * <pre><indent><metadata>,standardTraits=<standardTraits><startSuffix><standardTraits><separatorSuffix><standardTraits><midSuffix></pre>
     *
     * @param standardTraits  The standard traits value.
     * @param sb              The StringBuilder instance to accumulate the formatted string.
     * @param metadata        The metadata for the device type.
     * @param indent          Text appended before the metadata.
     * @param startSuffix     Text appended after the first standard traits.
     * @param separatorSuffix Text appended after the second standard traits.
     * @param midSuffix       Text appended at the end.
     * @return the builder's content.
     */
    public static String zba(
            Object standardTraits,
            StringBuilder sb,
            DeviceType.Metadata metadata,
            String indent,
            String startSuffix,
            String separatorSuffix,
            String midSuffix) {
        // The builder is extended in place. The returned string includes any text sb held before
        // the call.
        sb.append(indent);
        sb.append(metadata);
        sb.append(",standardTraits=");
        sb.append(standardTraits);
        sb.append(startSuffix);

        // The traits go out again here and once more below, three times in all. A null value
        // prints "null" each time.
        sb.append(standardTraits);
        sb.append(separatorSuffix);

        sb.append(standardTraits);
        sb.append(midSuffix);
        return sb.toString();
    }

}
