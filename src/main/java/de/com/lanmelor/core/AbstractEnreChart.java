/*
 * Base class for spreadsheet charts built with Aspose Cells that report an energy or measured
 * value over a time range for one position. The constructor stores the target worksheet, start
 * row, time bounds and report type, then calls analyzeTimerange to split the range into named
 * slots and build a label for the whole range. Subclasses implement execute to fill the sheet,
 * using the border helpers and looking up one value per slot through getValue and getCompValue.
 * Both historical providers must be set through their setters before any value is looked up.
 */
package de.com.lanmelor.core;

import com.aspose.cells.Cells;
import com.aspose.cells.Worksheet;

import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;
import de.janitza.pasw.value.core.measure.api.IMeasureList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Only the start row, time bounds and report type are passed in, so a subclass gets its slots and
 * range label ready-made before its own constructor body runs.
 */
public abstract class AbstractEnreChart {

	/**
	 * Package-private and left null by the constructor, so they must be injected before getValue
	 * is reached.
	 */
	IHistoricalEnergyProvider					m_HistoricalEnergyProv;
	IHistoricalMeasuresProvider					m_HistoricalMeasuresProv;

	protected EnreReport.PositionDataHolder		m_Position;
	protected Worksheet							m_Worksheet;
	protected Cells								m_Cells;

	/**
	 * Row on the worksheet where the subclass begins writing, passed in from the caller.
	 */
	protected int								m_RowId;

	protected long								m_Start;
	protected long								m_End;
	/**
	 * Selects the slot granularity in analyzeTimerange, where the codes are 1 to 5. Any other
	 * value leaves m_TimerangeName and m_TimerangeHelper null.
	 */
	protected int								m_ReportType;
	protected String							m_TimerangeName;
	protected TimerangeHelper					m_TimerangeHelper;

	/**
	 * analyzeTimerange runs last because it reads m_Start, m_End and m_ReportType, which must
	 * already be assigned.
	 */
	protected AbstractEnreChart(final EnreReport.PositionDataHolder position, final Worksheet worksheet, final int rowId, final long start, final long end, final int reportType) {
		m_Position = position;
		m_Worksheet = worksheet;
		m_Cells = worksheet.getCells();
		m_RowId = rowId;
		m_Start = start;
		m_End = end;
		m_ReportType = reportType;

		analyzeTimerange();
	}

	/**
	 * Draws the chart with its table.
	 */
	public abstract void execute() throws Exception;

	/**
	 * Final, so subclasses can't change how the slots are built. Each branch builds a new
	 * TimerangeHelper, cuts it into slots and then names each slot from its start time.
	 */
	protected final void analyzeTimerange() {
		Calendar calStart = Calendar.getInstance();
		calStart.setTimeInMillis(m_Start);
		Calendar calEnd = Calendar.getInstance();
		calEnd.setTimeInMillis(m_End);

		// report types: 5 = year, 4 = quarter, 3 = month, 2 = week, 1 = day
		if (m_ReportType == 5) {
			m_TimerangeName = getYearBez(calStart, calEnd);
			m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
			// Year reports get one slot per month, and each slot is named with the full month name
			// in the default locale.
			m_TimerangeHelper.createSlotsByMonth();

			DateFormat sdf = new SimpleDateFormat("MMMM", Locale.getDefault());
			for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
				tdh.m_Name = sdf.format(new Date(tdh.m_TrStart));
			}
		}
		else if (m_ReportType == 4) {
			// Quarter slots are weekly and get no m_Name here, unlike the other report types.
			m_TimerangeName = getQuarterBez(calStart, calEnd);
			m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
			m_TimerangeHelper.createSlotsByWeek();
		}
		else if (m_ReportType == 3) {
			m_TimerangeName = getMonthBez(calStart, calEnd);
			m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
			// Month and week reports both use daily slots named like "05. March" through the "dd.
			// MMMM" pattern.
			m_TimerangeHelper.createSlotsByDay();

			DateFormat sdf = new SimpleDateFormat("dd. MMMM", Locale.getDefault());
			for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
				tdh.m_Name = sdf.format(new Date(tdh.m_TrStart));
			}
		}
		else if (m_ReportType == 2) {
			m_TimerangeName = getWeekBez(calStart, calEnd);
			m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
			m_TimerangeHelper.createSlotsByDay();

			DateFormat sdf = new SimpleDateFormat("dd. MMMM", Locale.getDefault());
			for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
				tdh.m_Name = sdf.format(new Date(tdh.m_TrStart));
			}
		}
		else if (m_ReportType == 1) {
			m_TimerangeName = getDayBez(calStart, calEnd);
			m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
			// Day reports use hourly slots named by their two-digit hour, for example "07".
			m_TimerangeHelper.createSlotsByHour();
			DateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
			for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
				tdh.m_Name = sdf.format(new Date(tdh.m_TrStart));
			}
		}
	}

	protected String getQuarterBez(final Calendar calStart, final Calendar calEnd) {
		// Calendar.MONTH is zero-based, so integer division by 3 plus 1 gives the quarter. Month
		// index 4 gives 4 / 3 + 1 = 2, so the label reads "Q2" followed by the year.
		int quarterStart = (calStart.get(Calendar.MONTH) / 3) + 1;
		int quarterEnd = (calEnd.get(Calendar.MONTH) / 3) + 1;
		int year = calStart.get(Calendar.YEAR);

		if (quarterStart == quarterEnd) {
			return "Q" + quarterStart + " " + year;
		}
		else {
			// When the quarters differ, both ends carry their own year, taken from their own
			// calendar.
			return "Q" + quarterStart + " " + year + "/Q" + quarterEnd + " " + calEnd.get(Calendar.YEAR);
		}
	}

	protected String getYearBez(final Calendar calStart, final Calendar calEnd) {
		int yyyyStart = calStart.get(Calendar.YEAR);
		int yyyyEnd = calEnd.get(Calendar.YEAR);

		if (yyyyStart == yyyyEnd) {
			return String.valueOf(yyyyStart);
		}
		else {
			return String.valueOf(yyyyStart) + "/" + String.valueOf(yyyyEnd);
		}
	}

	protected String getMonthBez(final Calendar calStart, final Calendar calEnd) {
		SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM yyyy", Locale.getDefault());

		// Only the month field decides between one label and a start/end pair.
		if (calStart.get(Calendar.MONTH) == calEnd.get(Calendar.MONTH)) {
			return sdfMonth.format(calStart.getTime());
		}
		else {
			return sdfMonth.format(calStart.getTime()) + "/" + sdfMonth.format(calEnd.getTime());
		}
	}

	protected String getWeekBez(final Calendar calStart, final Calendar calEnd) {
		// The leading space separates the week number from the localized prefix supplied by
		// Bundle, and "YYYY" is the week-based year.
		SimpleDateFormat sdfWeek = new SimpleDateFormat(" w YYYY", Locale.getDefault());

		if (calStart.get(Calendar.WEEK_OF_YEAR) == calEnd.get(Calendar.WEEK_OF_YEAR)) {
			return Bundle.Enre_Timerange_WeekOfYear() + sdfWeek.format(calStart.getTime());
		}
		else {
			return Bundle.Enre_Timerange_WeekOfYear() + sdfWeek.format(calStart.getTime()) + "/" + Bundle.Enre_Timerange_WeekOfYear() + sdfWeek.format(calEnd.getTime());
		}
	}

	protected String getDayBez(final Calendar calStart, final Calendar calEnd) {
		SimpleDateFormat sdfDay = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());

		// Compares day-of-year only, so a single date is printed when both ends share that field.
		if (calStart.get(Calendar.DAY_OF_YEAR) == calEnd.get(Calendar.DAY_OF_YEAR)) {
			return sdfDay.format(calStart.getTime());
		}
		else {
			return sdfDay.format(calStart.getTime()) + "/" + sdfDay.format(calEnd.getTime());
		}
	}

	/**
	 * height and width are offsets, because both loops include their end. A call with height 2
	 * therefore styles rows rowId to rowId + 2, which is three rows, on both side columns.
	 */
	protected void drawBorderRectangle(final int rowId, final int colId, final int height, final int width) {

		// draw vertical borders
		for (int i = rowId; i <= rowId + height; i++) {
			m_Cells.get(i, colId).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_LEFT_STYLE), true);
			m_Cells.get(i, colId + width).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_RIGHT_STYLE), true);
		}

		// draw horizontal borders
		for (int i = colId; i <= colId + width; i++) {
			m_Cells.get(rowId, i).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_TOP_STYLE), true);
			m_Cells.get(rowId + height, i).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_BOTTOM_STYLE), true);
		}
	}

	/**
	 * Styles width + 1 cells in the row, from colId to colId + width inclusive.
	 */
	protected void drawBorderBottom(final int rowId, final int colId, final int width) {

		// draw horizontal borders
		for (int i = colId; i <= colId + width; i++) {
			m_Cells.get(rowId, i).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_BOTTOM_STYLE), true);
		}
	}

	protected void drawBorderLeft(final int rowId, final int colId, final int height) {

		// draw vertical border
		for (int i = rowId; i <= rowId + height; i++) {
			m_Cells.get(i, colId).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_LEFT_STYLE), true);
		}
	}

	public void setHistoricalEnergyProvider(final IHistoricalEnergyProvider prov) {
		m_HistoricalEnergyProv = prov;
	}

	public void setHistoricalMeasuresProvider(final IHistoricalMeasuresProvider prov) {
		m_HistoricalMeasuresProv = prov;
	}

	/**
	 * With no reference set, the energy is queried first, and the average of the measured values
	 * is used only when the energy comes back NaN. When m_ReferenceIValue is non-null, no provider
	 * is queried and the result stays 0.
	 */
	private double getValue(final long start, final long end) {
		double value = 0;
		IMeasureList ml = null;

		// no reference => just get value
		if (m_Position.m_ReferenceIValue == null)
		{
			// Both bounds are multiplied by 1,000,000 before they go to the providers, for the
			// energy call and the measure calls alike.
			value = m_HistoricalEnergyProv.getEnergy(m_Position.m_MeasureIValue, start * 1000000, end * 1000000);
			if (Double.isNaN(value)) {
				ml = m_HistoricalMeasuresProv.getValues(m_Position.m_MeasureIValue, start * 1000000, end * 1000000);
				// An empty measure list skips averaging and leaves value as NaN, which the next
				// check turns into 0.
				if (ml.size() > 0) {
					value = EnreReport.getValidAvgValue(ml, start * 1000000, end * 1000000);
				}
			}
			if (Double.isNaN(value)) {
				value = 0d;
			}
			// The result is divided by the position's unit conversion factor and then made
			// non-negative.
			value = Math.abs(value / EnreReport.getConversionForUnit(m_Position.m_Unit));
		}
		return value;
	}

	public double getValue(final TimerangeHelper.TimerangeDataHolder tdh) {
		return getValue(tdh.m_TrStart, tdh.m_TrEnd);
	}

	/**
	 * Same lookup as getValue, but over the slot's comparison bounds instead of its own range.
	 */
	protected double getCompValue(final TimerangeHelper.TimerangeDataHolder tdh) {
		return getValue(tdh.m_TrCompStart, tdh.m_TrCompEnd);
	}
}
