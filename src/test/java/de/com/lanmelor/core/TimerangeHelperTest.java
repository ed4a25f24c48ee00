/*
 * Checks how TimerangeHelper splits a period into contiguous slots by month, week, day and hour,
 * how its comparison setters fill a second set of times aligned by slot index, and two static
 * queries on a time period configuration. Each slot case builds a helper through helper(), which
 * constructs it over start and end and applies one slot method; assertSlots then checks count,
 * bounds and contiguity. Comparison cases apply a comparison setter afterwards, and
 * assertComparison checks both sides. Every expected time comes from at(), which reads the JVM
 * default zone and locale, so setZone must run before any test and resetZone restores both
 * defaults afterwards.
 */
package de.com.lanmelor.core;

import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Slots and comparison slots of TimerangeHelper, report type and offset check.
 * Runs in Europe/Berlin (DST days) with weeks starting on Monday.
 */
class TimerangeHelperTest {

    /**
     * One hour in milliseconds; an hour slot spans HOUR - 1 because each end is inclusive, one
     * millisecond before the next slot's start.
     */
    private static final long HOUR = 3600000L;

    /**
     * Defaults as found before this class changes them, kept so resetZone can put them back;
     * static because the lifecycle methods here are static.
     */
    private static TimeZone s_TimeZone;
    private static Locale s_Locale;

    @BeforeAll
    static void setZone() {
        s_TimeZone = TimeZone.getDefault();
        s_Locale = Locale.getDefault();
        // Both at() and the slot methods work in the default zone; this zone changes to summer
        // time on the day used by the hour case below, which is why that day has 23 slots.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // Locale.GERMANY makes Calendar weeks start on Monday and need four days in the first week
        // of a year, which decides where week slots begin and how they are numbered.
        Locale.setDefault(Locale.GERMANY);
    }

    @AfterAll
    static void resetZone() {
        TimeZone.setDefault(s_TimeZone);
        Locale.setDefault(s_Locale);
    }

    @Test
    void slotsCoverThePeriodByMonthWeekDayAndHour() {
        // year: calendar months
        TimerangeHelper year = helper(at(2023, 1, 1, 0), at(2024, 1, 1, 0) - 1, TimerangeHelper::createSlotsByMonth);
        // Twelve slots, the last ending one millisecond before the next year begins.
        assertSlots(year, 12, at(2023, 1, 1, 0), at(2024, 1, 1, 0) - 1);
        for (int i = 0; i < 12; i++) {
            // Months differ in length, so each start falling exactly on the first of its month
            // shows that slots follow the calendar rather than a fixed length.
            assertEquals(at(2023, i + 1, 1, 0), year.m_Timeranges.get(i).m_TrStart);
        }

        // quarter starting on a Sunday: 1 day, 12 calendar weeks, Monday to Friday; named by week of year
        TimerangeHelper quarter = helper(at(2023, 1, 1, 0), at(2023, 4, 1, 0) - 1, TimerangeHelper::createSlotsByWeek);
        // Fourteen slots: the single Sunday the quarter opens with, twelve full Monday weeks from
        // index 1 to 12, and a last Monday to Friday week at index 13.
        assertSlots(quarter, 14, at(2023, 1, 1, 0), at(2023, 4, 1, 0) - 1);
        assertEquals(at(2023, 1, 2, 0), quarter.m_Timeranges.get(1).m_TrStart);
        assertEquals(at(2023, 1, 9, 0), quarter.m_Timeranges.get(2).m_TrStart);
        assertEquals(at(2023, 3, 27, 0), quarter.m_Timeranges.get(13).m_TrStart);
        // Under the German week rules that Sunday still belongs to week 52 of the previous year,
        // while the following Monday opens week 1.
        assertEquals(Bundle.Enre_Timerange_WeekOfYear() + " 52", quarter.m_Timeranges.get(0).m_Name);
        assertEquals(Bundle.Enre_Timerange_WeekOfYear() + " 1", quarter.m_Timeranges.get(1).m_Name);
        assertEquals(Bundle.Enre_Timerange_WeekOfYear() + " 13", quarter.m_Timeranges.get(13).m_Name);

        // month shifted by 6 hours: days stepped from the start, not from midnight
        TimerangeHelper month = helper(at(2023, 4, 1, 6), at(2023, 5, 1, 6) - 1, TimerangeHelper::createSlotsByDay);
        // April has 30 days, and with the six-hour shift each slot runs from 06:00 to one
        // millisecond before 06:00 of the next day.
        assertSlots(month, 30, at(2023, 4, 1, 6), at(2023, 5, 1, 6) - 1);
        for (int i = 0; i < 30; i++) {
            assertEquals(at(2023, 4, i + 1, 6), month.m_Timeranges.get(i).m_TrStart);
        }

        // day with the change to summer time: 23 hours
        TimerangeHelper day = helper(at(2023, 3, 26, 0), at(2023, 3, 27, 0) - 1, TimerangeHelper::createSlotsByHour);
        // On the change to summer time the local clock skips one hour, so the day holds 23 hours
        // and yields 23 slots.
        assertSlots(day, 23, at(2023, 3, 26, 0), at(2023, 3, 27, 0) - 1);
        for (TimerangeHelper.TimerangeDataHolder tdh : day.m_Timeranges) {
            // Each slot is one real hour minus the inclusive millisecond, so no slot absorbs the
            // skipped hour.
            assertEquals(HOUR - 1, tdh.m_TrEnd - tdh.m_TrStart);
        }
    }

    /**
     * The second quarter also gives 14 week slots (a Saturday-Sunday start, twelve full weeks, a
     * last partial week), matching the 14 of the first quarter. Years give 12 months on both
     * sides. The month case has 30 current day slots against 31 comparison days, so the list grows
     * to 31 and its last holder carries only comparison times.
     */
    @Test
    void comparisonSlotsForBothModes() {
        // previous period: Q2 2023 against Q1 2023, by week index
        assertComparison(helper(at(2023, 4, 1, 0), at(2023, 7, 1, 0) - 1, TimerangeHelper::createSlotsByWeek),
                h -> h.setComparisonPreviousQuarter(true), 14, at(2023, 1, 1, 0), at(2023, 4, 1, 0) - 1);
        // previous year
        assertComparison(helper(at(2023, 1, 1, 0), at(2024, 1, 1, 0) - 1, TimerangeHelper::createSlotsByMonth),
                TimerangeHelper::setComparisonPreviousYear, 12, at(2022, 1, 1, 0), at(2023, 1, 1, 0) - 1);
        // month: April (30 days) against March (31 days) -> one holder with only comparison times appended
        assertComparison(helper(at(2023, 4, 1, 0), at(2023, 5, 1, 0) - 1, TimerangeHelper::createSlotsByDay),
                h -> h.setComparisonPreviousMonth(true), 31, at(2023, 3, 1, 0), at(2023, 4, 1, 0) - 1);
    }

    @Test
    void reportTypeForEachTimeRange() {
        // Every TimeRange is allowed, so each can be selected in the loop below.
        TimePeriodConfigItem cfg = new TimePeriodConfigItem(EnumSet.allOf(TimeRange.class));
        TimeRange[] ranges = {TimeRange.Today, TimeRange.Yesterday, TimeRange.ThisWeek, TimeRange.LastWeek,
            TimeRange.ThisMonth, TimeRange.LastMonth, TimeRange.ThisQuarter, TimeRange.LastQuarter,
            TimeRange.ThisYear, TimeRange.LastYear, TimeRange.IndividualTimerange};
        // Expected types, parallel to ranges: day 1, week 2, month 3, quarter 4, year 5,
        // individual range 0; each current and previous range share one type.
        int[] types = {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 0};
        for (int i = 0; i < ranges.length; i++) {
            cfg.getSelectedTimeRange().setValue(ranges[i]);
            // The range name is the failure message, so a mismatch names the range that failed.
            assertEquals(types[i], TimerangeHelper.getReportTypeForTimeRange(cfg), ranges[i].name());
        }
    }

    @Test
    void offsetOnlyWhenHoursAreSet() {
        TimePeriodConfigItem cfg = new TimePeriodConfigItem(EnumSet.allOf(TimeRange.class));
        cfg.getSelectedTimeRange().setValue(TimeRange.ThisMonth);
        // Zero offset hours counts as no offset, even when a range is selected.
        cfg.getOffsetHours().setValue(0);
        assertFalse(TimerangeHelper.hasTimerangeOffset(cfg));
        cfg.getOffsetHours().setValue(6);
        assertTrue(TimerangeHelper.hasTimerangeOffset(cfg));
    }

    /**
     * Builds local epoch milliseconds for a 1-based month, e.g. at(2023, 1, 1, 0) sets Calendar
     * month 0 at midnight.
     */
    private static long at(final int year, final int month, final int day, final int hour) {
        Calendar cal = Calendar.getInstance();
        // clear() drops every field, including seconds and milliseconds of the current time, so
        // the result lands exactly on the hour.
        cal.clear();
        cal.set(year, month - 1, day, hour, 0);
        return cal.getTimeInMillis();
    }

    /**
     * The slots consumer picks one createSlotsBy method; the helper comes back with its slot list
     * filled.
     */
    private static TimerangeHelper helper(final long start, final long end, final Consumer<TimerangeHelper> slots) {
        TimerangeHelper helper = new TimerangeHelper(start, end);
        slots.accept(helper);
        return helper;
    }

    /**
     * count slots, contiguous from start to end, no comparison yet
     */
    private static void assertSlots(final TimerangeHelper helper, final int count, final long start, final long end) {
        // Count and outer bounds first; the end is inclusive, one millisecond before the next
        // period starts.
        assertEquals(count, helper.m_Timeranges.size());
        assertEquals(start, helper.m_Timeranges.get(0).m_TrStart);
        assertEquals(end, helper.m_Timeranges.get(count - 1).m_TrEnd);
        for (int i = 0; i < count; i++) {
            TimerangeHelper.TimerangeDataHolder tdh = helper.m_Timeranges.get(i);
            if (i > 0) {
                // Inclusive ends mean each start is exactly one millisecond after the previous
                // end, with no gap or overlap.
                assertEquals(helper.m_Timeranges.get(i - 1).m_TrEnd + 1, tdh.m_TrStart);
            }
            // Comparison times of 0 mean no comparison has been applied yet.
            assertEquals(0, tdh.m_TrCompStart);
            assertEquals(0, tdh.m_TrCompEnd);
        }
    }

    /**
     * compCount comparison slots, contiguous from compStart to compEnd, aligned by index with the
     * current slots; missing sides are 0
     */
    private static void assertComparison(final TimerangeHelper helper, final Consumer<TimerangeHelper> comparison,
            final int compCount, final long compStart, final long compEnd) {
        // Current count and bounds are taken before the comparison runs, because the comparison
        // may append holders.
        int count = helper.m_Timeranges.size();
        long start = helper.m_Timeranges.get(0).m_TrStart;
        long end = helper.m_Timeranges.get(count - 1).m_TrEnd;
        comparison.accept(helper);

        // The list grows to the longer of the current and comparison sides.
        assertEquals(Math.max(count, compCount), helper.m_Timeranges.size());
        assertEquals(start, helper.m_Timeranges.get(0).m_TrStart);
        // Appended holders leave the current side untouched, so its end is still at index count -
        // 1.
        assertEquals(end, helper.m_Timeranges.get(count - 1).m_TrEnd);
        assertEquals(compStart, helper.m_Timeranges.get(0).m_TrCompStart);
        assertEquals(compEnd, helper.m_Timeranges.get(compCount - 1).m_TrCompEnd);
        for (int i = 0; i < helper.m_Timeranges.size(); i++) {
            TimerangeHelper.TimerangeDataHolder tdh = helper.m_Timeranges.get(i);
            // Holders beyond the current count carry comparison times only.
            if (i >= count) {
                assertEquals(0, tdh.m_TrStart);
                assertEquals(0, tdh.m_TrEnd);
            }
            // Holders beyond the comparison count carry current times only; the others must be
            // contiguous like the current slots.
            if (i >= compCount) {
                assertEquals(0, tdh.m_TrCompStart);
                assertEquals(0, tdh.m_TrCompEnd);
            } else if (i > 0) {
                assertEquals(helper.m_Timeranges.get(i - 1).m_TrCompEnd + 1, tdh.m_TrCompStart);
            }
        }
    }
}
