// Part of the GridVis host stand-in: export formats and branding (default Lookup).
package gridvis.host;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.configurationitems.spi.rewi.IFileExtensionListFactory;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IBrandingProvider;

import java.util.Arrays;
import java.util.List;

import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

@ServiceProviders({
    @ServiceProvider(service = IFileExtensionListFactory.class),
    @ServiceProvider(service = IBrandingProvider.class)
})
public class HostExportServices implements IFileExtensionListFactory, IBrandingProvider {

    @Override
    public List<FileExtensionDescription> getDefaultExtensionsForExport() {
        return Arrays.asList(FileExtensionDescription.createExcel2007(), FileExtensionDescription.createExcel97_2003(),
                FileExtensionDescription.createPDF());
    }

    /** @return "GridVis": the plug-in's preview is Energierechnung-Professional_GridVis.png */
    @Override
    public String getBranding() {
        return "GridVis";
    }
}
