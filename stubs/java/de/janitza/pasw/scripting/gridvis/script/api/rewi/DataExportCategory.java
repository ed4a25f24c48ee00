// Stand-in for the GridVis host API: the group a data export is listed in.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public enum DataExportCategory {
    EnergyManagement
}
