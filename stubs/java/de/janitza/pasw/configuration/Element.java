// Stand-in for the GridVis host API: one setting of a configuration item (value, default, initial value, failure mark).
package de.janitza.pasw.configuration;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class Element<T> {

    private final String m_Key;
    private final PropertyChangeSupport m_Support = new PropertyChangeSupport(this);
    private T m_Value;
    private T m_DefaultValue;
    private T m_InitialValue;
    private boolean m_Failure;

    /** @param key settings key, also the property name of the change events */
    public Element(String key) {
        m_Key = key;
    }

    public T getValue() {
        return m_Value;
    }

    /** Sets the value and fires PropertyChangeEvent(key, old, new). */
    public void setValue(T value) {
        final T old = m_Value;
        m_Value = value;
        m_Support.firePropertyChange(m_Key, old, value);
    }

    public T getDefaultValue() {
        return m_DefaultValue;
    }

    public void setDefaultValue(T defaultValue) {
        m_DefaultValue = defaultValue;
    }

    public T getInitialValue() {
        return m_InitialValue;
    }

    public void setInitialValue(T initialValue) {
        m_InitialValue = initialValue;
    }

    public void setToDefault() {
        setValue(m_DefaultValue);
    }

    public boolean hasFailure() {
        return m_Failure;
    }

    public void setFailure(boolean failure, String message) {
        m_Failure = failure;
    }

    public void resetFailure() {
        m_Failure = false;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        m_Support.addPropertyChangeListener(listener);
    }
}
