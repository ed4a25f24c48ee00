/*
 * Builds a HeadlinePanel bound to a given headline configuration item, and reports
 * IHeadlineConfigurationItem as the item type this factory serves.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IHeadlineConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class HeadlinePanelComponentFactory implements IConfigSubComponentFactory
{

   /**
    * This method is expected to be in EDT if called <b>directly</b> by PASW
    */
    public JComponent createNew(IConfigurationItem configItem)
    {
        // Checked only when assertions are enabled.
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        HeadlinePanel panel = new HeadlinePanel();
        // The cast throws ClassCastException for an item that is not an
        // IHeadlineConfigurationItem.
        panel.setConfiguration((IHeadlineConfigurationItem) configItem);
        return panel;
    }

   @SuppressWarnings("unchecked")
   public Class<? extends IConfigurationItem> getTargetClass()
   {
      return IHeadlineConfigurationItem.class;
   }
}
