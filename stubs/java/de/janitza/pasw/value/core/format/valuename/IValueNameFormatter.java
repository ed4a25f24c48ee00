// Stand-in for the GridVis host API: formats the name of a value.
package de.janitza.pasw.value.core.format.valuename;

import de.janitza.pasw.value.core.api.IValue;

public interface IValueNameFormatter {

    String format(IValue value);
}
