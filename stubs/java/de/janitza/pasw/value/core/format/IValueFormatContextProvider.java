// Stand-in for the GridVis host API: gives the format context of a value (service in the project Lookup).
package de.janitza.pasw.value.core.format;

import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.value.core.api.IValue;

public interface IValueFormatContextProvider {

    /** @return a new context, which the caller may change */
    IFormatContext forValue(IValue value);
}
