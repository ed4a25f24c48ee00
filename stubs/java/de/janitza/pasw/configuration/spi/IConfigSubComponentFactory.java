// Stand-in for the GridVis host API: creates the page of a configuration item (called on the EDT).
package de.janitza.pasw.configuration.spi;

import javax.swing.JComponent;

public interface IConfigSubComponentFactory {

    JComponent createNew(IConfigurationItem configItem);

    Class<? extends IConfigurationItem> getTargetClass();
}
