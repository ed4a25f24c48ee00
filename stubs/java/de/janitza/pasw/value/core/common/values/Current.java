// Stand-in for the GridVis host API: current value kinds.
package de.janitza.pasw.value.core.common.values;

import de.janitza.pasw.value.core.api.lightweight.IValueToken;

public enum Current implements IValueToken {
    Effective
}
