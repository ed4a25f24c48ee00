// Stand-in for the GridVis host API: power value kinds.
package de.janitza.pasw.value.core.common.values;

import de.janitza.pasw.value.core.api.lightweight.IValueToken;

public enum Power implements IValueToken {
    Active,
    Activefund,
    Apparent,
    Apparentfund,
    Reactive,
    Reactivefund
}
