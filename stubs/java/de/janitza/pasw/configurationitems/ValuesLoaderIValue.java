// Stand-in for the GridVis host API: lists the value types of devices.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist.EJoinMode;
import de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist.EValuesMode;
import de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist.EValuesModeType;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;

import gridvis.host.HostValue;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class ValuesLoaderIValue {

    /**
     * The stand-in knows one of each mode (values with historical energy, as device-independent
     * value types, joined as union), so the modes are not looked at.
     *
     * @return the values of the devices that match the filter, without their device tag, each value type once
     */
    public static Set<IValue> loadGeneric(List<DeviceInformation> devices, Predicate<ITag> filter,
            EValuesMode mode, EValuesModeType modeType, EJoinMode joinMode) {
        final Set<IValue> result = new LinkedHashSet<>();
        for (DeviceInformation device : devices) {
            for (IValue value : device.getDevice().getLookup().lookupAll(IValue.class)) {
                if (filter.test(value)) {
                    result.add(((HostValue) value).withoutDeviceTag());
                }
            }
        }
        return result;
    }
}
