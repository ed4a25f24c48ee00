// Stand-in for the GridVis host API: a configuration item, shown as one wizard page and saved with the settings.
package de.janitza.pasw.configuration.spi;

public interface IConfigurationItem {

    String getName();

    String getDisplayName();

    void load(IConfigLoader loader);

    void save(IConfigSaver saver);

    boolean isValid();

    boolean validate();
}
