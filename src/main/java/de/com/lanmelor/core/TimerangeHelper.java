package de.com.lanmelor.core;

import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Splits a time range into slots (months, weeks, days or hours) and assigns
 * the matching slots of a comparison time range.
 * All times are epoch milliseconds, end times are inclusive.
 */
public class TimerangeHelper {

    /**
     * One slot of the time range and the matching slot of the comparison time range.
     * A side without slot has start and end 0.
     */
    static class TimerangeDataHolder {
        String m_Name;
        long m_TrStart;
        long m_TrEnd;
        long m_TrCompStart;
        long m_TrCompEnd;
    }

    final long m_Start;
    final long m_End;
    final List<TimerangeDataHolder> m_Timeranges = new ArrayList<>();

    /**
     * Constructor
     *
     * @param start - start of the time range (ms)
     * @param end - end of the time range (ms, inclusive)
     */
    public TimerangeHelper(final long start, final long end) {
        m_Start = start;
        m_End = end;
    }

    /**
     * Creates one slot per month
     */
    void createSlotsByMonth() {
        createSlots(Calendar.MONTH);
    }

    /**
     * Creates one slot per calendar week, named with the week of the year
     */
    void createSlotsByWeek() {
        createSlots(Calendar.WEEK_OF_YEAR);

        Calendar cal = Calendar.getInstance();
        for (TimerangeDataHolder tdh : m_Timeranges) {
            cal.setTimeInMillis(tdh.m_TrStart);
            // The week number is taken from each slot's start, so a partial first week is named by
            // the week it begins in. Other slot kinds leave m_Name null.
            tdh.m_Name = Bundle.Enre_Timerange_WeekOfYear() + " " + cal.get(Calendar.WEEK_OF_YEAR); // NOI18N
        }
    }

    /**
     * Creates one slot per day
     */
    void createSlotsByDay() {
        createSlots(Calendar.DAY_OF_YEAR);
    }

    /**
     * Creates one slot per hour
     */
    void createSlotsByHour() {
        createSlots(Calendar.HOUR_OF_DAY);
    }

    /**
     * Sets the comparison slots to the months of the previous year
     */
    void setComparisonPreviousYear() {
        setComparison(Calendar.YEAR, -1, Calendar.MONTH);
    }

    /**
     * Sets the comparison slots to the weeks of the previous quarter or of the same quarter of the previous year
     *
     * @param periodBefore - TRUE: previous quarter, FALSE: same quarter of the previous year
     */
    void setComparisonPreviousQuarter(final boolean periodBefore) {
        if (periodBefore) {
            setComparison(Calendar.MONTH, -3, Calendar.WEEK_OF_YEAR);
        } else {
            setComparison(Calendar.YEAR, -1, Calendar.WEEK_OF_YEAR);
        }
    }

    /**
     * Sets the comparison slots to the days of the previous month or of the same month of the previous year
     *
     * @param periodBefore - TRUE: previous month, FALSE: same month of the previous year
     */
    void setComparisonPreviousMonth(final boolean periodBefore) {
        if (periodBefore) {
            setComparison(Calendar.MONTH, -1, Calendar.DAY_OF_YEAR);
        } else {
            setComparison(Calendar.YEAR, -1, Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Sets the comparison slots to the days of the previous week or of the same week of the previous year
     *
     * @param periodBefore - TRUE: previous week, FALSE: same week of the previous year
     */
    void setComparisonPreviousWeek(final boolean periodBefore) {
        if (periodBefore) {
            setComparison(Calendar.WEEK_OF_YEAR, -1, Calendar.DAY_OF_YEAR);
        } else {
            setComparison(Calendar.YEAR, -1, Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Sets the comparison slots to the hours of the previous day or of the same day of the previous year
     *
     * @param periodBefore - TRUE: previous day, FALSE: same day of the previous year
     */
    void setComparisonPreviousDay(final boolean periodBefore) {
        if (periodBefore) {
            setComparison(Calendar.DAY_OF_YEAR, -1, Calendar.HOUR_OF_DAY);
        } else {
            setComparison(Calendar.YEAR, -1, Calendar.HOUR_OF_DAY);
        }
    }

    /**
     * Returns the report type for the selected time range
     *
     * @param cfgTimerange - time range config item
     * @return 5 = year, 4 = quarter, 3 = month, 2 = week, 1 = day, 0 = none
     */
    public static int getReportTypeForTimeRange(final TimePeriodConfigItem cfgTimerange) {
        TimeRange timeRange = cfgTimerange.getSelectedTimeRange().getValue();
        // A missing selection gives 0, as does any time range not listed below.
        if (timeRange == null) {
            return 0;
        }
        switch (timeRange) {
            case ThisYear:
            case LastYear:
                return 5;
            case ThisQuarter:
            case LastQuarter:
                return 4;
            case ThisMonth:
            case LastMonth:
                return 3;
            case ThisWeek:
            case LastWeek:
                return 2;
            case Today:
            case Yesterday:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Checks if the time range is shifted against the calendar boundaries
     *
     * @param cfgTimerange - time range config item
     * @return TRUE - shifted by an offset, or FALSE
     */
    public static boolean hasTimerangeOffset(final TimePeriodConfigItem cfgTimerange) {
        Integer offset = cfgTimerange.getOffsetHours().getValue();
        // A missing offset counts as no offset, the same as 0.
        return offset != null && offset != 0;
    }

    /**
     * Appends the slots of the time range
     *
     * @param field - calendar field of one slot
     */
    private void createSlots(final int field) {
        // Appends without clearing, so a second createSlots call puts its slots after the first
        // ones.
        for (long[] slot : getSlots(m_Start, m_End, field)) {
            TimerangeDataHolder tdh = new TimerangeDataHolder();
            tdh.m_TrStart = slot[0];
            tdh.m_TrEnd = slot[1];
            m_Timeranges.add(tdh);
        }
    }

    /**
     * Sets the slots of the comparison time range to the slots with the same index,
     * appends slots without time range if the comparison time range has more slots
     *
     * @param shiftField - calendar field to shift the time range by
     * @param shift - amount to shift the time range by
     * @param field - calendar field of one slot
     */
    private void setComparison(final int shiftField, final int shift, final int field) {
        long compStart = shiftTime(m_Start, shiftField, shift);
        // Shift the exclusive end, then step back 1 ms, so whole months stay whole. An end of 30
        // Apr 23:59:59.999 becomes 1 May 00:00, minus one month 1 Apr 00:00, minus 1 ms 31 Mar
        // 23:59:59.999. Shifting 30 Apr directly would give 30 Mar and lose 31 Mar.
        long compEnd = shiftTime(m_End + 1, shiftField, shift) - 1;
        List<long[]> slots = getSlots(compStart, compEnd, field);

        for (int i = 0; i < slots.size(); i++) {
            TimerangeDataHolder tdh;
            // Pairs by index, so a createSlots method must run before this. Extra comparison slots
            // get new holders with start and end 0 and no name. When the comparison has fewer
            // slots, the trailing holders keep comparison times 0, e.g. March days against
            // February leaves the last three.
            if (i < m_Timeranges.size()) {
                tdh = m_Timeranges.get(i);
            } else {
                tdh = new TimerangeDataHolder();
                m_Timeranges.add(tdh);
            }
            tdh.m_TrCompStart = slots.get(i)[0];
            tdh.m_TrCompEnd = slots.get(i)[1];
        }
    }

    /**
     * Splits a time range into slots, stepped from the start; weeks end before the first day of the week
     *
     * @param start - start (ms)
     * @param end - end (ms, inclusive)
     * @param field - calendar field of one slot
     * @return slots as {start, end}, the last one ends at end
     */
    private static List<long[]> getSlots(final long start, final long end, final int field) {
        List<long[]> slots = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        long first = start;
        if (field == Calendar.WEEK_OF_YEAR) {
            // The do-while always moves at least one day, so a start that already falls on the
            // first day of the week gets a full 7-day first slot. The first day of the week comes
            // from the default locale, and the start's time of day is kept for every boundary.
            do {
                cal.add(Calendar.DAY_OF_YEAR, 1);
            } while (cal.get(Calendar.DAY_OF_WEEK) != cal.getFirstDayOfWeek());
            first = cal.getTimeInMillis();
            // This leading slot is always added, even as a partial week. Math.min cuts it at end
            // when the whole range lies inside one week, and the loop below then adds nothing.
            slots.add(new long[] {start, Math.min(first - 1, end)});
        }

        long slotStart = first;
        // Stops once a slot would start after end, so only the last slot is cut at end. For
        // non-week fields a start after end gives no slots.
        for (int i = 1; slotStart <= end; i++) {
            // Each boundary is counted from first in i steps, not from the previous boundary, so
            // month-end clamping does not pile up. From 31 Jan this gives 28 Feb and then 31 Mar,
            // where chained steps would give 28 Mar.
            long next = shiftTime(first, field, i);
            slots.add(new long[] {slotStart, Math.min(next - 1, end)});
            slotStart = next;
        }
        return slots;
    }

    /**
     * Uses the default time zone. A DAY_OF_YEAR step across a daylight saving change is 23 or 25
     * hours long, while an HOUR_OF_DAY step is always one hour.
     */
    private static long shiftTime(final long time, final int field, final int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.add(field, amount);
        return cal.getTimeInMillis();
    }
}
