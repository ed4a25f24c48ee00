// Stand-in for the GridVis host API: the SI prefixes a formatted value may use.
package de.janitza.pasw.format.core.format.api.specs;

import java.util.EnumSet;

public interface IScaleSpec {

    /** @return the prefixes to choose from; a single entry is a fixed prefix */
    EnumSet<SiPrefix> getScaleRange();

    void setFixedScale(SiPrefix prefix);
}
