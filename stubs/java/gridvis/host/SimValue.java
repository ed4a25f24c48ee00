// Part of the GridVis host stand-in: the simulation of one value of a device (Stand-in 2), a pure function of time.
package gridvis.host;

/**
 * The value's power in an hour is level * factor[hour of day, UTC]. A power value measures it;
 * a counter adds it up from EPOCH_MS on (reading 0 there), so its reading is computed, not stored.
 */
public class SimValue {

    /** 2020-01-01 00:00 UTC: the first recorded hour */
    public static final long EPOCH_MS = 1577836800000L;
    public static final long HOUR_MS = 3600000L;
    private static final long DAY_MS = 24 * HOUR_MS;

    private final HostValue m_Value;
    private final boolean m_Counter;
    private final double[] m_HourPower = new double[24];
    private final double[] m_DayEnergyBefore = new double[25];

    /**
     * @param value the value, tagged with its device
     * @param counter true for a counter (reading in the base unit), false for a power value
     * @param level base unit per hour for a counter, base unit for a power value
     * @param factors 24 factors, one per hour of the day (UTC)
     */
    public SimValue(HostValue value, boolean counter, double level, double[] factors) {
        m_Value = value;
        m_Counter = counter;
        for (int hour = 0; hour < 24; hour++) {
            m_HourPower[hour] = level * factors[hour];
            m_DayEnergyBefore[hour + 1] = m_DayEnergyBefore[hour] + m_HourPower[hour];
        }
    }

    public HostValue getValue() {
        return m_Value;
    }

    public boolean isCounter() {
        return m_Counter;
    }

    /** @return the power (level * factor) of the hour containing the time (epoch ms) */
    public double getPower(long timeMs) {
        return m_HourPower[(int) (Math.floorMod(timeMs, DAY_MS) / HOUR_MS)];
    }

    /** @return the counter reading at the time (epoch ms, not before EPOCH_MS) */
    public double getReading(long timeMs) {
        final long sinceEpoch = timeMs - EPOCH_MS;
        final long days = Math.floorDiv(sinceEpoch, DAY_MS);
        final long inDay = sinceEpoch - days * DAY_MS;
        final int hour = (int) (inDay / HOUR_MS);
        return days * m_DayEnergyBefore[24] + m_DayEnergyBefore[hour]
                + m_HourPower[hour] * (inDay - hour * HOUR_MS) / HOUR_MS;
    }
}
