/*
 * Builds and drives a Swing settings form where the user edits a list of report positions held in
 * an IPositionsConfigurationItem: a table shows each position's cost centre, price bracket name
 * and measured value, and the controls beside it edit whichever row is selected. Table row indexes
 * are used directly as position indexes in the configuration item, so both lists must grow and
 * shrink together. Selecting a row starts a SwingWorker that loads the measured-value options, and
 * its done handler starts a second worker for reference-value options. While controls are filled
 * by code, the shared flag m_CobAddItem makes the item listener ignore events, and
 * m_FinishedMeasured and m_FinishedReference keep that flag set until both workers have finished.
 * setConfiguration must be called before the panel is used, and later changes in the configuration
 * item arrive through propertyChange as named events that refresh the affected rows and combo
 * boxes.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IPositionsConfigurationItem;
import de.janitza.pasw.value.core.api.IValue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.openide.util.Exceptions;

/**
 * This form is the settings panel for the positions (cost centres) of the report.
 *
 */
public class PositionsPanel extends javax.swing.JPanel implements PropertyChangeListener
{
    /**  Configuration item for the positions of the report. */
    private IPositionsConfigurationItem m_Conf;
    /**
     * One listener instance serves all four combo boxes and the threshold checkbox; it tells them
     * apart by the event source. It is attached only in initSettings, after the combo boxes have
     * first been filled.
     */
    private final ItemListenerImpl m_ItemListener;
    /**
     * One listener instance serves the cost centre, threshold value and threshold unit fields;
     * updateFromDocumentChange tells them apart by comparing documents.
     */
    private final DocumentListenerImpl m_DocumentListener;

    /**  Column index of table column for cost centre. */
    private static final int COLUMN_COSTCENTRE = 0;
    /**  Column index of table column for price bracket. */
    private static final int COLUMN_PRICEBRACKET = 1;
    /**  Column index of table column for measured value. */
    private static final int COLUMN_MEASUREDVALUE = 2;
    
    /**
     * Shared border for a control or table cell whose value is acceptable; updateFailureStatus and
     * ToolTipCellRenderer switch between this and BORDER_FAILURE.
     */
    public static final Border BORDER_DEFAULT = new LineBorder(Color.LIGHT_GRAY); 
    /**
     * Red border that marks a missing or invalid value on a control or on every cell of an invalid
     * table row.
     */
    public static final Border BORDER_FAILURE = new LineBorder(Color.RED);   
    /**
     * Created by a field initializer, which runs before the constructor body, so the model already
     * exists when initComponents installs it on tblPositions; ptm and tblPositions.getModel() are
     * the same object.
     */
    private final PositionTableModel ptm = new PositionTableModel();

    /** Set true while comboboxes are filled, item events are ignored then. */
    private boolean m_CobAddItem = false;
    /**
     * False while a measured-value worker is pending; the finally blocks of the fill methods clear
     * m_CobAddItem only when this is true, so item events stay suppressed until the worker's done
     * handler has filled cobMeasuredValue.
     */
    private boolean m_FinishedMeasured = true;
    /**
     * False while a reference-value worker is pending; the measured worker's done handler leaves
     * m_CobAddItem set while this is false, and the reference worker's done handler clears all
     * three flags.
     */
    private boolean m_FinishedReference = true;

    /**
     * Most recently started worker for measured-value options, kept so that cancelSwingWorker can
     * cancel it before a new load starts.
     */
    private SwingWorker m_MeasruerdValueWorker = null;
    /**
     * Most recently started worker for reference-value options; fillComboBoxReferenceValue cancels
     * it before starting another.
     */
    private SwingWorker m_ReferenceValueWorker = null;

    /**
     * Every fill method casts getRenderer() to ComboboxToolTipRenderer, so each of the four combo
     * boxes must get one here; another renderer would make those casts throw ClassCastException.
     * m_Conf stays null until setConfiguration, and the listeners are created here but attached
     * later.
     */
    public PositionsPanel() {
        initComponents();
        cobDevice.setRenderer(new ComboboxToolTipRenderer());
        cobPriceBracket.setRenderer(new ComboboxToolTipRenderer());
        cobMeasuredValue.setRenderer(new ComboboxToolTipRenderer());
        cobReferenceValue.setRenderer(new ComboboxToolTipRenderer());
        m_ItemListener = new ItemListenerImpl();
        m_DocumentListener = new DocumentListenerImpl();
    }

    /**
     * Returns the localized panel title, so the "Form" value given to setName in initComponents is
     * never returned by this getter.
     */
    @Override
    public String getName(){
        return Bundle.Enre_Positions_Title();
    }

    /**
     * 
     * Set configuration item and initialize texts, table and settings.
     * 
     * @param iConfigurationItem Configuration item for positions panel.
     */
    protected void setConfiguration(IPositionsConfigurationItem iConfigurationItem) {
        // The order matters: m_Conf must be set before anything else reads it, initTable must
        // create the rows before initSettings selects row 0, and setDeleteButton needs the final
        // row count, which may have grown by the default row initSettings adds.
        m_Conf = iConfigurationItem;
        m_Conf.addPropertyChangeListenerToPanel(this);
        
        epInfoText.setText(Bundle.Enre_Positions_Infotext());
        btnAddPosition.setText(Bundle.Enre_Positions_ButtonAdd());
        btnDeletePosition.setText(Bundle.Enre_Positions_ButtonDelete());
        
        initTable();
        initSettings();
        setDeleteButton();
        // Runs after the table and controls are built so the configuration item can evaluate every
        // position once with the panel's current state.
        m_Conf.setElementFailureStatus();
    }

    /**
     * Initialize value and components of settings panel.
     */
    private void initSettings(){
        // Both combo boxes are filled before the item listeners are attached below, so the
        // selection changes made while filling never reach ItemListenerImpl.
        fillComboBoxPriceBrackets();
        fillComboBoxDevices();

        lbDevice.setText(Bundle.Enre_Positions_Device());
        lbCostCentre.setText(Bundle.Enre_Positions_CostCentre());
        lbPriceBracket.setText(Bundle.Enre_Positions_PriceBracket());
        lbMeasuredValue.setText(Bundle.Enre_Positions_MeasuredValue());
        lbReferenceValue.setText(Bundle.Enre_Positions_ReferenceValue());
        cbThreshold.setText(Bundle.Enre_Positions_ThresholdValueActive());
        lbThresholdValue.setText(Bundle.Enre_Positions_ThresholdValue());
        lbPictureBez.setText(Bundle.Enre_Positions_LabelPictureBez());

        cobDevice.addItemListener(m_ItemListener);
        cobPriceBracket.addItemListener(m_ItemListener);
        cobMeasuredValue.addItemListener(m_ItemListener);
        cobReferenceValue.addItemListener(m_ItemListener);
        cbThreshold.addItemListener(m_ItemListener);

        tfCostCentre.getDocument().addDocumentListener(m_DocumentListener);
        tfCostCentre.setOptionsForString(80);
        tfThresholdValue.getDocument().addDocumentListener(m_DocumentListener);
        tfThresholdValue.setOptions(15, 3);
        tfThresholdUnit.getDocument().addDocumentListener(m_DocumentListener);
        
        // With no stored positions, doClick runs btnAddPositionActionPerformed, which adds a
        // default row and selects it; this guarantees that row 0 exists, because
        // setRowSelectionInterval(0, 0) on an empty table throws IllegalArgumentException.
        if (tblPositions.getRowCount() == 0){
            btnAddPosition.doClick();
        }
        // A change of selection reaches TableListSelectionListenerImpl, added in initTable, which
        // loads the values of row 0 into the controls in the background.
        tblPositions.setRowSelectionInterval(0, 0);
        // Enables the controls right away; the selection worker's done handler calls
        // setControlsEnabled again once the row's values are in place.
        setControlsEnabled(tblPositions.getSelectedRow());
    }

    /**
     * Initialize table for positions, set settings and value and render for table.
     */
    private void initTable() {
        // Each of the three columns gets its own ToolTipCellRenderer so that every cell carries
        // the row's validity border and a tooltip; preferred widths are 150, 150 and 300 pixels.
        TableColumn costCentre = tblPositions.getColumnModel().getColumn(COLUMN_COSTCENTRE);
        costCentre.setPreferredWidth(150);
        costCentre.setCellRenderer(new ToolTipCellRenderer());
        
        TableColumn priceBrackets = tblPositions.getColumnModel().getColumn(COLUMN_PRICEBRACKET);
        priceBrackets.setPreferredWidth(150);
        priceBrackets.setCellRenderer(new ToolTipCellRenderer());
        
        TableColumn measureValue = tblPositions.getColumnModel().getColumn(COLUMN_MEASUREDVALUE);
        measureValue.setPreferredWidth(300);
        measureValue.setCellRenderer(new ToolTipCellRenderer());
        
        // Single selection is required because every handler edits the one row returned by
        // getSelectedRow.
        tblPositions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblPositions.setDragEnabled(true);
        
        ListSelectionModel listSelectionModel = tblPositions.getSelectionModel();
        listSelectionModel.addListSelectionListener(new TableListSelectionListenerImpl());
        
        ((PositionTableModel)tblPositions.getModel()).fillData();
        tblPositions.updateUI();
    }
    
    /**
     * Check if parameter is not valid and set marking for parameter.
     * 
     * @param  obj Component for marking.
     */
    protected void updateFailureStatus(Object obj) {
        // obj names the control that changed. A change of device or price bracket also re-checks
        // the measured-value and reference-value boxes, because those changes clear the dependent
        // values.
        if(obj instanceof javax.swing.JComboBox) {
            if(obj == cobDevice || obj == cobPriceBracket || obj == cobMeasuredValue) {
                // Missing counts as no selection (index -1) or the empty placeholder entry that
                // every refill of this box adds at index 0; the -1 test comes first, so
                // getSelectedItem is only read when an item is selected.
                if( ((cobMeasuredValue.getSelectedIndex() == -1) ||(( cobMeasuredValue.getSelectedItem()).toString().isEmpty()))){
                    cobMeasuredValue.setBorder(BORDER_FAILURE);
                } else {
                    cobMeasuredValue.setBorder(BORDER_DEFAULT);
                }
            }
            if(obj == cobDevice || obj == cobPriceBracket || obj == cobReferenceValue) {
                // A reference value is required only when the selected row has a reactive unit and
                // uses cos phi; in every other case the border is reset, so an earlier red mark is
                // cleared when the requirement goes away.
                if (m_Conf.isReactiveUnit(tblPositions.getSelectedRow())
                && m_Conf.isCosPhiUsed(tblPositions.getSelectedRow()))
                {
                    if( ((cobReferenceValue.getSelectedIndex() == -1) ||(( cobReferenceValue.getSelectedItem()).toString().isEmpty())))
                    {
                        cobReferenceValue.setBorder(BORDER_FAILURE);
                    } else {
                        cobReferenceValue.setBorder(BORDER_DEFAULT);
                    }
                } else {
                    cobReferenceValue.setBorder(BORDER_DEFAULT);
                }
            }
            
            // Device and price bracket are each checked only when they are the control that
            // changed.
            if(obj == cobDevice){
                if( ((cobDevice.getSelectedIndex() == -1) ||(( cobDevice.getSelectedItem()).toString().isEmpty()))){
                    cobDevice.setBorder(BORDER_FAILURE);
                } else {
                    cobDevice.setBorder(BORDER_DEFAULT);
                }
            } else if(obj == cobPriceBracket){
                if( ((cobPriceBracket.getSelectedIndex() == -1) ||(( cobPriceBracket.getSelectedItem()).toString().isEmpty()))){
                    cobPriceBracket.setBorder(BORDER_FAILURE);
                } else {
                    cobPriceBracket.setBorder(BORDER_DEFAULT);
                }      
            }
        } else if(obj == tfCostCentre){
            if ((tfCostCentre.getText()).isEmpty()){
                tfCostCentre.setBorder(BORDER_FAILURE);
            } else {
                tfCostCentre.setBorder(BORDER_DEFAULT);
            }
        } else if(obj == cbThreshold){
            if (cbThreshold.isSelected() && (tfThresholdValue.getText()).isEmpty()){
                tfThresholdValue.setBorder(BORDER_FAILURE);
            } else {
                tfThresholdValue.setBorder(BORDER_DEFAULT);
            }
        }
    }
    
    /**
     * Fill the combobox for price brackets with their names.
     */
    private void fillComboBoxPriceBrackets(){
        // Rebuilds the price bracket box from the configuration item and moves every row whose
        // bracket is no longer active to bracket 1, clearing its measured and reference values
        // because those options depend on the bracket.
        m_CobAddItem = true;
        List<String> tooltips = new ArrayList<>();
        try{
            // removeAllItems and addItem change the selection and fire item events; m_CobAddItem
            // set above makes ItemListenerImpl ignore them.
            cobPriceBracket.removeAllItems();
            for(String Option : m_Conf.getPriceBracketsOptions()){
                cobPriceBracket.addItem(Option);
                tooltips.add(Option);
            }
            ((ComboboxToolTipRenderer)(cobPriceBracket.getRenderer())).setTooltips(tooltips);
            
            for (int iRow = 0; iRow < (tblPositions.getRowCount()); iRow++){
                // Example: a row on bracket 4, after bracket 4 is deactivated, gets value 1, shows
                // bracket 1's name in column 1, and has its measured value cell emptied.
                if (!m_Conf.isPriceBracketActive(m_Conf.getPriceBracket(iRow).getValue())){
                    m_Conf.getPriceBracket(iRow).setValue(1);
                    String sName = m_Conf.getPriceBracketNameForPriceBracketIndex(1);
                    tblPositions.setValueAt(sName, iRow, COLUMN_PRICEBRACKET);

                    // Only the selected row's measured-value box is on screen, so only that row is
                    // reloaded; this also starts a worker and sets m_FinishedMeasured to false.
                    if (tblPositions.getSelectedRow() == iRow){
                        resetComboBoxMeasuredValues(iRow);
                    }
                    tblPositions.setValueAt("", iRow, COLUMN_MEASUREDVALUE);
                    m_Conf.getMeasuredValue(iRow).setValue(null);
                    m_Conf.getReferenceValue(iRow).setValue(null);
                    m_Conf.setElementFailureStatus();
                    updateFailureStatus(cobPriceBracket);
                }
            }
            // Runs after the loop so the box shows the selected row's bracket after any reset to
            // 1.
            if (tblPositions.getSelectedRow() >= 0){
                cobPriceBracket.setSelectedItem(m_Conf.getPriceBracketNameForPriceBracketIndex(
                        m_Conf.getPriceBracket(tblPositions.getSelectedRow()).getValue()));
            }
        }  finally {
            // When the loop started a measured worker, the flag stays set and that worker's done
            // handler clears it once cobMeasuredValue is filled.
            if(m_FinishedMeasured){
                m_CobAddItem = false;
            }
        }
    }

    /**
     * Fill the combobox for devices with their names.
     */
    private void fillComboBoxDevices() {
        // Rebuilds the device box from the configuration item, then unlinks every row whose device
        // no longer has a name, clearing its device, cost centre, measured value and reference
        // value.
        m_CobAddItem = true;
        List<String> tooltips = new ArrayList<>();

        try{
            cobDevice.removeAllItems();
            for (String option : m_Conf.getDeviceOptions()){
                cobDevice.addItem(option);
                tooltips.add(option);
            }
            ((ComboboxToolTipRenderer)(cobDevice.getRenderer())).setTooltips(tooltips);
            
            int iSelectedRow = tblPositions.getSelectedRow();
            // The selected row's stored device value is compared with the box's current index;
            // when they differ, the name looked up for that value is selected and used as the
            // tooltip.
            if(iSelectedRow >= 0 && 
               (cobDevice.getSelectedIndex() != m_Conf.getDevice(iSelectedRow).getValue())) 
            {
                String deviceName = m_Conf.getDeviceNameForDeviceId(m_Conf.getDevice(iSelectedRow).getValue());
                   cobDevice.setSelectedItem(deviceName);
                   cobDevice.setToolTipText(deviceName);
            }

            for (int iRow = 0; iRow < tblPositions.getRowCount(); iRow++){
               // Device value -1 means no device, so such rows are skipped; rows with an id whose
               // name lookup now returns null lose their device.
               if (m_Conf.getDevice(iRow).getValue() >= 0){
                   if (null == m_Conf.getDeviceNameForDeviceId(m_Conf.getDevice(iRow).getValue())){
                    // With the document listener attached, setText("") also goes through
                    // updateFromDocumentChange, which writes the empty cost centre to the selected
                    // row and its table cell.
                    if(tblPositions.isRowSelected(iRow)){
                        tfCostCentre.setText("");
                    }
                    m_Conf.getDevice(iRow).setValue(-1);
                    m_Conf.getCostCentre(iRow).setValue("");
                    tblPositions.setValueAt("", iRow, COLUMN_COSTCENTRE);
                    if(tblPositions.isRowSelected(iRow)){
                        resetComboBoxMeasuredValues(iRow);
                    }
                    tblPositions.setValueAt("", iRow, COLUMN_MEASUREDVALUE);
                    m_Conf.getMeasuredValue(iRow).setValue(null);
                    m_Conf.getReferenceValue(iRow).setValue(null);
                   }
               }          
            }            
        } finally{
            if(m_FinishedMeasured){
                m_CobAddItem = false;
            }
        }
    }
    
    /**
     * Fill combobox for measure value if the price bracket of position is changed.
     * 
     * @param iPriceBracket Index of price bracket for which options today set,
     *                     index is equal to configuration item index 
     */
    private void fillComboBoxMeasureValueNew(int iPriceBracket){
        // Called when the type of price bracket iPriceBracket changes; every row on that bracket
        // loses its measured and reference values, because the options offered for them depend on
        // the bracket type.
        m_CobAddItem = true;
        try{
            for (int iRow = 0; iRow < tblPositions.getRowCount(); iRow++){
                if (m_Conf.getPriceBracket(iRow).getValue() == iPriceBracket){                
                    // Only the selected row's box is visible and reloaded; the other rows are
                    // cleared in the table and the configuration only.
                    if (tblPositions.getSelectedRow() == iRow){
                        resetComboBoxMeasuredValues(iRow);           
                    }                
                    tblPositions.setValueAt("", iRow, COLUMN_MEASUREDVALUE);
                    m_Conf.getMeasuredValue(iRow).setValue(null);
                    m_Conf.getReferenceValue(iRow).setValue(null);
                }
            }
        } finally{
            if(m_FinishedMeasured){
                m_CobAddItem = false;
            }
        }
    }
    
    /**
     * Update price bracket description in comboboxes and tables.
     * 
     * @param iPriceBracket Index of price bracket for when description is set,
     *                     index is equal to configuration item index
     */
    private void fillPriceBracketDescNew(int iPriceBracket){
        // Called when the description of bracket iPriceBracket changes: the box is rebuilt with
        // the new names, then every row on that bracket shows the new name in the table and, for
        // the selected row, in the box.
        m_CobAddItem = true;
        try{
            // The nested call's own finally clears m_CobAddItem when no measured worker is
            // pending, so the flag set above may already be cleared before the loop runs.
            fillComboBoxPriceBrackets();
            for (int iRow = 0; iRow < tblPositions.getRowCount(); iRow++){
                String sName = m_Conf.getPriceBracketNameForPriceBracketIndex(iPriceBracket);
                if (m_Conf.getPriceBracket(iRow).getValue() == iPriceBracket){  
                    if (tblPositions.getSelectedRow() == iRow){
                        cobPriceBracket.setToolTipText(sName);
                        cobPriceBracket.setSelectedItem(sName);
                    }
                    tblPositions.setValueAt(sName, iRow, COLUMN_PRICEBRACKET);
                }
            }
        } finally{
            if(m_FinishedMeasured){
                m_CobAddItem = false;
            }
        }
    }
   
    /**
     * Fill comboboxes for measured values if the device is changed.
     * 
     * @param iRow Index of row in table for which values today set.
     */
    private void resetComboBoxMeasuredValues(final int iRow){
        // Reloads the measured-value options for row iRow: any running workers are cancelled, the
        // box is reduced to the empty placeholder, and a worker fetches the options away from the
        // event thread. Its done handler appends them, clears the row's measured and reference
        // values, and starts the reference-value load.
        m_CobAddItem = true;
        cancelSwingWorker();
        final List<String> tooltips = new ArrayList<>();

        cobMeasuredValue.removeAllItems();
        // The empty entry at index 0 is what updateFailureStatus treats as no choice; the options
        // are appended after it.
        cobMeasuredValue.addItem("");
        tooltips.add("");
                
        // Set before the worker starts, so fill methods that finish in the meantime leave
        // m_CobAddItem set until this worker's done handler has run.
        m_FinishedMeasured = false;
        m_MeasruerdValueWorker = new SwingWorker<IValue[], Void>() {
            @Override
            protected IValue[] doInBackground() throws Exception {
                // Runs on a background thread; the result is only used by done, which Swing runs
                // on the event dispatch thread.
                return m_Conf.getMeasuredValueOptions(iRow);
            }
    
            @Override
            protected void done() {
                try {
                    // A cancelled worker has been replaced by a newer load, so its result is
                    // dropped to keep the box from receiving two sets of options; the finally
                    // block below still runs.
                    if(!isCancelled()){
                        // get rethrows a failure of doInBackground as ExecutionException, which is
                        // printed in the catch below; the box then keeps only the empty entry.
                        IValue[] options = get();
                        for(IValue option:options){
                            cobMeasuredValue.addItem(m_Conf.getValueBezShort(option));
                            tooltips.add(m_Conf.getValueBezLong(option));
                        }
                        ((ComboboxToolTipRenderer)(cobMeasuredValue.getRenderer())).setTooltips(tooltips);    
                        
                        // The reference box is usable only for rows with a reactive unit that use
                        // cos phi.
                        cobReferenceValue.setEnabled(m_Conf.isReactiveUnit(iRow)  && m_Conf.isCosPhiUsed(iRow));
                        cobMeasuredValue.setToolTipText(null);
                        cobReferenceValue.setToolTipText(null);
                        tblPositions.setValueAt("", iRow, COLUMN_MEASUREDVALUE);
                        m_Conf.getMeasuredValue(iRow).setValue(null);
                        m_Conf.getReferenceValue(iRow).setValue(null);
                        // May start the reference worker and set m_FinishedReference to false;
                        // then the finally below leaves m_CobAddItem set, and the reference
                        // worker's done handler clears both flags.
                        fillComboBoxReferenceValue(iRow);
                        m_Conf.setElementFailureStatus();
                        updateFailureStatus(cobMeasuredValue);           
                     }
                } catch (InterruptedException | ExecutionException ex) {
                        Exceptions.printStackTrace(ex);
                } finally{
                    // Both flags are cleared only when no reference load is pending.
                    if(m_FinishedReference){
                        m_CobAddItem = false;
                        m_FinishedMeasured = true;
                    }
                    // Runs even for a cancelled or failed worker, so the failure marks match
                    // whatever the box holds.
                    m_Conf.setElementFailureStatus();
                    updateFailureStatus(cobMeasuredValue);           
                }
            }
        };
        m_MeasruerdValueWorker.execute();
    }
    
    /**
     * Fill combobox for reference value in context of selected row and the measured 
     * value of this row.
     * 
     * @param iRow Index of row in table for which options today set.
     */
    private void fillComboBoxReferenceValue(final int iRow){
        // Reduces the reference box to the empty entry and, only when the row has a reactive unit
        // and uses cos phi, loads the options in a worker; in the other case the box keeps just
        // the empty entry.
        final List<String> tooltipsReferenceValue = new ArrayList<>();
        m_CobAddItem = true;

        try{
            cobReferenceValue.removeAllItems();    
            cobReferenceValue.addItem("");
            tooltipsReferenceValue.add("");
            
            // Cancelling the previous reference worker makes its done handler skip adding items,
            // so the box gets only this call's options.
            Optional.ofNullable(m_ReferenceValueWorker).ifPresent(w -> w.cancel(true));
            if(m_Conf.isReactiveUnit(iRow) && m_Conf.isCosPhiUsed(iRow))
            {
                m_FinishedReference = false;
                m_ReferenceValueWorker = new SwingWorker<IValue[], Void>() {
                    @Override
                    protected IValue[] doInBackground() throws Exception {
                        return m_Conf.getReferenceValueOptions(iRow);
                    }

                    @Override
                    protected void done() {
                        try {
                            if(!isCancelled()){
                                IValue[] refOptions = get();
                                for(IValue option:refOptions){
                                    cobReferenceValue.addItem(m_Conf.getValueBezShort(option));
                                    tooltipsReferenceValue.add(m_Conf.getValueBezLong(option));
                                }
                                ((ComboboxToolTipRenderer)(cobReferenceValue.getRenderer())).setTooltips(tooltipsReferenceValue);    
                                // Selects the row's stored reference value by its short name,
                                // after the options exist; if the name is not among the options,
                                // the selection does not change.
                                cobReferenceValue.setSelectedItem(m_Conf.getReferenceValueItemShort(iRow));
                                cobReferenceValue.setToolTipText(m_Conf.getReferenceValueItemLong(iRow));
                            }
                            
                        } catch (InterruptedException | ExecutionException ex) {
                            Exceptions.printStackTrace(ex);
                        } finally {
                            // The reference load is the last step of the selection chain, so all
                            // three flags are cleared here and item events from the user are
                            // handled again.
                            m_CobAddItem = false;
                            m_FinishedReference = true;
                            m_FinishedMeasured = true;
                            m_Conf.setElementFailureStatus();
                            updateFailureStatus(cobReferenceValue);           
                        }
                    }
                };
                m_ReferenceValueWorker.execute();
            }        
         }  finally {
            // When no worker was started, the flag is cleared at once; otherwise the worker's done
            // handler does it.
            if(m_FinishedReference){
                m_CobAddItem = false;
            }
         }
    }
        
    /**
     * Dispatches configuration changes by exact property name; for example "PriceBracketsTyp3"
     * clears the measured values of the rows on bracket 3 and "PriceBracketsDesc12" renames
     * bracket 12. Brackets are numbered 1 to 15, and names not listed are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt){
        if(evt.getPropertyName().equals("PriceBrackets")){
            // After the bracket list changes, rows may have been moved to bracket 1, so the
            // threshold units are recomputed from each row's current bracket.
            fillComboBoxPriceBrackets();
            fillUnitPriceBrackets();
        } else  if(evt.getPropertyName().equals("PriceBracketsDesc1")){
                fillPriceBracketDescNew(1);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc2")){
                fillPriceBracketDescNew(2);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc3")){
                fillPriceBracketDescNew(3);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc4")){
                fillPriceBracketDescNew(4);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc5")){
                fillPriceBracketDescNew(5);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc6")){
                fillPriceBracketDescNew(6);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc7")){
                fillPriceBracketDescNew(7);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc8")){
                fillPriceBracketDescNew(8);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc9")){
                fillPriceBracketDescNew(9);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc10")){
                fillPriceBracketDescNew(10);
        } else  if(evt.getPropertyName().equals("PriceBracketsDesc11")){
                fillPriceBracketDescNew(11);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc12")){
                fillPriceBracketDescNew(12);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc13")){
                fillPriceBracketDescNew(13);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc14")){
                fillPriceBracketDescNew(14);
        } else if(evt.getPropertyName().equals("PriceBracketsDesc15")){
                fillPriceBracketDescNew(15);
        } else if(evt.getPropertyName().equals("PriceBracketsUnit")){                
                fillUnitPriceBrackets();
        } else  if(evt.getPropertyName().equals("PriceBracketsCosPhi1")){
                fillReferenceValueNew(1);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi2")){
                fillReferenceValueNew(2);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi3")){
                fillReferenceValueNew(3);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi4")){
                fillReferenceValueNew(4);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi5")){
                fillReferenceValueNew(5);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi6")){
                fillReferenceValueNew(6);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi7")){
                fillReferenceValueNew(7);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi8")){
                fillReferenceValueNew(8);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi9")){
                fillReferenceValueNew(9);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi10")){
                fillReferenceValueNew(10);
        } else  if(evt.getPropertyName().equals("PriceBracketsCosPhi11")){
                fillReferenceValueNew(11);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi12")){
                fillReferenceValueNew(12);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi13")){
                fillReferenceValueNew(13);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi14")){
                fillReferenceValueNew(14);
        } else if(evt.getPropertyName().equals("PriceBracketsCosPhi15")){
                fillReferenceValueNew(15);
        } else if(evt.getPropertyName().equals("Devices")){
                fillComboBoxDevices();
        } else if(evt.getPropertyName().equals("PriceBracketsTyp1")){
                fillComboBoxMeasureValueNew(1);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp2")){
                fillComboBoxMeasureValueNew(2);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp3")){
                fillComboBoxMeasureValueNew(3);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp4")){
                fillComboBoxMeasureValueNew(4);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp5")){
                fillComboBoxMeasureValueNew(5);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp6")){
                fillComboBoxMeasureValueNew(6);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp7")){
                fillComboBoxMeasureValueNew(7);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp8")){
                fillComboBoxMeasureValueNew(8);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp9")){
                fillComboBoxMeasureValueNew(9);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp10")){
                fillComboBoxMeasureValueNew(10);
        } else  if(evt.getPropertyName().equals("PriceBracketsTyp11")){
                fillComboBoxMeasureValueNew(11);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp12")){
                fillComboBoxMeasureValueNew(12);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp13")){
                fillComboBoxMeasureValueNew(13);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp14")){
                fillComboBoxMeasureValueNew(14);
        } else if(evt.getPropertyName().equals("PriceBracketsTyp15")){
                fillComboBoxMeasureValueNew(15);
        } 
    }
    
    /**
     * Fill or remove reference value for all positions in which the reference value 
     * should change for the price bracket specified as parameter.
     * 
     * @param iPriceBracket Index of price bracket that must be checked and reference values
     *                      changes are applied
     */
    private void fillReferenceValueNew(int iPriceBracket){
        // For each row on the given bracket: if cos phi is now used and no reference value is
        // stored, the reference is set to its default; if cos phi is not used, it is cleared. Rows
        // that use cos phi and already have a value are left unchanged.
        for (int iRow = 0; iRow < tblPositions.getRowCount(); iRow++){
            if (m_Conf.getPriceBracket(iRow).getValue() == iPriceBracket) {  
                if(m_Conf.isCosPhiUsed(iRow) && (m_Conf.getReferenceValue(iRow).getValue() == null)){ 
                    if(tblPositions.getSelectedRow() == iRow){
                        // The combo refill finishes later in a worker; that worker's done handler
                        // runs on the event thread after this method returns, so it selects the
                        // default value stored below.
                        fillComboBoxReferenceValue(tblPositions.getSelectedRow());
                        cobReferenceValue.setEnabled(true);
                    }                
                    m_Conf.getReferenceValue(iRow).setValue(m_Conf.getReferenceValue(iRow).getDefaultValue());
                } else if(!m_Conf.isCosPhiUsed(iRow)){
                   if(tblPositions.getSelectedRow() == iRow){
                        fillComboBoxReferenceValue(tblPositions.getSelectedRow());
                        cobReferenceValue.setEnabled(false);
                    }                
                    m_Conf.getReferenceValue(iRow).setValue(null);
                }
            }
        }
    }

    /**
     * Set the short name of the unit for all positions according to the price bracket
     * of each position.
     */
    private void fillUnitPriceBrackets(){
        // Copies each row's price bracket unit into its threshold unit; for example, a row on
        // bracket 2 takes the unit returned for index 2.
        for (int iRow = 0; iRow < tblPositions.getRowCount(); iRow++){
            int iIndex = m_Conf.getPriceBracket(iRow).getValue().intValue();
            String sUnit = m_Conf.getPriceBracketUnitForPriceBracketIndex(iIndex);
            if(tblPositions.isRowSelected(iRow))
            {
                // For the selected row, setText also runs updateFromDocumentChange, which writes
                // the same unit into the row again.
                tfThresholdUnit.setText(sUnit);
            }
            m_Conf.getThresholdValueUnit(iRow).setValue(sUnit);
        }
    }
    
    /**
     * Checks if positions in positions table more than one.
     */
    private void setDeleteButton(){
        // Deleting is possible only with more than one row, so the panel always keeps at least one
        // position and row 0 exists after a delete.
        btnDeletePosition.setEnabled(ptm.getRowCount() > 1);
    }

    /**
     * Checks if position in row is valid. If position not valid than there are failure and marking
     * must be set.
     * 
     * @param iRow Row index of position that must be check if valid;
     * 
     * @return true :: position valid
     */
    private boolean isRowValid(int iRow){
        // Validity is decided by the configuration item; ToolTipCellRenderer calls this for every
        // painted cell.
        return m_Conf.checkPositionValid(iRow);
    }
        
    /**
     * Table model whose rows mirror the configuration positions: addDefaultRow and deleteRow
     * change m_Conf first and then the table, keeping row i equal to position i. Column count and
     * names come from columnNames.
     */
    class PositionTableModel extends DefaultTableModel{
        /**
         * The order must match COLUMN_COSTCENTRE, COLUMN_PRICEBRACKET and COLUMN_MEASUREDVALUE.
         */
        private final String[] columnNames = new String[] {Bundle.Enre_Positions_CostCentre(),
                                                           Bundle.Enre_Positions_PriceBracket(), 
                                                           Bundle.Enre_Positions_MeasuredValue()};
         public PositionTableModel() {
        }
        
        /**
         * Appends without clearing the model first, so it must run once, which initTable does.
         */
        private void fillData(){
            for (int iRow = 0 ; iRow < m_Conf.getPositions().size(); iRow++){
                addRow(new Object[]{m_Conf.getCostCentre(iRow).getValue(),
                                    m_Conf.getPriceBracketNameForPriceBracketIndex(m_Conf.getPriceBracket(iRow).getValue()),
                                    m_Conf.getMeasuredValueItemShort(iRow)});
            }
        }
        
        /**
         * The configuration item creates the position and returns its index; the same index is
         * used to read the new values and is returned to the caller, which selects that row.
         */
        public int addDefaultRow(){
                int iRow = m_Conf.addDefaultRow();
                addRow(new Object[]{m_Conf.getCostCentre(iRow).getValue(),
                                    m_Conf.getPriceBracketNameForPriceBracketIndex(m_Conf.getPriceBracket(iRow).getValue()),
                                    m_Conf.getMeasuredValueItemShort(iRow)});
                return iRow;
        }
        
        /**
         * Removes the position from the configuration and then the table row at the same index, so
         * later rows keep matching positions.
         */
        public void deleteRow(int iRow){
            m_Conf.deleteRow(iRow);
            removeRow(iRow);
        }
        
        @Override
        public int getRowCount(){
            return super.getRowCount();
        }
        
        @Override
        public int getColumnCount() {
            return columnNames.length;
        }
        
         @Override
         public String getColumnName(int column) {
            return columnNames[column];
        }

        /**
         * Cells are read-only; all edits go through the controls beside the table.
         */
        @Override
        public boolean isCellEditable(int row, int column) {
          return false;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public Class getColumnClass(int c){
            return super.getColumnClass(c);
        }
    }    

    /**
     * Paints each cell with the validity border of its whole row. Column 2 gets the long
     * measured-value name as its tooltip, and the other columns get their own text. The row index
     * is passed straight to the configuration item, which relies on the table not being sorted.
     */
    class ToolTipCellRenderer extends DefaultTableCellRenderer{        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, 
                                                       boolean isSelected, boolean hasFocus,
                                                       int row, int column){
            JLabel c = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, 
                                                                   hasFocus, row, column);
            if (isRowValid(row)){
                c.setBorder(BORDER_DEFAULT);
            } else{
                c.setBorder(BORDER_FAILURE);
            }
            
            if (column == COLUMN_MEASUREDVALUE){
                c.setToolTipText(m_Conf.getMeasuredValueItemLong(row));                
            } else{
                c.setToolTipText(c.getText());
            }
            return c;
        }
    }    

    /**
     * Set enabled state on components if row is selected or not selected.
     * 
     * @param iRow Row index, if is -1 then no row selected
     */
    private void setControlsEnabled(int iRow){
        boolean enabled = false;
        if (iRow >= 0){
            enabled = true;
        }
        pnlSettings.setEnabled(enabled);
        cobDevice.setEnabled(enabled);
        tfCostCentre.setEnabled(enabled);
        cobPriceBracket.setEnabled(enabled);
        cobMeasuredValue.setEnabled(enabled);
        // Short-circuit evaluation stops at enabled, so the configuration item is never asked
        // about row -1.
        cobReferenceValue.setEnabled(enabled && m_Conf.isReactiveUnit(iRow) && m_Conf.isCosPhiUsed(iRow));
        cbThreshold.setEnabled(enabled);
        // The value field follows the checkbox; the threshold unit field stays disabled from
        // initComponents.
        tfThresholdValue.setEnabled(enabled && cbThreshold.isSelected());
        if (!enabled){       
            // These changes fire item and document events, which the listeners ignore because no
            // row is selected.
            cobDevice.setSelectedIndex(0);
            tfCostCentre.setText("");
            cobPriceBracket.setSelectedItem("");
            cobMeasuredValue.setSelectedItem("");
            cobMeasuredValue.setToolTipText(""); 
            cobReferenceValue.setSelectedItem("");
            cobReferenceValue.setToolTipText(""); 
            cbThreshold.setSelected(false);
            tfThresholdValue.setText("");
            tfThresholdUnit.setText("");
        }
    }
    
    /**
     * cancel all running workers for getting measured value or reference values for the comboboxes
     * 
     */
    
    private void cancelSwingWorker(){
        // Cancelling with interruption makes both done handlers skip filling their boxes, so a
        // newer load does not receive stale options.
        try{
            Optional.ofNullable(m_MeasruerdValueWorker).ifPresent(w -> w.cancel(true));
            Optional.ofNullable(m_ReferenceValueWorker).ifPresent(w -> w.cancel(true));           
        } catch (CancellationException e){
            Logger.getLogger(PositionsPanel.class.getName()).log(Level.WARNING, e.toString());
        }
    } 

    /**
     * On every selection change, any running loads are cancelled; for a selected row the measured
     * options are loaded in a worker, whose done handler copies all stored values of that row into
     * the controls and then starts the reference load.
     */
    class TableListSelectionListenerImpl implements ListSelectionListener{
        @Override
        public void valueChanged(ListSelectionEvent e){
            try{
                final List<String> tooltips = new ArrayList<>();
                // The row is captured when the load starts; if the selection changes later, a new
                // event cancels this worker.
                final int iRow = tblPositions.getSelectedRow();
                cancelSwingWorker();  
                if (iRow >= 0){

                    // Suppresses item events while the controls are set to the row's stored
                    // values, so those changes are not written back as user edits.
                    m_CobAddItem = true;
                    cobMeasuredValue.removeAllItems();
                    cobMeasuredValue.addItem("");
                    tooltips.add("");
                    m_FinishedMeasured = false;
                    m_MeasruerdValueWorker = new SwingWorker<IValue[], Void>() {
                        @Override
                        protected IValue[] doInBackground() throws Exception {
                            return m_Conf.getMeasuredValueOptions(iRow);
                        }

                        @Override
                        protected void done() {
                            try {
                                if(!isCancelled()){
                                    IValue[] options = get();

                                    for(IValue option:options){
                                        cobMeasuredValue.addItem(m_Conf.getValueBezShort(option));
                                        tooltips.add(m_Conf.getValueBezLong(option));
                                    }
                                    ((ComboboxToolTipRenderer)(cobMeasuredValue.getRenderer())).setTooltips(tooltips);   

                                    String deviceName = m_Conf.getDeviceNameForDeviceId(m_Conf.getDevice(iRow).getValue());
                                    cobDevice.setSelectedItem(deviceName);
                                    cobDevice.setToolTipText(deviceName);
                                    // Document listeners are not gated by m_CobAddItem, so each
                                    // setText here also runs updateFromDocumentChange for row
                                    // iRow.
                                    tfCostCentre.setText(m_Conf.getCostCentre(iRow).getValue());                
                                    String priceBracketName = m_Conf.getPriceBracketNameForPriceBracketIndex(m_Conf.getPriceBracket(iRow).getValue());
                                    cobPriceBracket.setSelectedItem(priceBracketName);
                                    cobPriceBracket.setToolTipText(priceBracketName);
                                    cobMeasuredValue.setSelectedItem(m_Conf.getMeasuredValueItemShort(iRow));
                                    cobMeasuredValue.setToolTipText(m_Conf.getMeasuredValueItemLong(iRow));                
                                    cbThreshold.setSelected(m_Conf.getThresholdValueActive(iRow).getValue());        
                                    tfThresholdValue.setText(m_Conf.getThresholdValue(iRow).getValue().toString());
                                    tfThresholdUnit.setText(m_Conf.getThresholdValueUnit(iRow).getValue());
                                    fillComboBoxReferenceValue(iRow);    
                                }

                            } catch (InterruptedException | ExecutionException ex) {
                                Exceptions.printStackTrace(ex);

                            } finally{
                                if(m_FinishedReference){
                                    m_CobAddItem = false;
                                    m_FinishedMeasured = true;
                                }
                                // Runs even when the load failed or was cancelled, so the controls
                                // follow the captured row.
                                setControlsEnabled(iRow);
                                m_Conf.setElementFailureStatus();
                                updateFailureStatus(cobDevice); 
                                updateFailureStatus(cobPriceBracket); 
                                updateFailureStatus(cbThreshold); 
                            }
                        }
                    };
                    m_MeasruerdValueWorker.execute();
                }        
            } finally {
                // When a worker was started, m_FinishedMeasured is false and the flag stays set
                // until the worker's done handler clears it.
                if(m_FinishedMeasured){
                    m_CobAddItem = false;  
                }
            }
        }    
    }
    
    /**
     * All three document callbacks forward to updateFromDocumentChange, so inserts, removals and
     * attribute changes are handled the same way.
     */
    private class DocumentListenerImpl implements DocumentListener{
            @Override
            public void insertUpdate(final DocumentEvent evt){
                    updateFromDocumentChange(evt);
            }

            @Override
            public void removeUpdate(final DocumentEvent evt){
                    updateFromDocumentChange(evt);
            }

            @Override
            public void changedUpdate(final DocumentEvent evt){
                    updateFromDocumentChange(evt);
            }
    }

    /**
     * Change values in config item and table of positions if value for position has changed.
     * 
     * @param evt DocumentEvent, that initialize value change.
     */
    private void updateFromDocumentChange(final DocumentEvent evt){
        // With no selected row there is no position to update; this happens when
        // setControlsEnabled empties the fields.
        int iRow = tblPositions.getSelectedRow();
        if(iRow == -1){
            return;
        }
        if(evt.getDocument() == tfCostCentre.getDocument()){
            // Writes the cost centre to the configuration, the field's tooltip and table column 0,
            // then refreshes the validity state.
            m_Conf.getCostCentre(iRow).setValue(tfCostCentre.getText());
            tfCostCentre.setToolTipText(tfCostCentre.getText());
            tblPositions.setValueAt(tfCostCentre.getText(), iRow, COLUMN_COSTCENTRE);
            m_Conf.setElementFailureStatus();
            updateFailureStatus(tfCostCentre);
        }else if (evt.getDocument() == tfThresholdValue.getDocument())
        {
            // The threshold value is stored as the number parsed by the field, not as text.
            m_Conf.getThresholdValue(iRow).setValue(tfThresholdValue.getLongValue());
        }else if (evt.getDocument() == tfThresholdUnit.getDocument())
        {
                m_Conf.getThresholdValueUnit(iRow).setValue(tfThresholdUnit.getText());
        }
    }
     
    /**
     * Writes user changes from the combo boxes and the checkbox into the selected position. A
     * combo change fires a DESELECTED and then a SELECTED event, and the box already reports the
     * new index for both, so the "differs from stored" checks make the second event a no-op for
     * device and price bracket.
     */
    class ItemListenerImpl implements ItemListener{  
        @Override
        public void itemStateChanged(ItemEvent evt){
            // Set while code fills or selects entries, so those changes are not taken as user
            // edits.
            if(m_CobAddItem){
                return;
            }
            
            int iRow = tblPositions.getSelectedRow();
            if(iRow == -1){
                 return;
            }
            if((evt.getStateChange() != ItemEvent.SELECTED) && (evt.getStateChange() != ItemEvent.DESELECTED)){
                return;
            }
            ItemSelectable item = evt.getItemSelectable();
            
            if(item instanceof JComboBox){
                // With no selection, index is -1 and sValue stays the empty string.
                int index = ((JComboBox)item).getSelectedIndex();
                String sValue = new String();
                if(index >= 0){
                    sValue =((JComboBox)item).getSelectedItem().toString();
                }
                if(evt.getSource() == cobDevice){
                    // Index 0 is treated like no selection: the device is set to -1, the cost
                    // centre and measured value are cleared, and the measured options are
                    // reloaded.
                    if(index <= 0){
                        m_Conf.getDevice(iRow).setValue(-1);
                        tblPositions.setValueAt(sValue, iRow, COLUMN_COSTCENTRE);
                        tblPositions.setValueAt(sValue, iRow, COLUMN_MEASUREDVALUE);
                        tfCostCentre.setText("");
                        cobDevice.setToolTipText(null);
                        resetComboBoxMeasuredValues(iRow);
                    }else {
                        // Example: choosing entry 2 stores the id the configuration maps to
                        // selection 2, and the device name becomes the cost centre;
                        // tfCostCentre.setText also writes it through updateFromDocumentChange.
                        int iDeviceId = m_Conf.getDeviceIdForDeviceSelection(index);
                        if(iDeviceId != m_Conf.getDevice(iRow).getValue()){
                            m_Conf.getDevice(iRow).setValue(iDeviceId);
                            tfCostCentre.setText(sValue);
                            tblPositions.setValueAt(sValue, iRow, COLUMN_COSTCENTRE);
                            cobDevice.setToolTipText(sValue);
                            resetComboBoxMeasuredValues(iRow);
                        }
                    }
                }else if(evt.getSource() == cobMeasuredValue){
                    tblPositions.setValueAt(sValue, iRow, COLUMN_MEASUREDVALUE);
                    // The combo index, including the empty entry at 0, is passed as-is for the
                    // configuration item to map to a value.
                    IValue measuredValue = m_Conf.getMeasuredValueAsIValue(index);                
                    m_Conf.getMeasuredValue(iRow).setValue(measuredValue);
                    cobMeasuredValue.setToolTipText(m_Conf.getValueBezLong(measuredValue));                   
                }else if(evt.getSource() == cobReferenceValue){                
                    IValue referenceValue = m_Conf.getRefrenceValueAsIValue(index);                
                    m_Conf.getReferenceValue(iRow).setValue(referenceValue);
                    cobReferenceValue.setToolTipText(m_Conf.getValueBezLong(referenceValue));               
                }else if(evt.getSource() == cobPriceBracket){      
                    // The bracket number is looked up from the displayed name. On a change, the
                    // table, the position, the threshold unit and the unit field are updated, the
                    // configuration item is notified, and the measured options are reloaded
                    // because they depend on the bracket.
                    int iPriceBracketNr = m_Conf.getPriceBracketIndexForPriceBracketName(sValue);
                    if(iPriceBracketNr != m_Conf.getPriceBracket(iRow).getValue()){
                        tblPositions.setValueAt(sValue, iRow, COLUMN_PRICEBRACKET);
                        m_Conf.getPriceBracket(iRow).setValue(iPriceBracketNr);
                        cobPriceBracket.setToolTipText(sValue);
                        String sUnit = m_Conf.getPriceBracketUnitForPriceBracketIndex(iPriceBracketNr);
                        m_Conf.getThresholdValueUnit(iRow).setValue(sUnit);
                        tfThresholdUnit.setText(sUnit);
                        m_Conf.informationHasChanged(IPositionsConfigurationItem.CHANGE_SELECTED_PRICE_BRACKET);
                        resetComboBoxMeasuredValues(iRow);
                    }
                }
            }
            
            // The checkbox stores whether the threshold is active and enables the value field to
            // match.
            if(item instanceof JCheckBox){
                boolean selected = ((JCheckBox)item).isSelected();    
                if(evt.getSource() == cbThreshold){
                    m_Conf.getThresholdValueActive(iRow).setValue(selected);
                    tfThresholdValue.setEnabled(selected);
                }
            }
            // Re-rendering the table lets ToolTipCellRenderer re-check every row's validity after
            // the change.
            tblPositions.updateUI();
            m_Conf.setElementFailureStatus();
            updateFailureStatus(evt.getSource());
        }    
    } 

    /**
     * List renderer that shows a tooltip per combo entry, taken from a list parallel to the items;
     * the tooltip is set on the popup list whenever a cell with an in-range index is rendered.
     */
    public class ComboboxToolTipRenderer extends DefaultListCellRenderer {
      List<String> tooltips;

      @Override
      public Component getListCellRendererComponent(JList list, Object value, int index,
          boolean isSelected, boolean cellHasFocus) {

        JComponent comp = (JComponent) super.getListCellRendererComponent(list, value, index,
            isSelected, cellHasFocus);

        // Index -1 is the closed box's own display and gets no tooltip; an index beyond the list
        // leaves the list's previous tooltip in place.
        if (-1<index && null!=value && null!=tooltips) {
            if (index<tooltips.size()){
                list.setToolTipText(tooltips.get(index));
            }
        }
        return comp;
      }

      /**
       * Stores the given list itself, not a copy, so later additions by the caller become visible
       * here.
       */
      public void setTooltips(List<String> tooltips) {
        this.tooltips = tooltips;
      }
    }
    
    /**
     * Builds the layout: the left side holds the position table with add and delete buttons, the
     * settings controls and the info text; the right side holds the picture and its caption. In
     * the GroupLayout calls, -2 and -1 are GroupLayout.PREFERRED_SIZE and DEFAULT_SIZE. The
     * English texts set here are replaced by Bundle texts in setConfiguration and initSettings.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        pnlCenter = new JPanel();
        jPanel1 = new JPanel();
        btnAddPosition = new JButton();
        btnDeletePosition = new JButton();
        jScrollPane2 = new JScrollPane();
        tblPositions = new JTable();
        pnlSettings = new JPanel();
        lbDevice = new JLabel();
        cobDevice = new ExtComboBox<>();
        lbCostCentre = new JLabel();
        tfCostCentre = new ExtTextField();
        lbPriceBracket = new JLabel();
        cobPriceBracket = new ExtComboBox<>();
        cobMeasuredValue = new ExtComboBox<>();
        lbMeasuredValue = new JLabel();
        lbThresholdValue = new JLabel();
        tfThresholdUnit = new JTextField();
        tfThresholdValue = new ExtTextField();
        cbThreshold = new JCheckBox();
        lbReferenceValue = new JLabel();
        cobReferenceValue = new ExtComboBox<>();
        spInfoText = new JScrollPane();
        epInfoText = new JEditorPane();
        pnlEast = new JPanel();
        lbPicture = new JLabel();
        lbPictureBez = new JLabel();

        setMinimumSize(new Dimension(20, 18));
        setName("Form"); // NOI18N
        setLayout(new BorderLayout());

        pnlCenter.setName("pnlCenter"); // NOI18N

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setName("jPanel1"); // NOI18N

        btnAddPosition.setText("Add Position");
        btnAddPosition.setName("btnAddPosition"); // NOI18N
        btnAddPosition.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddPositionActionPerformed(evt);
            }
        });

        btnDeletePosition.setText("Delete Position");
        btnDeletePosition.setName("btnDeletePosition"); // NOI18N
        btnDeletePosition.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeletePositionActionPerformed(evt);
            }
        });

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        // ptm already exists because field initializers run before the constructor calls this
        // method.
        tblPositions.setModel(ptm);
        tblPositions.setName("tblPositions"); // NOI18N
        tblPositions.setRowHeight(18);
        tblPositions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblPositions.getTableHeader().setReorderingAllowed(false);
        // A click selects the row under the pointer, which fires the selection listener like any
        // other selection change.
        tblPositions.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tblPositionsMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(tblPositions);

        pnlSettings.setMaximumSize(new Dimension(356, 298));
        pnlSettings.setName("pnlSettings"); // NOI18N

        lbDevice.setText("Device");
        lbDevice.setName("lbDevice"); // NOI18N

        cobDevice.setName("cobDevice"); // NOI18N
        cobDevice.setPopupAutoWidth(true);

        lbCostCentre.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbCostCentre.setText("Cost Centre");
        lbCostCentre.setName("lbCostCentre"); // NOI18N

        tfCostCentre.setName("tfCostCentre"); // NOI18N

        lbPriceBracket.setText("Price Bracket");
        lbPriceBracket.setName("lbPriceBracket"); // NOI18N

        cobPriceBracket.setName("cobPriceBracket"); // NOI18N
        cobPriceBracket.setPopupAutoWidth(true);

        cobMeasuredValue.setName("cobMeasuredValue"); // NOI18N
        cobMeasuredValue.setPopupAutoWidth(true);

        lbMeasuredValue.setText("Measured Value");
        lbMeasuredValue.setName("lbMeasuredValue"); // NOI18N

        lbThresholdValue.setText("Threshold Value");
        lbThresholdValue.setName("lbThresholdValue"); // NOI18N

        tfThresholdUnit.setEnabled(false);
        tfThresholdUnit.setName("tfThresholdUnit"); // NOI18N

        tfThresholdValue.setName("tfThresholdValue"); // NOI18N

        cbThreshold.setText("Threshold for bar in table");
        cbThreshold.setName("cbThreshold"); // NOI18N

        lbReferenceValue.setText("Reference Value");
        lbReferenceValue.setName("lbReferenceValue"); // NOI18N

        cobReferenceValue.setName("cobReferenceValue"); // NOI18N
        cobReferenceValue.setPopupAutoWidth(true);

        GroupLayout pnlSettingsLayout = new GroupLayout(pnlSettings);
        pnlSettings.setLayout(pnlSettingsLayout);
        pnlSettingsLayout.setHorizontalGroup(
            pnlSettingsLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlSettingsLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pnlSettingsLayout.createSequentialGroup()
                        .addComponent(lbThresholdValue)
                        .addGap(29, 29, 29)
                        .addComponent(tfThresholdValue, -2, 109, -2)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(tfThresholdUnit))
                    .addGroup(pnlSettingsLayout.createSequentialGroup()
                        .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(pnlSettingsLayout.createSequentialGroup()
                                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(lbCostCentre)
                                    .addComponent(lbDevice)
                                    .addComponent(lbPriceBracket)
                                    .addComponent(lbMeasuredValue)
                                    .addComponent(lbReferenceValue))
                                .addGap(26, 26, 26)
                                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(cobReferenceValue, -2, 200, -2)
                                    .addComponent(cobMeasuredValue, -2, 200, -2)
                                    .addComponent(cobPriceBracket, -2, 200, -2)
                                    .addComponent(cobDevice, -2, 200, -2)
                                    .addComponent(tfCostCentre, -2, 200, -2)))
                            .addComponent(cbThreshold))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pnlSettingsLayout.setVerticalGroup(
            pnlSettingsLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfCostCentre, -2, 20, -2)
                    .addComponent(lbCostCentre))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbDevice)
                    .addComponent(cobDevice, -2, 20, -2))
                .addGap(14, 14, 14)
                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cobPriceBracket, -2, 20, -2)
                    .addComponent(lbPriceBracket))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cobMeasuredValue, -2, 20, -2)
                    .addComponent(lbMeasuredValue))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cobReferenceValue, -2, 20, -2)
                    .addComponent(lbReferenceValue))
                .addGap(18, 18, 18)
                .addComponent(cbThreshold)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlSettingsLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbThresholdValue)
                    .addComponent(tfThresholdValue, -2, 20, -2)
                    .addComponent(tfThresholdUnit, -2, 20, -2))
                .addContainerGap(35, Short.MAX_VALUE))
        );

        spInfoText.setBorder(null);
        spInfoText.setName("spInfoText"); // NOI18N
        spInfoText.setWheelScrollingEnabled(false);

        epInfoText.setEditable(false);
        epInfoText.setBackground(new Color(240, 240, 240));
        epInfoText.setBorder(null);
        epInfoText.setContentType("text/html");
        epInfoText.setForeground(new Color(153, 0, 0));
        // Replaced by the Bundle info text in setConfiguration; the pane is disabled, and the
        // disabled text colour keeps the text red.
        epInfoText.setText("<html><b>Hint:</b><br>Each cost center requires the assignment of a measured value and a price bracket. The reference value is only required for the calculation of the increase in blind energy. The limit marking turns the table red if a limit is exceeded for the calculated values Energy & Power.</html>");
        epInfoText.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        epInfoText.setDisabledTextColor(new Color(153, 0, 0));
        epInfoText.setEnabled(false);
        epInfoText.setMargin(new Insets(0, 0, 0, 0));
        epInfoText.setMinimumSize(new Dimension(21, 21));
        epInfoText.setName("epInfoText"); // NOI18N
        epInfoText.setPreferredSize(new Dimension(21, 21));
        spInfoText.setViewportView(epInfoText);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(spInfoText, -2, 672, -2)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(btnAddPosition)
                                .addGap(18, 18, 18)
                                .addComponent(btnDeletePosition))
                            .addComponent(jScrollPane2, -2, 335, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(pnlSettings, -2, -1, -2)))
                .addGap(20, 20, 20))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane2, -2, 219, -2)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(btnDeletePosition)
                            .addComponent(btnAddPosition)))
                    .addComponent(pnlSettings, -2, -1, -2))
                .addGap(18, 18, 18)
                .addComponent(spInfoText, -2, 111, -2)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        GroupLayout pnlCenterLayout = new GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, pnlCenterLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(jPanel1, -2, 702, -2)
                .addContainerGap())
        );
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, -2, -1, -2)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        add(pnlCenter, BorderLayout.WEST);

        pnlEast.setName("pnlEast"); // NOI18N
        pnlEast.setPreferredSize(new Dimension(220, 310));

        lbPicture.setIcon(new ImageIcon(getClass().getResource("/de/com/lanmelor-report/ENRG_05_Pos_Kostenstelle.jpg"))); // NOI18N
        lbPicture.setName("lbPicture"); // NOI18N

        lbPictureBez.setText("Sketch of the Report");
        lbPictureBez.setName("lbPictureBez"); // NOI18N

        GroupLayout pnlEastLayout = new GroupLayout(pnlEast);
        pnlEast.setLayout(pnlEastLayout);
        pnlEastLayout.setHorizontalGroup(
            pnlEastLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlEastLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lbPicture)
                    .addComponent(lbPictureBez))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        pnlEastLayout.setVerticalGroup(
            pnlEastLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbPicture)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(lbPictureBez)
                .addContainerGap(124, Short.MAX_VALUE))
        );

        add(pnlEast, BorderLayout.EAST);
    }//GEN-END:initComponents

    /**
     * The configuration item adds the new position and the table row in step; selecting it loads
     * it into the controls, and the delete button becomes usable once two rows exist.
     */
    private void btnAddPositionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAddPositionActionPerformed
        int iRow = ptm.addDefaultRow();
        tblPositions.setRowSelectionInterval(iRow, iRow);       
        setDeleteButton();
    }//GEN-LAST:event_btnAddPositionActionPerformed

    private void btnDeletePositionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDeletePositionActionPerformed
        // The delete button is enabled only with at least two rows, so row 0 still exists after
        // the removal and can be selected.
        ptm.deleteRow(tblPositions.getSelectedRow());
        tblPositions.setRowSelectionInterval(0, 0);       
        setDeleteButton();
    }//GEN-LAST:event_btnDeletePositionActionPerformed

    private void tblPositionsMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tblPositionsMouseClicked
        // rowAtPoint gives the index of the row under the click, which is then selected.
        int row = tblPositions.rowAtPoint(evt.getPoint());
        tblPositions.setRowSelectionInterval(row, row);
    }//GEN-LAST:event_tblPositionsMouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnAddPosition;
    private JButton btnDeletePosition;
    private JCheckBox cbThreshold;
    private ExtComboBox<String> cobDevice;
    private ExtComboBox<String> cobMeasuredValue;
    private ExtComboBox<String> cobPriceBracket;
    private ExtComboBox<String> cobReferenceValue;
    private JEditorPane epInfoText;
    private JPanel jPanel1;
    private JScrollPane jScrollPane2;
    private JLabel lbCostCentre;
    private JLabel lbDevice;
    private JLabel lbMeasuredValue;
    private JLabel lbPicture;
    private JLabel lbPictureBez;
    private JLabel lbPriceBracket;
    private JLabel lbReferenceValue;
    private JLabel lbThresholdValue;
    private JPanel pnlCenter;
    private JPanel pnlEast;
    private JPanel pnlSettings;
    private JScrollPane spInfoText;
    /**
     * Row i of this table corresponds to position i in m_Conf; every handler relies on this.
     */
    private JTable tblPositions;
    private ExtTextField tfCostCentre;
    private JTextField tfThresholdUnit;
    private ExtTextField tfThresholdValue;
    // End of variables declaration//GEN-END:variables

}
