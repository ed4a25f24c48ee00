/*
 * Registers a GridVis script through the service lookup and hands its real work to EnreReport. In
 * createConfigurationItems the object passes itself to the data provider, and the requestor
 * setters store the project, devices and historical data sources in fields. It then builds the
 * configuration items as a small graph: price brackets feed fixed costs and positions, and
 * positions feed the options overview and the graphic. Later, execute looks each item up again by
 * class and passes them, the stored providers and the output file choice into a new EnreReport.
 */
package de.com.lanmelor.core;

import de.com.lanmelor.core.conf.FixedCostsConfigurationItemImpl;
import de.com.lanmelor.core.conf.GraphicConfigurationItemImpl;
import de.com.lanmelor.core.conf.InformationConfigurationItemImpl;
import de.com.lanmelor.core.conf.OptionsOverviewConfigurationItemImpl;
import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.com.lanmelor.core.conf.PriceBracketsConfigurationItemImpl;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.db.core.measure.api.IHistoricalMeasuresAvailable;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalEnergyRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalMeasuresAvailableRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalMeasuresRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IProjectRequestor;
import de.janitza.pasw.time.configuration.api.TimeRange;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.netbeans.api.project.Project;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IGridVisScript.class)
public class Enre implements IGridVisScript, IProjectRequestor, IDevicesRequestor, IHistoricalEnergyRequestor, IHistoricalMeasuresRequestor, IHistoricalMeasuresAvailableRequestor
{

	/**
	 * Set by setProject and read when items are built and when the report runs; these fields start
	 * as null until their setters are called.
	 */
	private Project m_Project;
	private IHistoricalEnergyProvider m_HistEnergyProv;
	private IHistoricalMeasuresProvider m_HistMeasuresProv;
	private IHistoricalMeasuresAvailable m_HistMeasuresAvail;
	/**
	 * Holds every device the host supplies, including deleted ones; they are filtered only when
	 * the device list item is built.
	 */
	private List<DeviceInformation> m_Devices;

	@Override
	public List<IConfigurationItem> createConfigurationItems(IDataProvider provider)
	{
		// This must come first, because the fields read below are filled by the setter callbacks;
		// an unset m_Devices would throw NullPointerException at the stream call.
		provider.provide(this);

		Set<TimeRange> selectablePeriods = EnumSet.allOf(TimeRange.class);
		TimePeriodConfigItem cfgTimerange = new TimePeriodConfigItem(selectablePeriods);
		// Deleted devices are dropped here, so they never appear as choices in the device list.
		ConfigurationItemDeviceListEnre cfgDeviceList = new ConfigurationItemDeviceListEnre(m_Devices.stream().filter(d -> !d.isDeleted()).collect(Collectors.toList()));
		PriceBracketsConfigurationItemImpl cfgPriceBrackets = new PriceBracketsConfigurationItemImpl();
		// Fixed costs are built on the price brackets item, so the brackets object must exist
		// before it.
		FixedCostsConfigurationItemImpl cfgFixedCosts = new FixedCostsConfigurationItemImpl(cfgPriceBrackets);
		// Positions depend on the brackets, device list and time range objects created above, and
		// on the provider and the measure availability source captured through provide.
		PositionsConfigurationItemImpl cfgPositions = new PositionsConfigurationItemImpl(m_Project, cfgPriceBrackets,
			     cfgDeviceList, cfgTimerange, provider, m_HistMeasuresAvail);
		InformationConfigurationItemImpl cfgInformation = new InformationConfigurationItemImpl();
		// The overview and the graphic both share the same positions instance, so what they show
		// follows the positions configuration.
		OptionsOverviewConfigurationItemImpl cfgOptionsOverview = new OptionsOverviewConfigurationItemImpl(cfgPositions);
		GraphicConfigurationItemImpl cfgGraphic = new GraphicConfigurationItemImpl(cfgPositions);

		// The output can be written as Excel 2007, Excel 97-2003 or PDF.
		FileExtensionDescription[] fileExtensions = {FileExtensionDescription.createExcel2007(), FileExtensionDescription.createExcel97_2003(),FileExtensionDescription.createPDF()};
		ConfigurationItemOutputFile cfgOutputFile = new ConfigurationItemOutputFile( Arrays.asList(fileExtensions), false, true);

		// execute fetches items by their class, so each class here appears only once and must be
		// listed for that lookup to find it.
		return Arrays.asList(new IConfigurationItem[] {
				cfgTimerange,
				cfgDeviceList,
				cfgPriceBrackets,
				cfgFixedCosts,
				cfgPositions,
				cfgInformation,
				cfgOptionsOverview,
				cfgGraphic,
				cfgOutputFile
			});
	}

	@Override
	public void execute(IGridVisScriptConfiguration conf) throws Exception
	{

		// Every lookup is cast to its concrete type; an item missing from the configuration or of
		// another class would fail here before any report work starts.
		ConfigurationItemDeviceListEnre cfgDevices = (ConfigurationItemDeviceListEnre) conf.getConfigurationItem( ConfigurationItemDeviceListEnre.class);
		PriceBracketsConfigurationItemImpl cfgPriceBrackets = (PriceBracketsConfigurationItemImpl) conf.getConfigurationItem(PriceBracketsConfigurationItemImpl.class);
		FixedCostsConfigurationItemImpl cfgFixedCosts = (FixedCostsConfigurationItemImpl) conf.getConfigurationItem(FixedCostsConfigurationItemImpl.class);
		PositionsConfigurationItemImpl cfgPositions = (PositionsConfigurationItemImpl) conf.getConfigurationItem(PositionsConfigurationItemImpl.class);
		InformationConfigurationItemImpl cfgInformation = (InformationConfigurationItemImpl) conf.getConfigurationItem(InformationConfigurationItemImpl.class);
		OptionsOverviewConfigurationItemImpl cfgOptionsOverview = (OptionsOverviewConfigurationItemImpl) conf.getConfigurationItem(OptionsOverviewConfigurationItemImpl.class);
		GraphicConfigurationItemImpl cfgGraphic = (GraphicConfigurationItemImpl) conf.getConfigurationItem(GraphicConfigurationItemImpl.class);		
		TimePeriodConfigItem cfgTimerange = (TimePeriodConfigItem) conf.getConfigurationItem( TimePeriodConfigItem.class);
		ConfigurationItemOutputFile cfgOutput = (ConfigurationItemOutputFile) conf.getConfigurationItem(ConfigurationItemOutputFile.class);
		
		// The energy and measures providers come from the fields set during
		// createConfigurationItems rather than from conf, so that earlier call on this instance is
		// relied on.
		EnreReport report = new EnreReport( 
				   m_HistEnergyProv, m_HistMeasuresProv, m_Project, cfgDevices, cfgPriceBrackets, 
				   cfgFixedCosts, cfgPositions, cfgInformation, cfgOptionsOverview, 
				   cfgGraphic, cfgTimerange, cfgOutput.getComputedFilename(), cfgOutput.getFileAction().getValue() );
		
		report.execute( null );
	}

	@Override
	public String getDisplayName()
	{
		return Bundle.Enre_Title();
	}

	@Override
	public String getUniqueName()
	{
		// A fixed literal, unlike the display name and description, which come from the resource
		// Bundle.
		return "enre-Enre";
	}

	@Override
	public String getDescription()
	{
		return Bundle.Enre_Desc();
	}

	@Override
	public IDataExportProperties getReWiProperties()
	{
		// A new properties object is created on every call and is given this script.
		return new ReWiProperties( this);
	}

	@Override
	public void setDevices(List<DeviceInformation> devices)
	{
		m_Devices = devices;
	}

	@Override
	public void setProject(Project project)
	{
		m_Project = project;
	}

	@Override
	public void setHistoricalEnergyProvider(IHistoricalEnergyProvider ihep)
	{
		m_HistEnergyProv = ihep;

	}

	@Override
	public void setHistoricalMeasuresProvider(IHistoricalMeasuresProvider ihmp)
	{
		m_HistMeasuresProv = ihmp;

	}

	@Override
	public void setIHistoricalMeasuresAvailable(IHistoricalMeasuresAvailable ihma)
	{
		m_HistMeasuresAvail = ihma;

	}

}
