/*
 * Binds a Swing form to an IOptionsOverviewConfigurationItem so that its checkboxes, description
 * fields and sorting combo box edit that configuration directly. setConfiguration must be called
 * after construction: it fills every control from the configuration and attaches the shared item
 * and document listeners only afterwards, so the initial fill writes nothing back. After that,
 * each user edit goes from a listener straight into the matching configuration value, then to
 * setElementFailureStatus and the updateFailureStatus hook. The configuration in turn calls
 * propertyChange, which decides again whether sorting may be chosen, based on whether only one
 * unit is used.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IOptionsOverviewConfigurationItem;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// This panel lets the user show, hide and rename the columns of the overview report.
// A sorting can also be selected if only one unit is used
public class OptionsOverviewPanel extends javax.swing.JPanel implements PropertyChangeListener
{
	/**
	 * Configuration edited by this panel; it stays null until setConfiguration runs. The listeners
	 * that read it are attached inside that same method, so they cannot fire while it is still
	 * null.
	 */
	private IOptionsOverviewConfigurationItem m_Conf;
	/**
	 * One listener instance shared by all eight checkboxes and the sorting combo box; it tells
	 * them apart by comparing the event source with each control.
	 */
	private final ItemListenerImpl m_ItemListener;
	/**
	 * One listener shared by the documents of all eight description fields;
	 * updateFromDocumentChange tells them apart by comparing the event's document with each
	 * field's document.
	 */
	private final DocumentListenerImpl m_DocumentListener;
	
	/**
	 * Builds the controls only; texts, values and listeners come later from setConfiguration. A
	 * panel used without that call shows the generated placeholder labels and is bound to nothing.
	 */
	public OptionsOverviewPanel()
	{
		// Creates every control field; setConfiguration relies on them existing, while the two
		// listener objects below touch no control when they are built.
		initComponents();
		m_ItemListener = new ItemListenerImpl();
		m_DocumentListener = new DocumentListenerImpl();
	}
	
	/**
	 * Returns the localized title from Bundle, so callers of getName never receive the "Form" name
	 * that initComponents sets on the component.
	 */
	@Override
	public String getName()
	{
		return Bundle.Enre_OptionsOverview_Title();
	}

	/**
	 * Order matters here: the configuration is stored and registered first, then labels and values
	 * are copied into the controls, and the listeners are attached last. As a result, copying
	 * stored values into the controls does not trigger writes back into the configuration.
	 */
	protected void setConfiguration(final IOptionsOverviewConfigurationItem iConfigurationItem)
	{
		m_Conf = iConfigurationItem;
		// Registering here lets the configuration call propertyChange later; that callback reads
		// m_Conf, which is why the assignment above comes first.
		m_Conf.addPropertyChangeListenerToPanel(this);
				
		// -- Texts --
		epInfoText.setText(Bundle.Enre_OptionsOverview_Infotext());
		// Labels from Bundle replace the placeholder texts that initComponents gave each control.
		lbSorting.setText(Bundle.Enre_OptionsOverview_Sorting());
		((javax.swing.border.TitledBorder)pnlHeading.getBorder()).setTitle(Bundle.Enre_OptionsOverview_LabelPanel());
		// Caption under the report sketch shown in the east region.
		lbPictureBez.setText(Bundle.Enre_OptionsOverview_LabelPictureBez());
		cbPositionActive.setText(Bundle.Enre_OptionsOverview_Position());
		cbCostCentreActive.setText(Bundle.Enre_OptionsOverview_CostCentre());
		cbPositionValueActive.setText(Bundle.Enre_OptionsOverview_PositionValue());
		cbStartValueActive.setText(Bundle.Enre_OptionsOverview_StartValue());
		cbEndValueActive.setText(Bundle.Enre_OptionsOverview_EndValue());
		cbPriceActive.setText(Bundle.Enre_OptionsOverview_Price());
		cbUnitActive.setText(Bundle.Enre_OptionsOverview_Unit());
		cbTotalActive.setText(Bundle.Enre_OptionsOverview_Total());
		
		// -- Setting values from configuration  --
		
		// Sets selected or not selected
		cbPositionActive.setSelected(m_Conf.getShowPosition().getValue()); 
		// geDescPosition is the configuration's accessor for the position heading and is used as
		// named.
		tfPositionDescription.setText(m_Conf.geDescPosition().getValue());
		// A description field is editable only while its column is shown; the item listener keeps
		// this pairing after each toggle.
		tfPositionDescription.setEnabled(m_Conf.getShowPosition().getValue());
		// The document listener is added after setText, so loading the stored heading does not
		// come back through updateFromDocumentChange as a fresh edit.
		tfPositionDescription.getDocument().addDocumentListener(m_DocumentListener);

		// The cost-centre checkbox still shows the stored visibility, even though it is disabled
		// below.
		cbCostCentreActive.setSelected(m_Conf.getShowCostCentre().getValue());
		tfCostCentreDescription.setText(m_Conf.getDescCostCentre().getValue());
		// Unlike the other rows, this checkbox is disabled so the user cannot toggle it. Its
		// description field is never enabled or disabled here, so it keeps its default state and
		// still writes to the configuration.
		cbCostCentreActive.setEnabled(false);
		tfCostCentreDescription.getDocument().addDocumentListener(m_DocumentListener);
		
		// The remaining rows repeat the position pattern: visibility, stored heading, field
		// editability tied to visibility, then the document listener.
		cbPositionValueActive.setSelected(m_Conf.getShowPositionValue().getValue());
		tfPositionValueDescription.setText(m_Conf.getDescPositionValue().getValue());
		tfPositionValueDescription.setEnabled(m_Conf.getShowPositionValue().getValue());
		tfPositionValueDescription.getDocument().addDocumentListener(m_DocumentListener);

		cbStartValueActive.setSelected(m_Conf.getShowStartValue().getValue());
		tfStartValueDescription.setText(m_Conf.getDescStartValue().getValue());
		tfStartValueDescription.setEnabled(m_Conf.getShowStartValue().getValue());
		tfStartValueDescription.getDocument().addDocumentListener(m_DocumentListener);

		cbEndValueActive.setSelected(m_Conf.getShowEndValue().getValue());
		tfEndValueDescription.setText(m_Conf.getDescEndValue().getValue());
		tfEndValueDescription.setEnabled(m_Conf.getShowEndValue().getValue());
		tfEndValueDescription.getDocument().addDocumentListener(m_DocumentListener);

		cbPriceActive.setSelected(m_Conf.getShowPrice().getValue());
		tfPriceDescription.setText(m_Conf.getDescPrice().getValue());
		tfPriceDescription.setEnabled(m_Conf.getShowPrice().getValue());
		tfPriceDescription.getDocument().addDocumentListener(m_DocumentListener);
		
		cbUnitActive.setSelected(m_Conf.getShowUnit().getValue());
		tfUnitDescription.setText(m_Conf.getDescUnit().getValue());
		tfUnitDescription.setEnabled(m_Conf.getShowUnit().getValue());
		tfUnitDescription.getDocument().addDocumentListener(m_DocumentListener);
		
		cbTotalActive.setSelected(m_Conf.getShowTotal().getValue());
		tfTotalDescription.setText(m_Conf.getDescTotal().getValue());
		tfTotalDescription.setEnabled(m_Conf.getShowTotal().getValue());
		tfTotalDescription.getDocument().addDocumentListener(m_DocumentListener);

		// Selection possibilities for sorting
		cobSorting.removeAllItems();
		// Options are added in the order the configuration returns them, so the stored sorting
		// value is an index into that list; with three options, a stored value of 1 selects the
		// second entry.
		for (final String option : m_Conf.getSortingOptions())
		{	
            cobSorting.addItem(option);
		}
		// JComboBox throws IllegalArgumentException for an index below -1 or not below the item
		// count, so the stored value must fit the options list, and -1 clears the selection. The
		// item listener is not attached yet, so this selection is not written back.
		cobSorting.setSelectedIndex(m_Conf.getSorting().getValue());
		
		// -- Listeners --
		
		// Connect the ItemListener
		cbPositionActive.addItemListener(m_ItemListener);
		// This checkbox is wired as well, but the item listener has no branch for it, so its
		// events only refresh the failure status.
		cbCostCentreActive.addItemListener(m_ItemListener);
		cbPositionValueActive.addItemListener(m_ItemListener);
		cbStartValueActive.addItemListener(m_ItemListener);
		cbEndValueActive.addItemListener(m_ItemListener);
		cbPriceActive.addItemListener(m_ItemListener);
		cbUnitActive.addItemListener(m_ItemListener);
		cbTotalActive.addItemListener(m_ItemListener);
		// Attached after removeAllItems, addItem and the initial setSelectedIndex, so rebuilding
		// the list does not store intermediate indices in the sorting value.
		cobSorting.addItemListener(m_ItemListener);
		// This runs after the combo listener is attached. When more than one unit is used,
		// resetting the index to the default fires item events, and those store the default in the
		// sorting value.
		setSortingEnabled();

		// Recomputes the configuration's failure status once for the freshly loaded values; the
		// updateFailureStatus hook is not called at this point.
		m_Conf.setElementFailureStatus();
	} 
	
	// Sets the focus of the window
	private void setStartFocus()
	{
		// Checks the checkboxes in their on-screen order, top to bottom, and gives focus to the
		// description field beside the first enabled one. If none of the eight is enabled, focus
		// is left where it is.
		if (cbPositionActive.isEnabled())
		{
			tfPositionDescription.grabFocus();
		}
		else if (cbCostCentreActive.isEnabled())
		{
			tfCostCentreDescription.grabFocus();
		}
		else if (cbPositionValueActive.isEnabled())
		{			
			tfPositionValueDescription.requestFocus();
		}
		else if (cbStartValueActive.isEnabled())
		{			
			tfStartValueDescription.requestFocus();
		}
		else if (cbEndValueActive.isEnabled())
		{			
			tfEndValueDescription.requestFocus();
		}
		else if (cbPriceActive.isEnabled())
		{
			tfPriceDescription.grabFocus();
		}
		else if (cbUnitActive.isEnabled())
		{
			tfUnitDescription.grabFocus();
		}
		else if (cbTotalActive.isEnabled())
		{
			tfTotalDescription.grabFocus();
		}
	}

	/* 
	 * The changes in the data sources are communicated here
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent evt) 
	{
		// If the selected Price Bracket has changed
		// then the availability of the sorting is updated
		if (evt.getPropertyName().equals("SelectedPriceBracket"))
		{
			// Only this property name is handled; every other change reported by the configuration
			// leaves the panel untouched.
			setSortingEnabled();
		}
	}

	
	/*
	 * Only one unit used => the sorting can be chosen.
	 * Multiple units used => the sorting is disabled and reset to its default value.
	 */	
	private void setSortingEnabled()
	{
		// useOnlyOneUnit is asked again on every call, so the combo box follows the
		// configuration's current state and keeps no cached flag of its own.
		if (m_Conf.useOnlyOneUnit())
		{
			cobSorting.setEnabled(true);
		}
		else
		{
			cobSorting.setEnabled(false);
			// A disabled combo box still shows this default entry. Once the listener is attached,
			// changing the selection here fires item events that write the default index back into
			// the configuration.
			cobSorting.setSelectedIndex(m_Conf.getSorting().getDefaultValue()); 
		}
	}

	
	/*
	 * This class is for the Listener for the text fields
	 */
	private class DocumentListenerImpl implements DocumentListener
	{
		/**
		 * Typing lands here; each call copies the whole field text, not only the inserted part.
		 */
		@Override
	    public void insertUpdate(final DocumentEvent evt) 
		{
			updateFromDocumentChange(evt);
	    }
	
	    /**
	     * Fires once per removal, so replacing selected text by typing produces a remove and then
	     * an insert, and each of them writes the field's full text.
	     */
	    @Override
	    public void removeUpdate(final DocumentEvent evt) 
	    {
	    	updateFromDocumentChange(evt);
	    }

	    /**
	     * Attribute changes are forwarded the same way; the text itself has not changed, so they
	     * only store the current text again.
	     */
	    @Override
	    public void changedUpdate(final DocumentEvent evt) 
	    {
		   	updateFromDocumentChange(evt);
        }
    }     
	
	/*
	 * The corresponding object to document event get identified and a new value set in the configuration. 
	 */
	private void updateFromDocumentChange(final DocumentEvent evt)
	{
	   	// Each check compares the event's document by identity with one field's document. The
	   	// checks are not chained with else, but each field owns its own document, so at most one
	   	// of them matches a given event.
	   	if (evt.getDocument() == tfPositionDescription.getDocument())
      		m_Conf.geDescPosition().setValue(tfPositionDescription.getText());

		if (evt.getDocument() == tfCostCentreDescription.getDocument())
			m_Conf.getDescCostCentre().setValue(tfCostCentreDescription.getText());

		if (evt.getDocument() == tfPositionValueDescription.getDocument())
			m_Conf.getDescPositionValue().setValue(tfPositionValueDescription.getText());

		if (evt.getDocument() == tfStartValueDescription.getDocument())
			m_Conf.getDescStartValue().setValue(tfStartValueDescription.getText());

		if (evt.getDocument() == tfEndValueDescription.getDocument())
			m_Conf.getDescEndValue().setValue(tfEndValueDescription.getText());

		if (evt.getDocument() == tfPriceDescription.getDocument())
			m_Conf.getDescPrice().setValue(tfPriceDescription.getText());
		
		if (evt.getDocument() == tfUnitDescription.getDocument())
			m_Conf.getDescUnit().setValue(tfUnitDescription.getText());

		if (evt.getDocument() == tfTotalDescription.getDocument())
			m_Conf.getDescTotal().setValue(tfTotalDescription.getText());
		
		// Recomputed on every keystroke, so the failure status follows the heading as it is typed,
		// including while the field is momentarily empty.
		m_Conf.setElementFailureStatus();
		// The hook runs only after the configuration has updated its status, so an override sees
		// the new state.
		updateFailureStatus();
	} 	
	
	/**
	 * Empty hook called after every edit that comes through the document or item listener. A
	 * subclass can override it to react to the configuration's refreshed failure status.
	 */
	protected void updateFailureStatus()
	{
	}

	
	/*
	 *  This class is for the Listener for different elements
	 */
	class ItemListenerImpl implements ItemListener
	{
		/**
		 * SELECTED and DESELECTED are the only state changes ItemEvent defines, so the check below
		 * admits every event. A combo box change fires one event that deselects the old entry and
		 * one that selects the new entry; both read the current index, so switching from entry 0
		 * to entry 2 stores 2 twice.
		 */
		@Override
		public void itemStateChanged(final ItemEvent evt)
		{	
			// If the selection changes an action needs to be done
			if (evt.getStateChange() == ItemEvent.DESELECTED || evt.getStateChange() == ItemEvent.SELECTED)
			{
				final ItemSelectable item = evt.getItemSelectable();
				
				// Selected sorting
				if (item instanceof JComboBox)
				{
					final int index = ((JComboBox)item).getSelectedIndex();
					
					// The source check limits the write to the sorting combo box, the only combo
					// box wired to this listener.
					if (evt.getSource() == cobSorting)
					{
						m_Conf.getSorting().setValue(index);
					}
				}
				
				if (item instanceof JCheckBox)
				{
					// The checkbox's current state is read instead of the event type, so the
					// stored visibility matches what the box displays.
					final boolean isSelected = ((JCheckBox)item).isSelected();
					
					if (evt.getSource() == cbPositionActive)
					{
						// Stores the visibility and makes the heading field editable or not to
						// match. Focus moves to the field only when the column is switched on, so
						// the user can type the heading straight away.
						m_Conf.getShowPosition().setValue(isSelected);
						tfPositionDescription.setEnabled(isSelected);
						if (isSelected)
						{
							tfPositionDescription.grabFocus();
						}
					}
					// The remaining checkboxes follow the same three steps for their own column;
					// the cost-centre checkbox has no branch here.
					if (evt.getSource() == cbPositionValueActive)
					{
						m_Conf.getShowPositionValue().setValue(isSelected);
						tfPositionValueDescription.setEnabled(isSelected);
						if (isSelected)
						{
							tfPositionValueDescription.grabFocus();
						}
					}
					if (evt.getSource() == cbStartValueActive)
					{
						m_Conf.getShowStartValue().setValue(isSelected);
						tfStartValueDescription.setEnabled(isSelected);
						if (isSelected)
						{
							tfStartValueDescription.grabFocus();
						}
					}			
					if (evt.getSource() == cbEndValueActive)
					{
						m_Conf.getShowEndValue().setValue(isSelected);
						tfEndValueDescription.setEnabled(isSelected);
						if (isSelected)
						{
							tfEndValueDescription.grabFocus();
						}
					}			
					if (evt.getSource() == cbPriceActive)
					{
						m_Conf.getShowPrice().setValue(isSelected);
						tfPriceDescription.setEnabled(isSelected);
						if (isSelected)
						{
							tfPriceDescription.grabFocus();
						}
					}
					if (evt.getSource() == cbUnitActive)
					{
						m_Conf.getShowUnit().setValue(isSelected);
						tfUnitDescription.setEnabled(isSelected);
						if (isSelected)
						{
							tfUnitDescription.grabFocus();
						}
					}
					if (evt.getSource() == cbTotalActive)
					{
						m_Conf.getShowTotal().setValue(isSelected);
						tfTotalDescription.setEnabled(isSelected);
						if (isSelected)
						{
							tfTotalDescription.grabFocus();
						}
					}			
				}
				
				// Runs for every item event, including the cost-centre checkbox and the
				// deselecting half of a combo box change.
				m_Conf.setElementFailureStatus();
				updateFailureStatus();
			} 
		}
	} 


	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is
	 * always regenerated by the Form Editor.
	 */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Creates every control with placeholder texts; setConfiguration later replaces these with
        // localized texts and stored values.
        pnlCenter = new javax.swing.JPanel();
        pnlHeading = new javax.swing.JPanel();
        cbUnitActive = new javax.swing.JCheckBox();
        tfCostCentreDescription = new ExtTextField();
        tfPositionValueDescription = new ExtTextField();
        cbPositionValueActive = new javax.swing.JCheckBox();
        tfPriceDescription = new ExtTextField();
        tfStartValueDescription = new ExtTextField();
        tfPositionDescription = new ExtTextField();
        cbPriceActive = new javax.swing.JCheckBox();
        cbCostCentreActive = new javax.swing.JCheckBox();
        cbPositionActive = new javax.swing.JCheckBox();
        cbEndValueActive = new javax.swing.JCheckBox();
        tfTotalDescription = new ExtTextField();
        lbSorting = new javax.swing.JLabel();
        cobSorting = new javax.swing.JComboBox<String>();
        tfEndValueDescription = new ExtTextField();
        cbTotalActive = new javax.swing.JCheckBox();
        tfUnitDescription = new ExtTextField();
        cbStartValueActive = new javax.swing.JCheckBox();
        spInfoText = new javax.swing.JScrollPane();
        epInfoText = new javax.swing.JEditorPane();
        pnlPicture = new javax.swing.JPanel();
        lbPicture = new javax.swing.JLabel();
        lbPictureBez = new javax.swing.JLabel();

        // Minimum and preferred size are both 700 by 350, so layouts that honour them give the
        // panel no room to shrink below its starting size.
        setMinimumSize(new java.awt.Dimension(700, 350));
        setName("Form"); // NOI18N
        // Names the first description field as the component that receives focus after this panel
        // during focus traversal.
        setNextFocusableComponent(tfPositionDescription);
        setPreferredSize(new java.awt.Dimension(700, 350));
        setLayout(new java.awt.BorderLayout());

        pnlCenter.setName("pnlCenter"); // NOI18N

        // The cast in setConfiguration depends on this TitledBorder, and it replaces the title
        // text given here.
        pnlHeading.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Heading name & display"));
        pnlHeading.setName("pnlHeading"); // NOI18N

        cbUnitActive.setText("Unit");
        cbUnitActive.setFocusPainted(false);
        cbUnitActive.setName("cbUnitActive"); // NOI18N
        cbUnitActive.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        tfCostCentreDescription.setName("tfCostCentreDescription"); // NOI18N

        tfPositionValueDescription.setName("tfPositionValueDescription"); // NOI18N

        cbPositionValueActive.setText("Position value");
        cbPositionValueActive.setFocusPainted(false);
        cbPositionValueActive.setName("cbPositionValueActive"); // NOI18N
        cbPositionValueActive.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        tfPriceDescription.setName("tfPriceDescription"); // NOI18N

        tfStartValueDescription.setName("tfStartValueDescription"); // NOI18N

        tfPositionDescription.setName("tfPositionDescription"); // NOI18N

        cbPriceActive.setText("Price");
        cbPriceActive.setFocusPainted(false);
        cbPriceActive.setName("cbPriceActive"); // NOI18N
        cbPriceActive.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        cbCostCentreActive.setText("Cost Centre");
        cbCostCentreActive.setFocusPainted(false);
        cbCostCentreActive.setName("cbCostCentreActive"); // NOI18N
        cbCostCentreActive.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        cbPositionActive.setText("Position");
        cbPositionActive.setFocusPainted(false);
        cbPositionActive.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        cbPositionActive.setName("cbPositionActive"); // NOI18N
        cbPositionActive.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        cbEndValueActive.setText("End Value");
        cbEndValueActive.setFocusPainted(false);
        cbEndValueActive.setName("cbEndValueActive"); // NOI18N

        tfTotalDescription.setName("tfTotalDescription"); // NOI18N

        lbSorting.setText("Sorting");
        lbSorting.setName("lbSorting"); // NOI18N

        cobSorting.setName("cobSorting"); // NOI18N

        tfEndValueDescription.setName("tfEndValueDescription"); // NOI18N

        cbTotalActive.setText("Total");
        cbTotalActive.setFocusPainted(false);
        cbTotalActive.setName("cbTotalActive"); // NOI18N
        cbTotalActive.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        tfUnitDescription.setName("tfUnitDescription"); // NOI18N

        cbStartValueActive.setText("Start Value");
        cbStartValueActive.setFocusPainted(false);
        cbStartValueActive.setName("cbStartValueActive"); // NOI18N

        spInfoText.setBorder(null);
        spInfoText.setName("spInfoText"); // NOI18N

        // The hint pane is read-only and disabled; setDisabledTextColor below keeps its dark red
        // text from being greyed out while disabled.
        epInfoText.setEditable(false);
        epInfoText.setBackground(new java.awt.Color(240, 240, 240));
        epInfoText.setBorder(null);
        // The HTML content type makes the tags in the hint text render as bold text and a line
        // break instead of appearing literally.
        epInfoText.setContentType("text/html");
        epInfoText.setForeground(new java.awt.Color(153, 0, 0));
        epInfoText.setText("<html><b>Hint:</b><br>The individual columns can be renamed or shown or hidden completely.</html>");
        epInfoText.setDisabledTextColor(new java.awt.Color(153, 0, 0));
        epInfoText.setEnabled(false);
        epInfoText.setName("epInfoText"); // NOI18N
        spInfoText.setViewportView(epInfoText);

        javax.swing.GroupLayout pnlHeadingLayout = new javax.swing.GroupLayout(pnlHeading);
        pnlHeading.setLayout(pnlHeadingLayout);
        // Horizontally, the labels and checkboxes share one column and the sorting box and heading
        // fields share a second, with the hint pane spanning above both.
        pnlHeadingLayout.setHorizontalGroup(
            pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlHeadingLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(spInfoText, javax.swing.GroupLayout.PREFERRED_SIZE, 397, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlHeadingLayout.createSequentialGroup()
                        .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cbPositionActive)
                            .addComponent(cbPositionValueActive)
                            .addComponent(cbEndValueActive)
                            .addComponent(cbTotalActive)
                            .addComponent(cbUnitActive)
                            .addComponent(cbPriceActive)
                            .addComponent(cbStartValueActive)
                            .addComponent(cbCostCentreActive)
                            .addComponent(lbSorting, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cobSorting, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPositionDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCostCentreDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPositionValueDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfUnitDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfTotalDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfStartValueDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfEndValueDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPriceDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Gives all eight description fields one common width, the largest of their preferred
        // widths, which is 200 as set above.
        pnlHeadingLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {tfCostCentreDescription, tfEndValueDescription, tfPositionDescription, tfPositionValueDescription, tfPriceDescription, tfStartValueDescription, tfTotalDescription, tfUnitDescription});

        // Rows run top to bottom as sorting, position, cost centre, position value, start value,
        // end value, price, unit, total and then the hint; setStartFocus checks the checkboxes in
        // this same order.
        pnlHeadingLayout.setVerticalGroup(
            pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlHeadingLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbSorting)
                    .addComponent(cobSorting, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfPositionDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbPositionActive))
                .addGap(9, 9, 9)
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfCostCentreDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbCostCentreActive))
                .addGap(9, 9, 9)
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfPositionValueDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbPositionValueActive))
                .addGap(7, 7, 7)
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfStartValueDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbStartValueActive))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfEndValueDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbEndValueActive))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(pnlHeadingLayout.createSequentialGroup()
                        .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tfPriceDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cbPriceActive))
                        .addGap(30, 30, 30))
                    .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(tfUnitDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cbUnitActive)))
                .addGap(13, 13, 13)
                .addGroup(pnlHeadingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfTotalDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbTotalActive))
                .addGap(18, 18, 18)
                .addComponent(spInfoText, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Likewise gives the eight fields one common height so that the rows line up with their
        // checkboxes.
        pnlHeadingLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {tfCostCentreDescription, tfEndValueDescription, tfPositionDescription, tfPositionValueDescription, tfPriceDescription, tfStartValueDescription, tfTotalDescription, tfUnitDescription});

        javax.swing.GroupLayout pnlCenterLayout = new javax.swing.GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlHeading, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addComponent(pnlHeading, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 14, Short.MAX_VALUE))
        );

        // Settings fill the center and the report sketch sits on the east side of the BorderLayout
        // set earlier.
        add(pnlCenter, java.awt.BorderLayout.CENTER);

        pnlPicture.setName("pnlPicture"); // NOI18N
        // The fixed preferred size reserves room for the sketch image in the east region.
        pnlPicture.setPreferredSize(new java.awt.Dimension(220, 310));

        // The sketch is loaded from the classpath when the panel is built, so the image resource
        // must be packaged with the application.
        lbPicture.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/com/lanmelor-report/ENRG_09_Overview.jpg"))); // NOI18N
        lbPicture.setName("lbPicture"); // NOI18N

        lbPictureBez.setText("Sketch of the Report");
        lbPictureBez.setName("lbPictureBez"); // NOI18N

        javax.swing.GroupLayout pnlPictureLayout = new javax.swing.GroupLayout(pnlPicture);
        pnlPicture.setLayout(pnlPictureLayout);
        pnlPictureLayout.setHorizontalGroup(
            pnlPictureLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlPictureLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlPictureLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbPicture)
                    .addComponent(lbPictureBez))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Keeps the sketch at the top, with its caption below it and any extra height left as
        // space underneath.
        pnlPictureLayout.setVerticalGroup(
            pnlPictureLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlPictureLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbPicture)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lbPictureBez)
                .addContainerGap(93, Short.MAX_VALUE))
        );

        add(pnlPicture, java.awt.BorderLayout.EAST);
    }// </editor-fold>                        
  
    // Variables declaration - do not modify                     
    private javax.swing.JCheckBox cbCostCentreActive;
    /**
     * Each checkbox decides whether one report column is shown and pairs with the description
     * field of the same name below.
     */
    private javax.swing.JCheckBox cbEndValueActive;
    private javax.swing.JCheckBox cbPositionActive;
    private javax.swing.JCheckBox cbPositionValueActive;
    private javax.swing.JCheckBox cbPriceActive;
    private javax.swing.JCheckBox cbStartValueActive;
    private javax.swing.JCheckBox cbTotalActive;
    private javax.swing.JCheckBox cbUnitActive;
    /**
     * Lists the configuration's sorting options; its selected index is the stored sorting value.
     */
    private javax.swing.JComboBox<String> cobSorting;
    /**
     * Shows the hint text that setConfiguration takes from Bundle.
     */
    private javax.swing.JEditorPane epInfoText;
    private javax.swing.JLabel lbPicture;
    private javax.swing.JLabel lbPictureBez;
    private javax.swing.JLabel lbSorting;
    private javax.swing.JPanel pnlCenter;
    private javax.swing.JPanel pnlHeading;
    private javax.swing.JPanel pnlPicture;
    private javax.swing.JScrollPane spInfoText;
    /**
     * Heading fields; updateFromDocumentChange copies each field's text into the matching
     * description value of the configuration.
     */
    private ExtTextField tfCostCentreDescription;
    private ExtTextField tfEndValueDescription;
    private ExtTextField tfPositionDescription;
    private ExtTextField tfPositionValueDescription;
    private ExtTextField tfPriceDescription;
    private ExtTextField tfStartValueDescription;
    private ExtTextField tfTotalDescription;
    private ExtTextField tfUnitDescription;
    // End of variables declaration                   

}
