// Stand-in for the GridVis host API: how ValuesLoaderIValue joins the values of several devices.
package de.janitza.pasw.configurationitems.spi.devicelist.valuetypelist;

public enum EJoinMode {
    UNION
}
