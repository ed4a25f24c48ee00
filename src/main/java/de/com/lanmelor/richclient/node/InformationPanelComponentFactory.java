/*
 * Builds an InformationPanel for configuration items of the class returned by getTargetClass; the
 * ServiceProvider annotation registers this factory for lookup. createNew asserts that it runs on
 * the Swing event dispatch thread, a check active only with assertions enabled, then casts the
 * item, so another item type throws ClassCastException.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IInformationConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.openide.util.lookup.ServiceProvider;

/**
 * Factory class to create a new InformationPanel triggered by the framework.
 */
@ServiceProvider(service = IConfigSubComponentFactory.class)
public class InformationPanelComponentFactory implements IConfigSubComponentFactory{

    @Override
    public JComponent createNew(IConfigurationItem configItem) {


        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";

        InformationPanel panel = new InformationPanel();
        panel.setConfiguration((IInformationConfigurationItem)configItem);

        return panel;
    }


    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
        return(IInformationConfigurationItem.class);
    }

}
