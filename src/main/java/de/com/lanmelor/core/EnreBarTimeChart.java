/*
 * Builds one report section that compares a period with a comparison period. setComparisonMode
 * shifts the reporting interval back by one period or one year. It also asks the shared
 * TimerangeHelper for comparison ranges and names each row. execute then writes a headline, a
 * three-column table and a bar chart drawn from that table; the columns hold the row name, the
 * current value and the comparison value. setComparisonMode must run before execute, because
 * execute reads m_ComparisonName and the row names that it sets. All placement is relative to
 * m_RowId: the headline sits on that row, the chart on rows +2 to +15, the table header on +16 and
 * one data row per time range from +17.
 */
package de.com.lanmelor.core;

import com.aspose.cells.Chart;
import com.aspose.cells.Color;
import com.aspose.cells.SeriesCollection;
import com.aspose.cells.Style;
import com.aspose.cells.TextAlignmentType;
import com.aspose.cells.Worksheet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Chart comparing the values of a time range with those of a comparison time range
 */
public class EnreBarTimeChart extends AbstractEnreChart {

    // Style
    static final String HEADER_STYLE = "HeaderStyle";
    static final String RIGHT_COL_STYLE = "RightColStyle";
    static final String LEFT_COL_STYLE = "LeftColStyle";
    static final String CENTER_COL_STYLE = "CenterColStyle";
    static final String HEADLINE_STYLE = "HeadlineStyle";

    /**
     * The three table blocks sit side by side: columns 6 to 11 hold the row name, 12 to 19 the
     * current value and 20 to 27 the comparison value, each left edge being the previous one plus
     * its width.
     */
    static final int CELL1_POS_LEFT = 6;
    static final int CELL1_WIDTH = 6;
    static final int CELL2_POS_LEFT = 12;
    static final int CELL2_WIDTH = 8;
    static final int CELL3_POS_LEFT = 20;
    static final int CELL3_WIDTH = 8;

    /**
     * Set by setComparisonMode: 0 compares with the previous period and any other value with the
     * previous year, except for report type 5, which always uses the previous year.
     */
    int m_ComparisonMode = 0;
    /**
     * Label of the comparison period for the third table header; null until setComparisonMode
     * runs.
     */
    protected String m_ComparisonName;

    /**
     * *
     * Contructor
     *
     * @param position - position rec
     * @param worksheet - worksheet for report
     * @param rowId - start row index
     * @param start - start of data interval
     * @param end - end of data interval
     * @param reportType - report type
     */
    public EnreBarTimeChart(EnreReport.PositionDataHolder position, Worksheet worksheet, int rowId, long start, long end, int reportType) {
        super(position, worksheet, rowId, start, end, reportType);

   }


    /**
     * Each call creates the five styles again and adds another chart to the worksheet.
     */
    public void execute() throws Exception {

        // First data row, one below the header row m_RowId + 16; incremented once per time range
        // in the loop below.
        int rowId = m_RowId + 17;
        // Row count of the table, used to end the chart's data ranges at m_RowId + 16 + rows.
        int rows = m_TimerangeHelper.m_Timeranges.size();

        // Bar chart
        // HeaderStyle
        Style headerStyle = m_Worksheet.getWorkbook().createStyle();
        headerStyle.getFont().setName("Arial");  // Arial font       
        headerStyle.getFont().setSize(10);                                                // Text size 10
        headerStyle.getFont().setBold(true);
        headerStyle.setName(HEADER_STYLE);

        // T_P_ROWS_PER_PAGE - 34 is 50 - 34 = 16, so this merges the same header row that the next
        // two lines fill.
        m_Cells.merge(m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 34, CELL1_POS_LEFT, 1, CELL1_WIDTH);
        m_Cells.get(m_RowId + 16, CELL1_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
        m_Cells.get(m_RowId + 16, CELL1_POS_LEFT).setValue("Timerange");

        // Right alignment
        headerStyle.setHorizontalAlignment(TextAlignmentType.RIGHT);

        // headerStyle became right-aligned just above, after the Timerange header was styled, so
        // only the setStyle calls from here on, for the two period headers, are made with that
        // alignment.
        m_Cells.merge(m_RowId + 16, CELL2_POS_LEFT, 1, CELL2_WIDTH);
        m_Cells.get(m_RowId + 16, CELL2_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
        m_Cells.get(m_RowId + 16, CELL2_POS_LEFT).setValue(m_TimerangeName);

        m_Cells.merge(m_RowId + 16, CELL3_POS_LEFT, 1, CELL3_WIDTH);
        m_Cells.get(m_RowId + 16, CELL3_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
        // Null here if setComparisonMode was not called first.
        m_Cells.get(m_RowId + 16, CELL3_POS_LEFT).setValue(m_ComparisonName);

        // HeadlineStyle
        Style headlineStyle = m_Worksheet.getWorkbook().createStyle();
        headlineStyle.getFont().setName("Arial");  // Arial font       
        headlineStyle.getFont().setSize(10);                                                // Text size 10
        headlineStyle.getFont().setBold(true);
        headlineStyle.setHorizontalAlignment(TextAlignmentType.CENTER);
        headlineStyle.setName(HEADLINE_STYLE);

        // Headline
        String name = "";
        // Report types 1 to 5 select a day, week, month, quarter or year headline; any other type
        // leaves name empty, so the headline then starts with a comma.
        if (m_ReportType == 3) {
            name = Bundle.Enre_ComparisonMonth();
        } else if (m_ReportType == 5) {
            name = Bundle.Enre_ComparisonYear();
        } else if (m_ReportType == 2) {
            name = Bundle.Enre_ComparisonWeek();
        } else if (m_ReportType == 4) {
            name = Bundle.Enre_ComparisonQuarter();
        } else if (m_ReportType == 1) {
            name = Bundle.Enre_ComparisonDay();
        }

        // The headline spans columns 0 to 32 of the section's first row, as the period text, a
        // comma, the cost centre and the position number after "#".
        m_Cells.merge(m_RowId, 0, 1, 33);
        m_Cells.get(m_RowId, 0).setValue(name + ", " + m_Position.m_CostCentre + " (#" + m_Position.m_Pos + ")");
        m_Cells.get(m_RowId, 0).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADLINE_STYLE), true);

        // LeftColStyle
        Style leftColStyle = m_Worksheet.getWorkbook().createStyle();
        leftColStyle.getFont().setName("Arial");  // Arial font       
        leftColStyle.getFont().setSize(10);                                                // Text size 10
        leftColStyle.setName(LEFT_COL_STYLE);

        // CenterColStyle
        Style centerColStyle = m_Worksheet.getWorkbook().createStyle();
        centerColStyle.getFont().setName("Arial");  // Arial font       
        centerColStyle.getFont().setSize(10);                                                // Text size 10
        // Same color as the bars of the first chart series below; the chart legend is hidden.
        centerColStyle.getFont().setColor(Color.fromArgb(39, 106, 137));
        centerColStyle.setShrinkToFit(true);
        // Two-section number format, positive then negative, with the position's unit as literal
        // text; with unit kWh, 1234.5 shows as 1,234.50 kWh and -3 as -3.00 kWh.
        centerColStyle.setCustom("#,##0.00 [$" + m_Position.m_Unit + "];-#,##0.00 [$" + m_Position.m_Unit + "]");

        centerColStyle.setName(CENTER_COL_STYLE);

        // RightColStyle
        Style rightColStyle = m_Worksheet.getWorkbook().createStyle();
        rightColStyle.getFont().setName("Arial");                          // Arial font       
        rightColStyle.getFont().setSize(10);                               // Text size 10
        // Same color as the bars of the comparison series below.
        rightColStyle.getFont().setColor(Color.fromArgb(102, 102, 102));
        rightColStyle.setShrinkToFit(true);
        rightColStyle.setCustom("#,##0.00 [$" + m_Position.m_Unit + "];-#,##0.00 [$" + m_Position.m_Unit + "]");
        rightColStyle.setName(RIGHT_COL_STYLE);

        for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
            m_Cells.merge(rowId, CELL1_POS_LEFT, 1, CELL1_WIDTH);
            m_Cells.merge(rowId, CELL2_POS_LEFT, 1, CELL2_WIDTH);
            m_Cells.merge(rowId, CELL3_POS_LEFT, 1, CELL3_WIDTH);
            m_Cells.get(rowId, CELL1_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(LEFT_COL_STYLE), true);
            m_Cells.get(rowId, CELL2_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(CENTER_COL_STYLE), true);
            m_Cells.get(rowId, CELL3_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(RIGHT_COL_STYLE), true);
            m_Cells.get(rowId, CELL1_POS_LEFT).setValue(tdh.m_Name);
            // A value is written only when both bounds of the range are non-zero; otherwise the
            // cell stays empty and that row gets no bar in the chart.
            if (tdh.m_TrStart != 0 && tdh.m_TrEnd != 0) {
                m_Cells.get(rowId, CELL2_POS_LEFT).setValue(getValue(tdh));
            }

            // Same rule for the comparison bounds, so a row can show just one of the two values.
            if (tdh.m_TrCompStart != 0 && tdh.m_TrCompEnd != 0) {
                m_Cells.get(rowId, CELL3_POS_LEFT).setValue(getCompValue(tdh));
            }
            rowId++;
        }

        // Draw border
        drawBorderRectangle(m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 34, CELL1_POS_LEFT, m_TimerangeHelper.m_Timeranges.size(), 21);
        // Borders start at the header row m_RowId + 16; the two left borders at columns 12 and 20
        // separate the three blocks.
        drawBorderBottom(m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 34, CELL1_POS_LEFT, 21);
        drawBorderLeft(m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 34, CELL2_POS_LEFT, m_TimerangeHelper.m_Timeranges.size());
        drawBorderLeft(m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 34, CELL3_POS_LEFT, m_TimerangeHelper.m_Timeranges.size());

        // The chart spans rows m_RowId + 2 to m_RowId + 15 (50 - 35) and columns 2 to 31, ending
        // just above the table header.
        int index = m_Worksheet.getCharts().add(14, m_RowId + 2, 2, m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 35, 31);
        Chart chart = m_Worksheet.getCharts().get(index);

        // Common setting
        chart.setShowLegend(false);
        chart.getChartArea().getArea().setForegroundColor(Color.getWhite());
        chart.getChartArea().getBorder().setColor(Color.getWhite());
        chart.getPlotArea().getArea().setForegroundColor(Color.getWhite());
        chart.getCategoryAxis().setCategoryType(1);
        chart.getChartArea().getFont().setName("Arial");
        chart.getChartArea().getFont().setSize(10);

        // Both series and the categories read the data rows m_RowId + 17 to m_RowId + 16 + rows;
        // with 7 ranges that is +17 to +23. The true argument reads each range as a column.
        SeriesCollection series = chart.getNSeries();

        // Series for bars - begin
        series.add(AsposeCellsReport.getAreaName(m_RowId + 17, CELL2_POS_LEFT, m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 34 + rows, CELL2_POS_LEFT), true);
        series.add(AsposeCellsReport.getAreaName(m_RowId + 17, CELL3_POS_LEFT, m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 34 + rows, CELL3_POS_LEFT), true);
        series.setCategoryData(AsposeCellsReport.getAreaName(m_RowId + 17, CELL1_POS_LEFT, m_RowId + ReportConst.T_P_ROWS_PER_PAGE - 34 + rows, CELL1_POS_LEFT));

        // Colors are set per point once the series exist: one color for every current-period bar
        // and one for every comparison bar.
        for (int i = 0; i < series.get(0).getPoints().getCount(); i++) {
            series.get(0).getPoints().get(i).getArea().setForegroundColor(Color.fromArgb(39, 106, 137));
        }

        for (int i = 0; i < series.get(1).getPoints().getCount(); i++) {
            series.get(1).getPoints().get(i).getArea().setForegroundColor(Color.fromArgb(102, 102, 102));
        }

        // Series for bars - end
        chart.calculate();

    }

    /**
     * *
     * Set comparison mode
     *
     * @param mode - comparison mode (0 compares with the previous period, otherwise with the previous year)
     */
    public void setComparisonMode(int mode) {
        // Shifts copies of m_Start and m_End, in the default time zone, only to build
        // m_ComparisonName; m_Start and m_End themselves stay unchanged.
        m_ComparisonMode = mode;

        Date dateStart = new Date(m_Start);
        Calendar calStart = Calendar.getInstance();
        calStart.setTime(dateStart);

        Date dateEnd = new Date(m_End);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(dateEnd);

        // Year reports always compare with the previous year, whatever the mode.
        if (m_ReportType == 5) {
            // Previous year

            // Set time range
            m_TimerangeHelper.setComparisonPreviousYear();

            calStart.add(Calendar.YEAR, -1);
            calEnd.add(Calendar.YEAR, -1);
            m_ComparisonName = getYearBez(calStart, calEnd);
        } else if (m_ReportType == 3) {

            m_TimerangeHelper.setComparisonPreviousMonth(mode == 0);
            // Calendar clamps the day when the target month is shorter: an end on 31 March shifted
            // back one month becomes 28 or 29 February.
            if (mode == 0) {
                calStart.add(Calendar.MONTH, -1);
                calEnd.add(Calendar.MONTH, -1);
            } else {
                calStart.add(Calendar.YEAR, -1);
                calEnd.add(Calendar.YEAR, -1);
            }

            m_ComparisonName = getMonthBez(calStart, calEnd);

            for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
                Calendar cal = Calendar.getInstance();
                // Rows are named by the day of month of the current range start, or of the
                // comparison start when the current range has none; a start on the 5th gives the
                // label for day 5.
                cal.setTimeInMillis((tdh.m_TrStart != 0) ? tdh.m_TrStart : tdh.m_TrCompStart);
                int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
                tdh.m_Name = Bundle.Enre_DayForMonth(dayOfMonth);
            }
        } else if (m_ReportType == 4) {
            m_TimerangeHelper.setComparisonPreviousQuarter(mode == 0);
            if (mode == 0) {
                calStart.add(Calendar.MONTH, -3);
                calEnd.add(Calendar.MONTH, -3);
            } else {
                calStart.add(Calendar.YEAR, -1);
                calEnd.add(Calendar.YEAR, -1);
            }
            m_ComparisonName = getQuarterBez(calStart, calEnd);

            // Quarter rows get week labels numbered 1, 2, 3 and so on in list order.
            int iCount = 1;
            for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
                tdh.m_Name = Bundle.Enre_WeekForQuarter(iCount++);
            }
        } else if (m_ReportType == 2) {
            m_TimerangeHelper.setComparisonPreviousWeek(mode == 0);
            if (mode == 0) {
                calStart.add(Calendar.WEEK_OF_YEAR, -1);
                calEnd.add(Calendar.WEEK_OF_YEAR, -1);
            } else {
                calStart.add(Calendar.YEAR, -1);
                calEnd.add(Calendar.YEAR, -1);
            }
            m_ComparisonName = getWeekBez(calStart, calEnd);
            // Full weekday names in the default locale; format takes the long millisecond value as
            // a Number.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
                tdh.m_Name = sdf.format(((tdh.m_TrStart != 0) ? tdh.m_TrStart : tdh.m_TrCompStart));
            }
        } else if (m_ReportType == 1) {

            // Previous day
            m_TimerangeHelper.setComparisonPreviousDay(mode == 0);
            // Day reports shift by one day or one year; their row names are not changed here.
            if (mode == 0) {
                // Previous day
                calStart.add(Calendar.DAY_OF_YEAR, -1);
                calEnd.add(Calendar.DAY_OF_YEAR, -1);
            } else {
                calStart.add(Calendar.YEAR, -1);
                calEnd.add(Calendar.YEAR, -1);
            }
            m_ComparisonName = getDayBez(calStart, calEnd);
        }
    }
}
