// Part of the GridVis host stand-in: value builder, device tag, tariff and value persistence services (default Lookup).
package gridvis.host;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTagFactory;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.builder.IValueBuilderFactory;
import de.janitza.pasw.value.core.api.lightweight.IValueToken;
import de.janitza.pasw.value.core.api.tag.factory.ITariffFactory;
import de.janitza.pasw.value.core.common.values.Tariff;
import de.janitza.pasw.value.core.fluent.builder.ValueBuilder;
import de.janitza.pasw.value.core.persistence.IValuePersistence;
import de.janitza.pasw.value.core.persistence.UnmarshalException;

import java.util.ArrayList;
import java.util.List;

import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

@ServiceProviders({
    @ServiceProvider(service = IValueBuilderFactory.class),
    @ServiceProvider(service = IDeviceTagFactory.class),
    @ServiceProvider(service = ITariffFactory.class),
    @ServiceProvider(service = IValuePersistence.class)
})
public class HostValueServices implements IValueBuilderFactory, IDeviceTagFactory, ITariffFactory, IValuePersistence {

    @Override
    public ValueBuilder of(IValueToken token) {
        return ValueBuilder.of(token);
    }

    @Override
    public IDeviceTag getInstance(IDevice device) {
        return new HostDeviceTag(device);
    }

    @Override
    public Tariff byIndex(int index) {
        return Tariff.values()[index];
    }

    /** @return "&lt;device id&gt;/&lt;value name&gt;" (device id 0 for a value without device), "" for null */
    @Override
    public String getValueId(IValue value) {
        if (value == null) {
            return "";
        }
        final int deviceId = value.lookup(IDeviceTag.class)
                                  .map(t -> t.getDevice().getLookup().lookup(DeviceInformation.class))
                                  .map(DeviceInformation::getDeviceId)
                                  .orElse(0);
        return deviceId + "/" + value.getName();
    }

    /**
     * @return the value of that name of the device with that id among the devices of the context's
     *         IDataProvider; null for "" (the id of null)
     */
    @Override
    public IValue getByValueId(String valueId, Lookup context) throws UnmarshalException {
        if (valueId.isEmpty()) {
            return null;
        }
        final int separator = valueId.indexOf('/');
        final IDataProvider provider = context.lookup(IDataProvider.class);
        if (separator < 0 || provider == null) {
            throw new UnmarshalException("Cannot read value id " + valueId);
        }
        final String deviceId = valueId.substring(0, separator);
        final String name = valueId.substring(separator + 1);
        final List<DeviceInformation> devices = new ArrayList<>();
        provider.provide((IDevicesRequestor) devices::addAll);
        for (DeviceInformation device : devices) {
            if (String.valueOf(device.getDeviceId()).equals(deviceId)) {
                for (IValue value : device.getDevice().getLookup().lookupAll(IValue.class)) {
                    if (value.getName().equals(name)) {
                        return value;
                    }
                }
            }
        }
        throw new UnmarshalException("No value for value id " + valueId);
    }
}
