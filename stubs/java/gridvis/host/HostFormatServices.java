// Part of the GridVis host stand-in: float formats (default Lookup) and format contexts of values (project Lookup).
package gridvis.host;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IFloatFormatFactory.class)
public class HostFormatServices implements IFloatFormatFactory, IValueFormatContextProvider {

    @Override
    public IFloatFormat forContext(IFormatContext context) {
        return context.lookup(IFloatFormat.class).get();
    }

    /** @return a new context with the value's base unit */
    @Override
    public IFormatContext forValue(IValue value) {
        return new HostFormatContext(value instanceof HostValue && ((HostValue) value).getUnit() != null
                ? ((HostValue) value).getUnit() : "");
    }
}
