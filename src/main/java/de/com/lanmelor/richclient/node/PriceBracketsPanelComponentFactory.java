/*
 * Publishes, through the NetBeans lookup annotation, the same kind of factory for price bracket
 * configuration items, returning a PriceBracketsPanel filled from the given item.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IPriceBracketsConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IConfigSubComponentFactory.class)
public class PriceBracketsPanelComponentFactory implements IConfigSubComponentFactory {
    public JComponent createNew(IConfigurationItem configItem) {
        // The check runs only when assertions are enabled, and Swing components belong on the
        // event dispatch thread.
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        PriceBracketsPanel panel = new PriceBracketsPanel();
        panel.setConfiguration((IPriceBracketsConfigurationItem) configItem);
        return panel;
    }

    public Class<? extends IConfigurationItem> getTargetClass() {
        return IPriceBracketsConfigurationItem.class;
    }
}
