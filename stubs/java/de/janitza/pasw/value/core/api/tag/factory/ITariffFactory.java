// Stand-in for the GridVis host API: gives tariffs by index (service in the default Lookup).
package de.janitza.pasw.value.core.api.tag.factory;

import de.janitza.pasw.value.core.common.values.Tariff;

public interface ITariffFactory {

    Tariff byIndex(int index);
}
