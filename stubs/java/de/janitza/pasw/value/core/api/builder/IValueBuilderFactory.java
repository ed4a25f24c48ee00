// Stand-in for the GridVis host API: starts a value builder (service in the default Lookup).
package de.janitza.pasw.value.core.api.builder;

import de.janitza.pasw.value.core.api.lightweight.IValueToken;
import de.janitza.pasw.value.core.fluent.builder.ValueBuilder;

public interface IValueBuilderFactory {

    ValueBuilder of(IValueToken token);
}
