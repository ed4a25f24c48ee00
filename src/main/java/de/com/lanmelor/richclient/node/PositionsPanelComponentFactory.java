/*
 * Publishes, through the NetBeans lookup annotation, a factory for positions configuration items:
 * getTargetClass names the item type it handles, and createNew builds a PositionsPanel and loads
 * the given item into it.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IPositionsConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IConfigSubComponentFactory.class)
public class PositionsPanelComponentFactory implements IConfigSubComponentFactory {

    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        PositionsPanel panel = new PositionsPanel();
        // The cast throws ClassCastException for any item not of the type that getTargetClass
        // reports.
        panel.setConfiguration((IPositionsConfigurationItem) configItem);
        return panel;
    }

    public Class<? extends IConfigurationItem> getTargetClass() {
        return IPositionsConfigurationItem.class;
    }
}
