/*
 * Declares a row-based configuration item for fixed costs, where each getter takes a row index and
 * returns an Element for one setting of that row, such as the active flag, price, currency or
 * percent.
 */
package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IFixedCostsConfigurationItem extends IConfigurationItem {

	public Element<Boolean> getFixedCostActive(int row);
	public Element<String> getDescription(int row);
	public Element<Integer> getReference(int row);
	public Element<Double> getPrice(int row);
	public Element<String> getCurrency(int row);
	public Element<Double> getPercent(int row);

	public String[] getReferenceOptions();
	/**
	 * Takes no row, so one price-bracket currency serves the whole item, unlike the per-row
	 * getCurrency.
	 */
	public Element<String> getPriceBracketCurrency();

	public boolean isReferenceState(int row);

	public void setElementFailureStatus();

}
