/*
 * Holds the settings of one information block as thirty Element fields: eighteen String values
 * (logo, sender, phone, fax, email, website, bank, recipient and free text) and twelve Boolean
 * "show" flags. The constructor gives every element a default, registers each one with the
 * AbstractConfigurationItem base class through putElementAndAddPCListener, and then calls
 * initWithDefaults. load pulls each value from an IConfigLoader by its key constant, falling back
 * to the element default, and turns flag strings into Booleans. save writes the same keys back,
 * with flags as "true" or "false" text, so a save followed by a load gives back the same values.
 * setElementFailureStatus marks the logo element as failed when the logo flag is on but no logo is
 * set, and validate and isValid report that failure.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IInformationConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Besides the configuration item contract, it implements IProvidesComponentFactory, so it can hand
 * out a Lookup from which components for this item are found.
 */
public class InformationConfigurationItemImpl extends AbstractConfigurationItem implements IInformationConfigurationItem, IProvidesComponentFactory {

    /**
     * Each key constant does two jobs: it names an Element, and it is the storage key used by both
     * load and save. If a value is changed, settings stored under the old key are no longer read,
     * and load returns defaults for them instead.
     */
    public static final String LOGO = "Enre.Information.Logo";
    public static final String LOGO_INFO = "Enre.Information.LogoInfo";

    public static final String SHOW_SENDER = "Enre.Information.ShowSender";
    public static final String SENDER_1 = "Enre.Information.Sender1";
    public static final String SENDER_2 = "Enre.Information.Sender2";
    public static final String SENDER_3 = "Enre.Information.Sender3";
    public static final String SENDER_4 = "Enre.Information.Sender4";

    public static final String SHOW_PHONE = "Enre.Information.ShowPhone";
    public static final String PHONE = "Enre.Information.Phone";

    public static final String SHOW_FAX = "Enre.Information.ShowFax";
    public static final String FAX = "Enre.Information.Fax";

    public static final String SHOW_EMAIL = "Enre.Information.ShowEmail";
    public static final String EMAIL = "Enre.Information.Email";

    public static final String SHOW_WEBSITE = "Enre.Information.ShowWebsite";
    public static final String WEBSITE = "Enre.Information.Website";

    public static final String SHOW_BANK = "Enre.Information.ShowBank";
    public static final String BANK = "Enre.Information.Bank";
    public static final String IBAN = "Enre.Information.IBAN";
    public static final String BIC = "Enre.Information.BIC";

    public static final String SHOW_RECIPIENT = "Enre.Information.ShowRecipient";
    public static final String RECIPIENT_1 = "Enre.Information.Recipient1";
    public static final String RECIPIENT_2 = "Enre.Information.Recipient2";
    public static final String RECIPIENT_3 = "Enre.Information.Recipient3";
    public static final String RECIPIENT_4 = "Enre.Information.Recipient4";

    public static final String SHOW_TEXTFIELD = "Enre.Information.ShowTextfield";
    public static final String SHOW_LOGO = "Enre.Information.ShowLogo";
    public static final String TEXTFIELD = "Enre.Information.Textfield";

    /**
     * These three flag keys leave out the "Show" prefix that the other flag keys have. The stored
     * key is the literal text, so it must stay as written to keep reading existing configurations.
     */
    public static final String SHOW_FILE_NAME = "Enre.Information.FileName";
    public static final String SHOW_DATE = "Enre.Information.Date";
    public static final String SHOW_PAGE_NUMBER = "Enre.Information.PageNumber";

    /**
     * m_Logo is the only element created at its declaration. Its default, initial and current
     * values are still set in the constructor, in the same way as the others.
     */
    private final Element<String> m_Logo = new Element<String>(LOGO);
    private final Element<String> m_LogoInfo;
    private final Element<Boolean> m_ShowSender;
    private final Element<String> m_Sender1;
    private final Element<String> m_Sender2;
    private final Element<String> m_Sender3;
    private final Element<String> m_Sender4;
    private final Element<Boolean> m_ShowPhone;
    private final Element<String> m_Phone;
    private final Element<Boolean> m_ShowFax;
    private final Element<String> m_Fax;
    private final Element<Boolean> m_ShowEmail;
    private final Element<String> m_Email;
    private final Element<Boolean> m_ShowWebsite;
    private final Element<String> m_Website;
    private final Element<Boolean> m_ShowBank;
    private final Element<String> m_Bank;
    private final Element<String> m_IBAN;
    private final Element<String> m_BIC;
    private final Element<Boolean> m_ShowRecipient;
    private final Element<String> m_Recipient1;
    private final Element<String> m_Recipient2;
    private final Element<String> m_Recipient3;
    private final Element<String> m_Recipient4;
    private final Element<Boolean> m_ShowTextfield;
    private final Element<String> m_Textfield;
    private final Element<Boolean> m_ShowLogo;
    private final Element<Boolean> m_ShowFileName;
    private final Element<Boolean> m_ShowDate;
    private final Element<Boolean> m_ShowPageNumber;

    public InformationConfigurationItemImpl() {
        super();

        // Each element gets the same three steps: set a default, then copy it into both the
        // initial value and the current value. As a result, all three start equal before the
        // element is registered.
        m_Logo.setDefaultValue("");
        m_Logo.setInitialValue(m_Logo.getDefaultValue());
        m_Logo.setValue(m_Logo.getDefaultValue());

        m_LogoInfo = new Element<String>(LOGO_INFO);
        m_LogoInfo.setDefaultValue("");
        m_LogoInfo.setInitialValue(m_LogoInfo.getDefaultValue());
        m_LogoInfo.setValue(m_LogoInfo.getDefaultValue());

        m_ShowSender = new Element<Boolean>(SHOW_SENDER);
        // Flags for the sender, phone, fax, email, website, bank and logo groups default to FALSE.
        // Their String partners default to the empty string.
        m_ShowSender.setDefaultValue(Boolean.FALSE);
        m_ShowSender.setInitialValue(m_ShowSender.getDefaultValue());
        m_ShowSender.setValue(m_ShowSender.getDefaultValue());

        m_Sender1 = new Element<String>(SENDER_1);
        m_Sender1.setDefaultValue("");
        m_Sender1.setInitialValue(m_Sender1.getDefaultValue());
        m_Sender1.setValue(m_Sender1.getDefaultValue());

        m_Sender2 = new Element<String>(SENDER_2);
        m_Sender2.setDefaultValue("");
        m_Sender2.setInitialValue(m_Sender2.getDefaultValue());
        m_Sender2.setValue(m_Sender2.getDefaultValue());

        m_Sender3 = new Element<String>(SENDER_3);
        m_Sender3.setDefaultValue("");
        m_Sender3.setInitialValue(m_Sender3.getDefaultValue());
        m_Sender3.setValue(m_Sender3.getDefaultValue());

        m_Sender4 = new Element<String>(SENDER_4);
        m_Sender4.setDefaultValue("");
        m_Sender4.setInitialValue(m_Sender4.getDefaultValue());
        m_Sender4.setValue(m_Sender4.getDefaultValue());

        m_ShowPhone = new Element<Boolean>(SHOW_PHONE);
        m_ShowPhone.setDefaultValue(Boolean.FALSE);
        m_ShowPhone.setInitialValue(m_ShowPhone.getDefaultValue());
        m_ShowPhone.setValue(m_ShowPhone.getDefaultValue());

        m_Phone = new Element<String>(PHONE);
        m_Phone.setDefaultValue("");
        m_Phone.setInitialValue(m_Phone.getDefaultValue());
        m_Phone.setValue(m_Phone.getDefaultValue());

        m_ShowFax = new Element<Boolean>(SHOW_FAX);
        m_ShowFax.setDefaultValue(Boolean.FALSE);
        m_ShowFax.setInitialValue(m_ShowFax.getDefaultValue());
        m_ShowFax.setValue(m_ShowFax.getDefaultValue());

        m_Fax = new Element<String>(FAX);
        m_Fax.setDefaultValue("");
        m_Fax.setInitialValue(m_Fax.getDefaultValue());
        m_Fax.setValue(m_Fax.getDefaultValue());

        m_ShowEmail = new Element<Boolean>(SHOW_EMAIL);
        m_ShowEmail.setDefaultValue(Boolean.FALSE);
        m_ShowEmail.setInitialValue(m_ShowEmail.getDefaultValue());
        m_ShowEmail.setValue(m_ShowEmail.getDefaultValue());

        m_Email = new Element<String>(EMAIL);
        m_Email.setDefaultValue("");
        m_Email.setInitialValue(m_Email.getDefaultValue());
        m_Email.setValue(m_Email.getDefaultValue());

        m_ShowWebsite = new Element<Boolean>(SHOW_WEBSITE);
        m_ShowWebsite.setDefaultValue(Boolean.FALSE);
        m_ShowWebsite.setInitialValue(m_ShowWebsite.getDefaultValue());
        m_ShowWebsite.setValue(m_ShowWebsite.getDefaultValue());

        m_Website = new Element<String>(WEBSITE);
        m_Website.setDefaultValue("");
        m_Website.setInitialValue(m_Website.getDefaultValue());
        m_Website.setValue(m_Website.getDefaultValue());

        m_ShowBank = new Element<Boolean>(SHOW_BANK);
        m_ShowBank.setDefaultValue(Boolean.FALSE);
        m_ShowBank.setInitialValue(m_ShowBank.getDefaultValue());
        m_ShowBank.setValue(m_ShowBank.getDefaultValue());

        m_Bank = new Element<String>(BANK);
        m_Bank.setDefaultValue("");
        m_Bank.setInitialValue(m_Bank.getDefaultValue());
        m_Bank.setValue(m_Bank.getDefaultValue());

        m_IBAN = new Element<String>(IBAN);
        m_IBAN.setDefaultValue("");
        m_IBAN.setInitialValue(m_IBAN.getDefaultValue());
        m_IBAN.setValue(m_IBAN.getDefaultValue());

        m_BIC = new Element<String>(BIC);
        m_BIC.setDefaultValue("");
        m_BIC.setInitialValue(m_BIC.getDefaultValue());
        m_BIC.setValue(m_BIC.getDefaultValue());

        m_ShowRecipient = new Element<Boolean>(SHOW_RECIPIENT);
        // Unlike the sender flag, the recipient flag defaults to TRUE. A new item therefore has
        // the recipient block switched on with four empty lines.
        m_ShowRecipient.setDefaultValue(Boolean.TRUE);
        m_ShowRecipient.setInitialValue(m_ShowRecipient.getDefaultValue());
        m_ShowRecipient.setValue(m_ShowRecipient.getDefaultValue());

        m_Recipient1 = new Element<String>(RECIPIENT_1);
        m_Recipient1.setDefaultValue("");
        m_Recipient1.setInitialValue(m_Recipient1.getDefaultValue());
        m_Recipient1.setValue(m_Recipient1.getDefaultValue());

        m_Recipient2 = new Element<String>(RECIPIENT_2);
        m_Recipient2.setDefaultValue("");
        m_Recipient2.setInitialValue(m_Recipient2.getDefaultValue());
        m_Recipient2.setValue(m_Recipient2.getDefaultValue());

        m_Recipient3 = new Element<String>(RECIPIENT_3);
        m_Recipient3.setDefaultValue("");
        m_Recipient3.setInitialValue(m_Recipient3.getDefaultValue());
        m_Recipient3.setValue(m_Recipient3.getDefaultValue());

        m_Recipient4 = new Element<String>(RECIPIENT_4);
        m_Recipient4.setDefaultValue("");
        m_Recipient4.setInitialValue(m_Recipient4.getDefaultValue());
        m_Recipient4.setValue(m_Recipient4.getDefaultValue());

        m_ShowTextfield = new Element<Boolean>(SHOW_TEXTFIELD);
        // The free text flag also defaults to TRUE, paired with an empty text.
        m_ShowTextfield.setDefaultValue(Boolean.TRUE);
        m_ShowTextfield.setInitialValue(m_ShowTextfield.getDefaultValue());
        m_ShowTextfield.setValue(m_ShowTextfield.getDefaultValue());

        m_Textfield = new Element<String>(TEXTFIELD);
        m_Textfield.setDefaultValue("");
        m_Textfield.setInitialValue(m_Textfield.getDefaultValue());
        m_Textfield.setValue(m_Textfield.getDefaultValue());

        // Of the last four flags, only the logo flag defaults to FALSE. The file name, date and
        // page number flags default to TRUE, and none of these four has a String partner element.
        m_ShowLogo = new Element(SHOW_LOGO);
        m_ShowLogo.setDefaultValue(Boolean.FALSE);
        m_ShowLogo.setInitialValue(m_ShowLogo.getDefaultValue());
        m_ShowLogo.setValue(m_ShowLogo.getDefaultValue());

        m_ShowFileName = new Element(SHOW_FILE_NAME);
        m_ShowFileName.setDefaultValue(Boolean.TRUE);
        m_ShowFileName.setInitialValue(m_ShowFileName.getDefaultValue());
        m_ShowFileName.setValue(m_ShowFileName.getDefaultValue());

        m_ShowDate = new Element(SHOW_DATE);
        m_ShowDate.setDefaultValue(Boolean.TRUE);
        m_ShowDate.setInitialValue(m_ShowDate.getDefaultValue());
        m_ShowDate.setValue(m_ShowDate.getDefaultValue());

        m_ShowPageNumber = new Element(SHOW_PAGE_NUMBER);
        m_ShowPageNumber.setDefaultValue(Boolean.TRUE);
        m_ShowPageNumber.setInitialValue(m_ShowPageNumber.getDefaultValue());
        m_ShowPageNumber.setValue(m_ShowPageNumber.getDefaultValue());

        //Add InformationConfigurationItem Element
        putElementAndAddPCListener(m_Logo);
        // Every element field is passed once to putElementAndAddPCListener; m_Logo is passed on
        // the line just above. A new field added to this class must also be registered here, or
        // the base class does not get it through this call.
        putElementAndAddPCListener(m_LogoInfo);
        putElementAndAddPCListener(m_ShowSender);
        putElementAndAddPCListener(m_Sender1);
        putElementAndAddPCListener(m_Sender2);
        putElementAndAddPCListener(m_Sender3);
        putElementAndAddPCListener(m_Sender4);
        putElementAndAddPCListener(m_ShowPhone);
        putElementAndAddPCListener(m_Phone);
        putElementAndAddPCListener(m_ShowFax);
        putElementAndAddPCListener(m_Fax);
        putElementAndAddPCListener(m_ShowEmail);
        putElementAndAddPCListener(m_Email);
        putElementAndAddPCListener(m_ShowWebsite);
        putElementAndAddPCListener(m_Website);
        putElementAndAddPCListener(m_ShowBank);
        putElementAndAddPCListener(m_Bank);
        putElementAndAddPCListener(m_IBAN);
        putElementAndAddPCListener(m_BIC);
        putElementAndAddPCListener(m_ShowRecipient);
        putElementAndAddPCListener(m_Recipient1);
        putElementAndAddPCListener(m_Recipient2);
        putElementAndAddPCListener(m_Recipient3);
        putElementAndAddPCListener(m_Recipient4);
        putElementAndAddPCListener(m_ShowTextfield);
        putElementAndAddPCListener(m_Textfield);
        putElementAndAddPCListener(m_ShowLogo);
        putElementAndAddPCListener(m_ShowFileName);
        putElementAndAddPCListener(m_ShowDate);
        putElementAndAddPCListener(m_ShowPageNumber);

        // initWithDefaults runs only after every default has been set and all thirty elements have
        // been registered.
        initWithDefaults();
    }

    @Override
    public String getDisplayName() {
        // The display name comes from the Bundle accessor, not from a literal in this class.
        return Bundle.Enre_Information_DisplayName();
    }

    /**
     * This item builds no summary; the override does nothing.
     */
    @Override
    protected void buildSummary() {
    }

    @Override // convert String value to Object
    public void load(final IConfigLoader icl) {
        // String elements are stored as-is. The element default, an empty string here, is passed
        // to the loader as the fallback value for a missing key.
        m_Logo.setValue(icl.getValue(LOGO, m_Logo.getDefaultValue()));
        m_LogoInfo.setValue(icl.getValue(LOGO_INFO, m_LogoInfo.getDefaultValue()));

        // Flags are first read as text. Their defaults are turned into text with String.valueOf,
        // for example Boolean.FALSE becomes "false", and the text is parsed in the try block
        // below. The logo flag is read here but assigned last.
        String showLogo = icl.getValue(SHOW_LOGO, String.valueOf(m_ShowLogo.getDefaultValue()));
        
        String showSender = icl.getValue(SHOW_SENDER, String.valueOf(m_ShowSender.getDefaultValue()));
        // Sender lines are read as plain strings, in the same way as the logo text.
        m_Sender1.setValue(icl.getValue(SENDER_1, m_Sender1.getDefaultValue()));
        m_Sender2.setValue(icl.getValue(SENDER_2, m_Sender1.getDefaultValue()));
        m_Sender3.setValue(icl.getValue(SENDER_3, m_Sender1.getDefaultValue()));
        m_Sender4.setValue(icl.getValue(SENDER_4, m_Sender1.getDefaultValue()));

        String showPhone = icl.getValue(SHOW_PHONE, String.valueOf(m_ShowPhone.getDefaultValue()));
        m_Phone.setValue(icl.getValue(PHONE, m_Phone.getDefaultValue()));

        String showFax = icl.getValue(SHOW_FAX, String.valueOf(m_ShowFax.getDefaultValue()));
        m_Fax.setValue(icl.getValue(FAX, m_Fax.getDefaultValue()));

        String showEmail = icl.getValue(SHOW_EMAIL, String.valueOf(m_ShowEmail.getDefaultValue()));
        m_Email.setValue(icl.getValue(EMAIL, m_Email.getDefaultValue()));

        String showWebsite = icl.getValue(SHOW_WEBSITE, String.valueOf(m_ShowWebsite.getDefaultValue()));
        m_Website.setValue(icl.getValue(WEBSITE, m_Website.getDefaultValue()));

        String showBank = icl.getValue(SHOW_BANK, String.valueOf(m_ShowBank.getDefaultValue()));
        // The bank name, IBAN and BIC are each stored under their own key. The single bank flag
        // read above covers all three.
        m_Bank.setValue(icl.getValue(BANK, m_Bank.getDefaultValue()));
        m_IBAN.setValue(icl.getValue(IBAN, m_IBAN.getDefaultValue()));
        m_BIC.setValue(icl.getValue(BIC, m_BIC.getDefaultValue()));

        String showRecipient = icl.getValue(SHOW_RECIPIENT, String.valueOf(m_ShowRecipient.getDefaultValue()));
        m_Recipient1.setValue(icl.getValue(RECIPIENT_1, m_Recipient1.getDefaultValue()));
        m_Recipient2.setValue(icl.getValue(RECIPIENT_2, m_Recipient2.getDefaultValue()));
        m_Recipient3.setValue(icl.getValue(RECIPIENT_3, m_Recipient3.getDefaultValue()));
        m_Recipient4.setValue(icl.getValue(RECIPIENT_4, m_Recipient4.getDefaultValue()));

        String showTextfield = icl.getValue(SHOW_TEXTFIELD, String.valueOf(m_ShowTextfield.getDefaultValue()));
        m_Textfield.setValue(icl.getValue(TEXTFIELD, m_Textfield.getDefaultValue()));

        // These three flags are read one after another because they have no String partner to load
        // between them.
        String showFileName = icl.getValue(SHOW_FILE_NAME, String.valueOf(m_ShowFileName.getDefaultValue()));
        String showDate = icl.getValue(SHOW_DATE, String.valueOf(m_ShowDate.getDefaultValue()));
        String showPageNumber = icl.getValue(SHOW_PAGE_NUMBER, String.valueOf(m_ShowPageNumber.getDefaultValue()));

        // Boolean.parseBoolean returns true only for the text "true", ignoring case, and returns
        // false for anything else. For example, a stored "TRUE" gives true, while "1", "yes" or an
        // empty string give false.
        try {
            //Initialize Property "Show"
            m_ShowSender.setValue(Boolean.parseBoolean(showSender));
            m_ShowPhone.setValue(Boolean.parseBoolean(showPhone));
            m_ShowFax.setValue(Boolean.parseBoolean(showFax));
            m_ShowEmail.setValue(Boolean.parseBoolean(showEmail));
            m_ShowWebsite.setValue(Boolean.parseBoolean(showWebsite));
            m_ShowBank.setValue(Boolean.parseBoolean(showBank));
            m_ShowRecipient.setValue(Boolean.parseBoolean(showRecipient));
            m_ShowTextfield.setValue(Boolean.parseBoolean(showTextfield));
            m_ShowFileName.setValue(Boolean.parseBoolean(showFileName));
            m_ShowDate.setValue(Boolean.parseBoolean(showDate));
            m_ShowPageNumber.setValue(Boolean.parseBoolean(showPageNumber));
            // The logo flag is the last one assigned, so at this point every other flag already
            // holds its loaded value.
            m_ShowLogo.setValue(Boolean.parseBoolean(showLogo));
        } catch (NumberFormatException ex) {
            Logger.getLogger(InformationConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", ex);
        }
    }

    @Override // convert Object value to String
    public void save(final IConfigSaver ics) {
        // String elements are written directly. Flag elements are written with toString, which
        // gives "true" or "false", exactly the text that parseBoolean in load reads back. A flag
        // element whose value is null would fail at this toString call.
        ics.putValue(LOGO, m_Logo.getValue());
        ics.putValue(LOGO_INFO, m_LogoInfo.getValue());

        // The logo flag is written next to the logo fields, although load assigns it last. Order
        // does not matter for storage, because each value goes under its own key.
        ics.putValue(SHOW_LOGO, m_ShowLogo.getValue().toString());
        
        // Each flag is written just before the values it belongs to, matching the grouping used in
        // load.
        ics.putValue(SHOW_SENDER, m_ShowSender.getValue().toString());
        ics.putValue(SENDER_1, m_Sender1.getValue());
        ics.putValue(SENDER_2, m_Sender2.getValue());
        ics.putValue(SENDER_3, m_Sender3.getValue());
        ics.putValue(SENDER_4, m_Sender4.getValue());

        ics.putValue(SHOW_PHONE, m_ShowPhone.getValue().toString());
        ics.putValue(PHONE, m_Phone.getValue());

        ics.putValue(SHOW_FAX, m_ShowFax.getValue().toString());
        ics.putValue(FAX, m_Fax.getValue());

        ics.putValue(SHOW_EMAIL, m_ShowEmail.getValue().toString());
        ics.putValue(EMAIL, m_Email.getValue());

        ics.putValue(SHOW_WEBSITE, m_ShowWebsite.getValue().toString());
        ics.putValue(WEBSITE, m_Website.getValue());

        ics.putValue(SHOW_BANK, m_ShowBank.getValue().toString());
        ics.putValue(BANK, m_Bank.getValue());
        ics.putValue(IBAN, m_IBAN.getValue());
        ics.putValue(BIC, m_BIC.getValue());

        ics.putValue(SHOW_RECIPIENT, m_ShowRecipient.getValue().toString());
        ics.putValue(RECIPIENT_1, m_Recipient1.getValue());
        ics.putValue(RECIPIENT_2, m_Recipient2.getValue());
        ics.putValue(RECIPIENT_3, m_Recipient3.getValue());
        ics.putValue(RECIPIENT_4, m_Recipient4.getValue());

        ics.putValue(SHOW_TEXTFIELD, m_ShowTextfield.getValue().toString());
        ics.putValue(TEXTFIELD, m_Textfield.getValue());

        // These three flags are written last, each on its own, because there is no matching text
        // to write with them.
        ics.putValue(SHOW_FILE_NAME, m_ShowFileName.getValue().toString());
        ics.putValue(SHOW_DATE, m_ShowDate.getValue().toString());
        ics.putValue(SHOW_PAGE_NUMBER, m_ShowPageNumber.getValue().toString());
    }

    @Override
    public String getName() {
        // Returns a fixed identifier string that does not depend on the display name.
        return "enreInformationConfigurationItem";
    }

    @Override
    public Lookup getComponentFactoryLookup() {
        // The context is looked up with this.getClass(), so a subclass would be looked up under
        // its own runtime class rather than under this one.
        return SharedPluginLookup.getContext(this.getClass());
    }

    @Override
    public boolean validate() {
        // Only the logo element is checked; no other element can make this return false. The
        // failure state is set by setElementFailureStatus, so that method must run first for the
        // result to reflect the current logo values.
        if (m_Logo.hasFailure()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isValid() {
        // Uses the same check as validate: the result depends only on the logo element's failure
        // state as of the last setElementFailureStatus call.
        if (m_Logo.hasFailure()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setElementFailureStatus() {
        // The reset comes first so that an old failure does not stay once it has been fixed. For
        // example, with the flag true and the logo "", a failure is set; if the logo later becomes
        // "a.png", the next call clears the failure and sets no new one.
        m_Logo.resetFailure();
        // getValue on the logo flag is unboxed to a boolean here, so the flag must hold a non-null
        // value before this method is called.
        if (m_ShowLogo.getValue()) {
            if (m_Logo.getValue().isEmpty()) {
                // The failure is set with an empty message, so only the failure state is recorded,
                // with no text to show.
                m_Logo.setFailure(true, "");
            }
        }
    }

    // Getter
    @Override
    public Element<String> getLogo() {
        // Each getter returns the field itself, not a copy. A caller that sets a value through the
        // returned Element changes what save writes and what setElementFailureStatus checks.
        return m_Logo;
    }

    @Override
    public Element<String> getLogoInfo() {
        return m_LogoInfo;
    }

    @Override
    public Element<Boolean> getShowLogo() {
        // This is the same flag that setElementFailureStatus reads to decide whether an empty logo
        // counts as a failure.
        return m_ShowLogo;
    }

    @Override
    public Element<Boolean> getShowSender() {
        return m_ShowSender;
    }

    @Override
    public Element<String> getSender1() {
        return m_Sender1;
    }

    @Override
    public Element<String> getSender2() {
        return m_Sender2;
    }

    @Override
    public Element<String> getSender3() {
        return m_Sender3;
    }

    @Override
    public Element<String> getSender4() {
        return m_Sender4;
    }

    @Override
    public Element<Boolean> getShowPhone() {
        return m_ShowPhone;
    }

    @Override
    public Element<String> getPhone() {
        return m_Phone;
    }

    @Override
    public Element<Boolean> getShowFax() {
        return m_ShowFax;
    }

    @Override
    public Element<String> getFax() {
        return m_Fax;
    }

    @Override
    public Element<Boolean> getShowEmail() {
        return m_ShowEmail;
    }

    @Override
    public Element<String> getEmail() {
        return m_Email;
    }

    @Override
    public Element<Boolean> getShowWebsite() {
        return m_ShowWebsite;
    }

    @Override
    public Element<String> getWebsite() {
        return m_Website;
    }

    @Override
    public Element<Boolean> getShowBank() {
        return m_ShowBank;
    }

    @Override
    public Element<String> getBank() {
        return m_Bank;
    }

    @Override
    public Element<String> getIBAN() {
        return m_IBAN;
    }

    @Override
    public Element<String> getBIC() {
        return m_BIC;
    }

    @Override
    public Element<Boolean> getShowRecipient() {
        return m_ShowRecipient;
    }

    @Override
    public Element<String> getRecipient1() {
        return m_Recipient1;
    }

    @Override
    public Element<String> getRecipient2() {
        return m_Recipient2;
    }

    @Override
    public Element<String> getRecipient3() {
        return m_Recipient3;
    }

    @Override
    public Element<String> getRecipient4() {
        return m_Recipient4;
    }

    @Override
    public Element<Boolean> getShowTextField() {
        // The method is spelled getShowTextField, but it returns the m_ShowTextfield element that
        // is stored under SHOW_TEXTFIELD.
        return m_ShowTextfield;
    }

    @Override
    public Element<String> getTextfield() {
        return m_Textfield;
    }

    @Override
    public Element<Boolean> getShowFileName() {
        // This flag and the two after it are stand-alone switches, with no text element stored
        // next to them.
        return m_ShowFileName;
    }

    @Override
    public Element<Boolean> getShowDate() {
        return m_ShowDate;
    }

    @Override
    public Element<Boolean> getShowPageNumber() {
        return m_ShowPageNumber;
    }
}
