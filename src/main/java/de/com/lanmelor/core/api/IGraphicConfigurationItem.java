/*
 * Declares a configuration item for graphic options: Boolean Elements for each display choice, an
 * Integer comparison mode with its String[] options, and a way to register a
 * PropertyChangeListener on its panel.
 */
package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.beans.PropertyChangeListener;

public interface IGraphicConfigurationItem extends IConfigurationItem {

	public Element<Boolean> getNoGraphicSel();
	public Element<Boolean> getBarInTableSel();
	public Element<Boolean> getNoGraphic2Sel();
	public Element<Boolean> getBarGraphSel();
	public Element<Boolean> getBarGraphTimeSel();
	public Element<Boolean> getHighestValue();
	public Element<Integer> getComparisonMode();
	public String[] getComparisonModeOptions();
	public boolean useOnlyOneUnit();
	public void addPropertyChangeListenerToPanel(PropertyChangeListener propertyChangeListener);

	public void setElementFailureStatus();

}
