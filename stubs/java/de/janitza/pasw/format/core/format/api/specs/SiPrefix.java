// Stand-in for the GridVis host API: SI prefixes of formatted values.
package de.janitza.pasw.format.core.format.api.specs;

public enum SiPrefix {
    NONE,
    KILO,
    MEGA,
    GIGA
}
