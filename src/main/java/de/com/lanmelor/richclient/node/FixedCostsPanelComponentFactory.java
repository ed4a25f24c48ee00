/*
 * Builds the Swing panel that edits fixed-costs configuration items, registered through the
 * NetBeans lookup so callers can find it; getTargetClass names the item type that createNew
 * accepts.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IFixedCostsConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IConfigSubComponentFactory.class)
public class FixedCostsPanelComponentFactory implements IConfigSubComponentFactory {

    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        // The assertion is only checked when the JVM runs with assertions enabled.
        assert SwingUtilities.isEventDispatchThread() :
                "must be run in EDT"; 
        FixedCostsPanel component = new FixedCostsPanel();
        // The cast throws ClassCastException for any item that is not an
        // IFixedCostsConfigurationItem.
        component.setConfiguration((IFixedCostsConfigurationItem) configItem);
        return component;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
        return IFixedCostsConfigurationItem.class;
    }
}
