// Stand-in for the GridVis host API: ValuesLoaderIValue lists device-independent value types.
package de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist;

public enum EValuesModeType {
    ValueTypes
}
