// Stand-in for the GridVis host API: the recorded measure points of a value.
package de.janitza.pasw.value.core.historical.api.provider;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.measure.api.IMeasureList;

public interface IHistoricalMeasuresProvider {

    /**
     * @param startNs start, ns since epoch
     * @param endNs end, ns since epoch
     * @return the points in time order, never null
     */
    IMeasureList getValues(IValue value, long startNs, long endNs);
}
