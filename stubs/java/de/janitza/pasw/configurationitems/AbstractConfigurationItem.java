// Stand-in for the GridVis host API: base of configuration items; registers their elements and forwards their changes.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractConfigurationItem implements IConfigurationItem {

    private final PropertyChangeSupport m_Support = new PropertyChangeSupport(this);
    private final List<Element<?>> m_Elements = new ArrayList<>();

    protected abstract void buildSummary();

    /** Registers the element; its change events are passed on to the item's listeners. */
    protected void putElementAndAddPCListener(Element<?> element) {
        m_Elements.add(element);
        element.addPropertyChangeListener(m_Support::firePropertyChange);
    }

    /** Sets every registered element to its default value. */
    @SuppressWarnings("unchecked")
    protected void initWithDefaults() {
        for (Element<?> element : m_Elements) {
            ((Element<Object>) element).setToDefault();
        }
    }

    protected PropertyChangeSupport getPropertyChangeSupport() {
        return m_Support;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        m_Support.addPropertyChangeListener(listener);
    }
}
