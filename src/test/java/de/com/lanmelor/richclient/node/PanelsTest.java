/*
 * Checks five configuration pages, each opened through the host over a settings file and edited
 * through a private widget on the EDT as a user would. open() writes the settings lines, builds
 * the host and its page, and keeps both in fields that widget() and settle() use. The Positions
 * page fills its value options in the background, so settle() is called before each choice and
 * after each change that refills them. The number-field case builds ExtTextField on its own, and
 * the Graphic case toggles an offset on the time period to switch chart options off and back on.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.conf.FixedCostsConfigurationItemImpl;
import de.com.lanmelor.core.conf.GraphicConfigurationItemImpl;
import de.com.lanmelor.core.conf.OptionsOverviewConfigurationItemImpl;
import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.com.lanmelor.core.conf.PriceBracketsConfigurationItemImpl;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.persistence.IValuePersistence;

import gridvis.host.GridVisHost;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The five built pages (Information has its own test), each created through its item's component
 * factory on the EDT, with one field changed as a user would; and the Graphic page with an offset range.
 */
class PanelsTest {

    @TempDir
    Path m_Dir;

    /**
     * Host and page of the current test, set by open() and read by widget() and settle().
     */
    private GridVisHost m_Host;
    private JComponent m_Page;

    /** Opens the page of the item of that class, over a settings file with the given lines. */
    private <T extends IConfigurationItem> T open(Class<T> clazz, String... settings) throws Exception {
        final Path file = m_Dir.resolve("enre.properties");
        // Written even with no lines, leaving an empty settings file.
        Files.write(file, Arrays.asList(settings), StandardCharsets.UTF_8);
        m_Host = new GridVisHost(Paths.get("stubs/data/devices.csv"), file);
        final T item = clazz.cast(m_Host.getConfigurationItem(clazz));
        // The page is built by the host for that item.
        m_Page = m_Host.getPage(item);
        return item;
    }

    @SuppressWarnings("unchecked")
    private <T> T widget(String name) throws Exception {
        // Uses the page's runtime class, so the field must be declared in that class itself, not
        // in a superclass.
        final Field field = m_Page.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(m_Page);
    }

    private static <T> T onEdt(Callable<T> call) throws Exception {
        // Carries the result from the EDT back to the calling thread.
        final AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception ex) {
                // Runnable cannot throw checked exceptions, so they are wrapped; invokeAndWait
                // then reports them as an InvocationTargetException.
                throw new IllegalStateException(ex);
            }
        });
        return result.get();
    }

    /** Waits till the Positions page has filled its value options in the background and takes choices again. */
    private void settle() throws Exception {
        // The page sets this flag while it fills its options; the loop polls it on the EDT.
        final Field cobAddItem = PositionsPanel.class.getDeclaredField("m_CobAddItem");
        cobAddItem.setAccessible(true);
        // Gives up after ten seconds, polling every 20 milliseconds.
        final long end = System.currentTimeMillis() + 10000;
        while (onEdt(() -> cobAddItem.getBoolean(m_Page))) {
            assertTrue(System.currentTimeMillis() < end, "measured value options not filled");
            Thread.sleep(20);
        }
    }

    private static String valueId(Element<IValue> value) {
        return Lookup.getDefault().lookup(IValuePersistence.class).getValueId(value.getValue());
    }

    @Test
    void typedPriceReachesItsPriceBracket() throws Exception {
        final PriceBracketsConfigurationItemImpl item = open(PriceBracketsConfigurationItemImpl.class);
        final ExtTextField tfPrice1 = widget("tfPrice1");
        // The text is typed on the EDT; the item then holds the parsed double 0.25.
        SwingUtilities.invokeAndWait(() -> tfPrice1.setText("0.25"));
        assertEquals(0.25, item.getPrice(1).getValue());
    }

    @Test
    void fixedCostSwitchedToPercentShowsThePercentField() throws Exception {
        final FixedCostsConfigurationItemImpl item = open(FixedCostsConfigurationItemImpl.class);
        final JComboBox<?> cobReference1 = widget("cobReference1");
        final JComponent tfPrice1 = widget("tfPrice1");
        final JComponent tfPercent1 = widget("tfPercent1");
        // Index 1 of the reference combo is stored as 1 and switches the row from price to
        // percent.
        SwingUtilities.invokeAndWait(() -> cobReference1.setSelectedIndex(1));
        assertEquals(1, item.getReference(1).getValue());
        assertTrue(tfPercent1.isVisible());
        assertFalse(tfPrice1.isVisible());
    }

    @Test
    void measuredValuePickedCompletesThePositionRow() throws Exception {
        final PositionsConfigurationItemImpl item = open(PositionsConfigurationItemImpl.class,
                "positions0=1;Main feed;1;;;false;0;kWh");
        assertFalse(item.validate());
        final JComboBox<?> cobMeasuredValue = widget("cobMeasuredValue");
        settle();
        // Index 1 is the option whose id is "1/Active.Energy" for device 1.
        SwingUtilities.invokeAndWait(() -> cobMeasuredValue.setSelectedIndex(1));
        assertEquals("1/Active.Energy", valueId(item.getMeasuredValue(0)));
        assertTrue(item.validate());
    }

    /** Issue 13: each row whose device is gone, selected or not, or set to none, loses its values. */
    @Test
    void positionsWhoseDeviceIsGoneOrSetToNoneLoseTheirValues() throws Exception {
        // Three rows on devices 1, 2 and 3, each with a measured value.
        final PositionsConfigurationItemImpl item = open(PositionsConfigurationItemImpl.class,
                "positions0=1;Main feed;1;1/Active.Energy;;false;0;kWh",
                "positions1=2;Production hall;1;2/Active.Energy;;false;0;kWh",
                "positions2=3;Office building;1;3/Active.Energy;;false;0;kWh");
        final JComboBox<?> cobDevice = widget("cobDevice");
        final JTable tblPositions = widget("tblPositions");
        settle();
        ((ConfigurationItemDeviceList) m_Host.getConfigurationItem(ConfigurationItemDeviceList.class))
                .getSelectedDeviceIds().setValue(Collections.singletonList(3));
        // After the device selection is narrowed to device 3, checkItems lets the page react: rows
        // 0 and 1 get device -1 and lose their measured value, row 2 keeps its own.
        SwingUtilities.invokeAndWait(m_Host::checkItems);
        settle();
        for (int row = 0; row < 2; row++) {
            assertEquals(-1, item.getDevice(row).getValue());
            assertNull(item.getMeasuredValue(row).getValue(), "row " + row);
        }
        assertEquals("3/Active.Energy", valueId(item.getMeasuredValue(2)));

        // Row 2 selected, then its device combo set to index 0, which also clears its measured
        // value.
        SwingUtilities.invokeAndWait(() -> tblPositions.setRowSelectionInterval(2, 2));
        settle();
        SwingUtilities.invokeAndWait(() -> cobDevice.setSelectedIndex(0));
        settle();
        assertNull(item.getMeasuredValue(2).getValue());
    }

    /** Issue 13: a new cos phi gives the default reference value only to the rows that have none. */
    @Test
    void cosPhiChangedKeepsTheReferenceValueOfEachRowThatHasOne() throws Exception {
        // Bracket 2 is active, of type 1, with cos phi 0.9; row 0 has no reference value, row 1
        // has one.
        final PositionsConfigurationItemImpl item = open(PositionsConfigurationItemImpl.class,
                "Enre.PriceBrackets.PriceBracket2Active=true", "Enre.PriceBrackets.Typ2=1",
                "Enre.PriceBrackets.CosPhi2=0.9",
                "positions0=1;Main feed;2;1/Reactive.Energy;;false;0;kvarh",
                "positions1=2;Production hall;2;2/Reactive.Energy;2/Active.Energy;false;0;kvarh");
        settle();
        final PriceBracketsConfigurationItemImpl brackets = (PriceBracketsConfigurationItemImpl)
                m_Host.getConfigurationItem(PriceBracketsConfigurationItemImpl.class);
        brackets.getCosPhi(2).setValue(0.8);
        SwingUtilities.invokeAndWait(() -> brackets.informationHasChanged(3)); // as the page does on a new cos phi
        settle();
        // After the cos phi change row 0 still has no reference value, while row 1 keeps
        // "2/Active.Energy".
        assertNull(item.getReferenceValue(0).getValue());
        assertEquals("2/Active.Energy", valueId(item.getReferenceValue(1)));
    }

    /** Issue 13: a number field with a prestring (here with regex signs) keeps it and its value. */
    @Test
    void numberFieldWithAPrestringKeepsItThroughSetTextAndFocus() throws Exception {
        // Built on the EDT through onEdt, since Swing components belong to that thread.
        final ExtTextField field = onEdt(ExtTextField::new);
        SwingUtilities.invokeAndWait(() -> {
            // Prestring "$ (", at most 6 characters, double mode; these characters have special
            // meaning in regular expressions.
            field.setOptions("$ (", 6, ExtTextField.USE_DOUBLE); // not through setOptionsForDouble
            field.setText("123.5");
            // The focus handlers are called directly with a null event.
            field.focusGained(null);
        });
        assertEquals(123.5, field.getDoubleValue());
        // The first three document characters are still the prestring while the field has focus.
        assertEquals("$ (", onEdt(() -> field.getDocument().getText(0, 3)));
        SwingUtilities.invokeAndWait(() -> field.focusLost(null));
        assertEquals(123.5, field.getDoubleValue());

        final ExtTextField text = onEdt(ExtTextField::new);
        SwingUtilities.invokeAndWait(() -> {
            // Text mode limited to 5 characters: "1234567" is cut to "12345", and getText returns
            // it without the "Nr. " prestring.
            text.setOptions("Nr. ", 5, ExtTextField.USE_TEXT);
            text.focusGained(null);
            text.setText("1234567");
        });
        assertEquals("12345", text.getText());
    }

    @Test
    void startValueColumnSwitchedOnEnablesItsLabel() throws Exception {
        final OptionsOverviewConfigurationItemImpl item = open(OptionsOverviewConfigurationItemImpl.class);
        final JCheckBox cbStartValueActive = widget("cbStartValueActive");
        final JComponent tfStartValueDescription = widget("tfStartValueDescription");
        // The description stays disabled until its start value column is switched on.
        assertFalse(tfStartValueDescription.isEnabled());
        SwingUtilities.invokeAndWait(() -> cbStartValueActive.setSelected(true));
        assertEquals(Boolean.TRUE, item.getShowStartValue().getValue());
        assertTrue(tfStartValueDescription.isEnabled());
    }

    /** Issue 6: an offset range rules out the comparison chart, not the plain bar chart's highest-value box. */
    @Test
    void barChartKeepsItsHighestValueBoxWhileAnOffsetRangeRulesOutTheComparisonChart() throws Exception {
        final GraphicConfigurationItemImpl item = open(GraphicConfigurationItemImpl.class);
        m_Host.getPage(m_Host.getConfigurationItem(PositionsConfigurationItemImpl.class)); // as the wizard has it
        final JRadioButton rbBarGraph = widget("rbBarGraph");
        final JRadioButton rbBarGraphTime = widget("rbBarGraphTime");
        final JComboBox<?> cobComparisonMode = widget("cobComparisonMode");
        final JCheckBox cbHighestValue = widget("cbHighestValue");
        // Selecting the plain bar chart sets its flag and clears the no-second-chart flag.
        SwingUtilities.invokeAndWait(() -> rbBarGraph.setSelected(true));
        assertEquals(Boolean.TRUE, item.getBarGraphSel().getValue());
        assertEquals(Boolean.FALSE, item.getNoGraphic2Sel().getValue());
        assertTrue(cbHighestValue.isEnabled());

        final TimePeriodConfigItem timeRange = (TimePeriodConfigItem) m_Host.getConfigurationItem(TimePeriodConfigItem.class);
        // A six-hour offset; checkItems lets the open pages react to it.
        timeRange.getOffsetHours().setValue(6);
        SwingUtilities.invokeAndWait(m_Host::checkItems);
        assertFalse(rbBarGraphTime.isEnabled());
        assertFalse(cobComparisonMode.isEnabled());
        assertTrue(cbHighestValue.isEnabled(), "the bar chart's highest-value box stays usable");
        // The offset does not change the chart already selected.
        assertTrue(rbBarGraph.isSelected());

        // Zero hours count as no offset, so the comparison options return.
        timeRange.getOffsetHours().setValue(0);
        SwingUtilities.invokeAndWait(m_Host::checkItems);
        assertTrue(rbBarGraphTime.isEnabled());
        assertTrue(cbHighestValue.isEnabled());
        // The time bar chart enables the comparison mode and disables the highest-value box.
        SwingUtilities.invokeAndWait(() -> rbBarGraphTime.setSelected(true));
        assertTrue(cobComparisonMode.isEnabled());
        assertFalse(cbHighestValue.isEnabled());
    }
}
