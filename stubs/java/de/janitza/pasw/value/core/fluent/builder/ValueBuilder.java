// Stand-in for the GridVis host API: builds values from a value kind or from another value.
package de.janitza.pasw.value.core.fluent.builder;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.lightweight.IValueToken;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.common.values.Tariff;
import de.janitza.pasw.value.core.common.values.Type;

import gridvis.host.HostValue;

import java.util.Collections;

public class ValueBuilder {

    private HostValue m_Value;

    private ValueBuilder(HostValue value) {
        m_Value = value;
    }

    /**
     * @param token a value (copied with all its tags) or a value kind such as Power.Active,
     *              which gives a value named "Active.Power" without tags
     */
    public static ValueBuilder of(IValueToken token) {
        if (token instanceof HostValue) {
            return new ValueBuilder((HostValue) token);
        }
        if (token instanceof Enum) {
            Enum<?> kind = (Enum<?>) token;
            String name = kind.name() + "." + kind.getDeclaringClass().getSimpleName();
            return new ValueBuilder(new HostValue(name, null, null, Collections.emptyList()));
        }
        throw new IllegalArgumentException("Unknown value token: " + token);
    }

    /** The stand-in's values have no Type: kept as is. */
    public ValueBuilder type(Type type) {
        return this;
    }

    /** The stand-in's values have one tariff (Total): kept as is. */
    public ValueBuilder tariff(Tariff tariff) {
        return this;
    }

    /** Adds the tag; a device tag replaces the value's device tag. */
    public ValueBuilder tagged(ITag tag) {
        m_Value = m_Value.withTag(tag);
        return this;
    }

    public IValue build() {
        return m_Value;
    }
}
