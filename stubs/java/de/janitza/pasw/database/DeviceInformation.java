// Stand-in for the GridVis host API: a device of the project as the database knows it.
package de.janitza.pasw.database;

import de.janitza.pasw.device.core.api.IDevice;

public interface DeviceInformation {

    int getDeviceId();

    String getName();

    String getDescription();

    IDevice getDevice();

    boolean isDeleted();
}
