// Part of the GridVis host stand-in: a simulated measuring device (Stand-in 2) with its values.
package gridvis.host;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.api.IDevice;

import java.util.LinkedHashMap;
import java.util.Map;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public class HostDevice implements IDevice, DeviceInformation {

    private final int m_Id;
    private final String m_Name;
    private final String m_Description;
    private final Map<String, SimValue> m_Values = new LinkedHashMap<>();
    private final InstanceContent m_Content = new InstanceContent();
    private final Lookup m_Lookup = new AbstractLookup(m_Content);

    public HostDevice(int id, String name, String description) {
        m_Id = id;
        m_Name = name;
        m_Description = description;
        m_Content.add(this);
    }

    /** Adds a simulated value; its HostValue (tagged with this device) goes into the device's Lookup. */
    public void addValue(SimValue value) {
        m_Values.put(value.getValue().getName(), value);
        m_Content.add(value.getValue());
    }

    /** @return the simulated value of that name, or null */
    public SimValue getSimValue(String name) {
        return m_Values.get(name);
    }

    /** @return a Lookup holding this DeviceInformation and the device's values (IValue) */
    @Override
    public Lookup getLookup() {
        return m_Lookup;
    }

    @Override
    public int getDeviceId() {
        return m_Id;
    }

    @Override
    public String getName() {
        return m_Name;
    }

    @Override
    public String getDescription() {
        return m_Description;
    }

    @Override
    public IDevice getDevice() {
        return this;
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public String toString() {
        return m_Id + " " + m_Name;
    }
}
