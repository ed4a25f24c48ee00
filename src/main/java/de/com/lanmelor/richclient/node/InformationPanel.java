/*
 * Swing form that edits a letterhead configuration: the page header switches, the logo, sender,
 * contact, bank and recipient data, and a free text limited to 500 characters. The constructor
 * builds the widgets in initComponents and then applies the length limits. setConfiguration must
 * run before the panel is used, because it stores the configuration item, copies its values into
 * the widgets, and only then attaches the listeners. From then on, every checkbox toggle or text
 * edit is written straight back into the item. After each write, setElementFailureStatus is called
 * and updateFailureStatus sets the logo label's border to match the item's logo failure flag.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IInformationConfigurationItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The <code>InformationPanel</code> class displays the panel for the entry of
 * the letterhead information: page header, logo, sender, contact, bank,
 * recipient and free text.
 *
 */
public class InformationPanel extends JPanel {

    /**
     * Stays null until setConfiguration stores it; every path that reads it (listeners, logo
     * button) is attached only there, so nothing reads it earlier.
     */
    private IInformationConfigurationItem m_Conf;
    /**
     * One shared instance serves all twelve checkboxes; it tells them apart by comparing the event
     * source by identity.
     */
    private final InformationPanel.ItemListenerImpl m_ItemListener;
    /**
     * One shared instance is registered on all fifteen ExtTextField documents and the text area
     * document; it tells them apart by document identity.
     */
    private final InformationPanel.DocumentListenerImpl m_DocumentListener;

    /**
     * Passed to setOptionsForString of every ExtTextField in initPanel.
     */
    private static final int TEXTLAENGE = 40;
    /**
     * Maximum number of characters in the free text area, enforced by the document installed in
     * initPanel and shown by updateCharacterCount.
     */
    private static final int TEXTFIELD_LAENGE = 500;

    /**
     * Normal border of lbLogoFile; set in initComponents and restored by updateFailureStatus
     * before each check.
     */
    public static final Border BORDER_DEFAULT = new LineBorder(Color.LIGHT_GRAY);
    /**
     * Border shown on lbLogoFile while the configuration's logo element reports a failure.
     */
    public static final Border BORDER_FAILURE = new LineBorder(Color.RED);

    // Variables declaration
    private JButton btnSelectLogo;
    private JCheckBox cbBank;
    private JCheckBox cbDate;
    private JCheckBox cbEmail;
    private JCheckBox cbFax;
    private JCheckBox cbFileName;
    private JCheckBox cbPageNumber;
    private JCheckBox cbPhone;
    private JCheckBox cbRecipient;
    private JCheckBox cbSender;
    private JCheckBox cbShowLogo;
    private JCheckBox cbTextfield;
    private JCheckBox cbWebsite;
    /**
     * Read-only HTML hint below the form; its text comes from the bundle in setConfiguration.
     */
    private JEditorPane epInfoText;
    private JLabel lbBIC;
    private JLabel lbCharacter;
    private JLabel lbHeadlineInformation;
    private JLabel lbIBAN;
    /**
     * Shows the stored logo description, such as "logo.png (200 x 80)"; its border carries the
     * logo failure state.
     */
    private JLabel lbLogoFile;
    private JLabel lbLogoInfo;
    private JLabel lbPicture;
    private JLabel lbPictureBez;
    private JPanel pnlCenter;
    private JPanel pnlContactInformation;
    private JPanel pnlEast;
    private JPanel pnlHeadline;
    private JScrollPane spTextfield;
    /**
     * Its default document is replaced in initPanel by a length-limiting PlainDocument.
     */
    private JTextArea taTextfield;
    private ExtTextField tfBIC;
    private ExtTextField tfBank;
    private ExtTextField tfEmail;
    private ExtTextField tfFax;
    private ExtTextField tfIBAN;
    private ExtTextField tfPhone;
    private ExtTextField tfRecipient1;
    private ExtTextField tfRecipient2;
    private ExtTextField tfRecipient3;
    private ExtTextField tfRecipient4;
    private ExtTextField tfSender1;
    private ExtTextField tfSender2;
    private ExtTextField tfSender3;
    private ExtTextField tfSender4;
    private ExtTextField tfWebsite;
    // End of variables declaration

    /**
     * Creates new form InformationPanel
     */
    public InformationPanel() {
        // Must run first: initPanel iterates over the text fields and replaces the text area's
        // document, and both would hit null fields if the widgets did not exist yet.
        initComponents();
        // Created here but attached only in setConfiguration, so the widgets can be filled from
        // the configuration without triggering write-backs.
        m_ItemListener = new InformationPanel.ItemListenerImpl();
        m_DocumentListener = new InformationPanel.DocumentListenerImpl();
        // Runs before setConfiguration registers the document listener, so that listener lands on
        // the limiting document and not on the one being replaced.
        initPanel();
    }

    /**
     * Initializes the form elements of the dialog.
     */
    private void initPanel() {
        // All fifteen single-line fields get the same option value, TEXTLAENGE (40).
        for (ExtTextField tf : new ExtTextField[]{tfSender1, tfSender2, tfSender3, tfSender4, tfPhone, tfFax,
            tfEmail, tfWebsite, tfBank, tfIBAN, tfBIC, tfRecipient1, tfRecipient2, tfRecipient3, tfRecipient4}) {
            tf.setOptionsForString(TEXTLAENGE);
        }
        // Caps the text area at TEXTFIELD_LAENGE characters by shortening each insert to the room
        // left. Example: at 495 characters, pasting 10 cuts the paste to 500 - 495 = 5. At 500,
        // Math.max keeps the cut at 0, so an empty string is inserted.
        taTextfield.setDocument(new PlainDocument() {
            @Override
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                // A null string is passed through untouched to the superclass. Because
                // JTextArea.setText inserts through this method, a configured text longer than 500
                // is also cut.
                if (str != null && getLength() + str.length() > TEXTFIELD_LAENGE) {
                    str = str.substring(0, Math.max(0, TEXTFIELD_LAENGE - getLength()));
                }
                super.insertString(offs, str, a);
            }
        });
    }

    /**
     * Returns the name for the property sheet from the resource bundle.
     *
     * @return The title of the panel.
     */
    @Override
    public String getName() {
        // Returns the localized panel title from the resource bundle, not the component name set
        // through setName.
        return Bundle.Enre_Information_Title();
    }

    /**
     * Binds the panel to a configuration item in a fixed order: bundle texts, checkbox states,
     * dependent enable states, text values, listeners, then the failure border. Filling the values
     * before adding listeners keeps the initial setSelected and setText calls from writing back
     * into the item.
     */
    protected void setConfiguration(IInformationConfigurationItem iConfigurationItem) {
        this.m_Conf = iConfigurationItem;

// Labels
        this.lbHeadlineInformation.setText(Bundle.Enre_Information_LabelHeadlineInformation());
        this.cbFileName.setText(Bundle.Enre_Information_FileName());
        this.cbDate.setText(Bundle.Enre_Information_Date());
        this.cbPageNumber.setText(Bundle.Enre_Information_PageNumber());
        this.cbShowLogo.setText(Bundle.Enre_Information_checkboxShowLogo());
        this.btnSelectLogo.setText(Bundle.Enre_Information_btnSlectLogo());
        this.lbLogoInfo.setText(Bundle.Enre_Information_LogoInfo());
        this.cbSender.setText(Bundle.Enre_Information_Sender());
        this.cbPhone.setText(Bundle.Enre_Information_Phone());
        this.cbFax.setText(Bundle.Enre_Information_Fax());
        this.cbEmail.setText(Bundle.Enre_Information_Email());
        this.cbWebsite.setText(Bundle.Enre_Information_Website());
        this.cbBank.setText(Bundle.Enre_Information_Bank());
        this.lbIBAN.setText(Bundle.Enre_Information_IBAN());
        this.lbBIC.setText(Bundle.Enre_Information_BIC());
        this.cbRecipient.setText(Bundle.Enre_Information_Recipient());
        this.cbTextfield.setText(Bundle.Enre_Information_Textfield());
        this.lbPictureBez.setText(Bundle.Enre_Information_LabelPictureBez());

// Group Box
        ((TitledBorder) pnlHeadline.getBorder()).setTitle(Bundle.Enre_Information_TitleHeadline());
        ((TitledBorder) pnlContactInformation.getBorder()).setTitle(Bundle.Enre_Information_TitleContactInformation());

// Info text
        this.epInfoText.setText(Bundle.Enre_Information_Infotext());

        // Check boxes.
        this.cbFileName.setSelected(m_Conf.getShowFileName().getValue());
        this.cbDate.setSelected(m_Conf.getShowDate().getValue());
        this.cbPageNumber.setSelected(m_Conf.getShowPageNumber().getValue());
        this.cbShowLogo.setSelected(m_Conf.getShowLogo().getValue());
        this.cbSender.setSelected(m_Conf.getShowSender().getValue());
        this.cbPhone.setSelected(m_Conf.getShowPhone().getValue());
        this.cbFax.setSelected(m_Conf.getShowFax().getValue());
        this.cbEmail.setSelected(m_Conf.getShowEmail().getValue());
        this.cbWebsite.setSelected(m_Conf.getShowWebsite().getValue());
        this.cbBank.setSelected(m_Conf.getShowBank().getValue());
        this.cbRecipient.setSelected(m_Conf.getShowRecipient().getValue());
        this.cbTextfield.setSelected(m_Conf.getShowTextField().getValue());
        // Needed here because the item listener that normally refreshes the enable states is not
        // attached yet; it must come after all checkboxes have their loaded values.
        this.setFieldsStatus();

        // Texts.
        this.lbLogoFile.setText(m_Conf.getLogoInfo().getValue());
        // These setText calls run while no document listener is attached, so they only display the
        // stored values.
        this.tfSender1.setText(m_Conf.getSender1().getValue());
        this.tfSender2.setText(m_Conf.getSender2().getValue());
        this.tfSender3.setText(m_Conf.getSender3().getValue());
        this.tfSender4.setText(m_Conf.getSender4().getValue());
        this.tfPhone.setText(m_Conf.getPhone().getValue());
        this.tfFax.setText(m_Conf.getFax().getValue());
        this.tfEmail.setText(m_Conf.getEmail().getValue());
        this.tfWebsite.setText(m_Conf.getWebsite().getValue());
        this.tfBank.setText(m_Conf.getBank().getValue());
        this.tfIBAN.setText(m_Conf.getIBAN().getValue());
        this.tfBIC.setText(m_Conf.getBIC().getValue());
        this.tfRecipient1.setText(m_Conf.getRecipient1().getValue());
        this.tfRecipient2.setText(m_Conf.getRecipient2().getValue());
        this.tfRecipient3.setText(m_Conf.getRecipient3().getValue());
        this.tfRecipient4.setText(m_Conf.getRecipient4().getValue());
        // Goes through the limiting document, so a stored text above 500 characters is shown
        // truncated, and the item then holds the cut text after the next edit.
        this.taTextfield.setText(m_Conf.getTextfield().getValue());
        // Refreshed by hand once, because the document listener that updates the counter is not
        // registered yet.
        this.updateCharacterCount();

        // Listeners.
        for (JCheckBox cb : new JCheckBox[]{cbFileName, cbDate, cbPageNumber, cbShowLogo, cbSender, cbPhone,
            cbFax, cbEmail, cbWebsite, cbBank, cbRecipient, cbTextfield}) {
            // The same checkbox list is used as in setFieldsStatus; a checkbox missing here would
            // still show its loaded state but would never write changes back.
            cb.addItemListener(m_ItemListener);
        }
        for (ExtTextField tf : new ExtTextField[]{tfSender1, tfSender2, tfSender3, tfSender4, tfPhone, tfFax,
            tfEmail, tfWebsite, tfBank, tfIBAN, tfBIC, tfRecipient1, tfRecipient2, tfRecipient3, tfRecipient4}) {
            // Listens on each field's document, which is what updateFromDocumentChange compares
            // against to find the changed field.
            tf.getDocument().addDocumentListener(this.m_DocumentListener);
        }
        // Registered on the limiting document installed in initPanel; the character counter
        // follows every change through this listener.
        this.taTextfield.getDocument().addDocumentListener(this.m_DocumentListener);
        // The button is wired only here, after m_Conf is set, because setLogoFile writes into the
        // configuration item.
        this.btnSelectLogo.addActionListener(evt -> selectLogo());

        // Recomputes the item's failure flags once for the loaded values, so the logo border is
        // correct before the first edit.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
    }

    /**
     * Enables the fields of each switch.
     */
    private void setFieldsStatus() {
        // Each dependent control follows its checkbox. The sender switch covers four fields, bank
        // covers bank, IBAN and BIC, and recipient covers four fields. File name, date and page
        // number have no dependent controls, and lbLogoFile is not toggled.
        this.btnSelectLogo.setEnabled(cbShowLogo.isSelected());
        this.tfSender1.setEnabled(cbSender.isSelected());
        this.tfSender2.setEnabled(cbSender.isSelected());
        this.tfSender3.setEnabled(cbSender.isSelected());
        this.tfSender4.setEnabled(cbSender.isSelected());
        this.tfPhone.setEnabled(cbPhone.isSelected());
        this.tfFax.setEnabled(cbFax.isSelected());
        this.tfEmail.setEnabled(cbEmail.isSelected());
        this.tfWebsite.setEnabled(cbWebsite.isSelected());
        this.tfBank.setEnabled(cbBank.isSelected());
        this.tfIBAN.setEnabled(cbBank.isSelected());
        this.tfBIC.setEnabled(cbBank.isSelected());
        this.tfRecipient1.setEnabled(cbRecipient.isSelected());
        this.tfRecipient2.setEnabled(cbRecipient.isSelected());
        this.tfRecipient3.setEnabled(cbRecipient.isSelected());
        this.tfRecipient4.setEnabled(cbRecipient.isSelected());
        this.taTextfield.setEnabled(cbTextfield.isSelected());
    }

    private void updateCharacterCount() {
        // Builds the counter text from the current length and the 500 maximum through a bundle
        // message, for example 120 of 500.
        this.lbCharacter.setText(Bundle.Enre_Information_Character(taTextfield.getText().length(), TEXTFIELD_LAENGE));
    }

    /**
     * Lets the user choose the logo file.
     */
    private void selectLogo() {
        // A new chooser on each click, so no previous directory or selection is kept by this
        // panel.
        final JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(Bundle.Enre_Information_FileChooser_Title());
        // Offers only the file suffixes for which the running ImageIO has a reader, the same set
        // ImageIO.read below can decode.
        chooser.setFileFilter(new FileNameExtensionFilter(Bundle.Enre_Information_LogoInfo(), ImageIO.getReaderFileSuffixes()));
        // Any result other than APPROVE_OPTION, such as cancel or closing the dialog, leaves the
        // logo unchanged.
        if (chooser.showDialog(this, Bundle.Enre_Information_FileChooser_ButtonText()) == JFileChooser.APPROVE_OPTION) {
            setLogoFile(chooser.getSelectedFile());
        }
    }

    /**
     * Stores the bytes of the image file as Base64 in the logo element.
     *
     * @param file the image file
     */
    void setLogoFile(File file) {
        // Reads the raw file once and decodes from those same bytes, so the stored data is exactly
        // what was checked to be a readable image.
        BufferedImage image = null;
        byte[] bytes = null;
        try {
            bytes = Files.readAllBytes(file.toPath());
            // ImageIO.read returns null when no reader recognizes the data, which is handled
            // together with read errors below.
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException ex) {
            // An unreadable file and an unsupported format both end in the same warning path.
            image = null;
        }
        // On failure the dialog is shown and the configuration, label and border stay as they
        // were.
        if (image == null) {
            JOptionPane.showMessageDialog(this, Bundle.Enre_Information_LogoDialog_Text(),
                    Bundle.Enre_Information_LogoDialog_Title(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Stores the original file bytes, not a re-encoded image, so the file's own format is kept
        // inside the Base64 text.
        m_Conf.getLogo().setValue(Base64.getEncoder().encodeToString(bytes));
        // Example: a 200 by 80 pixel file named logo.png yields "logo.png (200 x 80)".
        m_Conf.getLogoInfo().setValue(file.getName() + " (" + image.getWidth() + " x " + image.getHeight() + ")"); // NOI18N
        this.lbLogoFile.setText(m_Conf.getLogoInfo().getValue());
        // The logo changed outside the text and checkbox listeners, so the failure flags and
        // border are refreshed here explicitly.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
    }

    protected void updateFailureStatus() {
        // Resets first so that a cleared failure also removes the red border; only the logo
        // element's failure is shown in this panel.
        lbLogoFile.setBorder(BORDER_DEFAULT);
        if (m_Conf.getLogo().hasFailure()) {
            lbLogoFile.setBorder(BORDER_FAILURE);
        }
    }

    /**
     * Maps each checkbox toggle to the matching show flag of the configuration item and then
     * refreshes the dependent enable states and the failure border.
     */
    class ItemListenerImpl implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent evt) {
            // ItemEvent defines only these two state changes; both are handled the same way
            // because the current selection is read from the box itself.
            if (evt.getStateChange() == ItemEvent.SELECTED || evt.getStateChange() == ItemEvent.DESELECTED) {
                final ItemSelectable item = evt.getItemSelectable();
                // Only checkboxes are mapped; the failure refresh below still runs for any other
                // ItemSelectable.
                if (item instanceof JCheckBox) {
                    final boolean selected = ((JCheckBox) item).isSelected();
                    // Compared by identity; at most one branch matches per event, since each
                    // checkbox is a distinct object.
                    if (evt.getSource() == cbFileName) {
                        m_Conf.getShowFileName().setValue(selected);
                    }
                    if (evt.getSource() == cbDate) {
                        m_Conf.getShowDate().setValue(selected);
                    }
                    if (evt.getSource() == cbPageNumber) {
                        m_Conf.getShowPageNumber().setValue(selected);
                    }
                    if (evt.getSource() == cbShowLogo) {
                        m_Conf.getShowLogo().setValue(selected);
                    }
                    if (evt.getSource() == cbSender) {
                        m_Conf.getShowSender().setValue(selected);
                    }
                    if (evt.getSource() == cbPhone) {
                        m_Conf.getShowPhone().setValue(selected);
                    }
                    if (evt.getSource() == cbFax) {
                        m_Conf.getShowFax().setValue(selected);
                    }
                    if (evt.getSource() == cbEmail) {
                        m_Conf.getShowEmail().setValue(selected);
                    }
                    if (evt.getSource() == cbWebsite) {
                        m_Conf.getShowWebsite().setValue(selected);
                    }
                    if (evt.getSource() == cbBank) {
                        m_Conf.getShowBank().setValue(selected);
                    }
                    if (evt.getSource() == cbRecipient) {
                        m_Conf.getShowRecipient().setValue(selected);
                    }
                    if (evt.getSource() == cbTextfield) {
                        m_Conf.getShowTextField().setValue(selected);
                    }
                    // Runs after the flag is stored so enabling and disabling the dependent fields
                    // matches the new state.
                    setFieldsStatus();
                }
                // Set information item's internal failure flag.
                m_Conf.setElementFailureStatus();
                // Must follow setElementFailureStatus, because updateFailureStatus reads the flag
                // that call recomputes.
                updateFailureStatus();
            }
        }
    }

    /**
     * Forwards insert, remove and attribute changes alike, so any edit of a registered document
     * reaches updateFromDocumentChange.
     */
    private class DocumentListenerImpl implements DocumentListener {

        @Override
        public void insertUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void changedUpdate(DocumentEvent evt) {
            // Attribute changes are included too, so a style change also triggers a write-back.
            updateFromDocumentChange(evt);
        }
    };

    /**
     * Finds the edited widget by comparing the event's document by identity and copies that
     * widget's full current text into the matching configuration element. Because this runs on
     * every keystroke, the item always mirrors what is on screen. A replacing setText arrives as a
     * remove followed by an insert, so it writes twice.
     */
    private void updateFromDocumentChange(DocumentEvent evt) {
        if (evt.getDocument() == tfSender1.getDocument()) {
            m_Conf.getSender1().setValue(tfSender1.getText());
        }
        if (evt.getDocument() == tfSender2.getDocument()) {
            m_Conf.getSender2().setValue(tfSender2.getText());
        }
        if (evt.getDocument() == tfSender3.getDocument()) {
            m_Conf.getSender3().setValue(tfSender3.getText());
        }
        if (evt.getDocument() == tfSender4.getDocument()) {
            m_Conf.getSender4().setValue(tfSender4.getText());
        }
        if (evt.getDocument() == tfPhone.getDocument()) {
            m_Conf.getPhone().setValue(tfPhone.getText());
        }
        if (evt.getDocument() == tfFax.getDocument()) {
            m_Conf.getFax().setValue(tfFax.getText());
        }
        if (evt.getDocument() == tfEmail.getDocument()) {
            m_Conf.getEmail().setValue(tfEmail.getText());
        }
        if (evt.getDocument() == tfWebsite.getDocument()) {
            m_Conf.getWebsite().setValue(tfWebsite.getText());
        }
        if (evt.getDocument() == tfBank.getDocument()) {
            m_Conf.getBank().setValue(tfBank.getText());
        }
        if (evt.getDocument() == tfIBAN.getDocument()) {
            m_Conf.getIBAN().setValue(tfIBAN.getText());
        }
        if (evt.getDocument() == tfBIC.getDocument()) {
            m_Conf.getBIC().setValue(tfBIC.getText());
        }
        if (evt.getDocument() == tfRecipient1.getDocument()) {
            m_Conf.getRecipient1().setValue(tfRecipient1.getText());
        }
        if (evt.getDocument() == tfRecipient2.getDocument()) {
            m_Conf.getRecipient2().setValue(tfRecipient2.getText());
        }
        if (evt.getDocument() == tfRecipient3.getDocument()) {
            m_Conf.getRecipient3().setValue(tfRecipient3.getText());
        }
        if (evt.getDocument() == tfRecipient4.getDocument()) {
            m_Conf.getRecipient4().setValue(tfRecipient4.getText());
        }
        // Only the free text area has a character counter, so only this branch updates the label.
        if (evt.getDocument() == taTextfield.getDocument()) {
            m_Conf.getTextfield().setValue(taTextfield.getText());
            updateCharacterCount();
        }
        // Set information item's internal failure flag.
        m_Conf.setElementFailureStatus();
        // Recomputed after every edit, so the logo border also reacts to changes in the text
        // fields.
        updateFailureStatus();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // All widgets are created before any layout is built, because the GroupLayout definitions
        // below reference them.
        pnlCenter = new JPanel();
        pnlHeadline = new JPanel();
        lbHeadlineInformation = new JLabel();
        cbFileName = new JCheckBox();
        cbDate = new JCheckBox();
        cbPageNumber = new JCheckBox();
        pnlContactInformation = new JPanel();
        cbSender = new JCheckBox();
        tfSender1 = new ExtTextField();
        tfSender2 = new ExtTextField();
        tfSender3 = new ExtTextField();
        tfSender4 = new ExtTextField();
        cbPhone = new JCheckBox();
        tfPhone = new ExtTextField();
        cbFax = new JCheckBox();
        tfFax = new ExtTextField();
        cbEmail = new JCheckBox();
        tfEmail = new ExtTextField();
        cbWebsite = new JCheckBox();
        tfWebsite = new ExtTextField();
        cbBank = new JCheckBox();
        tfBank = new ExtTextField();
        lbIBAN = new JLabel();
        tfIBAN = new ExtTextField();
        lbBIC = new JLabel();
        tfBIC = new ExtTextField();
        cbShowLogo = new JCheckBox();
        btnSelectLogo = new JButton();
        lbLogoInfo = new JLabel();
        lbLogoFile = new JLabel();
        cbRecipient = new JCheckBox();
        tfRecipient1 = new ExtTextField();
        tfRecipient2 = new ExtTextField();
        tfRecipient3 = new ExtTextField();
        tfRecipient4 = new ExtTextField();
        cbTextfield = new JCheckBox();
        spTextfield = new JScrollPane();
        taTextfield = new JTextArea();
        lbCharacter = new JLabel();
        epInfoText = new JEditorPane();
        pnlEast = new JPanel();
        lbPicture = new JLabel();
        lbPictureBez = new JLabel();

        // The picture column goes to the east edge and the form fills the center.
        setLayout(new BorderLayout());

        // Fixes the preferred size of the picture column at 220 by 310 pixels, independent of the
        // image.
        pnlEast.setPreferredSize(new Dimension(220, 310));

        // The image path is resolved against the classpath relative to this class.
        lbPicture.setIcon(new ImageIcon(getClass().getResource("/de/com/lanmelor-report/ENRG_07_Information.jpg"))); // NOI18N

        GroupLayout pnlEastLayout = new GroupLayout(pnlEast);
        pnlEast.setLayout(pnlEastLayout);
        pnlEastLayout.setHorizontalGroup(
            pnlEastLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlEastLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lbPicture)
                    .addComponent(lbPictureBez))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnlEastLayout.setVerticalGroup(
            pnlEastLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbPicture)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(lbPictureBez)
                .addContainerGap(19, Short.MAX_VALUE))
        );

        add(pnlEast, BorderLayout.EAST);

        // Created with an empty title; setConfiguration casts this border to TitledBorder to set
        // the localized title, so it must stay a titled border.
        pnlHeadline.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // NOI18N

        GroupLayout pnlHeadlineLayout = new GroupLayout(pnlHeadline);
        pnlHeadline.setLayout(pnlHeadlineLayout);
        pnlHeadlineLayout.setHorizontalGroup(
            pnlHeadlineLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlHeadlineLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlHeadlineLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lbHeadlineInformation)
                    .addGroup(pnlHeadlineLayout.createSequentialGroup()
                        .addComponent(cbFileName)
                        .addGap(18, 18, 18)
                        .addComponent(cbDate)
                        .addGap(18, 18, 18)
                        .addComponent(cbPageNumber)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnlHeadlineLayout.setVerticalGroup(
            pnlHeadlineLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlHeadlineLayout.createSequentialGroup()
                .addComponent(lbHeadlineInformation)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlHeadlineLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbFileName)
                    .addComponent(cbDate)
                    .addComponent(cbPageNumber))
                .addContainerGap())
        );

        // Same empty TitledBorder contract as the header panel: setConfiguration casts it and sets
        // the localized title.
        pnlContactInformation.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // NOI18N

        // Starts with the shared default border that updateFailureStatus switches back to.
        lbLogoFile.setBorder(BORDER_DEFAULT);

        // Wraps at word boundaries so the text area only scrolls vertically inside its scroll
        // pane.
        taTextfield.setLineWrap(true);
        taTextfield.setWrapStyleWord(true);
        spTextfield.setViewportView(taTextfield);

        GroupLayout pnlContactInformationLayout = new GroupLayout(pnlContactInformation);
        pnlContactInformation.setLayout(pnlContactInformationLayout);
        // Four columns: the left checkboxes with IBAN and BIC labels indented 21 pixels under the
        // bank checkbox, the left fields, the right checkboxes with the logo info label indented
        // 21 pixels, and the right fields. The field columns start at 160 pixels and may grow.
        pnlContactInformationLayout.setHorizontalGroup(
            pnlContactInformationLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlContactInformationLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cbSender)
                    .addComponent(cbPhone)
                    .addComponent(cbFax)
                    .addComponent(cbEmail)
                    .addComponent(cbWebsite)
                    .addComponent(cbBank)
                    .addGroup(pnlContactInformationLayout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(lbIBAN)
                            .addComponent(lbBIC))))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(tfSender1, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfSender2, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfSender3, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfSender4, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfPhone, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfFax, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfEmail, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfWebsite, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfBank, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfIBAN, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfBIC, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cbShowLogo)
                    .addComponent(cbRecipient)
                    .addComponent(cbTextfield)
                    .addGroup(pnlContactInformationLayout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addComponent(lbLogoInfo)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(btnSelectLogo)
                    .addComponent(lbLogoFile, 0, 160, Short.MAX_VALUE)
                    .addComponent(tfRecipient1, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfRecipient2, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfRecipient3, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(tfRecipient4, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addComponent(spTextfield, 0, 160, Short.MAX_VALUE)
                    .addComponent(lbCharacter))
                .addContainerGap())
        );
        // Two independent row sequences run in parallel, one per column pair, with baseline
        // alignment keeping each checkbox level with its field. The logo file label has a fixed
        // height of 20 pixels, and the text area scroll pane starts at 80 pixels and absorbs extra
        // height.
        pnlContactInformationLayout.setVerticalGroup(
            pnlContactInformationLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlContactInformationLayout.createSequentialGroup()
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbSender)
                    .addComponent(tfSender1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tfSender2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tfSender3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tfSender4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbPhone)
                    .addComponent(tfPhone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbFax)
                    .addComponent(tfFax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbEmail)
                    .addComponent(tfEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbWebsite)
                    .addComponent(tfWebsite, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbBank)
                    .addComponent(tfBank, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbIBAN)
                    .addComponent(tfIBAN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lbBIC)
                    .addComponent(tfBIC, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(pnlContactInformationLayout.createSequentialGroup()
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbShowLogo)
                    .addComponent(btnSelectLogo))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(lbLogoInfo)
                    .addComponent(lbLogoFile, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cbRecipient)
                    .addComponent(tfRecipient1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tfRecipient2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tfRecipient3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tfRecipient4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlContactInformationLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cbTextfield)
                    .addComponent(spTextfield, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(lbCharacter)
                .addContainerGap())
        );

        // Kept disabled and not editable so it acts as a plain display; the disabled text color is
        // set to the same dark red so the hint is not greyed out.
        epInfoText.setEditable(false);
        epInfoText.setBackground(new Color(240, 240, 240));
        epInfoText.setBorder(null);
        // The bundle text set in setConfiguration is rendered as HTML.
        epInfoText.setContentType("text/html"); // NOI18N
        epInfoText.setForeground(new Color(153, 0, 0));
        epInfoText.setDisabledTextColor(new Color(153, 0, 0));
        epInfoText.setEnabled(false);
        // A tiny preferred size keeps the HTML text from dictating the panel width; the center
        // layout stretches it horizontally and fixes its height at 50 pixels.
        epInfoText.setPreferredSize(new Dimension(21, 21));

        // Stacks the header box, contact box and hint at their preferred heights; the trailing gap
        // takes any extra vertical space.
        GroupLayout pnlCenterLayout = new GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlCenterLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(pnlHeadline, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pnlContactInformation, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(epInfoText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlHeadline, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(pnlContactInformation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(epInfoText, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Added last, after all nested layouts are complete.
        add(pnlCenter, BorderLayout.CENTER);
    }
}
