// Stand-in for the GridVis host API: reads the saved settings of a configuration item.
package de.janitza.pasw.configuration.spi;

public interface IConfigLoader {

    /** @return the saved value, or null when the key is absent */
    String getValue(String key);

    /** @return the saved value, or def when the key is absent */
    String getValue(String key, String def);
}
