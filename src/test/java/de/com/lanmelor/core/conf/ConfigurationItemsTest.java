/*
 * Checks the configuration items as the host joins them: every Element setting survives saving and
 * loading into a fresh item set, and the validation marks of Positions and Price Brackets. host()
 * opens a host over a properties file in a per-test temporary directory and a device list file.
 * elements() collects an item's Element fields by reflection, and changed() derives a non-default
 * value for each one. The round-trip test sets those values and some Positions rows on one host,
 * saves, builds a second host over the same file, and compares both field by field in item order.
 */
package de.com.lanmelor.core.conf;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.value.core.persistence.IValuePersistence;

import gridvis.host.GridVisHost;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The configuration items as GridVis joins them (through the host stand-in): every setting survives
 * saving and loading into a fresh item set; the validation marks of Positions and Price Brackets.
 */
class ConfigurationItemsTest {

    /**
     * Looked up once; getValueId turns an IValue into its stored id such as "1/Active.Energy", so
     * rows compare by id rather than by object.
     */
    private static final IValuePersistence PERSISTENCE = Lookup.getDefault().lookup(IValuePersistence.class);

    @TempDir
    Path m_Dir;

    /** A host over the settings file of this test; the given lines are written into it first. */
    private GridVisHost host(String... settings) throws IOException {
        // The same file name on every call, so a later host() without lines reads what an earlier
        // host saved.
        final Path file = m_Dir.resolve("enre.properties");
        // With no lines the file is left as it is, which lets the loading host see the saved
        // settings.
        if (settings.length > 0) {
            Files.write(file, Arrays.asList(settings), StandardCharsets.UTF_8);
        }
        // The device list path is relative to the working directory.
        return new GridVisHost(Paths.get("stubs/data/devices.csv"), file);
    }

    private static <T> T item(GridVisHost host, Class<T> clazz) {
        return clazz.cast(host.getConfigurationItem(clazz));
    }

    /** The Element fields of the item (those of the host's base classes included). */
    @SuppressWarnings("unchecked")
    private static Map<Field, Element<Object>> elements(IConfigurationItem item) throws IllegalAccessException {
        final Map<Field, Element<Object>> result = new LinkedHashMap<>();
        // Walks from the concrete class up to, but not including, AbstractConfigurationItem, so
        // Element fields of intermediate classes are also collected.
        for (Class<?> c = item.getClass(); c != AbstractConfigurationItem.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only fields declared exactly as Element are taken, not fields of a subtype.
                if (field.getType() == Element.class) {
                    field.setAccessible(true);
                    // LinkedHashMap keeps declaration order; the round trip looks entries up by
                    // Field, so both hosts must use the same item classes.
                    result.put(field, (Element<Object>) field.get(item));
                }
            }
        }
        return result;
    }

    /** A value other than the default; numbers and texts differ from element to element. */
    private static Object changed(Field field, Element<Object> element, int i) {
        // The Element's type argument comes from the field's generic declaration, e.g. Integer for
        // an Element<Integer> field.
        final Type type = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        final Object def = element.getDefaultValue();
        if (type == Boolean.class) {
            return !(Boolean) def;
        } else if (type == String.class) {
            // A non-ASCII letter plus the running index, so text encoding is exercised and no two
            // texts are equal.
            return "Wert \u00e4 " + i;
        } else if (type == Integer.class) {
            // i % 2 adds 1 or 2, e.g. default 5 with i = 3 gives 7, so neighbouring integer
            // elements differ even when their defaults match.
            return (Integer) def + 1 + i % 2;
        } else if (type == Long.class) {
            // Adds whole hours: i = 0 adds 3600000, i = 2 adds 10800000.
            return (Long) def + 3600000L * (i + 1);
        } else if (type == Double.class) {
            // i = 4 adds 0.05.
            return (Double) def + (i + 1) / 100.0;
        } else if (type instanceof Class && ((Class<?>) type).isEnum()) {
            final Object[] constants = ((Class<?>) type).getEnumConstants();
            // The next constant, wrapping from the last ordinal back to 0.
            return constants[(((Enum<?>) def).ordinal() + 1) % constants.length];
        }
        // Any other type is taken to be a list; needs at least two entries in its default.
        return new ArrayList<>(((List<?>) def).subList(0, 2)); // the selected devices: the first two
    }

    /** All that a Positions row saves, the values as their ids. */
    private static List<Object> row(PositionsConfigurationItemImpl positions, int r) {
        // Eight entries in the order a saved row holds them: device, cost centre, price bracket,
        // measured id, reference id, threshold active, threshold, unit.
        return Arrays.asList(positions.getDevice(r).getValue(), positions.getCostCentre(r).getValue(),
                positions.getPriceBracket(r).getValue(), PERSISTENCE.getValueId(positions.getMeasuredValue(r).getValue()),
                PERSISTENCE.getValueId(positions.getReferenceValue(r).getValue()),
                positions.getThresholdValueActive(r).getValue(), positions.getThresholdValue(r).getValue(),
                positions.getThresholdValueUnit(r).getValue());
    }

    @Test
    void everyChangedSettingAndThePositionRowsComeBackInAFreshItemSet() throws Exception {
        final GridVisHost first = host();
        int i = 0;
        for (IConfigurationItem item : first.getItems()) {
            if (!(item instanceof PositionsConfigurationItemImpl)) { // its rows are checked below
                for (Map.Entry<Field, Element<Object>> e : elements(item).entrySet()) {
                    // i runs on across all items, so every element gets its own index and thus its
                    // own number or text.
                    e.getValue().setValue(changed(e.getKey(), e.getValue(), i++));
                }
            }
        }
        // price bracket 2 for reactive energy with a cos phi: its row needs a reference value
        final PriceBracketsConfigurationItemImpl brackets = item(first, PriceBracketsConfigurationItemImpl.class);
        brackets.getType(2).setValue(1);
        brackets.getCosPhi(2).setValue(0.9);
        final PositionsConfigurationItemImpl positions = item(first, PositionsConfigurationItemImpl.class);
        positions.getDevice(0).setValue(1);
        // Row fields are saved separated by ';', as the row lines in the next test show, so a cost
        // centre containing one must not split on loading.
        positions.getCostCentre(0).setValue("Halle \u00c4; Tor 2"); // issue 13: a ';' of its own
        positions.getPriceBracket(0).setValue(2);
        // For device 1 under this bracket the first option is the reactive energy value, as the
        // expected id further down shows.
        positions.getMeasuredValue(0).setValue(positions.getMeasuredValueOptions(0)[0]);
        positions.getReferenceValue(0).setValue(Arrays.stream(positions.getReferenceValueOptions(0))
                .filter(v -> v.getName().equals("Active.Energy")).findFirst().get());
        positions.getThresholdValueActive(0).setValue(true);
        positions.getThresholdValue(0).setValue(500L);
        positions.getThresholdValueUnit(0).setValue("kvarh");
        // addDefaultRow returns the index of the new row.
        final int second = positions.addDefaultRow(); // a row without reference value
        positions.getDevice(second).setValue(2);
        positions.getPriceBracket(second).setValue(2);
        positions.getMeasuredValue(second).setValue(positions.getMeasuredValueOptions(second)[0]);
        // Checked before saving, so a later mismatch points at saving or loading rather than at
        // setting.
        assertEquals(Arrays.asList(1, "Halle \u00c4; Tor 2", 2, "1/Reactive.Energy", "1/Active.Energy", true, 500L, "kvarh"),
                row(positions, 0));
        first.saveSettings();

        final GridVisHost loaded = host();
        // Items are matched by position, so both hosts must list them in the same order.
        for (int k = 0; k < first.getItems().size(); k++) {
            final Map<Field, Element<Object>> saved = elements(first.getItems().get(k));
            final Map<Field, Element<Object>> read = elements(loaded.getItems().get(k));
            // The message names declaring class and field, e.g. the class name followed by
            // ".m_Price1".
            saved.forEach((field, element) -> assertEquals(element.getValue(), read.get(field).getValue(),
                    field.getDeclaringClass().getSimpleName() + "." + field.getName()));
        }
        final PositionsConfigurationItemImpl again = item(loaded, PositionsConfigurationItemImpl.class);
        // Exactly the two rows set above, with no extra default row added on loading.
        assertEquals(2, again.getPositions().size());
        assertEquals(row(positions, 0), row(again, 0));
        assertEquals(row(positions, 1), row(again, 1));
        // the loaded values are the very values this session offers for the row
        assertEquals(again.getMeasuredValueOptions(0)[0], again.getMeasuredValue(0).getValue());
        assertTrue(Arrays.asList(again.getReferenceValueOptions(0)).contains(again.getReferenceValue(0).getValue()));
        assertTrue(again.checkPositionValid(0));
    }

    @Test
    void aRowWithoutMeasuredValueMakesThePositionsPageTheInvalidOneUnderItsOwnTitle() throws Exception {
        // A row with device 1 and bracket 1 whose measured and reference ids are empty.
        final GridVisHost host = host("positions0=1;Main feed;1;;;false;0;kWh");
        final PositionsConfigurationItemImpl positions = item(host, PositionsConfigurationItemImpl.class);
        assertFalse(positions.checkPositionValid(0));

        // issue 6: the page is named "Positions", not after the Information page
        assertEquals(Bundle.Enre_Position_DisplayName(), host.findInvalidPage());
        assertNotEquals(Bundle.Enre_Information_DisplayName(), positions.getDisplayName());
        assertFalse(positions.validate());
        assertFalse(positions.isValid());

        positions.getMeasuredValue(0).setValue(positions.getMeasuredValueOptions(0)[0]);
        // Failure marks are recomputed after the change, before validating again.
        positions.setElementFailureStatus();
        assertTrue(positions.validate());
        // Null once no page is invalid.
        assertNull(host.findInvalidPage());
    }

    @Test
    void aCosPhiOfZeroOrAboveOneMarksItsElementAndTheItem() throws Exception {
        final PriceBracketsConfigurationItemImpl brackets = item(host(), PriceBracketsConfigurationItemImpl.class);
        // Cos phi only counts for an active bracket of type 1.
        brackets.getPriceBracketActive(2).setValue(true);
        brackets.getType(2).setValue(1);
        // Both values lie outside the accepted range, and each must be marked on its own after
        // recomputing.
        for (double cosPhi : new double[] {0.0, 1.01}) {
            brackets.getCosPhi(2).setValue(cosPhi);
            brackets.setElementFailureStatus();
            assertTrue(brackets.getCosPhi(2).hasFailure(), "cos phi " + cosPhi);
            // Only bracket 2's element is marked, not that of another bracket.
            assertFalse(brackets.getCosPhi(1).hasFailure());
            assertFalse(brackets.validate());
            assertFalse(brackets.isValid());
        }
        // The accepted bounds: a small positive value and exactly 1.0 both pass, so 1.0 is
        // inclusive while 0 is rejected.
        for (double cosPhi : new double[] {0.01, 1.0}) {
            brackets.getCosPhi(2).setValue(cosPhi);
            brackets.setElementFailureStatus();
            assertFalse(brackets.getCosPhi(2).hasFailure(), "cos phi " + cosPhi);
            assertTrue(brackets.validate());
        }
    }
}
