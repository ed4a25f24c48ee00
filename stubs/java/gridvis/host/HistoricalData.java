// Part of the GridVis host stand-in: the historical providers over the simulated devices (Stand-in 2).
package gridvis.host;

import de.janitza.pasw.db.core.measure.api.IHistoricalMeasuresAvailable;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.util.ArrayList;

/**
 * Data exists in whole hours from SimValue.EPOCH_MS up to the last full hour before now.
 */
public class HistoricalData implements IHistoricalEnergyProvider, IHistoricalMeasuresProvider,
        IHistoricalMeasuresAvailable {

    private static final long NS_PER_MS = 1000000L;
    private static final long HOUR_MS = SimValue.HOUR_MS;

    /**
     * @return reading(end) - reading(start) of a counter, both clipped to the recorded time;
     *         NaN for power values, unknown values and ranges without recorded time
     */
    @Override
    public double getEnergy(IValue value, long startNs, long endNs) {
        final SimValue sim = find(value);
        final long start = Math.max(Math.floorDiv(startNs, NS_PER_MS), SimValue.EPOCH_MS);
        final long end = Math.min(Math.floorDiv(endNs, NS_PER_MS), getDataEnd());
        if (sim == null || !sim.isCounter() || end <= start) {
            return Double.NaN;
        }
        return sim.getReading(end) - sim.getReading(start);
    }

    /**
     * @return the recorded hours that touch [start, end], including the hour ending at start;
     *         avg = max = the reading at the hour's end (counter) or the hour's power (power value)
     */
    @Override
    public IMeasureList getValues(IValue value, long startNs, long endNs) {
        final MeasureList list = new MeasureList();
        final SimValue sim = find(value);
        if (sim == null) {
            return list;
        }
        final long start = Math.floorDiv(startNs, NS_PER_MS);
        final long end = Math.floorDiv(endNs, NS_PER_MS);
        final long dataEnd = getDataEnd();
        long hour = Math.max(Math.floorDiv(start - 1, HOUR_MS) * HOUR_MS, SimValue.EPOCH_MS);
        for (; hour <= end && hour + HOUR_MS <= dataEnd; hour += HOUR_MS) {
            final float v = (float) (sim.isCounter() ? sim.getReading(hour + HOUR_MS) : sim.getPower(hour));
            list.add(new MeasurePoint(hour * NS_PER_MS, (hour + HOUR_MS) * NS_PER_MS, v, v));
        }
        return list;
    }

    /** @return the end of the last full hour before now, epoch ms */
    private static long getDataEnd() {
        return Math.floorDiv(System.currentTimeMillis(), HOUR_MS) * HOUR_MS;
    }

    private static SimValue find(IValue value) {
        return value.lookup(IDeviceTag.class)
                    .map(IDeviceTag::getDevice)
                    .filter(d -> d instanceof HostDevice)
                    .map(d -> ((HostDevice) d).getSimValue(value.getName()))
                    .orElse(null);
    }

    /** One recorded hour. */
    public static class MeasurePoint implements IMeasurePoint {

        private final long m_Start;
        private final long m_End;
        private final float m_Avg;
        private final float m_Max;

        public MeasurePoint(long startNs, long endNs, float avg, float max) {
            m_Start = startNs;
            m_End = endNs;
            m_Avg = avg;
            m_Max = max;
        }

        @Override
        public long getStartDate() {
            return m_Start;
        }

        @Override
        public long getEndDate() {
            return m_End;
        }

        @Override
        public float getAvg() {
            return m_Avg;
        }

        @Override
        public float getMax() {
            return m_Max;
        }

        @Override
        public String toString() {
            return "[" + m_Start / NS_PER_MS + ", " + m_End / NS_PER_MS + "] avg " + m_Avg + " max " + m_Max;
        }
    }

    /** The measure points of a value, mutable. */
    public static class MeasureList extends ArrayList<IMeasurePoint> implements IMeasureList {
    }
}
