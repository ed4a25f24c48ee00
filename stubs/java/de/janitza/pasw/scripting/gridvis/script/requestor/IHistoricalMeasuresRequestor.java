// Stand-in for the GridVis host API: asks the data provider for the historical measures provider.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;

public interface IHistoricalMeasuresRequestor {

    void setHistoricalMeasuresProvider(IHistoricalMeasuresProvider provider);
}
