// Stand-in for the GridVis host API: the sort order of values (service in the project Lookup).
package de.janitza.pasw.value.core.relation;

import de.janitza.pasw.value.core.api.IValue;

import java.util.Comparator;

public interface IValueComparatorFactory {

    Comparator<IValue> getDefault();
}
