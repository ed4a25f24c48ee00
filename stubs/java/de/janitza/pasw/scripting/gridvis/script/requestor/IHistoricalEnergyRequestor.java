// Stand-in for the GridVis host API: asks the data provider for the historical energy provider.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;

public interface IHistoricalEnergyRequestor {

    void setHistoricalEnergyProvider(IHistoricalEnergyProvider provider);
}
