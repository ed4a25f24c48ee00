/*
 * Each category pairs a supplier of an ITag predicate with a supplier of its display label.
 * getCategoryType and toString call these suppliers each time they run, so predicates and labels
 * are built on demand rather than when the enum loads. A predicate does one of three things: it
 * accepts every tag, it checks for category tags through RelationService.hasTags, or it matches
 * IValue tags by name.
 */
package de.com.lanmelor.core.conf;

import com.google.common.base.Objects;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.common.values.Current;
import de.janitza.pasw.value.core.common.values.Power;
import de.janitza.pasw.value.core.fluent.builder.TagBuilder;
import de.janitza.pasw.value.core.fluent.builder.ValueBuilder;
import de.janitza.pasw.value.core.fluent.relation.RelationService;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/* Enumeration class for different category types.
 * All of them are implementing a predicate depending on pasw key value tags. 
 */
public enum CategoryType {

    /**
     * Accepts every tag without inspecting it.
     */
    ALL(() -> new Predicate<ITag>() {
        @Override
        public boolean test(ITag t) {
            return true;
        }

    }, Bundle::CategoryType_All),
    /**
     * Matches either the device-defined category tag or the "consumption" category tag.
     */
    CONSUMPTION(() -> RelationService.hasTags(new ITag[]{TagBuilder.categoryDeviceDefined()})
            .or(RelationService.hasTags(new ITag[]{TagBuilder.category("consumption")})),
            Bundle::CategoryType_Consumption),
    /**
     * Each power category accepts both its total and its fundamental variant, so a
     * Power.Activefund value also counts as ACTIVE_POWER.
     */
    ACTIVE_POWER(() -> iValuePredicate(ValueBuilder.of(Power.Active).build(),
            ValueBuilder.of(Power.Activefund).build()), Bundle::CategoryType_ActivePower),
    APPARENT_POWER(() -> iValuePredicate(ValueBuilder.of(Power.Apparent).build(),
            ValueBuilder.of(Power.Apparentfund).build()), Bundle::CategoryType_ApparentPower),
    REACTIVE_POWER(() -> iValuePredicate(ValueBuilder.of(Power.Reactive).build(),
            ValueBuilder.of(Power.Reactivefund).build()), Bundle::CategoryType_ReactivePower),
    I_EFFECTIVE(() -> iValuePredicate(ValueBuilder.of(Current.Effective).build()), Bundle::CategoryType_Current),
    /**
     * Every energy category also accepts entries tagged with the DigitalIn category.
     */
    ACTIVE_ENERGY(() -> resolveToPredicate("active-energy").or(resolveToPredicate("DigitalIn")),
            Bundle::CategoryType_ActiveEnergy),
    REACTIVE_ENERGY(() -> resolveToPredicate("reactive-energy").or(resolveToPredicate("DigitalIn")),
            Bundle::CategoryType_ReactiveEnergy),
    APPARENT_ENERGY(() -> resolveToPredicate("apparent-energy").or(resolveToPredicate("DigitalIn")),
            Bundle::CategoryType_ApparentEnergy);

    /**
     * Called on every getCategoryType call, so each caller gets a newly built predicate.
     */
    private final Supplier<Predicate<ITag>> m_PredicateSupplier;
    private final Supplier<String> m_Label;

    private static Predicate<ITag> iValuePredicate(
            IValue... values) {

        List<IValue> list = Arrays.asList(values);
        return t -> {
            // Tags that are not IValue instances never match; names are compared with a
            // null-tolerant equality check.
            if (t instanceof IValue) {
                return list.stream().anyMatch(value -> Objects.equal(((IValue) t).getName(), value.getName()));
            }
            return false;
        };

    }

    CategoryType(Supplier<Predicate<ITag>> predicateSuppl, Supplier<String> label) {
        m_PredicateSupplier = predicateSuppl;
        m_Label = label;
    }

    @Override
    public String toString() {
        // The label supplier runs on every call, so the text comes from the Bundle at that moment.
        return m_Label.get();
    }

    public Predicate<ITag> getCategoryType() {
        return m_PredicateSupplier.get();
    }

    private static Predicate<ITag> resolveToPredicate(String tagString) {
        return RelationService.hasTags(new ITag[]{TagBuilder.category(tagString)});
    }

}
