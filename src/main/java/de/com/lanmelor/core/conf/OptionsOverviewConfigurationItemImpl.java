/*
 * Holds the settings for an options overview as a set of configuration elements: nine on/off
 * flags, nine matching description texts and one integer sort choice, each stored under a fixed
 * string key. The constructor gives every element its default, initial and current value, hands
 * each one to the base class through putElementAndAddPCListener, and then calls initWithDefaults.
 * load reads each key back as text, falling back to the element's default, and save writes every
 * current value back as text under the same key. Callers reach the elements through getters that
 * return the live Element objects. Listener registration and the single-unit query are passed on
 * to the positions item given at construction.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IOptionsOverviewConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

public class OptionsOverviewConfigurationItemImpl extends AbstractConfigurationItem implements IOptionsOverviewConfigurationItem, IProvidesComponentFactory {

	// Configuration keys
	public static final String POSITION_ACTIVE = "Enre.OptionsOverview.PositionActive";
	public static final String COSTCENTRE_ACTIVE = "Enre.OptionsOverview.CostCentreActive";
	public static final String POSITIONVALUE_ACTIVE = "Enre.OptionsOverview.PositionValueActive";
	public static final String STARTVALUE_ACTIVE = "Enre.OptionsOverview.StartValueActive";
	public static final String ENDVALUE_ACTIVE = "Enre.OptionsOverview.EndValueActive";
	public static final String ENERGYVALUE_ACTIVE = "Enre.OptionsOverview.EnergyValueActive";
	public static final String PRICE_ACTIVE = "Enre.OptionsOverview.PriceActive";
	public static final String UNIT_ACTIVE = "Enre.OptionsOverview.UnitActive";
	public static final String TOTAL_ACTIVE = "Enre.OptionsOverview.TotalActive";
	public static final String POSITION_DESCRIPTION = "Enre.OptionsOverview.PositionDescription";
	public static final String COSTCENTRE_DESCRIPTION = "Enre.OptionsOverview.CostCentreDescription";
	public static final String POSITIONVALUE_DESCRIPTION = "Enre.OptionsOverview.PositionValueDescription";
	public static final String STARTVALUE_DESCRIPTION = "Enre.OptionsOverview.StartValueDescription";
	public static final String ENDVALUE_DESCRIPTION = "Enre.OptionsOverview.EndValueDescription";
	public static final String ENERGYVALUE_DESCRIPTION = "Enre.OptionsOverview.EnergyValueDescription";
	public static final String PRICE_DESCRIPTION = "Enre.OptionsOverview.PriceDescription";
	public static final String UNIT_DESCRIPTION = "Enre.OptionsOverview.UnitDescription";
	public static final String TOTAL_DESCRIPTION = "Enre.OptionsOverview.TotalDescription";
	/**
	 * This is the only key whose value is an integer, and load parses it with Integer.parseInt.
	 * The eighteen keys above hold either true/false text or free description text.
	 */
	public static final String SORTING = "Enre.OptionsOverview.Sorting";

	/**
	 * The fields come in pairs, one Boolean flag and one String description per item, plus one
	 * Integer for sorting. Each is final and is built once in the constructor.
	 */
	private final Element<Boolean> m_PositionActive;
	private final Element<String> m_PositionDescription;
	private final Element<Boolean> m_CostCentreActive;
	private final Element<String> m_CostCentreDescription;
	private final Element<Boolean> m_PositionValueActive;
	private final Element<String> m_PositionValueDescription;
	private final Element<Boolean> m_StartValueActive;
	private final Element<String> m_StartValueDescription;
	private final Element<Boolean> m_EndValueActive;
	private final Element<String> m_EndValueDescription;
	private final Element<Boolean> m_EnergyValueActive;
	private final Element<String> m_EnergyValueDescription;
	private final Element<Boolean> m_PriceActive;
	private final Element<String> m_PriceDescription;
	private final Element<Boolean> m_UnitActive;
	private final Element<String> m_UnitDescription;
	private final Element<Boolean> m_TotalActive;
	private final Element<String> m_TotalDescription;
	private final Element<Integer> m_Sorting;

	/**
	 * This is the positions item supplied to the constructor. This class only delegates to it, for
	 * listener registration and for useOnlyOneUnit.
	 */
	private final PositionsConfigurationItemImpl m_Positions;

	/**
	 * cfgPositions is kept for the life of this item. addPropertyChangeListenerToPanel and
	 * useOnlyOneUnit call straight through to it.
	 */
	public OptionsOverviewConfigurationItemImpl(PositionsConfigurationItemImpl cfgPositions) {
		m_Positions = cfgPositions;

		// Every element is set up in the same three steps. The default is set first, then the
		// initial and current values are copied from it, so a fresh item starts with all three
		// values equal.
		m_PositionActive = new Element<Boolean>(POSITION_ACTIVE);
		m_PositionActive.setDefaultValue(true);
		m_PositionActive.setInitialValue(m_PositionActive.getDefaultValue());
		m_PositionActive.setValue(m_PositionActive.getDefaultValue());

		m_PositionDescription = new Element<String>(POSITION_DESCRIPTION);
		// Description defaults come from Bundle methods rather than from string literals in this
		// class.
		m_PositionDescription.setDefaultValue(Bundle.Enre_OptionsOverview_PositionDefaultText());
		m_PositionDescription.setInitialValue(m_PositionDescription.getDefaultValue());
		m_PositionDescription.setValue(m_PositionDescription.getDefaultValue());

		m_CostCentreActive = new Element<Boolean>(COSTCENTRE_ACTIVE);
		m_CostCentreActive.setDefaultValue(true);
		m_CostCentreActive.setInitialValue(m_CostCentreActive.getDefaultValue());
		m_CostCentreActive.setValue(m_CostCentreActive.getDefaultValue());

		m_CostCentreDescription = new Element<String>(COSTCENTRE_DESCRIPTION);
		m_CostCentreDescription.setDefaultValue(Bundle.Enre_OptionsOverview_CostCentreDefaultText());
		m_CostCentreDescription.setInitialValue(m_CostCentreDescription.getDefaultValue());
		m_CostCentreDescription.setValue(m_CostCentreDescription.getDefaultValue());

		m_PositionValueActive = new Element<Boolean>(POSITIONVALUE_ACTIVE);
		m_PositionValueActive.setDefaultValue(true);
		m_PositionValueActive.setInitialValue(m_PositionValueActive.getDefaultValue());
		m_PositionValueActive.setValue(m_PositionValueActive.getDefaultValue());

		m_PositionValueDescription = new Element<String>(POSITIONVALUE_DESCRIPTION);
		m_PositionValueDescription.setDefaultValue(Bundle.Enre_OptionsOverview_PositionValueDefaultText());
		m_PositionValueDescription.setInitialValue(m_PositionValueDescription.getDefaultValue());
		m_PositionValueDescription.setValue(m_PositionValueDescription.getDefaultValue());

		m_StartValueActive = new Element<Boolean>(STARTVALUE_ACTIVE);
		// StartValue and EndValue are the only two flags that default to false. The other seven
		// flags default to true.
		m_StartValueActive.setDefaultValue(false);
		m_StartValueActive.setInitialValue(m_StartValueActive.getDefaultValue());
		m_StartValueActive.setValue(m_StartValueActive.getDefaultValue());

		m_StartValueDescription = new Element<String>(STARTVALUE_DESCRIPTION);
		m_StartValueDescription.setDefaultValue(Bundle.Enre_OptionsOverview_StartValueDefaultText());
		m_StartValueDescription.setInitialValue(m_StartValueDescription.getDefaultValue());
		m_StartValueDescription.setValue(m_StartValueDescription.getDefaultValue());

		m_EndValueActive = new Element<Boolean>(ENDVALUE_ACTIVE);
		m_EndValueActive.setDefaultValue(false);
		m_EndValueActive.setInitialValue(m_EndValueActive.getDefaultValue());
		m_EndValueActive.setValue(m_EndValueActive.getDefaultValue());

		m_EndValueDescription = new Element<String>(ENDVALUE_DESCRIPTION);
		m_EndValueDescription.setDefaultValue(Bundle.Enre_OptionsOverview_EndValueDefaultText());
		m_EndValueDescription.setInitialValue(m_EndValueDescription.getDefaultValue());
		m_EndValueDescription.setValue(m_EndValueDescription.getDefaultValue());

		m_EnergyValueActive = new Element<Boolean>(ENERGYVALUE_ACTIVE);
		m_EnergyValueActive.setDefaultValue(true);
		m_EnergyValueActive.setInitialValue(m_EnergyValueActive.getDefaultValue());
		m_EnergyValueActive.setValue(m_EnergyValueActive.getDefaultValue());

		m_EnergyValueDescription = new Element<String>(ENERGYVALUE_DESCRIPTION);
		m_EnergyValueDescription.setDefaultValue(Bundle.Enre_OptionsOverview_EnergyValueDefaultText());
		m_EnergyValueDescription.setInitialValue(m_EnergyValueDescription.getDefaultValue());
		m_EnergyValueDescription.setValue(m_EnergyValueDescription.getDefaultValue());

		m_PriceActive = new Element<Boolean>(PRICE_ACTIVE);
		m_PriceActive.setDefaultValue(true);
		m_PriceActive.setInitialValue(m_PriceActive.getDefaultValue());
		m_PriceActive.setValue(m_PriceActive.getDefaultValue());

		m_PriceDescription = new Element<String>(PRICE_DESCRIPTION);
		m_PriceDescription.setDefaultValue(Bundle.Enre_OptionsOverview_PriceDefaultText());
		m_PriceDescription.setInitialValue(m_PriceDescription.getDefaultValue());
		m_PriceDescription.setValue(m_PriceDescription.getDefaultValue());

		m_UnitActive = new Element<Boolean>(UNIT_ACTIVE);
		m_UnitActive.setDefaultValue(true);
		m_UnitActive.setInitialValue(m_UnitActive.getDefaultValue());
		m_UnitActive.setValue(m_UnitActive.getDefaultValue());

		m_UnitDescription = new Element<String>(UNIT_DESCRIPTION);
		m_UnitDescription.setDefaultValue(Bundle.Enre_OptionsOverview_UnitDefaultText());
		m_UnitDescription.setInitialValue(m_UnitDescription.getDefaultValue());
		m_UnitDescription.setValue(m_UnitDescription.getDefaultValue());

		m_TotalActive = new Element<Boolean>(TOTAL_ACTIVE);
		m_TotalActive.setDefaultValue(true);
		m_TotalActive.setInitialValue(m_TotalActive.getDefaultValue());
		m_TotalActive.setValue(m_TotalActive.getDefaultValue());

		m_TotalDescription = new Element<String>(TOTAL_DESCRIPTION);
		m_TotalDescription.setDefaultValue(Bundle.Enre_OptionsOverview_TotalDefaultText());
		m_TotalDescription.setInitialValue(m_TotalDescription.getDefaultValue());
		m_TotalDescription.setValue(m_TotalDescription.getDefaultValue());

		m_Sorting = new Element<Integer>(SORTING);
		// Sorting starts at 0 on a fresh item, and load also falls back to "0" when the key is
		// absent.
		m_Sorting.setDefaultValue(0);
		m_Sorting.setInitialValue(m_Sorting.getDefaultValue());
		m_Sorting.setValue(m_Sorting.getDefaultValue());

		// All nineteen elements are registered in the order they were built. A new element needs a
		// line here as well as entries in load and save, or it is neither handed to the base class
		// nor persisted.
		putElementAndAddPCListener(m_PositionActive);
		putElementAndAddPCListener(m_PositionDescription);
		putElementAndAddPCListener(m_CostCentreActive);
		putElementAndAddPCListener(m_CostCentreDescription);
		putElementAndAddPCListener(m_PositionValueActive);
		putElementAndAddPCListener(m_PositionValueDescription);
		putElementAndAddPCListener(m_StartValueActive);
		putElementAndAddPCListener(m_StartValueDescription);
		putElementAndAddPCListener(m_EndValueActive);
		putElementAndAddPCListener(m_EndValueDescription);
		putElementAndAddPCListener(m_EnergyValueActive);
		putElementAndAddPCListener(m_EnergyValueDescription);
		putElementAndAddPCListener(m_PriceActive);
		putElementAndAddPCListener(m_PriceDescription);
		putElementAndAddPCListener(m_UnitActive);
		putElementAndAddPCListener(m_UnitDescription);
		putElementAndAddPCListener(m_TotalActive);
		putElementAndAddPCListener(m_TotalDescription);
		putElementAndAddPCListener(m_Sorting);

		// This runs only after every element has been registered, so it is called with the full
		// set already in place.
		initWithDefaults();
	}

	@Override
	public String getDisplayName() {
		// The display text comes from Bundle, while getName returns a fixed identifier.
		return Bundle.Enre_OptionsOverview_DisplayName();
	}

	@Override
	public void load(final IConfigLoader loader) {

		// Each key is read with the element's default, turned into text, as the fallback: for
		// example "true" for POSITION_ACTIVE or "0" for SORTING. Description strings are applied
		// at once. Flag and sorting strings are held in locals and converted in the try block
		// below.
		final String positionActive = loader.getValue(POSITION_ACTIVE, String.valueOf(m_PositionActive.getDefaultValue()));
		m_PositionDescription.setValue(loader.getValue(POSITION_DESCRIPTION, String.valueOf(m_PositionDescription.getDefaultValue())));
		final String costCentreActive = loader.getValue(COSTCENTRE_ACTIVE, String.valueOf(m_CostCentreActive.getDefaultValue()));
		m_CostCentreDescription.setValue(loader.getValue(COSTCENTRE_DESCRIPTION, String.valueOf(m_CostCentreDescription.getDefaultValue())));
		final String positionValueActive = loader.getValue(POSITIONVALUE_ACTIVE, String.valueOf(m_PositionValueActive.getDefaultValue()));
		m_PositionValueDescription.setValue(loader.getValue(POSITIONVALUE_DESCRIPTION, String.valueOf(m_PositionValueDescription.getDefaultValue())));
		final String energyValueActive = loader.getValue(ENERGYVALUE_ACTIVE, String.valueOf(m_EnergyValueActive.getDefaultValue()));
		m_EnergyValueDescription.setValue(loader.getValue(ENERGYVALUE_DESCRIPTION, String.valueOf(m_EnergyValueDescription.getDefaultValue())));
		final String startValueActive = loader.getValue(STARTVALUE_ACTIVE, String.valueOf(m_StartValueActive.getDefaultValue()));
		m_StartValueDescription.setValue(loader.getValue(STARTVALUE_DESCRIPTION, String.valueOf(m_StartValueDescription.getDefaultValue())));
		final String endValueActive = loader.getValue(ENDVALUE_ACTIVE, String.valueOf(m_EndValueActive.getDefaultValue()));
		m_EndValueDescription.setValue(loader.getValue(ENDVALUE_DESCRIPTION, String.valueOf(m_EndValueDescription.getDefaultValue())));
		final String priceActive = loader.getValue(PRICE_ACTIVE, String.valueOf(m_PriceActive.getDefaultValue()));
		m_PriceDescription.setValue(loader.getValue(PRICE_DESCRIPTION, String.valueOf(m_PriceDescription.getDefaultValue())));
		final String unitActive = loader.getValue(UNIT_ACTIVE, String.valueOf(m_PositionActive.getDefaultValue()));
		m_UnitDescription.setValue(loader.getValue(UNIT_DESCRIPTION, String.valueOf(m_UnitDescription.getDefaultValue())));
		final String totalActive = loader.getValue(TOTAL_ACTIVE, String.valueOf(m_TotalActive.getDefaultValue()));
		m_TotalDescription.setValue(loader.getValue(TOTAL_DESCRIPTION, String.valueOf(m_TotalDescription.getDefaultValue())));
		final String sorting = loader.getValue(SORTING, String.valueOf(m_Sorting.getDefaultValue()));

		// Boolean.parseBoolean does not throw. It gives true only for "true" in any letter case
		// and false for anything else, so a stored "yes" or "1" switches a flag off. Only
		// Integer.parseInt can raise NumberFormatException, and because it runs last, all nine
		// flags are already set when it fails. In that case m_Sorting keeps its previous value and
		// a warning is logged. For example, a stored "2" sets 2, while "abc" leaves a fresh item
		// at 0.
		try {
			m_PositionActive.setValue(Boolean.parseBoolean(positionActive));
			m_CostCentreActive.setValue(Boolean.parseBoolean(costCentreActive));
			m_PositionValueActive.setValue(Boolean.parseBoolean(positionValueActive));
			m_StartValueActive.setValue(Boolean.parseBoolean(startValueActive));
			m_EndValueActive.setValue(Boolean.parseBoolean(endValueActive));
			m_EnergyValueActive.setValue(Boolean.parseBoolean(energyValueActive));
			m_PriceActive.setValue(Boolean.parseBoolean(priceActive));
			m_UnitActive.setValue(Boolean.parseBoolean(unitActive));
			m_TotalActive.setValue(Boolean.parseBoolean(totalActive));
			m_Sorting.setValue(Integer.parseInt(sorting));
		} catch (final NumberFormatException e) {
			// The exception is attached to the log record, and loading carries on without
			// rethrowing, so the caller of load never sees the parse failure.
			Logger.getLogger(OptionsOverviewConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
		}
	}

	@Override
	public void save(final IConfigSaver saver) {
		// Every element is written as text under its own key: flags as "true" or "false" and
		// sorting as a decimal number, which is the form load parses back.
		saver.putValue(POSITION_ACTIVE, m_PositionActive.getValue().toString());
		saver.putValue(POSITION_DESCRIPTION, m_PositionDescription.getValue());
		saver.putValue(COSTCENTRE_ACTIVE, m_CostCentreActive.getValue().toString());
		saver.putValue(COSTCENTRE_DESCRIPTION, m_CostCentreDescription.getValue());
		saver.putValue(POSITIONVALUE_ACTIVE, m_PositionValueActive.getValue().toString());
		saver.putValue(POSITIONVALUE_DESCRIPTION, m_PositionValueDescription.getValue());
		saver.putValue(STARTVALUE_ACTIVE, m_StartValueActive.getValue().toString());
		saver.putValue(STARTVALUE_DESCRIPTION, m_StartValueDescription.getValue());
		saver.putValue(ENDVALUE_ACTIVE, m_EndValueActive.getValue().toString());
		saver.putValue(ENDVALUE_DESCRIPTION, m_EndValueDescription.getValue());
		saver.putValue(ENERGYVALUE_ACTIVE, m_EnergyValueActive.getValue().toString());
		saver.putValue(ENERGYVALUE_DESCRIPTION, m_EnergyValueDescription.getValue());
		saver.putValue(PRICE_ACTIVE, m_PriceActive.getValue().toString());
		saver.putValue(PRICE_DESCRIPTION, m_PriceDescription.getValue());
		saver.putValue(UNIT_ACTIVE, m_UnitActive.getValue().toString());
		saver.putValue(UNIT_DESCRIPTION, m_UnitDescription.getValue());
		saver.putValue(TOTAL_ACTIVE, m_TotalActive.getValue().toString());
		saver.putValue(TOTAL_DESCRIPTION, m_TotalDescription.getValue());
		// Sorting is written last, matching load, which also converts it last.
		saver.putValue(SORTING, m_Sorting.getValue().toString());
	}

	@Override
	protected void buildSummary() {}

	@Override
	public String[] getSortingOptions() {
		// Three labels from Bundle are returned in a fixed order. A new array is built on each
		// call, so a caller may change it without affecting later calls.
		return new String[] { Bundle.Enre_OptionsOverview_Sorting_ByCostCentre(), Bundle.Enre_OptionsOverview_Sorting_ByPositionValue(), Bundle.Enre_OptionsOverview_Sorting_ByTotal() };
	}

	@Override
	public void addPropertyChangeListenerToPanel(final PropertyChangeListener listener) {
		// The listener goes to the positions item passed to the constructor, not to the elements
		// of this item.
		m_Positions.addPropertyChangeListener(listener);
	}

	@Override
	public boolean useOnlyOneUnit() {
		// The answer comes entirely from the positions item. This class keeps no unit setting of
		// its own beyond the UNIT flag and its description.
		return m_Positions.useOnlyOneUnit();
	}

	@Override
	public String getName() {
		// This is a fixed identifier that does not depend on the Bundle text used by
		// getDisplayName.
		return "enreOptionsOverviewConfigurationItem";
	}

	@Override
	public Lookup getComponentFactoryLookup() {
		// The lookup is keyed on the runtime class, so a subclass would get the context for its
		// own class rather than for this one.
		return SharedPluginLookup.getContext(this.getClass());
	}

	@Override
	public boolean validate() {
		// No element is checked here; validate and isValid both report true whatever the values
		// hold.
		return true;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void setElementFailureStatus() {
	}

	@Override
	public Element<Boolean> getShowPosition() {
		// The live element is returned rather than its value, so a caller that sets it changes
		// what the next save writes. The same holds for every flag getter below.
		return m_PositionActive;
	}

	@Override
	public Element<Boolean> getShowCostCentre() {
		return m_CostCentreActive;
	}

	@Override
	public Element<Boolean> getShowPositionValue() {
		return m_PositionValueActive;
	}

	@Override
	public Element<Boolean> getShowStartValue() {
		return m_StartValueActive;
	}

	@Override
	public Element<Boolean> getShowEndValue() {
		return m_EndValueActive;
	}

	@Override
	public Element<Boolean> getShowEnergyValue() {
		return m_EnergyValueActive;
	}

	@Override
	public Element<Boolean> getShowPrice() {
		return m_PriceActive;
	}

	@Override
	public Element<Boolean> getShowUnit() {
		return m_UnitActive;
	}

	@Override
	public Element<Boolean> getShowTotal() {
		return m_TotalActive;
	}
	
	@Override
	public Element<String> geDescPosition()
	{
		// The description getters, like the flag getters above, hand out the same Element
		// instances that load fills and save reads.
		return m_PositionDescription;
	}
	
	@Override
	public Element<String> getDescCostCentre()
	{
		return m_CostCentreDescription;
	}
	
	@Override
	public Element<String> getDescPositionValue()
	{
		return m_PositionValueDescription;
	}
	
	@Override
	public Element<String> getDescEnergyValue()
	{
		return m_EnergyValueDescription;
	}
	
	@Override
	public Element<String> getDescStartValue()
	{
		return m_StartValueDescription;
	}
	
	@Override
	public Element<String> getDescEndValue()
	{
		return m_EndValueDescription;
	}
	
	@Override
	public Element<String> getDescPrice()
	{
		return m_PriceDescription;
	}
	
	@Override
	public Element<String> getDescUnit()
	{
		return m_UnitDescription;
	}
	
	@Override
	public Element<String> getDescTotal()
	{
		return m_TotalDescription;
	}
	
	@Override
	public Element<Integer> getSorting()
	{
		// The integer held here is set by load from SORTING and written back by save.
		// getSortingOptions supplies the three labels offered alongside it.
		return m_Sorting;
	}
}
