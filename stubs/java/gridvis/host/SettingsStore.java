// Part of the GridVis host stand-in: the settings file (java.util.Properties) items load from and save into.
package gridvis.host;

import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class SettingsStore implements IConfigLoader, IConfigSaver {

    private final Properties m_Properties = new Properties();

    /** @return the value, or null when the key is absent */
    @Override
    public String getValue(String key) {
        return m_Properties.getProperty(key);
    }

    /** @return the value, or def when the key is absent */
    @Override
    public String getValue(String key, String def) {
        return m_Properties.getProperty(key, def);
    }

    /** Stores the value; null removes the key. */
    @Override
    public void putValue(String key, String value) {
        if (value == null) {
            m_Properties.remove(key);
        } else {
            m_Properties.setProperty(key, value);
        }
    }

    /** Removes every key. */
    public void clear() {
        m_Properties.clear();
    }

    /** Replaces the store's content with the file's (UTF-8). */
    public void load(Path file) throws IOException {
        m_Properties.clear();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            m_Properties.load(reader);
        }
    }

    /** Writes the store to the file (UTF-8). */
    public void save(Path file) throws IOException {
        try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            m_Properties.store(writer, "Enre settings"); // NOI18N
        }
    }
}
