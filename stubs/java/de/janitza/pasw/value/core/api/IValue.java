// Stand-in for the GridVis host API: a measured value (name, type, unit, device and category tags).
package de.janitza.pasw.value.core.api;

import de.janitza.pasw.value.core.api.lightweight.IValueToken;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.Optional;

public interface IValue extends ITag, IValueToken {

    String getName();

    /** @return the first tag of the value that is of the given class */
    <T> Optional<T> lookup(Class<T> clazz);
}
