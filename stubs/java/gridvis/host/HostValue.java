// Part of the GridVis host stand-in: a value (name, type, base unit and tags, among them the device tag).
package gridvis.host;

import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public final class HostValue implements IValue {

    private final String m_Name;
    private final String m_Type;
    private final String m_Unit;
    private final Set<ITag> m_Tags;

    /**
     * @param name e.g. "Active.Energy"; power values use the names ValueBuilder gives, e.g. "Active.Power"
     * @param type "counter" or "power", may be null
     * @param unit base unit, e.g. "Wh", may be null
     * @param tags category tags and the device tag
     */
    public HostValue(String name, String type, String unit, Collection<? extends ITag> tags) {
        m_Name = name;
        m_Type = type;
        m_Unit = unit;
        m_Tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    @Override
    public String getName() {
        return m_Name;
    }

    public String getType() {
        return m_Type;
    }

    public String getUnit() {
        return m_Unit;
    }

    public Set<ITag> getTags() {
        return m_Tags;
    }

    @Override
    public <T> Optional<T> lookup(Class<T> clazz) {
        return m_Tags.stream().filter(clazz::isInstance).map(clazz::cast).findFirst();
    }

    /** @return this value with the tag added; a device tag replaces the device tag */
    public HostValue withTag(ITag tag) {
        final Set<ITag> tags = new LinkedHashSet<>(m_Tags);
        if (tag instanceof IDeviceTag) {
            tags.removeIf(t -> t instanceof IDeviceTag);
        }
        tags.add(tag);
        return new HostValue(m_Name, m_Type, m_Unit, tags);
    }

    /** @return this value without its device tag (the value type) */
    public HostValue withoutDeviceTag() {
        final Set<ITag> tags = new LinkedHashSet<>(m_Tags);
        tags.removeIf(t -> t instanceof IDeviceTag);
        return new HostValue(m_Name, m_Type, m_Unit, tags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HostValue)) {
            return false;
        }
        final HostValue other = (HostValue) o;
        return Objects.equals(m_Name, other.m_Name) && Objects.equals(m_Type, other.m_Type)
                && Objects.equals(m_Unit, other.m_Unit) && m_Tags.equals(other.m_Tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_Name, m_Type, m_Unit, m_Tags);
    }

    @Override
    public String toString() {
        return m_Name + m_Tags;
    }
}
