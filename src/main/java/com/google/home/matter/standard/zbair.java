package com.google.home.matter.standard;

import com.google.home.DeviceType;

/**
 * Formatter for a device type description with its standard traits
 */
public class zbair {
    /**
     * Formats device metadata followed by the standard traits, appended four times.
     *
     * <p>Output layout:
     *
     * <pre><indent><metadata>,standardTraits=<standardTraits><startSuffix><standardTraits><separatorSuffix><standardTraits><midSuffix><standardTraits><prefix></pre>
     *
     * @param sb              The StringBuilder instance to accumulate the formatted string.
     * @param standardTraits  The standard traits value.
     * @param metadata        The metadata for the device type.
     * @param indent          Text appended before the metadata.
     * @param startSuffix     Text appended after the first standard traits.
     * @param separatorSuffix Text appended after the second standard traits.
     * @param midSuffix       Text appended after the third standard traits.
     * @param prefix          Text appended at the end.
     * @return the builder's content.
     */
    public static String zba(
            StringBuilder sb,
            Object standardTraits,
            DeviceType.Metadata metadata,
            String indent,
            String startSuffix,
            String separatorSuffix,
            String midSuffix,
            String prefix) {
        // Here sb comes first and standardTraits second, the reverse of the sibling formatters.
        // With metadata "M", traits "T", empty indent and every other text "|", the result is
        // "M,standardTraits=T|T|T|T|".
        sb.append(indent);
        sb.append(metadata);
        sb.append(",standardTraits=");
        sb.append(standardTraits);
        sb.append(startSuffix);

        sb.append(standardTraits);
        sb.append(separatorSuffix);

        sb.append(standardTraits);
        sb.append(midSuffix);

        // This is the fourth append of the same traits. Any text sb held before the call stays in
        // front of the result.
        sb.append(standardTraits);
        sb.append(prefix);
        return sb.toString();
    }
}
