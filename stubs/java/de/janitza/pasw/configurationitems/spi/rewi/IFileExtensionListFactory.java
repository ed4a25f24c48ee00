// Stand-in for the GridVis host API: the file formats a data export offers by default (service in the default Lookup).
package de.janitza.pasw.configurationitems.spi.rewi;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.util.List;

public interface IFileExtensionListFactory {

    List<FileExtensionDescription> getDefaultExtensionsForExport();
}
