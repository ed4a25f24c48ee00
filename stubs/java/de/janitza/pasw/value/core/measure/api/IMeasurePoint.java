// Stand-in for the GridVis host API: one recorded interval of a value.
package de.janitza.pasw.value.core.measure.api;

public interface IMeasurePoint {

    /** @return start of the interval, ns since epoch */
    long getStartDate();

    /** @return end of the interval, ns since epoch */
    long getEndDate();

    float getAvg();

    float getMax();
}
