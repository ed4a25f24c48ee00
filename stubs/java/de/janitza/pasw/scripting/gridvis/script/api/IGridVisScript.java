// Stand-in for the GridVis host API: a report script (data export) GridVis runs.
package de.janitza.pasw.scripting.gridvis.script.api;

import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.util.List;

public interface IGridVisScript {

    List<IConfigurationItem> createConfigurationItems(IDataProvider provider);

    void execute(IGridVisScriptConfiguration conf) throws Exception;

    String getDisplayName();

    String getUniqueName();

    String getDescription();

    IDataExportProperties getReWiProperties();
}
