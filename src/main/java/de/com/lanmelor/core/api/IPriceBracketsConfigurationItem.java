/*
 * Declares a configuration item for price brackets, each addressed by a priceBracketIndex. The
 * active flag, description, price, type, unit and cos phi are Elements per bracket, while one
 * currency Element serves all brackets. Unit queries split into reactive, power and energy checks,
 * plus a Predicate over ITag for a bracket's unit. informationHasChanged receives one of the int
 * change codes declared below.
 */
package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.function.Predicate;

public interface IPriceBracketsConfigurationItem extends IConfigurationItem {

	/**
	 * The change codes form blocks: ID is 0 and UNIT is 1, followed by fifteen codes each for cos
	 * phi, type and description. For bracket number n from 1 to 15, COSPHI_n is n + 1, TYP_n is n
	 * + 16 and DESC_n is n + 31. For example, TYP_3 is 19 and DESC_15 is 46.
	 */
	final static int CHANGE_PRICEBRACKET_ID = 0;
	final static int CHANGE_PRICEBRACKET_UNIT = 1;
	final static int CHANGE_PRICEBRACKET_COSPHI_1 = 2;
	final static int CHANGE_PRICEBRACKET_COSPHI_2 = 3;
	final static int CHANGE_PRICEBRACKET_COSPHI_3 = 4;
	final static int CHANGE_PRICEBRACKET_COSPHI_4 = 5;
	final static int CHANGE_PRICEBRACKET_COSPHI_5 = 6;
	final static int CHANGE_PRICEBRACKET_COSPHI_6 = 7;
	final static int CHANGE_PRICEBRACKET_COSPHI_7 = 8;
	final static int CHANGE_PRICEBRACKET_COSPHI_8 = 9;
	final static int CHANGE_PRICEBRACKET_COSPHI_9 = 10;
	final static int CHANGE_PRICEBRACKET_COSPHI_10 = 11;
	final static int CHANGE_PRICEBRACKET_COSPHI_11 = 12;
	final static int CHANGE_PRICEBRACKET_COSPHI_12 = 13;
	final static int CHANGE_PRICEBRACKET_COSPHI_13 = 14;
	final static int CHANGE_PRICEBRACKET_COSPHI_14 = 15;
	final static int CHANGE_PRICEBRACKET_COSPHI_15 = 16;
	final static int CHANGE_PRICEBRACKET_TYP_1 = 17;
	final static int CHANGE_PRICEBRACKET_TYP_2 = 18;
	final static int CHANGE_PRICEBRACKET_TYP_3 = 19;
	final static int CHANGE_PRICEBRACKET_TYP_4 = 20;
	final static int CHANGE_PRICEBRACKET_TYP_5 = 21;
	final static int CHANGE_PRICEBRACKET_TYP_6 = 22;
	final static int CHANGE_PRICEBRACKET_TYP_7 = 23;
	final static int CHANGE_PRICEBRACKET_TYP_8 = 24;
	final static int CHANGE_PRICEBRACKET_TYP_9 = 25;
	final static int CHANGE_PRICEBRACKET_TYP_10 = 26;
	final static int CHANGE_PRICEBRACKET_TYP_11 = 27;
	final static int CHANGE_PRICEBRACKET_TYP_12 = 28;
	final static int CHANGE_PRICEBRACKET_TYP_13 = 29;
	final static int CHANGE_PRICEBRACKET_TYP_14 = 30;
	final static int CHANGE_PRICEBRACKET_TYP_15 = 31;
	final static int CHANGE_PRICEBRACKET_DESC_1 = 32;
	final static int CHANGE_PRICEBRACKET_DESC_2 = 33;
	final static int CHANGE_PRICEBRACKET_DESC_3 = 34;
	final static int CHANGE_PRICEBRACKET_DESC_4 = 35;
	final static int CHANGE_PRICEBRACKET_DESC_5 = 36;
	final static int CHANGE_PRICEBRACKET_DESC_6 = 37;
	final static int CHANGE_PRICEBRACKET_DESC_7 = 38;
	final static int CHANGE_PRICEBRACKET_DESC_8 = 39;
	final static int CHANGE_PRICEBRACKET_DESC_9 = 40;
	final static int CHANGE_PRICEBRACKET_DESC_10 = 41;
	final static int CHANGE_PRICEBRACKET_DESC_11 = 42;
	final static int CHANGE_PRICEBRACKET_DESC_12 = 43;
	final static int CHANGE_PRICEBRACKET_DESC_13 = 44;
	final static int CHANGE_PRICEBRACKET_DESC_14 = 45;
	final static int CHANGE_PRICEBRACKET_DESC_15 = 46;

	public Element<Boolean> getPriceBracketActive(int priceBracketIndex);

	public Element<String> getDescription(int priceBracketIndex);

	public Element<Double> getPrice(int priceBracketIndex);

	/**
	 * Takes no index, so one currency Element applies to every bracket, unlike the per-bracket
	 * getPrice.
	 */
	public Element<String> getCurrency();

	public Element<Integer> getType(int priceBracketIndex);

	public String[] getTypeOptions();

	public Element<java.lang.Integer> getUnit(int priceBracketIndex);
	
	/**
	 * Kept apart from getUnit, so each bracket exposes both a unit Element and an energy unit
	 * Element.
	 */
	public Element<java.lang.Integer> getUnitEnergy(int priceBracketIndex);

	// is necessary to determine if a unit is user defined
	public boolean isUnitUserDefinded(int priceBracketIndex);
	
	public Element<Double> getCosPhi(int priceBracketIndex);

	public boolean isEnergyMax(int priceBracketIndex);

	public String[] getUnitOptions(int priceBracketIndex);
	
	/**
	 * Takes no index, unlike getUnitOptions, so the power unit options are the same for every
	 * bracket.
	 */
	public String[] getUnitPowerOptions();

	/**
	 * Returns a java.util.function.Predicate over ITag for the given bracket's unit; callers apply
	 * it to tags with test.
	 */
	public Predicate<ITag> getPredicateForUnit(int priceBracketIndex);

	public boolean isUnitReactive(int priceBracketIndex);

	public boolean isUnitPower(int priceBracketIndex);

	public boolean isUnitEnergy(int priceBracketIndex);

	public String[] getActivePriceBrackets();
	
	public String[] getAllPriceBrackets();

	public void setElementFailureStatus();	
	
	/* 
	 * Notifies the ConfigurationItem that a value of the given kind has changed.
	 */
	public void informationHasChanged(int iKind);

}
