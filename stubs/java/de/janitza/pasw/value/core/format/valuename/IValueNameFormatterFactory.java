// Stand-in for the GridVis host API: makes value name formatters (service in the project Lookup, also handed to requestors).
package de.janitza.pasw.value.core.format.valuename;

public interface IValueNameFormatterFactory {

    IValueNameFormatter forValueType(Style valueStyle, Style typeStyle);

    IValueNameFormatter forValue(Style style);

    IValueNameFormatter forType(Style style);
}
