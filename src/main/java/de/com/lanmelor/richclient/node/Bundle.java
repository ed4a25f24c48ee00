/*
 * Supplies localized text for the node package: each static method passes one fixed key to
 * NbBundle.getMessage, which uses Bundle.class to find the "Bundle" properties file in this
 * package, and returns the resulting string. The methods share no state and can be called in any
 * order. Keys are grouped by prefix (Graphic, Headline, Information, OptionsOverview, Positions,
 * PriceBrackets, FixedCosts). Only one method takes arguments, which are substituted into its
 * message.
 */
package de.com.lanmelor.richclient.node;

import org.openide.util.NbBundle;

/**
 * Package-private, so only classes in this package can reach these lookups.
 */
class Bundle {
    /**
     * Each method name is its key with every dot replaced by an underscore. If a key is absent
     * from the properties file, NbBundle throws MissingResourceException instead of returning
     * null, so renaming a key means changing both the string here and the properties entry.
     */
    static String Enre_Graphic_AdditionalGraphic() {
        // Passing Bundle.class makes NbBundle resolve the bundle relative to this class's package
        // and class loader, picking the variant for the current default locale at the time of the
        // call.
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.AdditionalGraphic");
    }

    static String Enre_Graphic_CheckboxHighesValue() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.CheckboxHighesValue");
    }

    static String Enre_Graphic_GraphicOverview() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.GraphicOverview");
    }

    static String Enre_Graphic_Infotext() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.Infotext");
    }

    static String Enre_Graphic_LabelPictureBez() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.LabelPictureBez");
    }

    static String Enre_Graphic_PanelBarGraphAndConsumption() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.PanelBarGraphAndConsumption");
    }

    static String Enre_Graphic_PanelBarGraphCostCenter() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.PanelBarGraphCostCenter");
    }

    static String Enre_Graphic_RadiobuttonBarGraphTimecomp() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.RadiobuttonBarGraphTimecomp");
    }

    static String Enre_Graphic_RadiobuttonBarInTable() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.RadiobuttonBarInTable");
    }

    static String Enre_Graphic_RadiobuttonNoGraphic() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.RadiobuttonNoGraphic");
    }

    static String Enre_Graphic_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.Title");
    }

    static String Enre_Headline_Infotext() {
        return NbBundle.getMessage(Bundle.class, "Enre.Headline.Infotext");
    }

    static String Enre_Headline_ShowDate() {
        return NbBundle.getMessage(Bundle.class, "Enre.Headline.ShowDate");
    }

    static String Enre_Headline_ShowIndex() {
        return NbBundle.getMessage(Bundle.class, "Enre.Headline.ShowIndex");
    }

    static String Enre_Headline_ShowName() {
        return NbBundle.getMessage(Bundle.class, "Enre.Headline.ShowName");
    }

    static String Enre_Headline_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.Headline.Title");
    }

    static String Enre_Information_BIC() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.BIC");
    }

    static String Enre_Information_Bank() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Bank");
    }

    /**
     * The two arguments are inserted into the message with MessageFormat in order: a pattern such
     * as "{0} of {1}" called with 3 and 10 yields "3 of 10". A placeholder without a matching
     * argument stays in the output as written.
     */
    static String Enre_Information_Character(Object arg0, Object arg1) {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Character", arg0, arg1);
    }

    static String Enre_Information_Date() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Date");
    }

    static String Enre_Information_Email() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Email");
    }

    static String Enre_Information_Fax() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Fax");
    }

    /**
     * Keys with more than three segments follow the same naming rule:
     * Enre.Information.FileChooser.ButtonText becomes Enre_Information_FileChooser_ButtonText.
     */
    static String Enre_Information_FileChooser_ButtonText() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.FileChooser.ButtonText");
    }

    static String Enre_Information_FileChooser_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.FileChooser.Title");
    }

    static String Enre_Information_FileName() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.FileName");
    }

    static String Enre_Information_IBAN() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.IBAN");
    }

    static String Enre_Information_Infotext() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Infotext");
    }

    static String Enre_Information_LabelHeadlineInformation() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.LabelHeadlineInformation");
    }

    static String Enre_Information_LabelPictureBez() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.LabelPictureBez");
    }

    static String Enre_Information_LogoDialog_Text() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.LogoDialog.Text");
    }

    static String Enre_Information_LogoDialog_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.LogoDialog.Title");
    }

    static String Enre_Information_LogoInfo() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.LogoInfo");
    }

    static String Enre_Information_PageNumber() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.PageNumber");
    }

    static String Enre_Information_Phone() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Phone");
    }

    static String Enre_Information_Recipient() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Recipient");
    }

    static String Enre_Information_Sender() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Sender");
    }

    static String Enre_Information_Textfield() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Textfield");
    }

    static String Enre_Information_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Title");
    }

    static String Enre_Information_TitleContactInformation() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.TitleContactInformation");
    }

    static String Enre_Information_TitleHeadline() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.TitleHeadline");
    }

    static String Enre_Information_Website() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.Website");
    }

    /**
     * The key string must match the properties entry character for character, spelling and case
     * included, so the method and key are kept identical.
     */
    static String Enre_Information_btnSlectLogo() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.btnSlectLogo");
    }

    static String Enre_Information_checkboxShowLogo() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.checkboxShowLogo");
    }

    static String Enre_OptionsOverview_CostCentre() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.CostCentre");
    }

    static String Enre_OptionsOverview_EndValue() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.EndValue");
    }

    static String Enre_OptionsOverview_Infotext() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Infotext");
    }

    static String Enre_OptionsOverview_LabelPanel() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.LabelPanel");
    }

    static String Enre_OptionsOverview_LabelPictureBez() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.LabelPictureBez");
    }

    static String Enre_OptionsOverview_Position() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Position");
    }

    static String Enre_OptionsOverview_PositionValue() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.PositionValue");
    }

    static String Enre_OptionsOverview_Price() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Price");
    }

    static String Enre_OptionsOverview_Sorting() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Sorting");
    }

    static String Enre_OptionsOverview_StartValue() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.StartValue");
    }

    static String Enre_OptionsOverview_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Title");
    }

    static String Enre_OptionsOverview_Total() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Total");
    }

    static String Enre_OptionsOverview_Unit() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Unit");
    }

    static String Enre_Positions_ButtonAdd() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.ButtonAdd");
    }

    static String Enre_Positions_ButtonDelete() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.ButtonDelete");
    }

    static String Enre_Positions_CostCentre() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.CostCentre");
    }

    static String Enre_Positions_Device() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.Device");
    }

    static String Enre_Positions_Infotext() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.Infotext");
    }

    static String Enre_Positions_LabelPictureBez() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.LabelPictureBez");
    }

    static String Enre_Positions_MeasuredValue() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.MeasuredValue");
    }

    static String Enre_Positions_PriceBracket() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.PriceBracket");
    }

    static String Enre_Positions_ReferenceValue() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.ReferenceValue");
    }

    static String Enre_Positions_ThresholdValue() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.ThresholdValue");
    }

    static String Enre_Positions_ThresholdValueActive() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.ThresholdValueActive");
    }

    static String Enre_Positions_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.Title");
    }

    static String Enre_PriceBrackets_CosPhi() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.CosPhi");
    }

    /**
     * Tooltip texts are separate keys with a ToolTip suffix, so a label and its tooltip can be
     * translated independently.
     */
    static String Enre_PriceBrackets_CosPhi_ToolTip() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.CosPhi.ToolTip");
    }

    static String Enre_PriceBrackets_Currency() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Currency");
    }

    static String Enre_PriceBrackets_Currency_ToolTip() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Currency.ToolTip");
    }

    static String Enre_PriceBrackets_Infotext() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Infotext");
    }

    static String Enre_PriceBrackets_PictureBez() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.PictureBez");
    }

    static String Enre_PriceBrackets_PriceBracketsActive() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.PriceBracketsActive");
    }

    static String Enre_PriceBrackets_PriceBracketsDesc() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.PriceBracketsDesc");
    }

    static String Enre_PriceBrackets_PriceUnit() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.PriceUnit");
    }

    static String Enre_PriceBrackets_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Title");
    }

    static String Enre_PriceBrackets_TitlePriceBrackets() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.TitlePriceBrackets");
    }

    static String Enre_PriceBrackets_Type() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Type");
    }

    static String Enre_PriceBrackets_Unit() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit");
    }

    /**
     * This group uses the same lookup pattern; adding a key here needs a matching entry in every
     * localized properties file, or lookups in that locale fall back to the base bundle.
     */
    static String Enre_FixedCosts_Active() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Active");
    }

    static String Enre_FixedCosts_Desc() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Desc");
    }

    static String Enre_FixedCosts_Infotext() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Infotext");
    }

    static String Enre_FixedCosts_LabelPictureBez() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.LabelPictureBez");
    }

    static String Enre_FixedCosts_LabelUnit() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.LabelUnit");
    }

    static String Enre_FixedCosts_PanelFixedCosts() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.PanelFixedCosts");
    }

    static String Enre_FixedCosts_Price() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Price");
    }

    static String Enre_FixedCosts_Reference() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Reference");
    }

    static String Enre_FixedCosts_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Title");
    }

    /**
     * The private constructor prevents instances; every member is static and is called through the
     * class name.
     */
    private Bundle() {
    }
}
