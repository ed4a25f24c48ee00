// Stand-in for the GridVis host API: the rating of a data export.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public enum DataExportRating {
    Recommended
}
