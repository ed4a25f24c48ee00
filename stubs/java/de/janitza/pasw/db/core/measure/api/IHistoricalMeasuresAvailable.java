// Stand-in for the GridVis host API: tells which historical measures exist (the plug-in calls none of its members).
package de.janitza.pasw.db.core.measure.api;

public interface IHistoricalMeasuresAvailable {
}
