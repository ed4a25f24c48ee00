// Stand-in for the GridVis host API: a measuring device; its Lookup holds its DeviceInformation and its values.
package de.janitza.pasw.device.core.api;

import org.openide.util.Lookup;

public interface IDevice {

    Lookup getLookup();
}
