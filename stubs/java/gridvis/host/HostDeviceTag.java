// Part of the GridVis host stand-in: the tag binding a value to its device.
package gridvis.host;

import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;

public final class HostDeviceTag implements IDeviceTag {

    private final IDevice m_Device;

    public HostDeviceTag(IDevice device) {
        m_Device = device;
    }

    @Override
    public IDevice getDevice() {
        return m_Device;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HostDeviceTag && ((HostDeviceTag) o).m_Device == m_Device;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(m_Device);
    }

    @Override
    public String toString() {
        return "device " + m_Device;
    }
}
