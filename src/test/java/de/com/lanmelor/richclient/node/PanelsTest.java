package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.conf.FixedCostsConfigurationItemImpl;
import de.com.lanmelor.core.conf.GraphicConfigurationItemImpl;
import de.com.lanmelor.core.conf.OptionsOverviewConfigurationItemImpl;
import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.com.lanmelor.core.conf.PriceBracketsConfigurationItemImpl;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.value.core.persistence.IValuePersistence;

import gridvis.host.GridVisHost;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The five built pages (Information has its own test), each created through its item's component
 * factory on the EDT, with one field changed as a user would; and the Graphic page with an offset range.
 */
class PanelsTest {

    @TempDir
    Path m_Dir;

    private GridVisHost m_Host;
    private JComponent m_Page;

    /** Opens the page of the item of that class, over a settings file with the given lines. */
    private <T extends IConfigurationItem> T open(Class<T> clazz, String... settings) throws Exception {
        final Path file = m_Dir.resolve("enre.properties");
        Files.write(file, Arrays.asList(settings), StandardCharsets.UTF_8);
        m_Host = new GridVisHost(Paths.get("stubs/data/devices.csv"), file);
        final T item = clazz.cast(m_Host.getConfigurationItem(clazz));
        m_Page = m_Host.getPage(item);
        return item;
    }

    @SuppressWarnings("unchecked")
    private <T> T widget(String name) throws Exception {
        final Field field = m_Page.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(m_Page);
    }

    private static <T> T onEdt(Callable<T> call) throws Exception {
        final AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        return result.get();
    }

    @Test
    void typedPriceReachesItsPriceBracket() throws Exception {
        final PriceBracketsConfigurationItemImpl item = open(PriceBracketsConfigurationItemImpl.class);
        final ExtTextField tfPrice1 = widget("tfPrice1");
        SwingUtilities.invokeAndWait(() -> tfPrice1.setText("0.25"));
        assertEquals(0.25, item.getPrice(1).getValue());
    }

    @Test
    void fixedCostSwitchedToPercentShowsThePercentField() throws Exception {
        final FixedCostsConfigurationItemImpl item = open(FixedCostsConfigurationItemImpl.class);
        final JComboBox<?> cobReference1 = widget("cobReference1");
        final JComponent tfPrice1 = widget("tfPrice1");
        final JComponent tfPercent1 = widget("tfPercent1");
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
        final Field cobAddItem = PositionsPanel.class.getDeclaredField("m_CobAddItem");
        cobAddItem.setAccessible(true);
        // the options are filled in the background; wait till the page takes choices again
        final long end = System.currentTimeMillis() + 10000;
        while (onEdt(() -> cobMeasuredValue.getItemCount() < 2 || cobAddItem.getBoolean(m_Page))) {
            assertTrue(System.currentTimeMillis() < end, "measured value options not filled");
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(() -> cobMeasuredValue.setSelectedIndex(1));
        assertEquals("1/Active.Energy", Lookup.getDefault().lookup(IValuePersistence.class)
                .getValueId(item.getMeasuredValue(0).getValue()));
        assertTrue(item.validate());
    }

    @Test
    void startValueColumnSwitchedOnEnablesItsLabel() throws Exception {
        final OptionsOverviewConfigurationItemImpl item = open(OptionsOverviewConfigurationItemImpl.class);
        final JCheckBox cbStartValueActive = widget("cbStartValueActive");
        final JComponent tfStartValueDescription = widget("tfStartValueDescription");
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
        SwingUtilities.invokeAndWait(() -> rbBarGraph.setSelected(true));
        assertEquals(Boolean.TRUE, item.getBarGraphSel().getValue());
        assertEquals(Boolean.FALSE, item.getNoGraphic2Sel().getValue());
        assertTrue(cbHighestValue.isEnabled());

        final TimePeriodConfigItem timeRange = (TimePeriodConfigItem) m_Host.getConfigurationItem(TimePeriodConfigItem.class);
        timeRange.getOffsetHours().setValue(6);
        SwingUtilities.invokeAndWait(m_Host::checkItems);
        assertFalse(rbBarGraphTime.isEnabled());
        assertFalse(cobComparisonMode.isEnabled());
        assertTrue(cbHighestValue.isEnabled(), "the bar chart's highest-value box stays usable");
        assertTrue(rbBarGraph.isSelected());

        timeRange.getOffsetHours().setValue(0);
        SwingUtilities.invokeAndWait(m_Host::checkItems);
        assertTrue(rbBarGraphTime.isEnabled());
        assertTrue(cbHighestValue.isEnabled());
        SwingUtilities.invokeAndWait(() -> rbBarGraphTime.setSelected(true));
        assertTrue(cobComparisonMode.isEnabled());
        assertFalse(cbHighestValue.isEnabled());
    }
}
