// Stand-in for the GridVis host API: which values ValuesLoaderIValue lists (those with historical energy data).
package de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist;

public enum EValuesMode {
    HIST_ENERGY
}
