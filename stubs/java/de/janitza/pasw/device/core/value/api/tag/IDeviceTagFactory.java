// Stand-in for the GridVis host API: makes device tags (service in the default Lookup).
package de.janitza.pasw.device.core.value.api.tag;

import de.janitza.pasw.device.core.api.IDevice;

public interface IDeviceTagFactory {

    IDeviceTag getInstance(IDevice device);
}
