/*
 * Presents the capture groups of the Matcher held in owner.value as a read-only list, where index
 * 0 is the whole match and each later index is one capturing group.
 */
package app.match;

import com.app.main.Holder;

import java.util.regex.Matcher;

import hex.ReadOnlyList;

public final class MatchGroupList extends ReadOnlyList
{
    public final Holder owner;
    
    public MatchGroupList(final Holder owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean contains(final Object o) {
        // Only strings can equal a group, so other types answer false or -1 here and in the two
        // index methods without a search in the parent list.
        return o instanceof String && super.contains((String)o);
    }
    
    // A group that did not take part in the match reads as "".
    @Override
    public final Object get(final int n) {
        // Matcher.group throws IllegalStateException when no match has succeeded and
        // IndexOutOfBoundsException past groupCount.
        final String group = ((Matcher)this.owner.value).group(n);
        return (group == null) ? "" : group;
    }
    
    @Override
    public final int indexOf(final Object o) {
        return (o instanceof String) ? super.indexOf((String)o) : -1;
    }
    
    @Override
    public final int lastIndexOf(final Object o) {
        return (o instanceof String) ? super.lastIndexOf((String)o) : -1;
    }
    
    // Group 0 (the whole match) plus every capturing group.
    @Override
    public final int getSize() {
        // E.g. pattern (a)(b)? has groupCount 2, so size 3; on input "a", get(2) returns "".
        return ((Matcher)this.owner.value).groupCount() + 1;
    }
}
