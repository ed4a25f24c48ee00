// Stand-in for the GridVis host API: where the plug-ins' component factories are found.
package de.janitza.pasw.sharedplugins.access;

import org.openide.util.Lookup;

public class SharedPluginLookup {

    /**
     * @param itemClass class of the configuration item asking
     * @return the Lookup holding the registered IConfigSubComponentFactory services (the default Lookup)
     */
    public static Lookup getContext(Class<?> itemClass) {
        return Lookup.getDefault();
    }
}
