// Stand-in for the GridVis host API: formats a number with its SI-prefixed unit.
package de.janitza.pasw.format.core.format.api;

public interface IFloatFormat {

    String format(float value);
}
