// Stand-in for the GridVis host API: the format settings of a value (scale, parts, decimals).
package de.janitza.pasw.format.core.format.api;

import java.util.Optional;

public interface IFormatContext {

    <T> Optional<T> lookup(Class<T> clazz);
}
