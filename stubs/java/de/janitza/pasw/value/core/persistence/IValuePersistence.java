// Stand-in for the GridVis host API: turns a value into an id for the settings and back (service in the default Lookup).
package de.janitza.pasw.value.core.persistence;

import de.janitza.pasw.value.core.api.IValue;

import org.openide.util.Lookup;

public interface IValuePersistence {

    /** @return the id of the value (without ';'), "" for null */
    String getValueId(IValue value);

    /** @param context holds the IDataProvider whose devices the value belongs to */
    IValue getByValueId(String valueId, Lookup context) throws UnmarshalException;
}
