// Stand-in for Aspose.Cells: a point in time.
package com.aspose.cells;

public class DateTime {

    final long m_Millis;

    private DateTime(long millis) {
        m_Millis = millis;
    }

    public static DateTime getNow() {
        return new DateTime(System.currentTimeMillis());
    }
}
