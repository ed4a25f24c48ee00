// Stand-in for the GridVis host API: the host's time range page (calendar period or individual range, shifted by an hour offset).
package de.janitza.pasw.configuration.impl;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TimePeriodConfigItem extends AbstractConfigurationItem {

    public static final String SELECTED_TIME_RANGE = "TimePeriodConfigItem.SelectedTimeRange";
    public static final String INDIVIDUAL_START = "TimePeriodConfigItem.IndividualStart";
    public static final String INDIVIDUAL_END = "TimePeriodConfigItem.IndividualEnd";
    public static final String OFFSET_HOURS = "TimePeriodConfigItem.OffsetHours";

    private static final long HOUR_MS = 3600000L;
    private static final long NS_PER_MS = 1000000L;

    private final Set<TimeRange> m_Selectable;
    private final Element<TimeRange> m_SelectedTimeRange = new Element<>(SELECTED_TIME_RANGE);
    private final Element<Long> m_IndividualStart = new Element<>(INDIVIDUAL_START);
    private final Element<Long> m_IndividualEnd = new Element<>(INDIVIDUAL_END);
    private final Element<Integer> m_OffsetHours = new Element<>(OFFSET_HOURS);

    /** @param selectable the time ranges the page offers */
    public TimePeriodConfigItem(Set<TimeRange> selectable) {
        m_Selectable = Collections.unmodifiableSet(new LinkedHashSet<>(selectable));
        m_SelectedTimeRange.setDefaultValue(TimeRange.LastMonth);
        // individual range: yesterday
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        m_IndividualEnd.setDefaultValue(cal.getTimeInMillis());
        cal.add(Calendar.DAY_OF_MONTH, -1);
        m_IndividualStart.setDefaultValue(cal.getTimeInMillis());
        m_OffsetHours.setDefaultValue(0);
        putElementAndAddPCListener(m_SelectedTimeRange);
        putElementAndAddPCListener(m_IndividualStart);
        putElementAndAddPCListener(m_IndividualEnd);
        putElementAndAddPCListener(m_OffsetHours);
        initWithDefaults();
    }

    public Set<TimeRange> getSelectableTimeRanges() {
        return m_Selectable;
    }

    /** @return the selected time range, LastMonth by default */
    public Element<TimeRange> getSelectedTimeRange() {
        return m_SelectedTimeRange;
    }

    /** @return start of the individual time range, epoch ms */
    public Element<Long> getIndividualStart() {
        return m_IndividualStart;
    }

    /** @return end of the individual time range, epoch ms, exclusive */
    public Element<Long> getIndividualEnd() {
        return m_IndividualEnd;
    }

    /** @return hours by which start and end are shifted, 0 = none */
    public Element<Integer> getOffsetHours() {
        return m_OffsetHours;
    }

    /** @return start of the selected time range, ns since epoch */
    public long calculateStartTime() {
        return getPeriod()[0] * NS_PER_MS;
    }

    /** @return end of the selected time range, ns since epoch, exclusive */
    public long calculateEndTime() {
        return getPeriod()[1] * NS_PER_MS;
    }

    /**
     * @return start and exclusive end (epoch ms) of the selected range: the whole calendar period
     *         in the default time zone that contains now (This...) or precedes it (Last.../Yesterday),
     *         or the individual range; both shifted by the offset hours
     */
    private long[] getPeriod() {
        final TimeRange range = m_SelectedTimeRange.getValue();
        final long offset = m_OffsetHours.getValue() * HOUR_MS;
        if (range == TimeRange.IndividualTimerange) {
            return new long[]{m_IndividualStart.getValue() + offset, m_IndividualEnd.getValue() + offset};
        }
        final Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        int field;
        int amount;
        switch (range) {
            case Today:
            case Yesterday:
                field = Calendar.DAY_OF_MONTH;
                amount = 1;
                break;
            case ThisWeek:
            case LastWeek:
                start.add(Calendar.DAY_OF_MONTH,
                        -((start.get(Calendar.DAY_OF_WEEK) - start.getFirstDayOfWeek() + 7) % 7));
                field = Calendar.DAY_OF_MONTH;
                amount = 7;
                break;
            case ThisMonth:
            case LastMonth:
                start.set(Calendar.DAY_OF_MONTH, 1);
                field = Calendar.MONTH;
                amount = 1;
                break;
            case ThisQuarter:
            case LastQuarter:
                start.set(Calendar.DAY_OF_MONTH, 1);
                start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3);
                field = Calendar.MONTH;
                amount = 3;
                break;
            default: // ThisYear, LastYear
                start.set(Calendar.DAY_OF_YEAR, 1);
                field = Calendar.YEAR;
                amount = 1;
                break;
        }
        switch (range) {
            case Yesterday:
            case LastWeek:
            case LastMonth:
            case LastQuarter:
            case LastYear:
                start.add(field, -amount);
                break;
            default:
                break;
        }
        final Calendar end = (Calendar) start.clone();
        end.add(field, amount);
        return new long[]{start.getTimeInMillis() + offset, end.getTimeInMillis() + offset};
    }

    @Override
    public String getName() {
        return "TimePeriodConfigItem"; // NOI18N
    }

    @Override
    public String getDisplayName() {
        return "Time range";
    }

    @Override
    public void load(IConfigLoader loader) {
        try {
            m_SelectedTimeRange.setValue(TimeRange.valueOf(loader.getValue(SELECTED_TIME_RANGE,
                    m_SelectedTimeRange.getDefaultValue().name())));
            m_IndividualStart.setValue(Long.valueOf(loader.getValue(INDIVIDUAL_START,
                    String.valueOf(m_IndividualStart.getDefaultValue()))));
            m_IndividualEnd.setValue(Long.valueOf(loader.getValue(INDIVIDUAL_END,
                    String.valueOf(m_IndividualEnd.getDefaultValue()))));
            m_OffsetHours.setValue(Integer.valueOf(loader.getValue(OFFSET_HOURS,
                    String.valueOf(m_OffsetHours.getDefaultValue()))));
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(TimePeriodConfigItem.class.getName()).log(Level.WARNING, "Could not parse values", ex);
        }
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(SELECTED_TIME_RANGE, m_SelectedTimeRange.getValue().name());
        saver.putValue(INDIVIDUAL_START, String.valueOf(m_IndividualStart.getValue()));
        saver.putValue(INDIVIDUAL_END, String.valueOf(m_IndividualEnd.getValue()));
        saver.putValue(OFFSET_HOURS, String.valueOf(m_OffsetHours.getValue()));
    }

    /** @return true when a selectable range is chosen and an individual range starts before it ends */
    @Override
    public boolean isValid() {
        final TimeRange range = m_SelectedTimeRange.getValue();
        return range != null && m_Selectable.contains(range) && m_OffsetHours.getValue() != null
                && (range != TimeRange.IndividualTimerange
                    || m_IndividualStart.getValue() < m_IndividualEnd.getValue());
    }

    @Override
    public boolean validate() {
        return isValid();
    }

    @Override
    protected void buildSummary() {
    }
}
