/*
 * Holds the eight settings of one position as Element objects, each created with one of the key
 * constants below. The no-argument constructor gives every element a default value and copies that
 * default into its initial and current values. The argument constructor first runs that setup and
 * then replaces only the current values with its arguments.
 */
package de.com.lanmelor.core.conf;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.value.core.api.IValue;

public class PositionValueHolder
{
	/**
	 * Each key is passed to the Element constructor of the matching field, so editing a string
	 * changes the key that element is created with.
	 */
	final public static String POSITION_DEVICE = "Enre.Positions.Device";
	final public static String POSITION_DESCRIPTION = "Enre.Positions.Description";
	final public static String POSITION_PRICE_BRACKET = "Enre.Positions.PriceBracket";
	final public static String POSITION_MEASURED_VALUE = "Enre.Positions.MeasuredValue";
	final public static String POSITION_REFERENCE_VALUE = "Enre.Positions.ReferenceValue";
	final public static String POSITION_THRESHOLD_VALUE_ACTIVE = "Enre.Positions.ThresholdValueActive";
	final public static String POSITION_THRESHOLD_VALUE = "Enre.Positions.ThresholdValue";
	final public static String POSITION_THRESHOLD_VALUE_UNIT = "Enre.Positions.ThresholdValueUnit";
	
	/**
	 * @ram Enre.Positions.Device
	 */
	Element<Integer> m_Device = new Element<Integer>(POSITION_DEVICE);
	/**
	 * @ram Enre.Positions.Description
	 */
	Element<String> m_CostCentre;
	/**
	 * @ram Enre.Positions.PriceBracket
	 */
	Element<Integer> m_PriceBracket;
	/**
	 * @ram Enre.Positions.MeasuredValue
	 */
	Element<IValue> m_MeasuredValue;
	/**
	 * @ram Enre.Positions.ReferenceValue
	 */
	Element<IValue> m_ReferenceValue;
	/**
	 * @ram Enre.Positions.ThresholdValueActive
	 */
	Element<Boolean> m_ThresholdValueActive;
	/**
	 * @ram Enre.Positions.ThresholdValue
	 */
	Element<Long> m_ThresholdValue;
	/**
	 * @ram Enre.Positions.ThresholdValueUnit
	 */
	Element<String> m_ThresholdValueUnit;
	
	/**
	 * For every element the default is set first because the next two calls read it back.
	 * Afterwards default, initial and current value are equal, for example 1, 1 and 1 for the
	 * device.
	 */
	PositionValueHolder()
	{
		m_Device.setDefaultValue(1);
		m_Device.setInitialValue(m_Device.getDefaultValue());
		m_Device.setValue(m_Device.getDefaultValue());
		
		m_CostCentre = new Element<String>(POSITION_DESCRIPTION);
		m_CostCentre.setDefaultValue("");
		m_CostCentre.setInitialValue(m_CostCentre.getDefaultValue());
		m_CostCentre.setValue(m_CostCentre.getDefaultValue());
		
		m_PriceBracket = new Element<Integer>(POSITION_PRICE_BRACKET);
		m_PriceBracket.setDefaultValue(1);
		m_PriceBracket.setInitialValue(m_PriceBracket.getDefaultValue());
		m_PriceBracket.setValue(m_PriceBracket.getDefaultValue());
		
		m_MeasuredValue = new Element<IValue>(POSITION_MEASURED_VALUE);
		// Both value elements start out null in all three slots until a caller sets them.
		m_MeasuredValue.setDefaultValue(null);
		m_MeasuredValue.setInitialValue(m_MeasuredValue.getDefaultValue());
		m_MeasuredValue.setValue(m_MeasuredValue.getDefaultValue());
		
		m_ReferenceValue = new Element<IValue>(POSITION_REFERENCE_VALUE);
		m_ReferenceValue.setDefaultValue(null);
		m_ReferenceValue.setInitialValue(m_ReferenceValue.getDefaultValue());
		m_ReferenceValue.setValue(m_ReferenceValue.getDefaultValue());
		
		m_ThresholdValueActive = new Element<Boolean>(POSITION_THRESHOLD_VALUE_ACTIVE);
		m_ThresholdValueActive.setDefaultValue(false);
		m_ThresholdValueActive.setInitialValue(m_ThresholdValueActive.getDefaultValue());
		m_ThresholdValueActive.setValue(m_ThresholdValueActive.getDefaultValue());
		
		m_ThresholdValue = new Element<Long>(POSITION_THRESHOLD_VALUE);
		// The threshold starts at 0 with its active flag false.
		m_ThresholdValue.setDefaultValue(0L);
		m_ThresholdValue.setInitialValue(m_ThresholdValue.getDefaultValue());
		m_ThresholdValue.setValue(m_ThresholdValue.getDefaultValue());
		
		m_ThresholdValueUnit = new Element<String>(POSITION_THRESHOLD_VALUE_UNIT);
		m_ThresholdValueUnit.setDefaultValue("");
		m_ThresholdValueUnit.setInitialValue(m_ThresholdValueUnit.getDefaultValue());
		m_ThresholdValueUnit.setValue(m_ThresholdValueUnit.getDefaultValue());
	}
	
	PositionValueHolder(int device, String description, int price_bracket, IValue measured_value, IValue reference_value,
		boolean threshold_value_active, long threshold_value, String threshold_value_unit)
	{
		// this() must run first: it creates the seven elements built in the no-argument
		// constructor, and without it the setValue calls below would hit null fields. Only current
		// values are then overwritten, so device 5 gives a current value of 5 while default and
		// initial stay 1.
		this();
		
		m_Device.setValue(device);
		// The description argument is stored in m_CostCentre, whose element was created with the
		// description key.
		m_CostCentre.setValue(description);
		m_PriceBracket.setValue(price_bracket);
		m_MeasuredValue.setValue(measured_value);
		m_ReferenceValue.setValue(reference_value);
		m_ThresholdValueActive.setValue(threshold_value_active);
		m_ThresholdValue.setValue(threshold_value);
		m_ThresholdValueUnit.setValue(threshold_value_unit);
	}
}
