// Stand-in for the GridVis host API: writes the settings of a configuration item.
package de.janitza.pasw.configuration.spi;

public interface IConfigSaver {

    void putValue(String key, String value);
}
