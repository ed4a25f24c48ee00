// Stand-in for the GridVis host API: how many devices a data export works on.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public enum DeviceSelectMode {
    Multi
}
