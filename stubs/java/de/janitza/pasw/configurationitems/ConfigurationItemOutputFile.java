// Stand-in for the GridVis host API: the host's output file page (file name, format, what to do with an existing file).
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfigurationItemOutputFile extends AbstractConfigurationItem {

    public static final String FILE_NAME = "ConfigurationItemOutputFile.FileName";
    public static final String EXTENSION = "ConfigurationItemOutputFile.Extension";
    public static final String FILE_ACTION = "ConfigurationItemOutputFile.FileAction";

    private final List<FileExtensionDescription> m_Extensions;
    private final Element<String> m_FileName = new Element<>(FILE_NAME);
    private final Element<String> m_Extension = new Element<>(EXTENSION);
    private final Element<FileAction> m_FileAction = new Element<>(FILE_ACTION);

    /**
     * The meaning of the two flags is not visible to the plug-in; the stand-in does not use them.
     *
     * @param extensions the formats offered, the first is the default
     */
    public ConfigurationItemOutputFile(List<FileExtensionDescription> extensions, boolean flag1, boolean flag2) {
        m_Extensions = new ArrayList<>(extensions);
        m_FileName.setDefaultValue(Paths.get(System.getProperty("user.home"), "Enre").toString()); // NOI18N
        m_Extension.setDefaultValue(m_Extensions.get(0).getExtension());
        m_FileAction.setDefaultValue(FileAction.Override);
        putElementAndAddPCListener(m_FileName);
        putElementAndAddPCListener(m_Extension);
        putElementAndAddPCListener(m_FileAction);
        initWithDefaults();
    }

    /** @return the formats offered */
    public List<FileExtensionDescription> getFileExtensions() {
        return m_Extensions;
    }

    /** @return the path of the output file, without extension (an offered extension at its end is ignored) */
    public Element<String> getFileName() {
        return m_FileName;
    }

    /** @return the extension of the selected format, with its dot, e.g. ".xlsx" */
    public Element<String> getFileExtension() {
        return m_Extension;
    }

    public Element<FileAction> getFileAction() {
        return m_FileAction;
    }

    /** @return the full path of the output file with the selected extension */
    public String getComputedFilename() {
        String name = m_FileName.getValue();
        for (FileExtensionDescription extension : m_Extensions) {
            if (name.toLowerCase().endsWith(extension.getExtension())) {
                name = name.substring(0, name.length() - extension.getExtension().length());
            }
        }
        return name + m_Extension.getValue();
    }

    @Override
    public String getName() {
        return "ConfigurationItemOutputFile"; // NOI18N
    }

    @Override
    public String getDisplayName() {
        return "Output file";
    }

    @Override
    public void load(IConfigLoader loader) {
        m_FileName.setValue(loader.getValue(FILE_NAME, m_FileName.getDefaultValue()));
        m_Extension.setValue(loader.getValue(EXTENSION, m_Extension.getDefaultValue()));
        try {
            m_FileAction.setValue(FileAction.valueOf(loader.getValue(FILE_ACTION, m_FileAction.getDefaultValue().name())));
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(ConfigurationItemOutputFile.class.getName()).log(Level.WARNING, "Could not parse values", ex);
        }
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(FILE_NAME, m_FileName.getValue());
        saver.putValue(EXTENSION, m_Extension.getValue());
        saver.putValue(FILE_ACTION, m_FileAction.getValue().name());
    }

    /** @return true when a file name is given and the extension is one of the offered formats */
    @Override
    public boolean isValid() {
        return m_FileName.getValue() != null && !m_FileName.getValue().trim().isEmpty()
                && m_Extensions.stream().anyMatch(e -> e.getExtension().equals(m_Extension.getValue()))
                && m_FileAction.getValue() != null;
    }

    @Override
    public boolean validate() {
        return isValid();
    }

    @Override
    protected void buildSummary() {
    }
}
