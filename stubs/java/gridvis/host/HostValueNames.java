// Part of the GridVis host stand-in: value names and the sort order of values (project Lookup).
package gridvis.host;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatter;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;
import de.janitza.pasw.value.core.relation.IValueComparatorFactory;

import java.util.Comparator;

public class HostValueNames implements IValueNameFormatterFactory, IValueComparatorFactory {

    /** @return value style Short: "Active Energy" (the name's parts), Long: "Active Energy [Wh]";
     *          with type style Long followed by ", counter" */
    @Override
    public IValueNameFormatter forValueType(Style valueStyle, Style typeStyle) {
        final IValueNameFormatter valueName = forValue(valueStyle);
        final IValueNameFormatter typeName = forType(typeStyle);
        return v -> typeStyle == Style.Long ? valueName.format(v) + ", " + typeName.format(v) : valueName.format(v);
    }

    @Override
    public IValueNameFormatter forValue(Style style) {
        return v -> {
            final String unit = v instanceof HostValue ? ((HostValue) v).getUnit() : null;
            final String name = v.getName().replace('.', ' ');
            return style == Style.Long && unit != null ? name + " [" + unit + "]" : name;
        };
    }

    /** @return the value's type, "counter" or "power" */
    @Override
    public IValueNameFormatter forType(Style style) {
        return v -> v instanceof HostValue && ((HostValue) v).getType() != null ? ((HostValue) v).getType() : "";
    }

    /** @return values by name */
    @Override
    public Comparator<IValue> getDefault() {
        return Comparator.comparing(IValue::getName);
    }
}
