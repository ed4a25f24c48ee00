// Stand-in for the GridVis host API: the configured items a script is executed with.
package de.janitza.pasw.scripting.gridvis.script.api;

import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IGridVisScriptConfiguration {

    /** @return the item of the given class that createConfigurationItems returned */
    IConfigurationItem getConfigurationItem(Class<?> clazz);
}
