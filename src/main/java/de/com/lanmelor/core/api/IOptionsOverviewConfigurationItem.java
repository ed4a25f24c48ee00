/*
 * Declares a configuration item for an overview with nine entries: position, cost centre, position
 * value, start, end, energy, price, unit and total. Each entry has a Boolean show flag and a
 * String description Element. An Integer sorting choice comes with its String[] options, along
 * with a listener hook for the panel.
 */
package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.beans.PropertyChangeListener;

public interface IOptionsOverviewConfigurationItem extends IConfigurationItem {

	public Element<Boolean> getShowPosition();
	public Element<Boolean> getShowCostCentre();
	public Element<Boolean> getShowPositionValue();
	public Element<Boolean> getShowStartValue();
	public Element<Boolean> getShowEndValue();
	public Element<Boolean> getShowEnergyValue();
	public Element<Boolean> getShowPrice();
	public Element<Boolean> getShowUnit();
	public Element<Boolean> getShowTotal();

	/**
	 * geDescPosition has no t after the e; implementers and callers must use the name as it
	 * stands.
	 */
	public Element<String> geDescPosition();
	public Element<String> getDescCostCentre();
	public Element<String> getDescPositionValue();
	public Element<String> getDescStartValue();
	public Element<String> getDescEndValue();
	public Element<String> getDescEnergyValue();
	public Element<String> getDescPrice();
	public Element<String> getDescUnit();
	public Element<String> getDescTotal();

	/**
	 * The String[] returned here goes with the Integer Element from getSorting, the same pairing
	 * used for other option lists in these interfaces.
	 */
	public String[] getSortingOptions();
	public Element<Integer> getSorting();

	public void addPropertyChangeListenerToPanel(PropertyChangeListener propertyChangeListener);
	public boolean useOnlyOneUnit();

	public void setElementFailureStatus();

}
