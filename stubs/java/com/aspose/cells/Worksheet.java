// Stand-in for Aspose.Cells: a worksheet with cells, page setup, links, pictures, data bars and charts.
package com.aspose.cells;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.DataFormatter;

public class Worksheet {

    static final int ROW_PX = 17;       // every row is 12.75 pt high
    static final int COLUMN_PX = 64;    // width of a column without its own width

    final Workbook m_Workbook;
    String m_Name;
    final Cells m_Cells = new Cells(this);
    final PageSetup m_PageSetup = new PageSetup();
    final HyperlinkCollection m_Hyperlinks = new HyperlinkCollection();
    final PictureCollection m_Pictures = new PictureCollection();
    final ConditionalFormattingCollection m_ConditionalFormattings = new ConditionalFormattingCollection();
    final ChartCollection m_Charts = new ChartCollection(this);
    final TreeMap<Integer, Integer> m_ColumnWidths = new TreeMap<>();   // pixels
    boolean m_ShowGridlines = true;
    String m_ActiveCell = "A1";

    Worksheet(Workbook workbook, String name) {
        m_Workbook = workbook;
        m_Name = name;
    }

    public Cells getCells() {
        return m_Cells;
    }

    /** Takes cells, merged areas, column widths and page setup of a sheet, also from another workbook. */
    public void copy(Worksheet source) {
        // Pictures, charts, links and conditional formats of this sheet stay as they were, whereas
        // Aspose's copy also takes them from the source.
        m_Cells.m_Rows.clear();
        m_Cells.m_Merges.clear();
        m_Cells.copyRows(source.m_Cells, 0, 0, source.m_Cells.lastRow() + 1);
        m_ColumnWidths.clear();
        m_ColumnWidths.putAll(source.m_ColumnWidths);
        m_PageSetup.copy(source.m_PageSetup);
        m_ShowGridlines = source.m_ShowGridlines;
    }

    public PageSetup getPageSetup() {
        return m_PageSetup;
    }

    public HyperlinkCollection getHyperlinks() {
        return m_Hyperlinks;
    }

    public PictureCollection getPictures() {
        return m_Pictures;
    }

    public ConditionalFormattingCollection getConditionalFormattings() {
        return m_ConditionalFormattings;
    }

    public ChartCollection getCharts() {
        return m_Charts;
    }

    public Workbook getWorkbook() {
        return m_Workbook;
    }

    public void setActiveCell(String cellName) {
        m_ActiveCell = cellName;
    }

    int columnPx(int column) {
        return m_ColumnWidths.getOrDefault(column, COLUMN_PX);
    }

    /** Left edge in pixels of each column 0..count. */
    int[] columnX(int count) {
        int[] x = new int[count + 1];
        for (int c = 0; c < count; c++) {
            x[c + 1] = x[c] + columnPx(c);
        }
        return x;
    }

    /** The pictures and the charts (drawn now from the cells), each with its top-left cell and size in pixels. */
    List<Picture> drawings(DataFormatter formatter) {
        List<Picture> list = new ArrayList<>(m_Pictures.m_List);
        for (Chart chart : m_Charts.m_List) {
            list.add(chart.draw(formatter));
        }
        return list;
    }

    int lastRow() {
        int last = m_Cells.lastRow();
        for (Picture p : m_Pictures.m_List) {
            last = Math.max(last, p.m_Row + (p.m_Height - 1) / ROW_PX);
        }
        for (Chart chart : m_Charts.m_List) {
            last = Math.max(last, chart.m_LastRow);
        }
        return last;
    }

    static class Picture {

        final int m_Row;
        final int m_Column;
        final BufferedImage m_Image;
        final int m_Width;      // shown size in pixels
        final int m_Height;

        Picture(int row, int column, BufferedImage image, int width, int height) {
            m_Row = row;
            m_Column = column;
            m_Image = image;
            m_Width = width;
            m_Height = height;
        }
    }

    public static class PictureCollection {

        final List<Picture> m_List = new ArrayList<>();

        /** Adds a picture at its natural size with its top-left corner at the cell; reads the stream now. */
        public int add(int upperLeftRow, int upperLeftColumn, InputStream stream) throws IOException {
            // Only formats ImageIO can read are taken, so EMF or WMF pictures throw here, though
            // Aspose accepts them.
            BufferedImage image = ImageIO.read(stream);
            if (image == null) {
                throw new IOException("Unknown picture format");
            }
            m_List.add(new Picture(upperLeftRow, upperLeftColumn, image, image.getWidth(), image.getHeight()));
            return m_List.size() - 1;
        }
    }

    public static class ConditionalFormattingCollection {

        final List<FormatConditionCollection> m_List = new ArrayList<>();

        public int add() {
            m_List.add(new FormatConditionCollection());
            return m_List.size() - 1;
        }

        public FormatConditionCollection get(int index) {
            return m_List.get(index);
        }
    }

    public static class ChartCollection {

        final Worksheet m_Sheet;
        final List<Chart> m_List = new ArrayList<>();

        ChartCollection(Worksheet sheet) {
            m_Sheet = sheet;
        }

        /** Adds a column chart (the only type drawn) from the top-left of the first cell to the top-left of the second. */
        public int add(int type, int upperLeftRow, int upperLeftColumn, int lowerRightRow, int lowerRightColumn) {
            // The type is ignored here, while Aspose creates a chart of the given type.
            m_List.add(new Chart(m_Sheet, upperLeftRow, upperLeftColumn, lowerRightRow, lowerRightColumn));
            return m_List.size() - 1;
        }

        public Chart get(int index) {
            return m_List.get(index);
        }
    }
}
