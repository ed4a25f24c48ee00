// Stand-in for the GridVis host API: asks the data provider for the project's devices.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.database.DeviceInformation;

import java.util.List;

public interface IDevicesRequestor {

    void setDevices(List<DeviceInformation> devices);
}
