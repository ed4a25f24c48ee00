// Stand-in for the GridVis host API: something a value can be built from (a value or a value kind such as Power.Active).
package de.janitza.pasw.value.core.api.lightweight;

public interface IValueToken {
}
