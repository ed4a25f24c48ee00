package de.com.lanmelor.richclient.node;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Extended JFormattedTextField
 *
 * helper to restrict input: only numeric input allowed for double, long or integer; a prefix string can be set
 *
 */
@SuppressWarnings("serial")
public class ExtTextField extends JFormattedTextField implements KeyListener, FocusListener, IChangeManager {

    private String m_PreString = "";      // text to be shown or entered first
    /**
     * Offset where the user's text starts in the document; only setPreString keeps it in step with
     * m_PreString.
     */
    private int m_PreStringLength = 0;   //
    private String m_KeyAllowed = null;  // regular expression
    private int m_MaxLength = 40;        // maximum allowed length for text
    private int m_Decimal = 2;           // maximum number of decimals allowed
    private int m_Use = 0;               // value for use: USE_TEXT,USE_INTEGER,USE_DOUBLE,USE_LONG,USE_CURRENCY
    private String m_DecimalPoint = "."; // decimal point separator depending on Locale
    private String m_ThousandSeparator = ","; // thousand separator depending on Locale
    private NumberFormat m_NumberFormat; // interprets long and integer strings enter by user
    private DecimalFormat m_DecimalFormat; // interprets double strings entered by user
    private DecimalFormatSymbols m_DecimalFormatSymbols; // the symbols (decimal point) depending on locale
    private boolean m_UsePlaceHolder = false;
    /**
     * True only between focusGained and focusLost, so text set from code while the field has no
     * focus is never checked by ExtDocument.
     */
    private boolean m_CheckFormat = false;  // no check of input as long as this value is false - used to change value
    private JLabel m_labelPlaceHolder = null;

    public static final int USE_TEXT = 0;      // constant the use string: describes the useage of the component
    public static final int USE_INTEGER = 1;   // constant: field for integer entry
    public static final int USE_DOUBLE = 2;    // constant: field for double entry
    public static final int USE_LONG = 3;      // constant: field for long entry
    public static final int USE_CURRENCY = 4;  //constant: field for currency entry

    private ShowPlaceHolder showPlaceHolder;
    
    /**
     * ALWAYS shows the placeholder on focus loss when the field is empty; NOCHANGE shows it on
     * focus loss while isNoChange() is true.
     */
    public enum ShowPlaceHolder {
        ALWAYS, NOCHANGE
    }

    /**
     * While false, ExtDocument accepts every insert without checks.
     */
    private boolean changeReact = true;
    private boolean noChange = false;

    /**
     * Basis-Constructor
     *
     */
    public ExtTextField() {
        super();
        initExtTextField();
    }

    /**
     * Set Options
     *
     * @param preString string to be shown first
     * @param maxLength maximum length only allowed for entered values without prestring length
     * @param use (usage of field) decides max values or string and number ranges
     */
    public void setOptions(String preString, int maxLength, int use) {
        setPreString(preString);
        setMaxLength(maxLength);
        setUse(use);
    }

    /**
     * Set Options without prestring
     *
     * @param maxLength maximum length only allowed for entered values without prestring length
     * @param use (usage of field) decides max values or string and number ranges
     */
    public void setOptions(int maxLength, int use) {
        setPreString("");
        setMaxLength(maxLength);
        setUse(use);
    }

    /**
     * prepare component to allow the input of a string
     *
     * @param maxLength max length allowed for string
     */
    public void setOptionsForString(int maxLength) {
        setOptions(maxLength, USE_TEXT);
    }

    /**
     * prepare component to allow the input of a currency
     *
     *
     */
    public void setOptionsForCurrency() {
        // Currency input is limited to three characters.
        setOptions(3,USE_CURRENCY);
    }

    /**
     * Pepare component to allow input of a double with fixed sizes Set Options
     * without prestring
     *
     * @param preDecimal max length allowed for integer
     * @param decimal max length allowed for decimals
     */
    public void setOptionsForDouble(int preDecimal, int decimal) {
        // The extra 1 reserves room for the decimal separator, e.g. setOptionsForDouble(5, 2)
        // gives a max length of 8.
        setOptions(preDecimal + decimal + 1, USE_DOUBLE);
        // Fixes the minimum fraction digits shown by setText: one when decimal is 1, two for 2 and
        // above; the trailing ###### allows up to six more.
        String sDecimalPattern = ".00";
        if (decimal == 1) {
            sDecimalPattern = ".0";
        } else if (decimal == 0) {
            sDecimalPattern = "";
        }
        // initialize DecimalFormat
        m_DecimalFormat = new DecimalFormat("###################################0" + sDecimalPattern + "######",
                m_DecimalFormatSymbols);
        // Formatted values carry thousand separators; focusGained strips them again before
        // editing.
        m_DecimalFormat.setGroupingUsed(true);
        m_DecimalFormat.setGroupingSize(3);
        setDecimal(decimal);
    }

    /**
     * Set Prestring
     *
     * @param preString string to prepend
     */
    private void setPreString(String preString) {
        m_PreString = preString;
        m_PreStringLength = m_PreString.length();
    }

    /**
     * Set fix length
     *
     * @param maxLength fix length
     */
    private void setMaxLength(int maxLength) {
        m_MaxLength = maxLength;
    }

    /**
     * Set number of decimal places
     *
     * @param maxDecimal fix length of decimal places
     */
    private void setDecimal(int maxDecimal) {
        m_Decimal = maxDecimal;
    }

    /**
     * Set usage and therefore the key range
     *
     * @param use use of the field (USE_x)
     */
    private void setUse(int use) {
        m_Use = use;
        switch (m_Use) {
            case USE_INTEGER:
            case USE_LONG:
                m_NumberFormat = NumberFormat.getNumberInstance(getLocale());
                m_NumberFormat.setGroupingUsed(true);
                // Digits only, with no sign and no thousand separators, so grouped text must be
                // stripped before checked editing.
                m_KeyAllowed = "?[0-9]+$";
                break;
            case USE_DOUBLE:
                // initialize key allowed
                m_KeyAllowed = "[0-9]*\\".concat(m_DecimalPoint).concat("{0,1}[0-9]*$");
                break;
            case USE_CURRENCY:
                // Letters, digits and the dollar, euro, pound and yen signs.
                m_KeyAllowed = "?[0-9a-zA-Z$\u20ac\u00a3\u00a5]+$";
                break;
            default:
                m_KeyAllowed = "";
                break;
        }
    }

    /**
     * show a place holder text such as "please enter a value for ..."
     *
     * @param placeHolder text to display
     */
    public void setPlaceHolder(String placeHolder) {
        setPlaceHolder(placeHolder, ShowPlaceHolder.ALWAYS); 
    }
    
    /**
     * show a place holder text such as "please enter a value for ..."
     *
     * @param placeHolder text to display
     * @param show see {@link #showPlaceHolder}
     */
    public void setPlaceHolder(String placeHolder, ShowPlaceHolder show) {
        this.showPlaceHolder = show;
        // A null or empty text removes the label and turns the placeholder off.
        if (placeHolder != null && !placeHolder.isEmpty()){
            if (m_labelPlaceHolder == null) {
                m_labelPlaceHolder = new JLabel(placeHolder);
                m_labelPlaceHolder.setFont(getFont().deriveFont(Font.ITALIC));
                m_labelPlaceHolder.setForeground(getDisabledTextColor());
                m_labelPlaceHolder.setBackground(getBackground());
                m_labelPlaceHolder.setBorder(new EmptyBorder(getInsets()));
                m_labelPlaceHolder.setHorizontalAlignment(SwingConstants.LEADING);
                m_labelPlaceHolder.setOpaque(true);
                // BorderLayout lets the opaque label, in the field's background colour, fill the
                // field and cover its text. Its font is taken only when the label is created.
                setLayout(new BorderLayout());
                add(m_labelPlaceHolder);
                m_UsePlaceHolder = true;
                m_labelPlaceHolder.setVisible(false);
            } else {
                m_labelPlaceHolder.setText(placeHolder);
            }
        } else {
            if (m_labelPlaceHolder != null) {
                remove(m_labelPlaceHolder);
                m_labelPlaceHolder = null;
            }
            m_UsePlaceHolder = false;
        }
    }
    
    public void showPlaceHolder(boolean show) {
        // Requires a placeholder label; check usePlaceHolder() first, otherwise this throws
        // NullPointerException.
        m_labelPlaceHolder.setVisible(show);
    }

    /**
     * @return true if placeholder is in use
     */
    public boolean usePlaceHolder() {
        return m_UsePlaceHolder;
    }

    public boolean isShowPlaceHolderVisible() {
        // Same precondition as showPlaceHolder: throws NullPointerException when no placeholder is
        // set.
        return m_labelPlaceHolder.isVisible();
    }

    /**
     * Returns whether the field is used for an integer value
     *
     * @return true if used for integer
     */
    public boolean isInteger() {
        return m_Use == USE_INTEGER;
    }

    /**
     * Returns whether the field is used for an long value
     *
     * @return true if used for long
     */
    public boolean isLong() {
        return m_Use == USE_LONG;
    }

    /**
     * Returns whether the field is used for an double value
     *
     * @return true if used for double
     */
    public boolean isDouble() {
        return m_Use == USE_DOUBLE;
    }

    /**
     * Returns whether the field is used for an text value
     *
     * @return true if used for text
     */
    public boolean isText() {
        return m_Use == USE_TEXT;
    }

    public boolean isCurrency() {
        return m_Use == USE_CURRENCY;
    }

    /**
     * initialize the field
     *
     */
    private void initExtTextField() {
        // The locale is read once here, so the separators stay fixed for the life of the field.
        m_DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
        m_DecimalPoint = String.valueOf(m_DecimalFormatSymbols.getDecimalSeparator());
        m_ThousandSeparator = String.valueOf(m_DecimalFormatSymbols.getGroupingSeparator());
        // Groups thousands and shows two to eight fraction digits.
        m_DecimalFormat = new DecimalFormat("#,##0.00######", m_DecimalFormatSymbols); // until setOptionsForDouble
        // set the new document
        setDocument(new ExtDocument());
        // add the key listener
        addKeyListener(this);
        // add focus listener
        addFocusListener(this);
    }

    /**
     * Get Text value without prestring
     *
     * @return String value as entered by user
     *
     */
    @Override
    public String getText() {
        String txt = super.getText();
        // The first m_PreStringLength characters are dropped, e.g. prestring "EUR " and text "EUR
        // 12" give "12"; text equal to the prestring alone gives "".
        if (txt.contains(m_PreString) && txt.length() > m_PreStringLength) {
            txt = txt.substring(m_PreStringLength);
        } else {
            txt = "";
        }
        return txt;
    }

    /**
     * Set text value, prepending the prestring
     *
     * @param str text value, with or without the prestring
     */
    @Override
    public void setText(String str) {
        // str must not be null. It may come with or without the prestring, which is then added
        // exactly once.
        if (str.startsWith(m_PreString)) {
            str = str.substring(m_PreStringLength);
        }
        if (isDouble()) {
            // str must use "." as decimal point, as Double parses it; an empty string throws
            // NumberFormatException. Example with "." and ",": "1234.5" becomes "1,234.50".
            str = m_DecimalFormat.format(new Double(str)); // format using the local decimal separators
        } else if (isLong() || isInteger()) {
            // Integer fields go through Long too; text with separators or an empty string throws
            // NumberFormatException.
            str = m_NumberFormat.format(new Long(str));
        }
        super.setText(m_PreString + str);
    }

    /**
     * setText without sending a change event
     * uses property changeReact for this
     * 
     * @param str
     */
    public void setTextWithoutChange(String str) {
        // Turns the ExtDocument checks off for this call, so formatted text with separators is
        // accepted.
        setChangeReact(false);
        setText(str);
        setChangeReact(true);
    }

    /**
     * Get integer value
     *
     * @return Integer
     */
    public Integer getIntegerValue() {
        String txt = getText();
        if (txt==null || txt.isEmpty()){
            return null;
        }
        // Grouping separators are removed first; text made only of separators yields null.
        txt = txt.replace(m_ThousandSeparator, "");
        if (txt.isEmpty()) {
            return null;
        }
        // Throws NumberFormatException when the digits exceed the Integer range.
        return Integer.valueOf(txt);
    }

    /**
     * Get long value
     *
     * @return Long
     */
    public Long getLongValue() {
        String txt = getText();
        if (txt==null || txt.isEmpty()){
            return null;
        }
        txt = txt.replace(m_ThousandSeparator, "");
        if (txt.isEmpty()) {
            return null;
        }
        return Long.valueOf(txt);
    }

    /**
     * Get double value
     *
     * @return Double
     */
    public Double getDoubleValue() {
        String txt = getText();
        if (txt==null || txt.isEmpty()){
            return null;
        }
        txt = txt.replace(m_ThousandSeparator, "");
        if (txt.isEmpty()) {
            return null;
        }
        // Order matters: with "." grouping and "," decimals, "1.234,5" becomes "1234,5" and then
        // "1234.5". Swapping the steps would strip the decimal point.
        txt = txt.replace(m_DecimalPoint.charAt(0), '.');
        if (txt.isEmpty()) {
            return null;
        }

        return Double.valueOf(txt);
    }

    /**
     * must be set to false if value is set without sending change property
     *
     * @param value
     */
    @Override
    public void setChangeReact(boolean value) {
        this.changeReact = value;
    }

    @Override
    public boolean isChangeReact() {
        return changeReact;
    }

    @Override
    public void setNoChange(boolean value) {
        this.noChange = value;
    }

    @Override
    public boolean isNoChange() {
        return noChange;
    }

    /**
     * the key listener
     *
     * @param e key event
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

    /**
     * the key listener
     *
     * @param e key event
     */
    @Override
    public void keyPressed(KeyEvent e) {
        // Keeps the caret out of the prestring: Backspace, Left and Home at or before its end are
        // refused with a beep, and Home elsewhere jumps to just after it.
        if (m_PreStringLength > 0) {
            if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_HOME)
                    && this.getCaretPosition() <= m_PreStringLength) {
                Toolkit.getDefaultToolkit().beep();
                e.consume();
            } else if (e.getKeyCode() == KeyEvent.VK_HOME) {
                this.setCaretPosition(m_PreStringLength);
                e.consume();
            }
        }
    }

    /**
     * the key listener
     *
     * @param e key event
     */
    @Override
    public void keyReleased(KeyEvent e) {
        // do nothing
    }
    
    /**
     * @return true if {@link #showPlaceHolder} is ALWAYS
     */
    private boolean showPlaceHolderAlways() {
        return showPlaceHolder == ShowPlaceHolder.ALWAYS;
    }

    /**
     * @return true if {@link #showPlaceHolder} is NOCHANGE
     */
    private boolean showPlaceHolderNoChange() {
        return showPlaceHolder == ShowPlaceHolder.NOCHANGE;
    }

    /**
     * the focus listener, if gained remove thousand separators from numbers
     *
     * @param fe focus event
     */
    @Override
    public void focusGained(FocusEvent fe) {
        // remove thousand separators
        if (usePlaceHolder()) {
            showPlaceHolder(false);
        }
        // Set before the reformat below, so that text already passes the ExtDocument checks; it
        // passes because only digits and the decimal separator remain.
        m_CheckFormat = true; // check the format of input while editing
        if (isDouble() || isLong() || isInteger()) {
            // super.setText skips the overridden setText, so no grouping is added back.
            super.setText(m_PreString + getText().replace(m_ThousandSeparator, ""));
        }
    }

    /**
     * the focusListener - if lost, show the placeholder or reformat the value
     *
     * @param fe focus event
     */
    @Override
    public void focusLost(FocusEvent fe) {
        // Otherwise numeric values are normalised, e.g. "1234" becomes "1,234" and an empty field
        // becomes "0" ("0.00" for doubles).
        if (usePlaceHolder()
                 && ((showPlaceHolderAlways() && getText().isEmpty()) 
                            || (showPlaceHolderNoChange() && isNoChange()))) {
            showPlaceHolder(true);
        } else {
            // Checks are off here because grouped text would fail the digit patterns.
            setChangeReact(false);
            if (isDouble()) {
                if (getDoubleValue()==null){
                    setText("0");
                } else {
                    setText(getDoubleValue().toString());
                }
            } else if (isInteger() || isLong()) {
                if (getText()!=null&&!getText().isEmpty()) {
                    setText(getText());
                } else {
                    setText("0");
                }
            }
            setChangeReact(true);
        }
        // From here on, inserts are no longer checked until focus is gained again.
        m_CheckFormat = false; // from now on no format check of input
    }

    // inner ExtDocument class doing the checks
    class ExtDocument extends PlainDocument {

        public ExtDocument() {
            super();
        }

        @Override
        public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
            // check only while editing and reacting to changes
            if (isChangeReact() && m_CheckFormat && str != null) {
                String strTest = "";   // string to test
                // strTest is the whole text as it would read after this insert.
                strTest = getText(0, offset);
                strTest = strTest + str;
                if (offset < getLength()) {
                    strTest = strTest + getText(offset, getLength() - offset);
                }
                // test length
                if (strTest.length() > m_MaxLength + m_PreStringLength) {
                    // max length exceeded
                    if (isInteger() || isLong() || isDouble()) {
                        Toolkit.getDefaultToolkit().beep();
                        Logger.getLogger(ExtTextField.class.getName()).log(Level.INFO, "Info: input too long: " + strTest);
                        return;
                    }
                    if (isText() || isCurrency()) {
                        if (getLength() != 0) {
                            Toolkit.getDefaultToolkit().beep();
                            Logger.getLogger(ExtTextField.class.getName()).log(Level.INFO, "Info: input too long for string: " + strTest);
                            return;
                        } else {
                            // An over-long insert into an empty document is cut to fit instead of
                            // being refused.
                            str = str.substring(0, m_MaxLength + m_PreStringLength); // autocut string
                        }
                    }
                }
                if (isInteger() || isLong() || isDouble() || isCurrency()) {
                    // test special double
                    if (isDouble()) {
                        // test special double
                        int iDecimalPos = strTest.indexOf(m_DecimalPoint, m_PreStringLength);
                        // Integer digits allowed, e.g. max length 8 with 2 decimals gives 8 - 2 -
                        // 1 = 5.
                        int iPreDecimalLaenge = m_MaxLength - m_Decimal - 1;
                        // test decimal position
                        if (iDecimalPos < 0) {
                            // no decimal point - test length
                            if (strTest.length() - m_PreStringLength > iPreDecimalLaenge) {
                                Toolkit.getDefaultToolkit().beep();
                                Logger.getLogger(ExtTextField.class.getName()).log(Level.INFO, "Info: number of integer part without decimal places too long: " + strTest);
                                return;
                            }
                        } else {
                            // The separator lies after the insert position, so the insert falls in
                            // the integer part.
                            if (iDecimalPos > offset) {
                                // decimal point behind insert - test number of integer places
                                if (strTest.substring(m_PreStringLength, iDecimalPos).length() > iPreDecimalLaenge) {
                                    Toolkit.getDefaultToolkit().beep();
                                    Logger.getLogger(ExtTextField.class.getName()).log(Level.INFO, "Info: number of integer part too long: " + strTest);
                                    return;
                                }
                            } else {
                                // decimal point before change position - test number of decimal places
                                int iDecimalLaenge = strTest.substring(iDecimalPos).length() - 1;
                                if (iDecimalLaenge > m_Decimal) {
                                    Toolkit.getDefaultToolkit().beep();
                                    Logger.getLogger(ExtTextField.class.getName()).log(Level.INFO, "Info: number of decimal places too long: " + strTest);
                                    return;
                                }
                            }
                        }
                    }
                    // test string
                    if (!strTest.matches("^" + Pattern.quote(m_PreString) + m_KeyAllowed)) {
                        Toolkit.getDefaultToolkit().beep();
                        Logger.getLogger(ExtTextField.class.getName()).log(Level.INFO, "Info: no match: " + strTest);
                        return;
                    }
                }
            }
            super.insertString(offset, str, a);
        }
    }
}
