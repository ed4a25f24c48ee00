// Stand-in for the GridVis host API: asks the data provider which historical measures exist.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.db.core.measure.api.IHistoricalMeasuresAvailable;

public interface IHistoricalMeasuresAvailableRequestor {

    void setIHistoricalMeasuresAvailable(IHistoricalMeasuresAvailable available);
}
