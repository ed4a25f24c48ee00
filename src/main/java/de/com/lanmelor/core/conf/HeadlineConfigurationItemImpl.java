/*
 * Holds three boolean headline settings (show name, show date, show index), each kept in a
 * configuration Element that starts as true and is passed to putElementAndAddPCListener in the
 * constructor. load reads each setting from the loader as text and parses it into its Element, and
 * save writes the current values back under the same keys. The getters hand out the same Element
 * instances, so callers read and change the live state. isValid and validate both return true.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IHeadlineConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

public class HeadlineConfigurationItemImpl extends AbstractConfigurationItem implements IHeadlineConfigurationItem, IProvidesComponentFactory
{
	/**
	 * These keys name the elements and are also the keys read in load and written in save.
	 */
	public final static String SHOW_NAME  = "Enre.Headline.ShowName";
	public final static String SHOW_DATE  = "Enre.Headline.ShowDate";
	public final static String SHOW_INDEX = "Enre.Headline.ShowIndex";
	
	/** Element used to save if name should be shown. */
	private final Element<Boolean> m_ShowName;
	
	/** Element used to save if date should be shown. */
	private final Element<Boolean> m_ShowDate;
	
	/** Element used to save if index should be shown. */
	private final Element<Boolean> m_ShowIndex;
	
	public HeadlineConfigurationItemImpl()
	{
		m_ShowName = new Element<>(SHOW_NAME);
		m_ShowName.setDefaultValue(true);
		// Default, initial and current value all start as true.
		m_ShowName.setInitialValue(m_ShowName.getDefaultValue());
		m_ShowName.setValue(m_ShowName.getDefaultValue());
		
		m_ShowDate = new Element<>(SHOW_DATE);
		m_ShowDate.setDefaultValue(true);
		m_ShowDate.setInitialValue(m_ShowDate.getDefaultValue());
		m_ShowDate.setValue(m_ShowDate.getDefaultValue());
		
		m_ShowIndex = new Element<>(SHOW_INDEX);
		m_ShowIndex.setDefaultValue(true);
		m_ShowIndex.setInitialValue(m_ShowIndex.getDefaultValue());
		m_ShowIndex.setValue(m_ShowIndex.getDefaultValue());
		
		putElementAndAddPCListener(m_ShowName);
		putElementAndAddPCListener(m_ShowDate);
		putElementAndAddPCListener(m_ShowIndex);
			
		// Runs after all three elements have been passed to the base item.
		this.initWithDefaults();
	}

	@Override
	protected void buildSummary()
	{
		// TODO beim beenden des Ver√§ndern von Daten ausgeben welche Daten jetzt gelten
	}

	@Override
	public String getDisplayName()
	{
		return Bundle.Enre_Headline_DisplayName();
	}

	@Override
	public void load(final IConfigLoader icl)
	{
		// Read the values from the configuration
		final String showName  = icl.getValue(SHOW_NAME,  String.valueOf(this.m_ShowName.getDefaultValue()));
		final String showDate  = icl.getValue(SHOW_DATE,  String.valueOf(this.m_ShowDate.getDefaultValue()));
		final String showIndex = icl.getValue(SHOW_INDEX, String.valueOf(this.m_ShowIndex.getDefaultValue()));
			
		try
		{			
			// Set the configuration element values
			this.m_ShowName.setValue(Boolean.parseBoolean(showName));
			this.m_ShowDate.setValue(Boolean.parseBoolean(showDate));
			this.m_ShowIndex.setValue(Boolean.parseBoolean(showIndex));
		}
		catch(NumberFormatException nfe)
		{
			Logger.getLogger(HeadlineConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", nfe);
		}
	}
	
	@Override
	public void save(final IConfigSaver ics)
	{
		// Store the values in the configuration
		ics.putValue(SHOW_NAME,  this.m_ShowName.getValue().toString());
		ics.putValue(SHOW_DATE,  this.m_ShowDate.getValue().toString());
		ics.putValue(SHOW_INDEX, this.m_ShowIndex.getValue().toString());
	}
	
	@Override
	public String getName()
	{
		// Fixed identifier, distinct from the localized text returned by getDisplayName.
		return "enreHeadlineConfigurationItem";
	}
	
	@Override
	public Lookup getComponentFactoryLookup()
	{
		// Component factories are looked up in the shared plugin context of this class.
		return SharedPluginLookup.getContext(this.getClass());
	}
	
	@Override
	public boolean isValid()
	{
		return true;
	}
	
	@Override
	public boolean validate()
	{
		return true;
	}
	
	@Override
	public void setElementFailureStatus()
	{}
	
	@Override
	public Element<Boolean> getShowName()
	{
		return m_ShowName;
	}
	
	@Override
	public Element<Boolean> getShowDate()
	{
		return m_ShowDate;
	}
	
	@Override
	public Element<Boolean> getShowIndex()
	{
		return m_ShowIndex;
	}
}
