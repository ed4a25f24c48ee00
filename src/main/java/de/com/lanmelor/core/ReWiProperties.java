/*
 * Describes the energy invoice export to the host application. Display name and description come
 * from the script, while category, device selection mode and rating are fixed. Formats come from a
 * factory found in the default Lookup. A preview image is loaded once into a static field shared
 * by all instances. Its resource path is built when the class initializes, from the branding that
 * IBrandingProvider reports, so that provider must be registered in the default Lookup by then.
 */
package de.com.lanmelor.core;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.configurationitems.spi.rewi.IFileExtensionListFactory;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportCategory;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DeviceSelectMode;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IBrandingProvider;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.openide.util.Lookup;

/**
 * Data export properties of the energy invoice report.
 *
 */
public class ReWiProperties implements IDataExportProperties {

    /**
     * One preview file per branding, chosen once at class initialization.
     */
    private static final String PREVIEW_PATH = "/de/com/lanmelor-report/Energierechnung-Professional_" + getBranding() + ".png";
    /**
     * Shared cache for all instances; it stays null when loading fails, and each later constructor
     * call tries again.
     */
    private static Image IMAGE = null;
    private final IGridVisScript m_GvScript;

    public ReWiProperties(final IGridVisScript script) {
        m_GvScript = script;
        loadPreview(script);

    }

    private static String getBranding() {
        final IBrandingProvider branding
                = Lookup.getDefault().lookup(IBrandingProvider.class);
        return branding.getBranding();
    }

    private void loadPreview(IGridVisScript script) {
        try {
            if (IMAGE == null) {
                try (InputStream resource = getClass().getResourceAsStream(PREVIEW_PATH)) {
                    IMAGE = ImageIO.read(resource);
                }
            }
        } catch (IOException ex) {
            // A read error is only logged, so construction still succeeds and getPreview returns
            // null.
            String errMsg = String.format("Could not load preview image for data export %s", script.getDisplayName());
            Logger.getLogger(ReWiProperties.class.getName()).log(Level.SEVERE, errMsg, ex);
        }
    }

    @Override
    public String getDisplayName() {
        return m_GvScript.getDisplayName();
    }

    @Override
    public String getDescription() {
        return m_GvScript.getDescription();
    }

    @Override
    public DataExportCategory getGroup() {
        return DataExportCategory.EnergyManagement;
    }

    @Override
    public Image getPreview() {
        return IMAGE;
    }

    @Override
    public List<FileExtensionDescription> getSupportedFormats() {
        // Looked up on each call, not cached.
        final IFileExtensionListFactory formatListFactory
                = Lookup.getDefault().lookup(IFileExtensionListFactory.class);
        return formatListFactory.getDefaultExtensionsForExport();
    }

    @Override
    public DeviceSelectMode getDeviceSelectMode() {
        return DeviceSelectMode.Multi;
    }

    @Override
    public DataExportRating getRating() {
        return DataExportRating.Recommended;
    }


    @Override
    public boolean isNew() {
        return false;
    }

    @Override
    public Optional<String> getHintText() {
        // Always present.
        return Optional.of(Bundle.ReWi_EnergyInvoice_V2_Hint_text());
    }
}
