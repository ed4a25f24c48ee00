// Stand-in for the GridVis host API: predicates over the tags of values.
package de.janitza.pasw.value.core.fluent.relation;

import de.janitza.pasw.value.core.api.tag.ITag;

import gridvis.host.HostValue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RelationService {

    /** @return a predicate that is true for values carrying all the given tags */
    public static Predicate<ITag> hasTags(ITag... tags) {
        final List<ITag> required = Arrays.asList(tags);
        return t -> t instanceof HostValue && ((HostValue) t).getTags().containsAll(required);
    }
}
