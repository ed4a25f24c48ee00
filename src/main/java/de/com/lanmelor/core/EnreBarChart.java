/*
 * Writes one bar chart block for a position onto an Aspose worksheet, with its top row at m_RowId.
 * The block has a headline merged across 33 columns at m_RowId, a chart in rows m_RowId+2 to
 * m_RowId+15, a header row at m_RowId+16, and one data row per timerange from m_RowId+17. The
 * chart takes its bars from the value column R and its category labels from column K of those data
 * rows. When highlighting is on, the row and bar with the largest value are drawn dark red and the
 * others blue.
 */
package de.com.lanmelor.core;

import com.aspose.cells.Chart;
import com.aspose.cells.Color;
import com.aspose.cells.SeriesCollection;
import com.aspose.cells.Style;
import com.aspose.cells.TextAlignmentType;
import com.aspose.cells.Worksheet;

public class EnreBarChart extends AbstractEnreChart {
  
   // Numbers refer to the excel column: 10=K,17=R,11=L,18=S
   static final String HEADER_STYLE = "HeaderStyle";
   static final String RIGHT_COL_STYLE = "RightColStyle";
   static final String LEFT_COL_STYLE = "LeftColStyle";
   static final String HEADLINE_STYLE = "HeadlineStyle";
   static final int CELL1_POS_LEFT = 10;
   static final int CELL1_WIDTH = 7;
   static final int CELL2_POS_LEFT = 17;
   static final int CELL2_WIDTH = 8;
  
   /**
    * Off by default, so setHighlight(true) must be called before execute for the largest value to
    * be marked.
    */
   private boolean m_Highlight = false;
   
   public EnreBarChart( EnreReport.PositionDataHolder position, Worksheet worksheet,
			                           int rowId, long start, long end, int reportType ) {
		super(position, worksheet, rowId, start, end, reportType);
	}

	public void setHighlight( boolean highlight ) {
		m_Highlight = highlight;
	}

	@Override
	public void execute() throws Exception {
		// The first data row sits one row below the header row at m_RowId+16.
		int rowId = m_RowId + 17;
		int rows = m_TimerangeHelper.m_Timeranges.size();
		double value;

		Style headerStyle = m_Worksheet.getWorkbook().createStyle();
		headerStyle.getFont().setName("Arial");
		headerStyle.getFont().setSize(10);
		headerStyle.getFont().setBold(true);
		headerStyle.setName(HEADER_STYLE);
		m_Cells.merge(m_RowId + 16, CELL1_POS_LEFT, 1, CELL1_WIDTH);
		m_Cells.merge(m_RowId + 16, CELL2_POS_LEFT, 1, CELL2_WIDTH);

		m_Cells.get(m_RowId + 16, CELL1_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
		m_Cells.get(m_RowId + 16, CELL1_POS_LEFT).setValue("Timerange");

		// The alignment is changed after the left header cell has been styled and before the right
		// header cell is.
		headerStyle.setHorizontalAlignment(TextAlignmentType.RIGHT);
		m_Cells.get(m_RowId + 16, CELL2_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
		m_Cells.get(m_RowId + 16, CELL2_POS_LEFT).setValue(m_TimerangeName);

		Style leftColStyle = m_Worksheet.getWorkbook().createStyle();
		leftColStyle.getFont().setName("Arial");
		leftColStyle.getFont().setSize(10);
		leftColStyle.setName(LEFT_COL_STYLE);

		Style rightColStyle = m_Worksheet.getWorkbook().createStyle();
		rightColStyle.getFont().setName("Arial");
		rightColStyle.getFont().setSize(10);
		// Shrink the text to fit into the cell
		rightColStyle.setShrinkToFit(true);
		// The unit is shown as a literal suffix; with unit "kWh", 1234.5 displays as "1,234.50
		// kWh" and negative values get a leading minus.
		rightColStyle.setCustom("#,##0.00 [$" + m_Position.m_Unit + "];-#,##0.00 [$" + m_Position.m_Unit + "]");
		rightColStyle.setName(RIGHT_COL_STYLE);

		// Because highest starts at 0 and the test is strictly greater, ties keep the first
		// maximum (values 3, 7, 7 give highestId 1), and if no value is above 0 then index 0 is
		// marked.
		double highest = 0;
		int highestId = 0;
		int counter = 0;

		Style headlineStyle = m_Worksheet.getWorkbook().createStyle();
		headlineStyle.getFont().setName("Arial");
		headlineStyle.getFont().setSize(10);
		headlineStyle.getFont().setBold(true);
		headlineStyle.setHorizontalAlignment(TextAlignmentType.CENTER);
		headlineStyle.setName(HEADLINE_STYLE);

		String name = "";
		// Report types 1 to 5 select day, week, month, quarter and year; any other value leaves
		// the name empty, so the headline then begins with ", ".
		if (m_ReportType == 3) {
			name = Bundle.Enre_OverviewMonth();
		} else if (m_ReportType == 5) {
			name = Bundle.Enre_OverviewYear();
		} else if (m_ReportType == 2) {
			name = Bundle.Enre_OverviewWeek();
		} else if (m_ReportType == 4) {
			name = Bundle.Enre_OverviewQuarter();
		} else if (m_ReportType == 1) {
			name = Bundle.Enre_OverviewDay();
		}

		m_Cells.merge(m_RowId, 0, 1, 33);
		m_Cells.get(m_RowId, 0).setValue(name + ", " + m_Position.m_CostCentre + " (#" + m_Position.m_Pos + ")");
		m_Cells.get(m_RowId, 0).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADLINE_STYLE), true);

		// Calc highest
		for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
			if (getValue(tdh) > highest) {
				highest = getValue(tdh);
				highestId = counter;
			}
			counter++;
		}
		counter = 0;

		for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
			value = getValue(tdh);
			// The color is set on the shared right column style before each row's cells are styled
			// from it.
			if (m_Highlight && counter == highestId) {
				rightColStyle.getFont().setColor(Color.fromArgb(180, 0, 0));
			} else {
				rightColStyle.getFont().setColor(Color.fromArgb(39, 106, 137));
			}

			// Merge the cells K-Q
			m_Cells.merge(rowId, CELL1_POS_LEFT, 1, CELL1_WIDTH);
			// Merge the cells R-Y
			m_Cells.merge(rowId, CELL2_POS_LEFT, 1, CELL2_WIDTH);
			m_Cells.get(rowId, CELL1_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(LEFT_COL_STYLE), true);
			m_Cells.get(rowId, CELL2_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(RIGHT_COL_STYLE), true);

			m_Cells.get(rowId, CELL1_POS_LEFT).setValue(tdh.m_Name);
			m_Cells.get(rowId, CELL2_POS_LEFT).setValue(value);
			counter++;
			rowId++;
		}
		// Draw a rectangle
		drawBorderRectangle(m_RowId + 16, CELL1_POS_LEFT, m_TimerangeHelper.m_Timeranges.size(), 14);
		drawBorderBottom(m_RowId + 16, CELL1_POS_LEFT, 14);
		drawBorderLeft(m_RowId + 16, CELL2_POS_LEFT, m_TimerangeHelper.m_Timeranges.size());

		// The chart fills rows m_RowId+2 to m_RowId+15 across columns 2 to 31, between the
		// headline and the header row.
		int chartIndex = m_Worksheet.getCharts().add(14, m_RowId + 2, 2, m_RowId + 15, 31);
		Chart chart = m_Worksheet.getCharts().get(chartIndex);
		chart.setShowLegend(false);
		chart.getChartArea().getArea().setForegroundColor(Color.getWhite());
		chart.getChartArea().getBorder().setColor(Color.getWhite());
		chart.getPlotArea().getArea().setForegroundColor(Color.getWhite());
		chart.getCategoryAxis().setCategoryType(1);
		chart.getChartArea().getFont().setName("Arial");
		chart.getChartArea().getFont().setSize(10);

		SeriesCollection series = chart.getNSeries();
		// With m_RowId 0 and 12 timeranges, the values come from R18:R29 and the labels from
		// K18:K29, the same rows written in the loop above.
		series.add(AsposeCellsReport.getAreaName(m_RowId + 17, CELL2_POS_LEFT, m_RowId + 16 + rows, CELL2_POS_LEFT), true);
		series.setCategoryData(AsposeCellsReport.getAreaName(m_RowId + 17, CELL1_POS_LEFT, m_RowId + 16 + rows, CELL1_POS_LEFT));

		// Points follow the same order as the table rows, so index i matches the counter used
		// there and the highlighted bar lines up with the red table value.
		for (int i = 0; i < series.get(0).getPoints().getCount(); i++) {
			if (m_Highlight && i == highestId) {
				series.get(0).getPoints().get(i).getArea().setForegroundColor(Color.fromArgb(180, 0, 0));
			} else {
				series.get(0).getPoints().get(i).getArea().setForegroundColor(Color.fromArgb(39, 106, 137));
			}
		}
		chart.calculate();
	}
}
