/*
 * Keeps seven persisted settings (six boolean display choices and one integer comparison mode) as
 * Elements, registers them with the base configuration item, and converts them to and from strings
 * through a config loader and saver. The constructor must create every Element before registering
 * it, and must register all of them before initWithDefaults runs. Listener registration and the
 * unit check are passed on to the positions item given to the constructor. Validation is fixed to
 * succeed, so load and the getters are the only ways the values change.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IGraphicConfigurationItem;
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

/**
 * Configuration item holding the graphic display options and the comparison
 * mode.
 */
public class GraphicConfigurationItemImpl extends AbstractConfigurationItem
        implements IGraphicConfigurationItem, IProvidesComponentFactory {

    /**
     * keys
     */
    public static final String NO_GRAPHIC_SEL = "Enre.Graphic.NoGraphicSel";
    public static final String BAR_IN_TABLE_SEL = "Enre.Graphic.BarInTableSel";
    public static final String NO_GRAPHIC_2_SEL = "Enre.Graphic.NoGraphic2Sel";
    public static final String BAR_GRAPH_SEL = "Enre.Graphic.BarGraphSel";
    public static final String BAR_GRAPH_TIME_SEL = "Enre.Graphic.BarGraphTimeSel";
    public static final String HIGHEST_VALUE = "Enre.Graphic.HighestValue";
    /**
     * Each key is both the name its Element is built with and the storage key used by load and
     * save, so renaming a key makes load ignore values saved under the old key and fall back to
     * the default.
     */
    public static final String COMPARISON_MODE = "Enre.Graphic.ComparisonMode";

    /**
     * variables
     */
    private final Element<Boolean> m_NoGraphicSel;
    private final Element<Boolean> m_BarInTableSel;
    private final Element<Boolean> m_NoGraphic2Sel;
    private final Element<Boolean> m_BarGraphSel;
    private final Element<Boolean> m_BarGraphTimeSel;
    private final Element<Boolean> m_HighestValue;
    private final Element<Integer> m_ComparisonMode;

    /**
     * Shared with the caller rather than created here; the constructor does not check it for null,
     * so a null argument only fails later, when addPropertyChangeListenerToPanel or useOnlyOneUnit
     * calls into it.
     */
    private final PositionsConfigurationItemImpl m_Positions;

    public GraphicConfigurationItemImpl(PositionsConfigurationItemImpl cfgPositions) {
        this.m_Positions = cfgPositions;

        // For every Element the default is set first and then copied into both the initial and the
        // current value, so all three start equal.
        m_NoGraphicSel = new Element<>(NO_GRAPHIC_SEL);
        m_NoGraphicSel.setDefaultValue(true);
        this.m_NoGraphicSel.setInitialValue(m_NoGraphicSel.getDefaultValue());
        this.m_NoGraphicSel.setValue(m_NoGraphicSel.getDefaultValue());

        m_BarInTableSel = new Element<>(BAR_IN_TABLE_SEL);
        m_BarInTableSel.setDefaultValue(false);
        this.m_BarInTableSel.setInitialValue(m_BarInTableSel.getDefaultValue());
        this.m_BarInTableSel.setValue(m_BarInTableSel.getDefaultValue());

        m_NoGraphic2Sel = new Element<>(NO_GRAPHIC_2_SEL);
        m_NoGraphic2Sel.setDefaultValue(true);
        this.m_NoGraphic2Sel.setInitialValue(m_NoGraphic2Sel.getDefaultValue());
        this.m_NoGraphic2Sel.setValue(m_NoGraphic2Sel.getDefaultValue());

        m_BarGraphSel = new Element<>(BAR_GRAPH_SEL);
        m_BarGraphSel.setDefaultValue(false);
        this.m_BarGraphSel.setInitialValue(m_BarGraphSel.getDefaultValue());
        this.m_BarGraphSel.setValue(m_BarGraphSel.getDefaultValue());

        m_BarGraphTimeSel = new Element<>(BAR_GRAPH_TIME_SEL);
        m_BarGraphTimeSel.setDefaultValue(false);
        this.m_BarGraphTimeSel.setInitialValue(m_BarGraphTimeSel.getDefaultValue());
        this.m_BarGraphTimeSel.setValue(m_BarGraphTimeSel.getDefaultValue());

        m_HighestValue = new Element<>(HIGHEST_VALUE);
        m_HighestValue.setDefaultValue(false);
        this.m_HighestValue.setInitialValue(m_HighestValue.getDefaultValue());
        this.m_HighestValue.setValue(m_HighestValue.getDefaultValue());

        m_ComparisonMode = new Element<>(COMPARISON_MODE);
        m_ComparisonMode.setDefaultValue(0);
        this.m_ComparisonMode.setInitialValue(m_ComparisonMode.getDefaultValue());
        this.m_ComparisonMode.setValue(m_ComparisonMode.getDefaultValue());
        
        // register all elements and listen to their changes
        putElementAndAddPCListener(this.m_NoGraphicSel);
        putElementAndAddPCListener(this.m_BarInTableSel);
        putElementAndAddPCListener(this.m_NoGraphic2Sel);
        putElementAndAddPCListener(this.m_BarGraphSel);
        putElementAndAddPCListener(this.m_BarGraphTimeSel);
        putElementAndAddPCListener(this.m_HighestValue);
        putElementAndAddPCListener(this.m_ComparisonMode);
        
        // must run after all elements have been registered
        initWithDefaults();
    }

    @Override
    public String getDisplayName() {
        return Bundle.Enre_Graphic_DisplayName();
    }

    @Override
    public void load(final IConfigLoader icl) {
        // A key missing from the loader yields the Element's default as a string, so an absent
        // NO_GRAPHIC_SEL reads as "true" and an absent COMPARISON_MODE as "0".
        final String noGraphicSel = icl.getValue(NO_GRAPHIC_SEL, String.valueOf(this.m_NoGraphicSel.getDefaultValue()));
        final String barInTableSel = icl.getValue(BAR_IN_TABLE_SEL, String.valueOf(this.m_BarInTableSel.getDefaultValue()));
        final String noGraphic2Sel = icl.getValue(NO_GRAPHIC_2_SEL, String.valueOf(this.m_NoGraphic2Sel.getDefaultValue()));
        final String barGraphSel = icl.getValue(BAR_GRAPH_SEL, String.valueOf(this.m_BarGraphSel.getDefaultValue()));
        final String barGraphTimeSel = icl.getValue(BAR_GRAPH_TIME_SEL, String.valueOf(this.m_BarGraphTimeSel.getDefaultValue()));
        final String highestValue = icl.getValue(HIGHEST_VALUE, String.valueOf(this.m_HighestValue.getDefaultValue()));
        final String comparisonMode = icl.getValue(COMPARISON_MODE, String.valueOf(this.m_ComparisonMode.getDefaultValue()));
        try {
            // Boolean.parseBoolean never throws: any text other than "true", ignoring case, gives
            // false, so a stored "yes" loads as false without a warning.
            this.m_NoGraphicSel.setValue(Boolean.parseBoolean(noGraphicSel));
            this.m_BarInTableSel.setValue(Boolean.parseBoolean(barInTableSel));
            this.m_NoGraphic2Sel.setValue(Boolean.parseBoolean(noGraphic2Sel));
            this.m_BarGraphSel.setValue(Boolean.parseBoolean(barGraphSel));
            this.m_BarGraphTimeSel.setValue(Boolean.parseBoolean(barGraphTimeSel));
            this.m_HighestValue.setValue(Boolean.parseBoolean(highestValue));
            // Only this parse can throw, and it runs last, so a value like "abc" leaves all six
            // booleans already loaded and keeps the comparison mode at its previous value.
            this.m_ComparisonMode.setValue(Integer.parseInt(comparisonMode));
        } catch (NumberFormatException ex) {
            // The failure is only logged, not rethrown, so loading continues with the partly
            // applied values.
            Logger.getLogger(GraphicConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", ex);
        }
    }

    @Override
    public void save(final IConfigSaver ics) {
        // Values are written as "true"/"false" and as a decimal integer, the same forms load
        // parses, so saving and then loading gives back the same settings.
        ics.putValue(NO_GRAPHIC_SEL, this.m_NoGraphicSel.getValue().toString());
        ics.putValue(BAR_IN_TABLE_SEL, this.m_BarInTableSel.getValue().toString());
        ics.putValue(NO_GRAPHIC_2_SEL, this.m_NoGraphic2Sel.getValue().toString());
        ics.putValue(BAR_GRAPH_SEL, this.m_BarGraphSel.getValue().toString());
        ics.putValue(BAR_GRAPH_TIME_SEL, this.m_BarGraphTimeSel.getValue().toString());
        ics.putValue(HIGHEST_VALUE, this.m_HighestValue.getValue().toString());
        ics.putValue(COMPARISON_MODE, this.m_ComparisonMode.getValue().toString());
    }

    /**
     * Registers the given listener at the Positions part.
     *
     * @param pcl the listener that should be registered.
     */
    @Override
    public void addPropertyChangeListenerToPanel(final PropertyChangeListener pcl) {
        // The listener is attached to the positions item, not to this item's own Elements, so it
        // hears only changes made there.
        this.m_Positions.addPropertyChangeListener(pcl);
    }

    /**
     * wrapper method for
     * {@link PositionsConfigurationItemImpl#useOnlyOneUnit()}. Use this method
     * to find out, if the configured input channels have the same unit or not.
     *
     * @return If the input channels has the same unit it is true. Otherwise
     * {@code false}.
     */
    @Override
    public boolean useOnlyOneUnit() {
        // The answer comes entirely from the positions item; no setting held here affects it.
        return this.m_Positions.useOnlyOneUnit();
    }

    @Override
    public String getName() {
        // Fixed identifier that does not depend on the display name from the resource bundle.
        return "enreGraphicConfigurationItem";
    }

    @Override
    public Lookup getComponentFactoryLookup() {
        // The lookup context is found through this object's runtime class, so a subclass would get
        // its own context.
        return SharedPluginLookup.getContext(this.getClass());
    }

    /**
     * Left empty, so this item builds no summary text.
     */
    @Override
    protected void buildSummary() {
    }

    //<editor-fold defaultstate="collapsed" desc="validation codes">
    /**
     * The configuration is always considered valid.
     *
     * @return always {@code true}
     */
    @Override
    public boolean validate() {
        // Returns true whatever the values are, even a combination such as both NoGraphicSel and
        // BarGraphSel set to true.
        return true;
    }

    @Override
    public boolean isValid() {
        // Matches validate, so the item never reports itself invalid.
        return true;
    }

    /**
     * Empty because validation never fails, so there is no failure state to mark.
     */
    @Override
    public void setElementFailureStatus() {
    }

    //</editor-fold>
    
    @Override
    public Element<Boolean> getNoGraphicSel() {
        // Getters return the live Element rather than a copy, so a setValue through it changes
        // what save writes next.
        return m_NoGraphicSel;
    }

    @Override
    public Element<Boolean> getBarInTableSel() {
        return m_BarInTableSel;
    }

    @Override
    public Element<Boolean> getNoGraphic2Sel() {
        return m_NoGraphic2Sel;
    }

    @Override
    public Element<Boolean> getBarGraphSel() {
        return m_BarGraphSel;
    }

    @Override
    public Element<Boolean> getBarGraphTimeSel() {
        return m_BarGraphTimeSel;
    }

    @Override
    public Element<Boolean> getHighestValue() {
        return m_HighestValue;
    }

    @Override
    public Element<Integer> getComparisonMode() {
        // Returns the integer Element itself; its default of 0 is set in the constructor, and load
        // replaces it with the parsed stored value.
        return m_ComparisonMode;
    }
    
    @Override
    public String[] getComparisonModeOptions() {
        // Builds a new array on each call with two localized labels in a fixed order: the period
        // before first, then the same period of the previous year.
        return new String[] {
            Bundle.Enre_Graphic_ComparisonMode_PeriodBefore(),
            Bundle.Enre_Graphic_ComparisonMode_SamePeriodPreviousYear()
        };
    }
}
