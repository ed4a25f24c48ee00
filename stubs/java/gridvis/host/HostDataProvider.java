// Part of the GridVis host stand-in: the data provider over the devices file (project, devices, historical providers).
package gridvis.host;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalEnergyRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalMeasuresAvailableRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalMeasuresRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IProjectRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IValueNameFormatterFactoryRequestor;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class HostDataProvider implements IDataProvider {

    private final List<HostDevice> m_Devices;
    private final HostProject m_Project = new HostProject();
    private final HistoricalData m_History = new HistoricalData();

    /** @param devicesFile the devices file, e.g. stubs/data/devices.csv */
    public HostDataProvider(Path devicesFile) throws IOException {
        m_Devices = DevicesFile.read(devicesFile);
    }

    /** Calls the setter of every requestor interface the object implements, before it returns. */
    @Override
    public void provide(Object requestor) {
        if (requestor instanceof IProjectRequestor) {
            ((IProjectRequestor) requestor).setProject(m_Project);
        }
        if (requestor instanceof IDevicesRequestor) {
            ((IDevicesRequestor) requestor).setDevices(new ArrayList<DeviceInformation>(m_Devices));
        }
        if (requestor instanceof IHistoricalEnergyRequestor) {
            ((IHistoricalEnergyRequestor) requestor).setHistoricalEnergyProvider(m_History);
        }
        if (requestor instanceof IHistoricalMeasuresRequestor) {
            ((IHistoricalMeasuresRequestor) requestor).setHistoricalMeasuresProvider(m_History);
        }
        if (requestor instanceof IHistoricalMeasuresAvailableRequestor) {
            ((IHistoricalMeasuresAvailableRequestor) requestor).setIHistoricalMeasuresAvailable(m_History);
        }
        if (requestor instanceof IValueNameFormatterFactoryRequestor) {
            ((IValueNameFormatterFactoryRequestor) requestor).setIValueNameFormatterFactory(
                    m_Project.getLookup().lookup(IValueNameFormatterFactory.class));
        }
    }
}
