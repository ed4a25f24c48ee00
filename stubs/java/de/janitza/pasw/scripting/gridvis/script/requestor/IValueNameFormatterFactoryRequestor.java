// Stand-in for the GridVis host API: asks the data provider for the value name formatters.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;

public interface IValueNameFormatterFactoryRequestor {

    void setIValueNameFormatterFactory(IValueNameFormatterFactory factory);
}
