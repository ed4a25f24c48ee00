package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

/**
 * Headline configuration with three boolean switches deciding whether the name, the date and the
 * index are shown. Each getter hands out the element itself.
 */
public interface IHeadlineConfigurationItem extends IConfigurationItem
{	
	/**
	 * Returns configuration item element defining, if name should be shown.
	 * 
	 * @return Element defining, if name should be shown.
	 */
	public Element<Boolean> getShowName();
	
	/**
	 * Returns configuration item element defining, if date should be shown.
	 * 
	 * @return Element defining, if date should be shown.
	 */
	public Element<Boolean> getShowDate();
	
	/**
	 * Returns configuration item element defining, if index should be shown.
	 * 
	 * @return Element defining, if index should be shown.
	 */
	public Element<Boolean> getShowIndex();
	
	/**
	 * Sets failure status to elements lacking valid data.
	 */
	public void setElementFailureStatus();
}
