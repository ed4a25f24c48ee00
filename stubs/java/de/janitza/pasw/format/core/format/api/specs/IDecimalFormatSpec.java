// Stand-in for the GridVis host API: the decimals part of a format context.
package de.janitza.pasw.format.core.format.api.specs;

public interface IDecimalFormatSpec {

    int getMinimumFractionDigits();
}
