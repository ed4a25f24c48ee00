// Stand-in for the GridVis host API: the tag that binds a value to a device.
package de.janitza.pasw.device.core.value.api.tag;

import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.value.core.api.tag.ITag;

public interface IDeviceTag extends ITag {

    IDevice getDevice();
}
