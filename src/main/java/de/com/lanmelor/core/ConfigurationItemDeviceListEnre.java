package de.com.lanmelor.core;

import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.database.DeviceInformation;

import java.util.List;

/**
 * extension of superclass used to force the display name inside enre
 * 
 */
public class ConfigurationItemDeviceListEnre extends ConfigurationItemDeviceList
{

	public ConfigurationItemDeviceListEnre(List<DeviceInformation> devicesAvailable)
	{
		super(devicesAvailable);
	}

	/**
	 * Only the display name is overridden, so the list keeps the superclass's device handling.
	 */
	@Override
	public String getDisplayName()
	{
		return Bundle.ConfigurationItemDeviceListEnre_Title();
	}

}
