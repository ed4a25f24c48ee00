// Stand-in for the GridVis host API: long or short value names.
package de.janitza.pasw.value.core.format.valuename;

public enum Style {
    Long,
    Short
}
