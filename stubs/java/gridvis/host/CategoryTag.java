// Part of the GridVis host stand-in: a category tag of a value, e.g. "active-energy".
package gridvis.host;

import de.janitza.pasw.value.core.api.tag.ITag;

public final class CategoryTag implements ITag {

    /** name of the tag of values the device itself defines (TagBuilder.categoryDeviceDefined()) */
    public static final String DEVICE_DEFINED = "device-defined";

    private final String m_Name;

    public CategoryTag(String name) {
        m_Name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CategoryTag && ((CategoryTag) o).m_Name.equals(m_Name);
    }

    @Override
    public int hashCode() {
        return m_Name.hashCode();
    }

    @Override
    public String toString() {
        return m_Name;
    }
}
