package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.ConfigurationItemDeviceListEnre;
import de.com.lanmelor.core.TimerangeHelper;
import de.com.lanmelor.core.api.IPositionsConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.configurationitems.ValuesLoaderIValue;
import de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist.EJoinMode;
import de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist.EValuesMode;
import de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist.EValuesModeType;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.db.core.measure.api.IHistoricalMeasuresAvailable;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTagFactory;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.requestor.IValueNameFormatterFactoryRequestor;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;
import de.janitza.pasw.time.configuration.api.TimeRange;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.builder.IValueBuilderFactory;
import de.janitza.pasw.value.core.api.lightweight.IValueToken;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.api.tag.factory.ITariffFactory;
import de.janitza.pasw.value.core.common.values.Tariff;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatter;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;
import de.janitza.pasw.value.core.persistence.IValuePersistence;
import de.janitza.pasw.value.core.persistence.UnmarshalException;
import de.janitza.pasw.value.core.relation.IValueComparatorFactory;

import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class PositionsConfigurationItemImpl 
        extends AbstractConfigurationItem
        implements IPositionsConfigurationItem,
                   IProvidesComponentFactory,
                   IValueNameFormatterFactoryRequestor
                   {

    private final List<PositionValueHolder> m_ValueList = new LinkedList<>();
    private final Element<Boolean> m_ValidateElement;
    
    private static final String CFG_KEY_HIST = "positions";
    private static final String VALIDATE_ELEMENT = "Enre.Positions.ValidateElement";
    
    private boolean isTimerangeUserdefined = false;
    private boolean hasTimerangeOffset = false;
    
    private final PriceBracketsConfigurationItemImpl m_PriceBrackets;
    private final ConfigurationItemDeviceListEnre m_DeviceList;
    private final TimePeriodConfigItem m_TimerangeCfg;
    private final IDataProvider m_Prov;
    private List<DeviceInformation> m_SelectedAndSortedDeviceList;
    private List<IValue> m_MeasureValuesList;
    private List<IValue> m_ReferenceValueList;
    private String[] m_Devices;
    private IValueNameFormatterFactory m_FormatFactory;
    private final IDeviceTagFactory m_DeviceTagFac;
    
    private int defaultCostCentreNr = 1;
    
    private final Project m_Project;
    
/**
 * Constructor
 * @param project - project
 * @param cfgPriceBrackets - PriceBrackets config item
 * @param cfgDeviceList - Enre-Device-List config item
 * @param cfgTimerange - Timerange config item
 * @param provider - provider
 * @param hma
 */    
    public PositionsConfigurationItemImpl(final Project project,
                                          final PriceBracketsConfigurationItemImpl cfgPriceBrackets,
                                          final ConfigurationItemDeviceListEnre cfgDeviceList,
                                          final TimePeriodConfigItem cfgTimerange,
                                          final IDataProvider provider,
                                          final IHistoricalMeasuresAvailable hma) {
        this.m_Project = project;
        this.m_PriceBrackets = cfgPriceBrackets;
        this.m_DeviceList = cfgDeviceList;
        this.m_TimerangeCfg = cfgTimerange;
        this.m_Prov = provider;
            
        // The validate element starts without failure (FALSE). It only carries the failure state
        // set by setElementFailureStatus.
        m_ValidateElement = new Element(VALIDATE_ELEMENT);
        m_ValidateElement.setDefaultValue(Boolean.FALSE);        
        putElementAndAddPCListener(m_ValidateElement);
        
        // Lookup for IDeviceTagFactory
        this.m_DeviceTagFac = Lookup.getDefault().lookup(IDeviceTagFactory.class);
        
        // Default initialisation runs last, after every field it may use is assigned.
        initWithDefaults();
    }
    
    
    public String getDisplayName() {
        return Bundle.Enre_Position_DisplayName();
    }

    /**
     * Returns the device tag for the given deviceIdentifier.
     * 
     * @param deviceIdentifier
     * 
     * @return device tag, or null if no selected device has this identifier
     */
    private IDeviceTag getDeviceTagById(final int deviceIdentifier) {
        for (final DeviceInformation cfgDevice : m_DeviceList.getSelectedDevices()) {
            if (cfgDevice.getDeviceId() == deviceIdentifier) {
                // Only devices in the current selection are searched. Unselected ids yield null.
                return m_DeviceTagFac.getInstance(cfgDevice.getDevice());
            }
        }
        return null;
    }

    /**
     * Get IValues matching the given predicate for the given deviceIdentifier.
     * 
     * @param deviceIdentifier device identifier of the devices which IValues are queried
     * @param ivaluesFilter predicate which the IValues have to match.
     * 
     * @return list of matching IValues.
     */
    private List<IValue> getIValuesForDevice(final int deviceIdentifier, final Predicate<ITag> ivaluesFilter) {
        final List<DeviceInformation> selDevices = Arrays.asList(getDeviceInformation(deviceIdentifier));

        // Only historical energy values are loaded, as the union over the single device.
        final Set<IValue> setOfIValues = ValuesLoaderIValue.loadGeneric(selDevices, ivaluesFilter, EValuesMode.HIST_ENERGY,
                EValuesModeType.ValueTypes, EJoinMode.UNION);

        final Comparator<IValue> comp = m_Project.getLookup().lookup(IValueComparatorFactory.class).getDefault();

        // Each loaded value is rebuilt with this device's tag, then sorted by the project's
        // default value comparator.
        final List<IValue> resultList = setOfIValues.stream()
                                                    .map(iVal -> Lookup.getDefault()
                                                                                .lookup(IValueBuilderFactory.class).of(iVal)
                                                                                .tagged(getDeviceTagById(deviceIdentifier)).build())
                                                    .sorted(comp)
                                                    .collect(Collectors.toList());

        return resultList;
    }

/**
 * Create IValue from type, token and device
 * @param token - Valuetoken from IValue
 * @param type - Type from IValue
 * @param device - Device from IValue
 * @return IValue 
 */  
    protected IValue buildIValue(final IValueToken token, final Type type, final IDevice device) {
        // DeviceTag
        final IDeviceTag deviceTag = Lookup.getDefault().lookup(IDeviceTagFactory.class).getInstance(device);
        // Tariff
        final ITariffFactory tariffFactory = Lookup.getDefault().lookup(ITariffFactory.class);
        // The built value below always uses the Total tariff.
        tariffFactory.byIndex(0);
        // Create IValue
        final IValue newValue = Lookup.getDefault().lookup(IValueBuilderFactory.class)
                                                      .of(token).type(type)
                                                      .tariff(Tariff.Total)
                                                      .tagged(deviceTag)
                                                      .build();
        return newValue;
    }
 
/**
 * Loads data from config file
 * @param icl - IConfigLoader
 */  
    @Override
    public void load(final IConfigLoader icl) {
        int iRow = -1;
        String positionValueHolderData;
        // Keys are read as "positions0", "positions1" and so on, stopping at the first index with
        // no value. Rows must therefore be stored without gaps. Loaded rows are appended to
        // whatever the list already holds.
        do {
            iRow++;

            positionValueHolderData = icl.getValue(CFG_KEY_HIST + iRow);
            final IValuePersistence pers = Lookup.getDefault().lookup(IValuePersistence.class);
            if (positionValueHolderData != null) {
                String[] data = positionValueHolderData.split(";");
                // A row is eight fields joined by ';', but the cost centre is free text and may
                // itself hold ';'. The device is always the first part and the last six parts are
                // fixed, so everything in between is rejoined as the cost centre. For example
                // "3;A;B;2;vid;;true;500;kWh" splits into 9 parts, and parts 1 to 2 become the
                // cost centre "A;B".
                if (data.length > 8) { // the cost centre holds ';': all between the device and the last six fields
                    final String[] fields = Arrays.copyOfRange(data, data.length - 8, data.length);
                    fields[0] = data[0];
                    fields[1] = String.join(";", Arrays.copyOfRange(data, 1, data.length - 6));
                    data = fields;
                }
                if (data.length == 8) {
                    try {
                        
                        IValue referenceIValue = null;
                        if (!data[4].isEmpty()) {
                            referenceIValue = pers.getByValueId(data[4], Lookups.fixed(m_Prov));
                        }
                        m_ValueList.add(new PositionValueHolder(Integer.parseInt(data[0]),
                                        data[1],
                                        Integer.parseInt(data[2]),
                                        pers.getByValueId(data[3], Lookups.fixed(m_Prov)),
                                        referenceIValue,
                                        Boolean.parseBoolean(data[5]), 
                                        Long.parseLong(data[6]),
                                        data[7])
                        );
                    } catch (NumberFormatException | UnmarshalException e) {
                        Logger.getLogger(PositionsConfigurationItemImpl.class.getName())
                              .log(Level.WARNING, "Could not parse values", e);
                    }
                } else
                    Logger.getLogger(PositionsConfigurationItemImpl.class.getName())
                          .log(Level.WARNING, "Could not load from properties");
            }
        } while (positionValueHolderData != null);
        // If nothing was loaded, the list gets one default row, so the editor never starts empty.
        if (m_ValueList.isEmpty()) {
            m_ValueList.add(getDefaultPositionValueHolder());
        }
    }
/**
 * Returns Positions list
 * @return List<PositionValueHolder>
 */    
    @Override
    public List<PositionValueHolder> getPositions() {
        return m_ValueList;
    }
/**
 * Adds new Default Row
 * @return Position
 */    
    @Override
    public int addDefaultRow() {
        // The returned index is that of the new row, the last in the list.
        m_ValueList.add(getDefaultPositionValueHolder()); 
        return m_ValueList.size() - 1;
    }
/**
 * Deletes Row
 * @param iRow - number
 */    
    @Override
    public void deleteRow(final int iRow) {
        // Rows after iRow move down by one, so indices held elsewhere shift.
        m_ValueList.remove(iRow);
    }
/**
 * Returns ValueHolder with default values
 * @return ValueHolder
 */
    private PositionValueHolder getDefaultPositionValueHolder() {
       final PositionValueHolder pvh = new PositionValueHolder();
       // Selection index 0 always maps to -1, so a new row starts with no device, and its name
       // lookup below returns null.
       final int deviceId = getDeviceIdForDeviceSelection(0);
       String deviceName = getDeviceNameForDeviceId(deviceId);
       final String sThresholdValueUnit = getPriceBracketUnitForPriceBracketIndex(pvh.m_PriceBracket.getValue());
       pvh.m_Device.setValue(deviceId);
       // Without a device name, each default row gets a numbered cost centre: the first is number
       // 1, the next 2, and so on for the life of this object.
       if (deviceName == null)
           deviceName = Bundle.Enre_Position_DefaultCostCentre(defaultCostCentreNr++);
       pvh.m_CostCentre.setValue(deviceName);
       pvh.m_PriceBracket.setToDefault();
       pvh.m_MeasuredValue.setToDefault();
       pvh.m_ReferenceValue.setToDefault();
       pvh.m_ThresholdValueActive.setToDefault();
       pvh.m_ThresholdValue.setToDefault();
       pvh.m_ThresholdValueUnit.setValue(sThresholdValueUnit);
       return pvh;
    }

/**
 * Saves data to config file
 * @param ics - IConfigSaver
 */    
    @Override
    public void save(final IConfigSaver ics) {
        final IValuePersistence pers = Lookup.getDefault().lookup(IValuePersistence.class);
        for (int iCount = 0; iCount < m_ValueList.size(); iCount++) {
            final String valueId = pers.getValueId(m_ValueList.get(iCount).m_MeasuredValue.getValue());
            String referenceValue = "";
            final IValue referenceValueIValue = m_ValueList.get(iCount).m_ReferenceValue.getValue();
            if (referenceValueIValue != null)
                referenceValue = pers.getValueId(referenceValueIValue);
            // The field order here must match what load reads: device, cost centre, price bracket,
            // measured value id, reference value id (empty when none), threshold active, threshold
            // value, threshold unit.
            String data = m_ValueList.get(iCount).m_Device.getValue().toString() + ";" + 
                          m_ValueList.get(iCount).m_CostCentre.getValue() + ";" +
                          m_ValueList.get(iCount).m_PriceBracket.getValue().toString() + ";" +
                          valueId + ";" +
                          referenceValue + ";" +
                          m_ValueList.get(iCount).m_ThresholdValueActive.getValue().toString() + ";" +
                          m_ValueList.get(iCount).m_ThresholdValue.getValue().toString() + ";" +
                          m_ValueList.get(iCount).m_ThresholdValueUnit.getValue();

            ics.putValue(CFG_KEY_HIST + iCount, data);
        }
    }

    @Override
    public String getName() {
        return "enrePositionConfigurationItem";
    }

    @Override
    public Lookup getComponentFactoryLookup() {
        return SharedPluginLookup.getContext(getClass());
    }

    @Override
    public boolean validate() {
        return !m_ValidateElement.hasFailure();
    }
/**
 * Checks if configuration item is valid
 * @return TRUE - valid, or FALSE
 */  
    @Override
    public boolean isValid() {
        // Check if devicelist is changed
        if(isDeviceListChanged()) {
            // isValid has side effects. It fires "Devices" when the selection changed and may fire
            // the time range events. The result reflects the failure set by
            // setElementFailureStatus and is not recomputed here.
            getPropertyChangeSupport().firePropertyChange("Devices", null, null);
        }
        setTimerange();
        return !m_ValidateElement.hasFailure(); 
        
    }
    
/**
 * Check if device list has changed
 * @return TRUE - changed, or FALSE
 */  
    private boolean isDeviceListChanged() {
        // Same size plus containment counts as unchanged. Order does not matter here.
        return (m_SelectedAndSortedDeviceList.size() != m_DeviceList.getSelectedDevices().size() || //first check vor size.. if sizes not equal, list cannot be equal
            (!m_DeviceList.getSelectedDevices().containsAll(m_SelectedAndSortedDeviceList)) );
    }
    
    
    private void setTimerange() {
        // The flags remember the last reported state, so each event fires only on a change, never
        // on every call.
        if(TimerangeHelper.hasTimerangeOffset(m_TimerangeCfg)) {
            if(!hasTimerangeOffset) {
                getPropertyChangeSupport().firePropertyChange("TimeRangeHasOffset", false, true);
                hasTimerangeOffset = true;
            }
        } else { //currently no Time Range offset.. but perhaps it had before...
            if(hasTimerangeOffset) {
                getPropertyChangeSupport().firePropertyChange("TimeRangeHasOffset", true, false);
                hasTimerangeOffset = false;
            }
        }
        
        // A time range counts as user defined when the individual time range is selected or the
        // report type is 0.
        if (!(m_TimerangeCfg.getSelectedTimeRange().getValue() == TimeRange.IndividualTimerange) && TimerangeHelper.getReportTypeForTimeRange(m_TimerangeCfg) != 0){
            if(isTimerangeUserdefined) {
                getPropertyChangeSupport().firePropertyChange("TimeRangeUserDefined", true, false);
                isTimerangeUserdefined = false;
            }
        } else {
            if(!isTimerangeUserdefined) {
                getPropertyChangeSupport().firePropertyChange("TimeRangeUserDefined", false, true);
                isTimerangeUserdefined = true;
            }
        }
    }

    @Override
    public void informationHasChanged(final int iKind) {
        // Only kind 0 is forwarded, as a price bracket change.
        if(iKind == 0)
            getPropertyChangeSupport().firePropertyChange("SelectedPriceBracket", null, null);
    }
    
/**
 * Sets failure status of the validate element depending on validity
 */    
    @Override
    public void setElementFailureStatus() {
        // The failure is cleared first, so a row fixed since the last check no longer counts.
        m_ValidateElement.resetFailure();
        // An empty list is itself a failure.
        if (m_ValueList.isEmpty() || !checkPositonsValid())
            m_ValidateElement.setFailure(true, "");
    }
/**
 * Checks if Positions are valid
 * @return TRUE - valid, or FALSE
 */    
    private boolean checkPositonsValid() {
        return m_ValueList.stream().noneMatch(pvh ->
                // No Device selected
                ((pvh.m_Device.getValue() < 1) || 
                // No CostCentre
                (pvh.m_CostCentre.getValue().isEmpty()) ||
                // No Measured Value
                (pvh.m_MeasuredValue.getValue() == null) ||
                // Is Unit reactive and no Reference Value
                (m_PriceBrackets.isUnitReactive(pvh.m_PriceBracket.getValue()) &&
                 m_PriceBrackets.getCosPhi(pvh.m_PriceBracket.getValue()).getValue() < 1 &&
                  pvh.m_ReferenceValue.getValue() == null) ||
                // Is Threshold Checkbox activated and no Threshold Value            
                (pvh.m_ThresholdValueActive.getValue() &&
                  pvh.m_ThresholdValue.getValue() == null)
                    ));
       }

/**
 * Checks if Position is valid
 * @param iRow - number
 * @return TRUE - valid, or FALSE
 */     
    @Override
    public boolean checkPositionValid(final int iRow) {
        // No Device selected
        final PositionValueHolder pvh = m_ValueList.get(iRow);
        // The same rules as checkPositonsValid, for one row. Both must be changed together.
        return ((pvh.m_Device.getValue() >= 1) && 
        // No CostCentre
        !(pvh.m_CostCentre.getValue().isEmpty()) &&
        // No Measured Value
        !(pvh.m_MeasuredValue.getValue() == null) &&
        // Is Unit reactive and no Reference Value
          ( !(m_PriceBrackets.isUnitReactive(pvh.m_PriceBracket.getValue()) &&
           m_PriceBrackets.getCosPhi(pvh.m_PriceBracket.getValue()).getValue() < 1) ||
    // If ReferenceValue is selected
             !(pvh.m_ReferenceValue.getValue() == null)) &&
        // Is Threshold Checkbox activated and no Threshold Value            
          (!(pvh.m_ThresholdValueActive.getValue()) ||
             !(pvh.m_ThresholdValue.getValue() == null)) );
       }
/**
 * Return names' array of selected Devices
 * @return String[]
 */       
    @Override
    public String[] getDeviceOptions() {
          if(m_SelectedAndSortedDeviceList == null || m_Devices == null || isDeviceListChanged()) {
            m_Devices = new String[m_DeviceList.getSelectedDevices().size() + 1];
            m_SelectedAndSortedDeviceList = m_DeviceList.getSelectedDevices();
            // This sorts the list returned by getSelectedDevices in place, ascending by device id.
            // Equal ids compare as -1.
            Collections.sort(m_SelectedAndSortedDeviceList,(DeviceInformation di2, DeviceInformation di1) 
                -> di1.getDeviceId() < di2.getDeviceId() ? 1 : -1 );
            // Option 0 is the empty "no device" entry, so option i shows device i-1 of the sorted
            // list. getDeviceIdForDeviceSelection relies on this offset.
            int iPos = 1;
            m_Devices[0] = "";
            for (final DeviceInformation device : m_SelectedAndSortedDeviceList) {
                m_Devices[iPos] = device.getName();
                iPos++;
            }
        }
        return m_Devices;
    }

/**
 * Return Device Name for given Device ID
 * @param iDeviceId
 * @return String 
 */    
    @Override
    public String getDeviceNameForDeviceId(final int iDeviceId) {
        // -1 is the "no device" id and never matches a selected device.
        if (iDeviceId == -1) return null;

        for (final DeviceInformation device : m_DeviceList.getSelectedDevices()) {
            if (device.getDeviceId() == iDeviceId) {
                return device.getName();
            }
        }
        return null;
    }

/**
 * Returns Device Information for given Device ID
 * @param iDeviceId
 * @return DeviceInformation
 */    
    public DeviceInformation getDeviceInformation(final int iDeviceId) {
        if (iDeviceId == -1) return null;

        for (final DeviceInformation device : m_DeviceList.getSelectedDevices()) {
            if (device.getDeviceId() == iDeviceId) {
                return device;
            }
        }
        return null;
    }
 
/**
 * Returns Device for given Device ID
 * @param iDeviceId
 * @return IDevice
 */     
    public IDevice getDeviceForDeviceId(final int iDeviceId) {
        if (iDeviceId == -1) return null;

        for (final DeviceInformation device : m_DeviceList.getSelectedDevices()) {
            if (device.getDeviceId() == iDeviceId) {
                return device.getDevice();
            }
        }
        return null;
    }    
    
/**
 * Return Device ID for index from selected devices
 * @param index - index of selected device
 * @return iDeviceId
 */         
    @Override
    public int getDeviceIdForDeviceSelection(final int index) {
        // Index 0 is the empty entry and yields -1. For a positive index, getDeviceOptions must
        // have run first, because it fills the sorted list.
        if (index > 0)
            return m_SelectedAndSortedDeviceList.get(index - 1).getDeviceId();
        return -1;
    }
    
/**
 * Return Options as Array of active Price Brackets
 * @return String[]
 */         
    @Override
    public String[] getPriceBracketsOptions() {
        return m_PriceBrackets.getActivePriceBrackets(); 
    }
    
/**
 * Return PriceBracket Option Name for Index
 * @param iPriceBracketNr - index of Price Bracket
 * @return String
 */        
    @Override
    public String getPriceBracketNameForPriceBracketIndex(final int iPriceBracketNr) {
        if (iPriceBracketNr == 0)
            return "";

        // Index 0 is the empty entry, so bracket n is entry n-1 of all brackets.
        return m_PriceBrackets.getAllPriceBrackets()[iPriceBracketNr - 1];
    }
/**
 * Return Index for selected PriceBracket Name
 * @param itemValue - value from PriceBracket
 * @return Integer
 */    
    @Override
    public int getPriceBracketIndexForPriceBracketName(final String itemValue) {
        // The returned index is one-based, to match getPriceBracketNameForPriceBracketIndex, and 0
        // means no bracket has this name.
        int iIndex = 1;

        for (final String priceBracket : m_PriceBrackets.getAllPriceBrackets()) {
            if (priceBracket.equals(itemValue)) {
                return iIndex;
            }
            iIndex++;
        }
        return 0;

    }
    
/**
 * Return TRUE if PriceBracket is active
 * @param iPriceBracket - index from PriceBracket
 * @return TRUE or FALSE
 */     
    @Override
    public boolean isPriceBracketActive(final int iPriceBracket) {
       return m_PriceBrackets.getPriceBracketActive(iPriceBracket).getValue();
    }
    
/**
 * Returns PriceBracket's unit
 * @param iPriceBracketNr - index from PriceBracket
 * @return unit name
 */          
    @Override
    public String getPriceBracketUnitForPriceBracketIndex(final int iPriceBracketNr) {
        int iResult = iPriceBracketNr;
        // Bracket index 0 means none selected, and bracket 1's units are used instead. A unit of
        // -1 is replaced by the element's default before it indexes the unit options.
        if (iPriceBracketNr == 0)
            iResult = 1;
        int iUnit = m_PriceBrackets.getUnit(iResult).getValue();
        if (iUnit == -1)
            iUnit = m_PriceBrackets.getUnit(iResult).getDefaultValue();
        return m_PriceBrackets.getUnitOptions(iResult)[iUnit];
    } 
    
/**
 * Returns IValues options for Reference Value
 * @param row - Row number
 * @return IValue[]
 */      
    @Override
    public IValue[] getReferenceValueOptions(final int row) {
        final int iDeviceId = getDevice(row).getValue();
        // A row without a device (id -1) has no options.
        if (iDeviceId < 0)
            return new IValue[0];

        // Reference options are all energy-history values of the device except reactive power and
        // reactive energy.
        final Predicate<ITag> predicate = CategoryType.REACTIVE_POWER.getCategoryType()
                                                .or(CategoryType.REACTIVE_ENERGY.getCategoryType()).negate();
        // The list is kept so getRefrenceValueAsIValue can map a selected index back to its value.
        m_ReferenceValueList = getIValuesForDevice(iDeviceId, predicate);

        final IValue[] result = new IValue[m_ReferenceValueList.size()];

        int i = 0;

        for (final Iterator<IValue> iter = m_ReferenceValueList.iterator(); iter.hasNext(); i++) {
            result[i] = iter.next();
        }
        return result;
    }

    

/**
 * Returns IValues options for Measured Value
 * @param row - Row number
 * @return IValue[]
 */       
    @Override
    public IValue[] getMeasuredValueOptions(final int row) {
        final int iDeviceId = getDevice(row).getValue();
        if (iDeviceId < 0)
            return new IValue[0];

        final int iPriceBracket = getPriceBracket(row).getValue();
        // Measured options are restricted to values matching the unit of the row's price bracket.
        final Predicate<ITag> predicate = m_PriceBrackets.getPredicateForUnit(iPriceBracket);
        // The list is kept so getMeasuredValueAsIValue can map a selected index back to its value.
        m_MeasureValuesList = getIValuesForDevice(iDeviceId, predicate);

        final IValue[] result = new IValue[m_MeasureValuesList.size()];

        int i = 0;

        for (final Iterator<IValue> iter = m_MeasureValuesList.iterator(); iter.hasNext(); i++) {
            result[i] = iter.next();
        }
        return result;
    }
    
    
    /**
     * Adds the given PropertyChangeListener to the ConfigurationItem
     * 
     * @param pcl 
     */
    @Override
    public void addPropertyChangeListenerToPanel(final PropertyChangeListener pcl) {
        // The listener is also registered on the price bracket and device list items, so the panel
        // hears their changes as well.
        addPropertyChangeListener(pcl);
        m_PriceBrackets.addPropertyChangeListener(pcl);
        m_DeviceList.addPropertyChangeListener(pcl);
    }   

/**
 * Return Element from ValueHolder
 * @param pos - Position
 * @return Device
 */    
    @Override
    public Element<Integer> getDevice(final int pos) {
        return m_ValueList.get(pos).m_Device;
    }

 /**
 * Return Element from ValueHolder
 * @param pos - Position
 * @return CostCentre
 */       
    @Override
    public Element<String> getCostCentre(final int pos) {
        return m_ValueList.get(pos).m_CostCentre;
    }

/**
 * Return Element from ValueHolder
 * @param pos - Position
 * @return PriceBracket
 */        
    @Override
    public Element<Integer> getPriceBracket(final int pos) {
        return m_ValueList.get(pos).m_PriceBracket;
    }

 /**
 * Returns Long Item name of Measured Value 
 * @param pos - Position
 * @return String
 */ 
    @Override
    public String getMeasuredValueItemLong(final int pos) {
        final IValue measuredIValue = getMeasuredValue(pos).getValue();

        if (measuredIValue == null)
            return null;

        return m_FormatterLong.format(measuredIValue);
    }
    
 /**
 * Returns Short Item name of Measured Value 
 * @param pos - Position
 * @return String
 */    
    @Override
    public String getMeasuredValueItemShort(final int pos) {
        final IValue measuredIValue = getMeasuredValue(pos).getValue();

        if (measuredIValue == null)
            return null;

        return m_FormatterShort.format(measuredIValue);

    }
    
/**
 * Returns Short Item name of IValue 
 * @param value - IValue
 * @return String
 */    
    @Override
    public String getValueBezShort(final IValue value) {
        if (value == null)
            return null;

        return m_FormatterShort.format(value);
    }
  
/**
 * Returns Long Item name of IValue 
 * @param value - IValue
 * @return String
 */  
    @Override
    public String getValueBezLong(final IValue value) {
        if (value == null)
            return null;

        return m_FormatterLong.format(value);
    }
/**
 * Return Element from ValueHolder
 * @param pos - Position
 * @return MeasuredValue
 */   
    @Override
    public Element<IValue> getMeasuredValue(final int pos) {
        return m_ValueList.get(pos).m_MeasuredValue;
    }
/**
 * Is Unit reactive
 * @param pos - Position
 * @return TRUE - reactive or FALSE
 */    
    @Override
    public boolean isReactiveUnit(final int pos) {
        return m_PriceBrackets.isUnitReactive(getPriceBracket(pos).getValue());
    }

/**
 * Checks if all positions use the same unit, ignoring a "G", "M" or "k" prefix
 * @return TRUE - one unit, or FALSE
 */    
    @Override
    public boolean useOnlyOneUnit() {
        String sUnit = "";
        String sNewUnit = "";

        // all units must be the same, but without modifier.
        for (final PositionValueHolder position : getPositions()) {
            sNewUnit = position.m_ThresholdValueUnit.getValue();
            // Price Bracket unit must be not user defined
            if (m_PriceBrackets.isUnitUserDefinded(position.m_PriceBracket.getValue())) {
                return false;
            }
            // Remove Modifier if any
            if ((sNewUnit.charAt(0) == 'G') || (sNewUnit.charAt(0) == 'M') || (sNewUnit.charAt(0) == 'k')) {
                sNewUnit = sNewUnit.substring(1);
            }
            // Compare only without modifier
            if (sUnit.isEmpty()) {
                sUnit = sNewUnit;
            } else if (!sNewUnit.equals(sUnit)) {
                return false;
            }
        }

        return true;
    }

/**
 * Is CosPhi used for PriceBracket
 * @param pos - Position
 * @return TRUE - CosPhi used or FALSE
 */  
    @Override
    public boolean isCosPhiUsed(final int pos) {
        final Element<Integer> priceBracket = getPriceBracket(pos);
        return priceBracket != null && m_PriceBrackets.getCosPhi(priceBracket.getValue()).getValue() < 1;
    }

/**
 * Return String Long Reference Value at pos
 * @param pos - Position
 * @return String    
 */    
    @Override
    public String getReferenceValueItemLong(final int pos) {
        final IValue referenceIValue = getReferenceValue(pos).getValue();

        if (referenceIValue == null)
            return null;

        return m_FormatterLong.format(referenceIValue);
    }

/**
 * Return String Short Reference Value at pos
 * @param pos - Position
 * @return String    
 */    
    @Override
    public String getReferenceValueItemShort(final int pos) {
        final IValue referenceIValue = getReferenceValue(pos).getValue();

        if (referenceIValue == null)
            return null;

        return m_FormatterShort.format(referenceIValue);
    }

        
    /**
     * Return element of the reference value at position <i>pos</i>.
     * 
     * @param pos position of the requested element.
     * 
     * @return line[pos] of reference value.
     */
    @Override
    public Element<IValue> getReferenceValue(final int pos) {
        return m_ValueList.get(pos).m_ReferenceValue;
    }


/**
 * Return IValue for Measured Value at Index
 * @param index - Index
 * @return IValue    
 */   
    @Override
    public IValue getMeasuredValueAsIValue(final int index) {
        // The index is one-based against the list built by the last call to
        // getMeasuredValueOptions, which must have run before. Index 1 gives the first entry, and
        // 0 or anything past the size gives null.
        if ((index > 0) && (index <= m_MeasureValuesList.size()))
            return m_MeasureValuesList.get(index - 1);

        return null;
    }

/**
 * Return IValue for Reference Value at Index
 * @param index - Index
 * @return IValue    
 */       
    @Override
    public IValue getRefrenceValueAsIValue(final int index) {
        // The index is one-based against the list built by the last call to
        // getReferenceValueOptions, which must have run before. Out-of-range indices give null.
        if ((index > 0) && (index <= m_ReferenceValueList.size()))
            return m_ReferenceValueList.get(index - 1);

        return null;
    }

/**
 * Return Element for given Position
 * @param pos - Position
 * @return Element <Boolean> ThresholdValueActive    
 */     
    @Override
    public Element<Boolean> getThresholdValueActive(final int pos) {
        return m_ValueList.get(pos).m_ThresholdValueActive;
    }

/**
 * Return Element for given Position
 * @param pos - Position
 * @return Element <Long> ThresholdValue    
 */     
    @Override
    public Element<Long> getThresholdValue(final int pos) {
        return m_ValueList.get(pos).m_ThresholdValue;
    }

/**
 * Return Element for given Position
 * @param pos - Position
 * @return Element <String> ThresholdValueUnit    
 */        
    @Override
    public Element<String> getThresholdValueUnit(final int pos) {
        return m_ValueList.get(pos).m_ThresholdValueUnit;
    }

    // Formatters set by setIValueNameFormatterFactory
    public IValueNameFormatter m_FormatterLong, m_FormatterShort;

    @Override
    public void setIValueNameFormatterFactory(final IValueNameFormatterFactory ivnff) {
        m_FormatFactory = ivnff;
        // The formatters stay null until this is called, and every name formatting method here
        // uses them.
        m_FormatterLong = m_FormatFactory.forValueType(Style.Long, Style.Long);
        m_FormatterShort = m_FormatFactory.forValueType(Style.Short, Style.Short);
    }


    @Override
    protected void buildSummary() {
    }
    
}
