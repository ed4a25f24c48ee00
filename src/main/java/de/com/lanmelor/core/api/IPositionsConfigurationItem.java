/*
 * Declares a row-based configuration item for positions, where each row holds a device, a cost
 * centre, a price bracket, measured and reference values and an optional threshold. Row getters
 * return Elements by row index. Plain lookup methods translate between device ids, device
 * selection indexes, and price bracket names and indexes. getPositions returns the rows as a List
 * of PositionValueHolder, and addDefaultRow and deleteRow change the set of rows.
 */
package de.com.lanmelor.core.api;

import de.com.lanmelor.core.conf.PositionValueHolder;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.value.core.api.IValue;

import java.beans.PropertyChangeListener;
import java.util.List;

public interface IPositionsConfigurationItem extends IConfigurationItem {
	
	/**
	 * Implicitly public static final. It is the only change code declared here and has the value
	 * 0, the same as CHANGE_PRICEBRACKET_ID in IPriceBracketsConfigurationItem, so a code is only
	 * meaningful together with the item that receives it.
	 */
	final static int CHANGE_SELECTED_PRICE_BRACKET = 0;

	public Element<java.lang.Integer> getDevice(int row);
	
	public java.lang.String getDeviceNameForDeviceId(int id);
	
	/**
	 * Takes an index into the device options, not a device id, while getDeviceNameForDeviceId
	 * takes an id, so the two int spaces must not be mixed.
	 */
	public int getDeviceIdForDeviceSelection(int deviceSelectionIndex);
	
	public String[] getDeviceOptions();
	
	public Element<String> getCostCentre(int row);
	
	public Element<java.lang.Integer> getPriceBracket(int row);
	
	public int getPriceBracketIndexForPriceBracketName(String priceBracketName);
	
	public String getPriceBracketUnitForPriceBracketIndex(int priceBracketIndex);
	
	public String getPriceBracketNameForPriceBracketIndex(int priceBracketIndex);
	
	public String[] getPriceBracketsOptions();
	
	public boolean isPriceBracketActive(int priceBracketIndex);
	    
    public boolean checkPositionValid(int row);

    public boolean useOnlyOneUnit();

    public String getMeasuredValueItemLong(int row);

    public String getMeasuredValueItemShort(int row);
    
    public Element<IValue> getMeasuredValue(int row);

    public IValue[] getMeasuredValueOptions(int row);

    public String getValueBezShort(IValue value);
    
    public String getValueBezLong(IValue value);
    
	public IValue getMeasuredValueAsIValue(int row);

	public boolean isReactiveUnit(int row);

	public boolean isCosPhiUsed(int row);
	
	public String getReferenceValueItemLong(int row);

	public String getReferenceValueItemShort(int row);

	public Element<IValue> getReferenceValue(int row);

	public IValue[] getReferenceValueOptions(int row);
	
	public IValue getRefrenceValueAsIValue(int row);

	public Element<Boolean> getThresholdValueActive(int row);
	
	public Element<java.lang.Long> getThresholdValue(int row);
	
	public Element<java.lang.String> getThresholdValueUnit(int row); 
	
	public List<PositionValueHolder> getPositions();
	
	public void addPropertyChangeListenerToPanel(PropertyChangeListener propertyChangeListener);
	
	public void setElementFailureStatus();

	public int addDefaultRow();
	
	public void deleteRow(int position);

	public void informationHasChanged(int iKind);
	
}
