// Stand-in for Aspose.Cells: conditional format types (only data bars are used).
package com.aspose.cells;

public final class FormatConditionType {

    public static final int DATA_BAR = 1;

    private FormatConditionType() {
    }
}
