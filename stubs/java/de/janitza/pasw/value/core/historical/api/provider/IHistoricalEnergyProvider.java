// Stand-in for the GridVis host API: the recorded energy of a value.
package de.janitza.pasw.value.core.historical.api.provider;

import de.janitza.pasw.value.core.api.IValue;

public interface IHistoricalEnergyProvider {

    /**
     * @param startNs start, ns since epoch
     * @param endNs end, ns since epoch
     * @return energy in the value's base unit (Wh, varh, ...), NaN where there is no data
     */
    double getEnergy(IValue value, long startNs, long endNs);
}
