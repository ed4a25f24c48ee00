// Stand-in for the GridVis host API: how a data export presents itself in the list of exports.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.awt.Image;
import java.util.List;
import java.util.Optional;

public interface IDataExportProperties {

    String getDisplayName();

    String getDescription();

    DataExportCategory getGroup();

    Image getPreview();

    List<FileExtensionDescription> getSupportedFormats();

    DeviceSelectMode getDeviceSelectMode();

    DataExportRating getRating();

    boolean isNew();

    Optional<String> getHintText();
}
