// Stand-in for the GridVis host API: a mutable list of measure points in time order.
package de.janitza.pasw.value.core.measure.api;

import java.util.List;

public interface IMeasureList extends List<IMeasurePoint> {
}
