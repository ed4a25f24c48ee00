// Stand-in for the GridVis host API: an item whose page is drawn by a component factory of the plug-in.
package de.janitza.pasw.configuration.spi;

import org.openide.util.Lookup;

public interface IProvidesComponentFactory {

    /** @return a Lookup holding the IConfigSubComponentFactory services that can draw this item */
    Lookup getComponentFactoryLookup();
}
