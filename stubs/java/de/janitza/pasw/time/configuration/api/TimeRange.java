// Stand-in for the GridVis host API: the time ranges a TimePeriodConfigItem offers.
package de.janitza.pasw.time.configuration.api;

public enum TimeRange {
    Today,
    Yesterday,
    ThisWeek,
    LastWeek,
    ThisMonth,
    LastMonth,
    ThisQuarter,
    LastQuarter,
    ThisYear,
    LastYear,
    IndividualTimerange
}
