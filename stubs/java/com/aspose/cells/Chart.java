// Stand-in for Aspose.Cells: a clustered column chart, drawn as a picture from its cells' values.
package com.aspose.cells;

import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.util.CellRangeAddress;

public class Chart {

    static final int SCALE = 2;     // drawn at twice the shown size, for print
    /**
     * These two fixed series colours are used whenever a point has no colour of its own, whereas
     * Aspose.Cells takes default series colours from the workbook theme.
     */
    static final Color[] SERIES_COLORS = {Color.fromArgb(39, 106, 137), Color.fromArgb(102, 102, 102)};

    final Worksheet m_Sheet;
    final int m_FirstRow;
    final int m_FirstColumn;
    final int m_LastRow;            // the chart ends at the top of the row after this one
    final int m_EndColumn;          // the chart ends at the left edge of this column
    final ChartArea m_ChartArea = new ChartArea();
    final ChartArea m_PlotArea = new ChartArea();
    final Axis m_CategoryAxis = new Axis();
    final SeriesCollection m_Series = new SeriesCollection();

    Chart(Worksheet sheet, int upperLeftRow, int upperLeftColumn, int lowerRightRow, int lowerRightColumn) {
        m_Sheet = sheet;
        m_FirstRow = upperLeftRow;
        m_FirstColumn = upperLeftColumn;
        m_LastRow = lowerRightRow - 1;
        m_EndColumn = lowerRightColumn;
    }

    /** Nothing to do: the chart is drawn without a legend. */
    public void setShowLegend(boolean show) {
    }

    public ChartArea getChartArea() {
        return m_ChartArea;
    }

    public ChartArea getPlotArea() {
        return m_PlotArea;
    }

    public Axis getCategoryAxis() {
        return m_CategoryAxis;
    }

    public SeriesCollection getNSeries() {
        return m_Series;
    }

    /** Nothing to do: the values are read from the cells when the chart is drawn. */
    public void calculate() {
    }

    /** Draws the chart (no legend, text categories) from the current cell values. */
    Worksheet.Picture draw(DataFormatter formatter) {
        int[] x = m_Sheet.columnX(m_EndColumn);
        int width = x[m_EndColumn] - x[m_FirstColumn];
        int height = (m_LastRow + 1 - m_FirstRow) * Worksheet.ROW_PX;
        List<String> categories = new ArrayList<>();
        for (Cell cell : cells(m_Series.m_Categories)) {
            categories.add(cell == null ? "" : cell.getText(formatter));
        }
        double max = 0;
        List<Double[]> values = new ArrayList<>();
        for (Series series : m_Series.m_List) {
            List<Cell> cells = cells(series.m_Values);
            Double[] v = new Double[cells.size()];
            for (int i = 0; i < v.length; i++) {
                v[i] = cells.get(i) != null && cells.get(i).m_Value instanceof Double ? (Double) cells.get(i).m_Value : null;
                max = v[i] == null ? max : Math.max(max, v[i]);
            }
            values.add(v);
            while (categories.size() < v.length) {
                categories.add("");
            }
        }
        // value axis: 4 to 10 steps of 1, 2 or 5 times a power of ten
        double raw = (max > 0 ? max : 1) / 5;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude <= 1 ? magnitude : raw / magnitude <= 2 ? 2 * magnitude
                : raw / magnitude <= 5 ? 5 * magnitude : 10 * magnitude;
        int steps = (int) Math.ceil((max > 0 ? max : 1) / step - 1e-9);
        NumberFormat tickFormat = NumberFormat.getNumberInstance(m_Sheet.m_Workbook.m_Settings.m_Locale);

        BufferedImage image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.scale(SCALE, SCALE);
        g.setColor(color(m_ChartArea.m_Area.m_Color, Color.getWhite()));
        g.fillRect(0, 0, width, height);
        g.setColor(color(m_ChartArea.m_Border.m_Color, Color.getBlack()));
        g.drawRect(0, 0, width - 1, height - 1);
        Font font = m_ChartArea.m_Font;
        g.setFont(new java.awt.Font(font.m_Name, font.m_Bold ? java.awt.Font.BOLD : java.awt.Font.PLAIN, 1)
                .deriveFont(font.m_Size * 96f / 72f));
        g.setStroke(new BasicStroke(1f));
        FontMetrics fm = g.getFontMetrics();

        int labelWidth = 0;
        for (int i = 0; i <= steps; i++) {
            labelWidth = Math.max(labelWidth, fm.stringWidth(tickFormat.format(i * step)));
        }
        int categoryWidth = 0;
        for (String c : categories) {
            categoryWidth = Math.max(categoryWidth, fm.stringWidth(c));
        }
        int left = labelWidth + 12;
        int right = width - 8;
        int top = 8 + fm.getAscent() / 2;
        double slot = (double) (right - left) / Math.max(1, categories.size());
        boolean rotate = categoryWidth > slot - 4;
        int bottom = height - 6 - (rotate ? categoryWidth : fm.getHeight());

        g.setColor(color(m_PlotArea.m_Area.m_Color, Color.getWhite()));
        g.fillRect(left, top, right - left, bottom - top);
        for (int i = 0; i <= steps; i++) {
            int y = bottom - (int) Math.round((double) i * (bottom - top) / steps);
            g.setColor(new java.awt.Color(217, 217, 217));
            g.drawLine(left, y, right, y);
            g.setColor(font.m_Color.toAwt());
            String label = tickFormat.format(i * step);
            g.drawString(label, left - 6 - fm.stringWidth(label), y + fm.getAscent() / 2 - 1);
        }
        double scale = (bottom - top) / (steps * step);
        double barWidth = slot * 0.7 / Math.max(1, values.size());
        for (int s = 0; s < values.size(); s++) {
            List<Point> points = m_Series.m_List.get(s).m_Points.m_List;
            for (int i = 0; i < values.get(s).length; i++) {
                if (values.get(s)[i] != null) {
                    int h = (int) Math.round(Math.max(0, values.get(s)[i]) * scale);
                    int bx = (int) Math.round(left + i * slot + slot * 0.15 + s * barWidth);
                    g.setColor(color(points.get(i).m_Area.m_Color, SERIES_COLORS[s % SERIES_COLORS.length]));
                    g.fillRect(bx, bottom - h, Math.max(1, (int) Math.round(barWidth)), h);
                }
            }
        }
        g.setColor(new java.awt.Color(134, 134, 134));
        g.drawLine(left, bottom, right, bottom);
        g.setColor(font.m_Color.toAwt());
        for (int i = 0; i < categories.size(); i++) {
            String c = categories.get(i);
            double center = left + (i + 0.5) * slot;
            if (rotate) {
                Graphics2D r = (Graphics2D) g.create();
                r.translate(center + fm.getAscent() / 2.0 - 1, bottom + 4 + fm.stringWidth(c));
                r.rotate(-Math.PI / 2);
                r.drawString(c, 0, 0);
                r.dispose();
            } else {
                g.drawString(c, (float) (center - fm.stringWidth(c) / 2.0), bottom + 3 + fm.getAscent());
            }
        }
        g.dispose();
        return new Worksheet.Picture(m_FirstRow, m_FirstColumn, image, width, height);
    }

    private static java.awt.Color color(Color color, Color fallback) {
        return (color == null ? fallback : color).toAwt();
    }

    /** The cells of a range of the chart's sheet, in order (null where there is none). */
    private List<Cell> cells(String area) {
        List<Cell> list = new ArrayList<>();
        if (area != null) {
            CellRangeAddress range = CellRangeAddress.valueOf(area);
            for (int r = range.getFirstRow(); r <= range.getLastRow(); r++) {
                for (int c = range.getFirstColumn(); c <= range.getLastColumn(); c++) {
                    list.add(m_Sheet.m_Cells.find(r, c));
                }
            }
        }
        return list;
    }

    public static class ChartArea {

        final Area m_Area = new Area();
        final ChartLine m_Border = new ChartLine();
        final Font m_Font = new Font();

        public Area getArea() {
            return m_Area;
        }

        public ChartLine getBorder() {
            return m_Border;
        }

        public Font getFont() {
            return m_Font;
        }
    }

    public static class Area {

        Color m_Color = null;

        public void setForegroundColor(Color color) {
            m_Color = color;
        }
    }

    public static class ChartLine {

        Color m_Color = null;

        public void setColor(Color color) {
            m_Color = color;
        }
    }

    public static class Axis {

        /** Nothing to do: only text categories are drawn. */
        public void setCategoryType(int type) {
        }
    }

    public static class Series {

        final String m_Values;
        final ChartPointCollection m_Points = new ChartPointCollection();

        Series(String area) {
            m_Values = area;
            for (int i = CellRangeAddress.valueOf(area).getNumberOfCells(); i > 0; i--) {
                m_Points.m_List.add(new Point());
            }
        }

        public ChartPointCollection getPoints() {
            return m_Points;
        }
    }

    public static class ChartPointCollection {

        final List<Point> m_List = new ArrayList<>();

        public int getCount() {
            return m_List.size();
        }

        public Point get(int index) {
            return m_List.get(index);
        }
    }

    public static class Point {

        final Area m_Area = new Area();

        public Area getArea() {
            return m_Area;
        }
    }
}
