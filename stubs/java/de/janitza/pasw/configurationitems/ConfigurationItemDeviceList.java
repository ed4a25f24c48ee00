// Stand-in for the GridVis host API: the host's device page (which of the available devices the report covers).
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.database.DeviceInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class ConfigurationItemDeviceList extends AbstractConfigurationItem {

    public static final String SELECTED_DEVICES = "ConfigurationItemDeviceList.SelectedDevices";

    private final List<DeviceInformation> m_Available;
    private final Element<List<Integer>> m_SelectedIds = new Element<>(SELECTED_DEVICES);

    /** @param available the devices to choose from; all are selected by default */
    public ConfigurationItemDeviceList(List<DeviceInformation> available) {
        m_Available = new ArrayList<>(available);
        m_SelectedIds.setDefaultValue(m_Available.stream().map(DeviceInformation::getDeviceId)
                .collect(Collectors.toList()));
        putElementAndAddPCListener(m_SelectedIds);
        initWithDefaults();
    }

    /** @return the devices to choose from */
    public List<DeviceInformation> getAvailableDevices() {
        return new ArrayList<>(m_Available);
    }

    /** @return the ids of the selected devices; set a new list to change the selection */
    public Element<List<Integer>> getSelectedDeviceIds() {
        return m_SelectedIds;
    }

    /** @return a new list of the selected devices, in the order of the available devices */
    public List<DeviceInformation> getSelectedDevices() {
        final List<Integer> ids = m_SelectedIds.getValue();
        return m_Available.stream().filter(d -> ids.contains(d.getDeviceId())).collect(Collectors.toList());
    }

    @Override
    public String getName() {
        return "ConfigurationItemDeviceList"; // NOI18N
    }

    @Override
    public String getDisplayName() {
        return "Devices";
    }

    /** Reads the ids as a comma-separated list, e.g. "1,3". */
    @Override
    public void load(IConfigLoader loader) {
        final String ids = loader.getValue(SELECTED_DEVICES);
        if (ids == null) {
            m_SelectedIds.setToDefault();
            return;
        }
        final List<Integer> selected = new ArrayList<>();
        try {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    selected.add(Integer.valueOf(id.trim()));
                }
            }
            m_SelectedIds.setValue(selected);
        } catch (NumberFormatException ex) {
            Logger.getLogger(ConfigurationItemDeviceList.class.getName()).log(Level.WARNING, "Could not parse values", ex);
        }
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(SELECTED_DEVICES, m_SelectedIds.getValue().stream().map(String::valueOf)
                .collect(Collectors.joining(",")));
    }

    /** @return true when at least one device is selected */
    @Override
    public boolean isValid() {
        return !getSelectedDevices().isEmpty();
    }

    @Override
    public boolean validate() {
        return isValid();
    }

    @Override
    protected void buildSummary() {
    }
}
