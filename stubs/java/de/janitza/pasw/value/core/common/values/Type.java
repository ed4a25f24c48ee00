// Stand-in for the GridVis host API: the type of a value (the plug-in only names it as a parameter type).
package de.janitza.pasw.value.core.common.values;

public interface Type {
}
