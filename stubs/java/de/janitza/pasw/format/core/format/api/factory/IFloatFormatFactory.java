// Stand-in for the GridVis host API: makes the float format of a format context (service in the default Lookup).
package de.janitza.pasw.format.core.format.api.factory;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;

public interface IFloatFormatFactory {

    IFloatFormat forContext(IFormatContext context);
}
