/*
 * Shared layout constants of the report: column option ids, column widths, the number of
 * fixed-cost entries and page geometry in rows and columns.
 */
package de.com.lanmelor.core;

public interface ReportConst {

    // Const for table columns
    final static int OPTION_POSITION = 1;
    final static int OPTION_COSTCENTRE = 2;
    final static int OPTION_AMOUNT = 3;
    final static int OPTION_START_VALUE = 4;
    final static int OPTION_END_VALUE = 5;
    final static int OPTION_PRICE = 6;
    final static int OPTION_UNIT = 7;
    final static int OPTION_TOTAL = 8;

    final static int SIZE_POSITION = 2;
    final static int SIZE_AMOUNT = 5;
    final static int SIZE_START_VALUE = 3;
    final static int SIZE_END_VALUE = 3;
    final static int SIZE_PRICE = 3;
    final static int SIZE_UNIT = 3;
    final static int SIZE_TOTAL = 5;

    final static int COUNT_FIXCOSTS = 6;

    /**
     * EnreBarTimeChart places its table header at m_RowId + T_P_ROWS_PER_PAGE - 34, that is 50 -
     * 34 = 16, so changing this value moves that row and the chart bounds.
     */
    final static int T_P_ROWS_PER_PAGE = 50;
    final static int T_P_POSLEFT = 0;
    final static int T_P_POSRIGHT = 33;

    final static int T_P_COL_RECIPIENT = 3;
    final static int T_P_COL_SENDER = 23;
    final static int T_P_COL_SENDER_PART_2 = 27;
    final static int T_P_COL_FIXEDCOSTS = 19;
    final static int T_P_COL_FIXEDCOSTS_PART_2 = 26;
}
