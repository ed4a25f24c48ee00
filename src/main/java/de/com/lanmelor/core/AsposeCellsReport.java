/*
 * Builds spreadsheet, PDF or HTML reports with Aspose.Cells and supplies helpers that concrete
 * reports share. A subclass implements execute, calls openWorkbook first to get m_Workbook (loaded
 * from the existing output file or newly created, plus an optional template in m_Template), fills
 * worksheets, then calls closeWorkbook to write the file in the format chosen from the output
 * file's extension. Static helpers resolve device metadata, number formats, month and day names
 * and week starts. Row-paging helpers split rows into pages of m_RowsPerPage, and measure-list
 * helpers keep or pick points by how they overlap a start/end window.
 */
package de.com.lanmelor.core;

import com.aspose.cells.CellsHelper;
import com.aspose.cells.DateTime;
import com.aspose.cells.Encoding;
import com.aspose.cells.HtmlSaveOptions;
import com.aspose.cells.PdfSaveOptions;
import com.aspose.cells.PdfSecurityOptions;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;

import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.format.core.format.api.specs.IDecimalFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;

/**
 * Keeps the open workbook and template as shared state between openWorkbook, the subclass's
 * execute work and closeWorkbook, so these must run in that order on one instance.
 */
public abstract class AsposeCellsReport implements ReportConst
{
    protected final Project                      m_Project;
    protected FileAction                         m_FileAction;
    protected String                             m_OutputFilename;
    protected final IValueFormatContextProvider  m_ValueFormatContextProv;
    protected final IFloatFormatFactory          m_FloatFormatFac;
    protected final IValueNameFormatterFactory   m_ValueNameFormatterFac;
    protected Workbook                           m_Workbook;
    protected Workbook                           m_Template;
    /**
     * Page height in rows used by every paging helper; a value of zero makes their division and
     * modulo throw ArithmeticException.
     */
    protected int                                m_RowsPerPage = T_P_ROWS_PER_PAGE;

    /**
     * The value-format and value-name services come from the project's lookup, while the float
     * format factory comes from the global default lookup; any of them may be null if nothing is
     * registered.
     */
    AsposeCellsReport(Project project, final String outputFilename, FileAction fileAction)
    {
        m_Project                  = project;
        m_FileAction               = fileAction;
        m_OutputFilename           = outputFilename;
        m_Workbook                 = null;
        m_Template                 = null;
        m_ValueFormatContextProv   = m_Project.getLookup().lookup(IValueFormatContextProvider.class);
        m_FloatFormatFac           = Lookup.getDefault().lookup(IFloatFormatFactory.class);
        m_ValueNameFormatterFac    = m_Project.getLookup().lookup(IValueNameFormatterFactory.class);
    }

    /**
     * Creates the report for the given values.
     */
    public abstract void execute(List<IValue> values) throws Exception;

    protected void openWorkbook() throws Exception
    {
        openWorkbook(null,false);
    }

    protected void openWorkbook(String template) throws Exception
    {
        openWorkbook(template,false);
    }

    /**
     * With FileAction.Modify and an existing output file, that file becomes the base workbook, so
     * new sheets are appended to it; otherwise a blank workbook is used. The template, if given,
     * is read as a classpath resource relative to this class and kept separately in m_Template.
     * Both streams are closed in the finally block even if loading fails.
     */
    protected void openWorkbook(String template, boolean largeOutputFile) throws Exception
    {
        InputStream appendStream     = null;
        InputStream templateStream   = null;

        try
        {
            if ( m_FileAction.equals(FileAction.Modify) )
            {
                File appendFile = FileSystems.getDefault().getPath(m_OutputFilename).toFile();
                if ( appendFile.exists() )
                {
                    appendStream = new FileInputStream(appendFile);
                    m_Workbook   = new Workbook(appendStream);
                }
            }

            if ( template != null )
            {
                templateStream = getClass().getResourceAsStream(template);
                m_Template     = new Workbook(templateStream);
            }

        }
        finally
        {
            if ( appendStream != null )
            {
                appendStream.close();
            }
            if ( templateStream != null )
            {
                templateStream.close();
            }
        }

        // A new Aspose workbook starts with one default sheet; removing it leaves an empty
        // workbook so subclasses add only their own sheets.
        if ( m_Workbook == null )
        {
            m_Workbook = new Workbook();
            m_Workbook.getWorksheets().removeAt(0);
        }

        if ( largeOutputFile )
        {
            m_Workbook.getSettings().setMemorySetting(1); // memory preference
        }
        
        m_Workbook.getSettings().setLocale(Locale.getDefault());

        // The save format follows the output extension and is read back in closeWorkbook; any
        // other extension throws here, after m_Workbook has already been set.
        if ( m_OutputFilename.endsWith(".xls") )
        {
            m_Workbook.setFileFormat(5); // Excel 97-2003
        }
        else if ( m_OutputFilename.endsWith(".xlsx") )
        {
            m_Workbook.setFileFormat(6); // XLSX
        }
        else if ( m_OutputFilename.endsWith(".pdf") )
        {
            m_Workbook.setFileFormat(13); // PDF
        }
        else if ( m_OutputFilename.endsWith(".html") )
        {
            m_Workbook.setFileFormat(12); // HTML
        }
        else
        {
            throw new Exception("File type is not supported!");
        }
    }

    /**
     * Requires a prior openWorkbook; without it m_Workbook is null and an IOException is thrown
     * before touching the file.
     */
    public void closeWorkbook() throws Exception
    {
        if ( m_Workbook == null )
        {
            throw new IOException("General error");
        }

        File                   file   = FileSystems.getDefault().getPath(m_OutputFilename).toFile();
        // With FileAction.Override an existing file is deleted first, and a failed delete aborts
        // with an IOException naming the file.
        if ( m_FileAction.equals(FileAction.Override) && file.exists() )
        {
            if ( !file.delete() )
            {
                throw new IOException(String.format("Error deleting file %s", file.getAbsolutePath()));
            }
        }

        // Formulas are recalculated before saving so stored results match the filled cells, and
        // every sheet's cursor plus the active sheet are reset so the file opens at the first
        // sheet's top-left cell.
        m_Workbook.calculateFormula();
        for (int i = 0; i < m_Workbook.getWorksheets().getCount(); i++)
        {
            m_Workbook.getWorksheets().get(i).setActiveCell("A1");
        }
        m_Workbook.getWorksheets().setActiveSheetIndex(0);

        try ( FileOutputStream out = new FileOutputStream(file) )
        {
            if ( m_Workbook.getFileFormat() == 6 )
            {
                m_Workbook.save(out,6);
            }
            else if ( m_Workbook.getFileFormat() == 5 )
            {
                m_Workbook.save(out,5);
            }
            else if ( m_Workbook.getFileFormat() == 13 )
            {
                PdfSecurityOptions pdfSecurityOptions = new PdfSecurityOptions();
                pdfSecurityOptions.setPrintPermission(true);
                pdfSecurityOptions.setFillFormsPermission(false);
                pdfSecurityOptions.setFullQualityPrintPermission(true);
                pdfSecurityOptions.setOwnerPassword("");
                pdfSecurityOptions.setUserPassword("");

                PdfSaveOptions pdfSaveOptions = new PdfSaveOptions();
                pdfSaveOptions.setCreatedTime(DateTime.getNow());
                pdfSaveOptions.setSecurityOptions(pdfSecurityOptions);
                m_Workbook.save(out,pdfSaveOptions);
            }
            else if ( m_Workbook.getFileFormat() == 12 )
            {
                HtmlSaveOptions htmlSaveOptions = new HtmlSaveOptions(12);

                htmlSaveOptions.setEncoding(Encoding.getUTF8());
                htmlSaveOptions.setExportImagesAsBase64(true);
                htmlSaveOptions.getImageOptions().setTransparent(true);
                htmlSaveOptions.setExportDataOptions(255);
                htmlSaveOptions.setExportHiddenWorksheet(false);
                htmlSaveOptions.setHiddenColDisplayType(0);
                htmlSaveOptions.setHiddenRowDisplayType(0);
                htmlSaveOptions.setPresentationPreference(true);

                // Strips the five characters of ".html" so attached images and sheets go into a
                // folder named after the report, e.g. "/tmp/r.html" uses "/tmp/r".
                String dir = m_OutputFilename.substring(0,m_OutputFilename.length() - 5);
                htmlSaveOptions.setCreateDirectory(true);
                htmlSaveOptions.setAttachedFilesDirectory(dir);

                m_Workbook.save(out,htmlSaveOptions);

                // Aspose writes the attached-file links with the absolute folder path; this
                // rewrite makes them relative to the HTML file.
                fixHtmlOutputLinks();

            }
        }
    }/* end of closeWorkbook */

    /**
     * Removes the output file's directory prefix from every line of the saved HTML. For
     * "/tmp/out/r.html" the prefix is "/tmp/out/", so a link "/tmp/out/r/img.png" becomes
     * "r/img.png".
     */
    private void fixHtmlOutputLinks()
    {
        String name = FileSystems.getDefault().getPath(m_OutputFilename).getFileName().toString();
        String path = m_OutputFilename.substring(0,m_OutputFilename.length() - name.length());

        replaceInFile(m_OutputFilename,path,"");
    }

    /**
     * Reads the whole file into memory, replaces every literal occurrence of search in each line
     * (Pattern.quote stops regex characters in paths from being interpreted), then writes the
     * lines back with println, so line endings become the platform's. Read and write errors are
     * swallowed.
     */
    private void replaceInFile( String fileName, String search, String replace )
    {
        List<String> lines = new ArrayList<>();

        try (BufferedReader in = new BufferedReader(new FileReader(fileName, StandardCharsets.UTF_8)))
        {
            String line = in.readLine();

            while (line != null)
            {
                lines.add(line.replaceAll(Pattern.quote(search),replace));
                line = in.readLine();
            }
        }
        catch (FileNotFoundException ex)
        {
        }
        catch (IOException ex)
        {
        }

        try (PrintWriter out = new PrintWriter(fileName, StandardCharsets.UTF_8))
        {
            for (String l : lines)
            {
                out.println(l);
            }
        }
        catch (IOException ex)
        {
        }
    }

    /**
     * Follows value, device tag, device, then DeviceInformation; if any step is missing the
     * placeholder "Dev?" is returned instead of throwing.
     */
    public static String getDeviceName( IValue val )
    {
        return val.lookup(IDeviceTag.class)
                  .map(IDeviceTag::getDevice)
                  .map(d -> d.getLookup().lookup(DeviceInformation.class))
                  .map(DeviceInformation::getName)
                  .orElse("Dev?");
    }

    public static String getDeviceDescription( IValue val )
    {
        return val.lookup(IDeviceTag.class)
                  .map(IDeviceTag::getDevice)
                  .map(d -> d.getLookup().lookup(DeviceInformation.class))
                  .map(DeviceInformation::getDescription)
                  .orElse("Dev?");
    }

    /**
     * Returns 0 when the value carries no device tag or the device has no DeviceInformation.
     */
    public static int getDeviceId( IValue val )
    {
        return val.lookup(IDeviceTag.class)
                  .map(IDeviceTag::getDevice)
                  .map(d -> d.getLookup().lookup(DeviceInformation.class))
                  .map(DeviceInformation::getDeviceId)
                  .orElse(0);
    }

    /**
     * Changes the context it is given: when the scale range allows more than one prefix, the spec
     * is fixed to KILO. A range with exactly one entry is a preset and is returned unchanged. If
     * the context has no IScaleSpec, Optional.get throws NoSuchElementException.
     */
    public static SiPrefix useKiloOrPresetFixed( IFormatContext ctx )
    {
        Optional<IScaleSpec> scaleSpec = ctx.lookup(IScaleSpec.class);
        IScaleSpec           scSpec    = scaleSpec.get();
        EnumSet<SiPrefix>    scaleRange = scSpec.getScaleRange();
        int                  size      = scaleRange.size();//a single entry means a preset fixed prefix

        if ( size == 1 )
        {
            final List<SiPrefix> prefix = new ArrayList<>(1);

            scaleRange.forEach(new Consumer<SiPrefix>()
            {
                @Override
                public void accept( SiPrefix t )
                {
                    prefix.add(t);
                }
            });

            return prefix.get(0);
        }
        else
        {
            scSpec.setFixedScale(SiPrefix.KILO);
            return SiPrefix.KILO;
        }
    }

    /**
     * Builds an Excel number format from the context's minimum fraction digits, using 3 when no
     * decimal spec exists. For example 2 digits with separators gives "#,##0.00", and 0 digits
     * without separators gives "0" with no decimal point.
     */
    public static String getCustomCellFormat( IFormatContext ctx, boolean showThousandSeparator )
    {
        int           decimalPlaces = ctx.lookup(IDecimalFormatSpec.class).map(IDecimalFormatSpec::getMinimumFractionDigits).orElse(3);
        StringBuilder sb            = showThousandSeparator ? new StringBuilder("#,##0") : new StringBuilder("0");

        if ( decimalPlaces > 0 ) sb.append(".");
        for (int i = 0 ; i < decimalPlaces ; i++)
        {
            sb.append("0");
        }
        return sb.toString();
    }

    /**
     * monthId uses Calendar's zero-based months. The day is set to 1 before the month so that on,
     * say, the 31st, choosing a shorter month does not roll over into the next month.
     */
    public static String getMonthName( int monthId )
    {
        DateFormat sdf      = new SimpleDateFormat("MMMM",Locale.getDefault());
        Calendar   calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.MONTH,monthId);

        return sdf.format(calendar.getTime());
    }

    /**
     * dayId is a Calendar.DAY_OF_WEEK constant; the date moves within the current week and only
     * its weekday name is formatted.
     */
    public static String getDayName( int dayId )
    {
        DateFormat sdf      = new SimpleDateFormat("EEEE",Locale.getDefault());
        Calendar   calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_WEEK,dayId);

        return sdf.format(calendar.getTime());
    }

    /**
     * Moves the given instant back to the Monday of its week while keeping the time of day.
     */
    public static Date getCalendarWeekStart( long startDate )
    {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(startDate);

        int day = calendar.get(Calendar.DAY_OF_WEEK);//Calendar.SUNDAY / Calendar.FRIDAY etc
        if ( day == Calendar.MONDAY )
        {
            //already the start of the week, no correction
        }
        else if ( day == Calendar.SUNDAY )
        {
            //go back to the preceding monday
            calendar.add(Calendar.DAY_OF_YEAR,-6);
        }
        else
        {
            // Equals (2 - day) % 7 and is never positive here because day runs from TUESDAY (3) to
            // SATURDAY (7): Tuesday gives -1 and Saturday gives -5, each landing on Monday.
            int offset = (7 - day - 5) % 7;//add offset for the rest depending on day of week
            calendar.add(Calendar.DAY_OF_YEAR,offset);
        }
        return calendar.getTime();
    }

    protected String getValueName( IValue val )
    {
        return m_ValueNameFormatterFac.forValue(Style.Long).format(val);
    }

    protected String getValueType( IValue val )
    {
        return m_ValueNameFormatterFac.forType(Style.Long).format(val);
    }

    /**
     * Formats a sample number with the value part hidden and the postfix part shown, so the
     * returned text is the unit with the prefix chosen by useKiloOrPresetFixed rather than the
     * number itself.
     */
    protected String getValueUnit( IValue val )
    {
        IFormatContext ctx =  m_ValueFormatContextProv.forValue(val);
        
        useKiloOrPresetFixed(ctx);
        
        ctx.lookup(IPartFormatSpec.class).ifPresent(x -> {
            x.setValuePartVisible(false);
            x.setPostfixPartVisible(true);
        });

        IFloatFormat floatFormat = m_FloatFormatFac.forContext(ctx);
        String       valueUnit   = floatFormat.format( 123.45f );
        return valueUnit;
    }

    /**
     * Returns a fresh context per value with the kilo or preset prefix already fixed, so cell
     * values and getValueUnit use the same scale.
     */
    public IFormatContext getFormatContext( IValue val )
    {
        IFormatContext ctx = m_ValueFormatContextProv.forValue(val);
        useKiloOrPresetFixed(ctx);
        return ctx;
    }

    /**
     * Inserts the text before the last dot, e.g. "report.xlsx" with "_2" becomes "report_2.xlsx";
     * a name without a dot makes substring throw.
     */
    protected void addOutputFilenameExtension( String extension )
    {
        int ext = m_OutputFilename.lastIndexOf(".");
        m_OutputFilename = m_OutputFilename.substring(0,ext) + extension + m_OutputFilename.substring(ext);
    }

    /**
     * Collapses double spaces and drops the characters : \ / ? * [ ], then truncates to 27
     * characters so a suffix of "#" plus up to three digits still fits in 31. A taken name is
     * tried with "#0" through "#999", and the method throws when all 1000 are used.
     */
    protected String getUniqueWorksheetName( String name ) throws Exception
    {
        name = name.replaceAll("  "," ");
        name = name.replaceAll("[:\\\\/?*\\[\\]]","");
        if ( name.length() > 27 ) name = name.substring(0,27).trim();
        if ( m_Workbook.getWorksheets().get(name) == null )
        {
            return name;
        }
        for (int k = 0 ; k < 1000 ; k++)
        {
            String temp = name + "#" + k;
            if ( m_Workbook.getWorksheets().get(temp) == null )
                return temp;
        }
        throw new Exception("Cannot create worksheet with unique name.");
    }

    protected void setRowsPerPage( int rows )
    {
        m_RowsPerPage = rows;
    }

    /**
     * Position of a row within its page, e.g. row 120 with 50 rows per page is row 20 of its page.
     */
    protected int getPageRowId( int rowId )
    {
        return (rowId % m_RowsPerPage);
    }

    /**
     * Returns the first row of the next page unless the row already starts a page. With 50 rows
     * per page, row 120 gives 150 and row 100 stays 100.
     */
    protected int getNextPageRowId( int rowId )
    {
        int pageId    = rowId / m_RowsPerPage;
        int pageRowId = rowId % m_RowsPerPage;

        if ( pageRowId == 0 )
        {
            return rowId;
        }
        else
        {
            return (pageId + 1) * m_RowsPerPage;
        }
    }

    /**
     * Same as above, but paging ignores the first hiddenRows rows, which are added back. With 50
     * rows per page and 5 hidden, row 120 counts as 115, page 2 offset 15, so 2 plus 1 times 50
     * plus 5 gives 155.
     */
    protected int getNextPageRowId( int rowId, int hiddenRows )
    {
        int pageId    = (rowId - hiddenRows) / m_RowsPerPage;
        int pageRowId = (rowId - hiddenRows) % m_RowsPerPage;

        if ( pageRowId == 0 )
        {
            return rowId;//normally no pagebreak
        }
        else
        {
            return (pageId + 1) * m_RowsPerPage + hiddenRows;
        }
    }

    /**
     * Compares page indexes by integer division; with 50 rows per page, rows 49 and 50 are on
     * different pages.
     */
    protected boolean isSamePage( int rowId1, int rowId2 )
    {
        return ((rowId1 / m_RowsPerPage) == (rowId2 / m_RowsPerPage));
    }

    /**
     * Decodes the Base64 image, scales it to fit the box, re-encodes it as PNG in memory and
     * anchors it at the given zero-based cell. ImageIO.read returns null for data it cannot read,
     * and scaling then throws.
     */
    protected void addBase64DataImageToWorksheet( Worksheet worksheet, int upperLeftRow, int upperLeftColumn, String logo, int width, int height ) throws IOException
    {
        try ( InputStream logoStream = new ByteArrayInputStream(Base64.getDecoder().decode(logo.getBytes())) )
        {
            BufferedImage image = ImageIO.read(logoStream);
            image = scaleExact(image,new Dimension(width,height));

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageIO.write(image,"png",baos);
            try ( InputStream pictureStream = new ByteArrayInputStream(baos.toByteArray()) )
            {
                worksheet.getPictures().add(upperLeftRow,upperLeftColumn,pictureStream);
            }
        }
    }

    /**
     * Fits the image inside d while keeping its aspect ratio by using the smaller axis factor. A
     * 200x100 image into 100x100 gives factors 0.5 and 1.0, so the result is 100x50; the ARGB
     * target keeps transparency.
     */
    protected BufferedImage scaleExact( BufferedImage img, Dimension d )
    {
        float sx     = (float) d.width / img.getWidth();
        float sy     = (float) d.height / img.getHeight();
        float factor = Math.min(sx,sy);
        int   w      = (int) (img.getWidth() * factor);
        int   h      = (int) (img.getHeight() * factor);
        BufferedImage  scaled     = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
        Graphics2D     g          = scaled.createGraphics();

        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img,0,0,w,h,null);
        g.dispose();

        return scaled;
    }

    /**
     * Zero-based indexes become an A1-style range, e.g. (0,0,2,1) gives "A1:B3".
     */
    public static String getAreaName( int row1, int col1, int row2, int col2 )
    {
        return CellsHelper.cellIndexToName(row1,col1) + ":" + CellsHelper.cellIndexToName(row2,col2);
    }
    
    /**
     * Starts from the window length and subtracts how far the point reaches outside it on either
     * side, then accepts at least half. Window 0..99 has full 100; a point from -30 to 50 gives
     * 100-30=70, so 0.7 is valid.
     */
    protected static boolean isMeasurePointValid(IMeasurePoint mp, long startDate, long endDate)
    {
        long full  = endDate - startDate + 1;
        long total = full;
        if(mp.getStartDate() < startDate)
        {
            total -= (startDate - mp.getStartDate());
        }
        if(mp.getEndDate() > endDate)
        {
            total -= (mp.getEndDate() - endDate);
        }
        double result =  ((double) total / (double) full);
        return (result >= 0.5d);
    }
    
    /**
     * If more than half of the first point's duration lies after startDate, the second point is
     * used instead when it exists. A point 0..100 with startDate 20 gives 80 > 50, so index 1 is
     * returned.
     */
    protected Optional<IMeasurePoint> getFirstMeasurePoint(IMeasureList ml, long startDate)
    {
        if(ml.isEmpty()) return Optional.empty();
        IMeasurePoint mpStart = ml.get(0);
        long timeStart        = mpStart.getEndDate() - startDate;
        long timeMP           = mpStart.getEndDate() - mpStart.getStartDate();
        if(timeStart > timeMP / 2 && ml.size() > 1)//more than half after the start date?
        {
            mpStart = ml.get(1);
        }
        return Optional.ofNullable(mpStart);
    }
    
    /**
     * If more than half of the last point's duration lies past endDate, the next-to-last point is
     * used when there is one. A point 0..100 with endDate 30 gives 70 > 50.
     */
    protected Optional<IMeasurePoint> getLastMeasurePoint(IMeasureList ml, long endDate)
    {
        if(ml.isEmpty()) return Optional.empty();
        int lastPoint = 0;
        if(ml.size() > 0)
        {
            lastPoint = ml.size() - 1;
        }
        IMeasurePoint mpEnd = ml.get(lastPoint);
        long timeEnd        = mpEnd.getEndDate() - endDate;
        long timeMP         = mpEnd.getEndDate() - mpEnd.getStartDate();
        if(timeEnd > timeMP / 2 && ml.size() > 1)//more than half past the end date?
        {
            mpEnd = ml.get(ml.size() - 2);
        }
        return Optional.ofNullable(mpEnd);        
    }
    
    /**
     * Mutates and returns the same list. Removals happen after the scan so the list is not changed
     * while forEach is walking it.
     */
    protected IMeasureList getValidMeasureList(IMeasureList ml, long startDate, long endDate)
    {
        List<IMeasurePoint> removeList = new ArrayList<>();
        ml.forEach(mp ->
        {
            if(!isMeasurePointValid(mp,startDate,endDate))
            {
                removeList.add(mp);
            }
        });
        removeList.forEach(removeMp -> { ml.remove(removeMp); });
        return ml;
    }

    /**
     * Starts from 0, so an empty list, no valid points or only negative maxima all yield 0.
     */
    protected static Double getValidMaxValue(IMeasureList ml, long startDate, long endDate)
    {
        if(ml.isEmpty()) return 0d;
        double maxValue = 0d;
        for (IMeasurePoint mp : ml)
        {
            if(isMeasurePointValid(mp, startDate, endDate) && mp.getMax() > maxValue)
            {
                maxValue = mp.getMax();
            }
        }
        return maxValue;        
    }
    
    /**
     * Empty lists and lists whose valid points have no average above 0 both yield 0.
     */
    protected static Double getValidAvgValue(IMeasureList ml, long startDate, long endDate)
    {
        if(ml.isEmpty()) return 0d;
        double avgValue = 0d;
        for (IMeasurePoint mp : ml)
        {
            if(isMeasurePointValid(mp, startDate, endDate) && mp.getAvg() > avgValue)
            {
                avgValue = mp.getAvg();
            }
        }
        return avgValue;        
    }   
}
