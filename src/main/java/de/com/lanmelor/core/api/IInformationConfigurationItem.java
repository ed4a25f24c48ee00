/*
 * Declares a configuration item for document details: logo, sender, contact, bank and recipient
 * text, plus a free text field. Each group is paired with a Boolean show flag. Separate flags
 * cover the file name, the date and the page number.
 */
package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IInformationConfigurationItem extends IConfigurationItem {

	public Element<String> getLogo();

	public Element<String> getLogoInfo();
	
	public Element<Boolean> getShowLogo();
	
	public Element<Boolean> getShowSender();
	
	/**
	 * Sender and recipient each have four numbered String Elements, and one flag governs each
	 * group: getShowSender for the sender and getShowRecipient for the recipient.
	 */
	public Element<String> getSender1();
	public Element<String> getSender2();
	public Element<String> getSender3();
	public Element<String> getSender4();
	
	public Element<Boolean> getShowPhone();
	
	public Element<String> getPhone();
	
	public Element<Boolean> getShowFax();
	
	public Element<String> getFax();

	public Element<Boolean> getShowEmail();

	public Element<String> getEmail();
	
	public Element<Boolean> getShowWebsite();

	public Element<String> getWebsite();
	
	public Element<Boolean> getShowBank();
	
	/**
	 * Bank, IBAN and BIC share the single getShowBank flag; IBAN and BIC have no show flag of
	 * their own.
	 */
	public Element<String> getBank();
	
	public Element<String> getIBAN();
	
	public Element<String> getBIC();

	public Element<Boolean> getShowRecipient();

	public Element<String> getRecipient1();
	public Element<String> getRecipient2();
	public Element<String> getRecipient3();
	public Element<String> getRecipient4();

	public Element<Boolean> getShowTextField();

	/**
	 * Note the lower-case f in getTextfield, against the upper-case F in getShowTextField, when
	 * calling or implementing it.
	 */
	public Element<String> getTextfield();
	
	public Element<Boolean> getShowFileName();
	
	public Element<Boolean> getShowDate();
	
	public Element<Boolean> getShowPageNumber();
	
	public void setElementFailureStatus();
}
