// Stand-in for the GridVis host API: tariffs of a value.
package de.janitza.pasw.value.core.common.values;

public enum Tariff {
    Total
}
