package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.main.Holder;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The groups of a regex match read as a list of strings. */
public class MatchGroupListTest {

    @Test
    public void listsEveryGroupWithAnUnmatchedOneAsEmptyAndFindsOnlyStrings() {
        // The optional group (x)? matches nothing in "12-34", so group 2 is unmatched.
        Matcher matcher = Pattern.compile("(\\d+)-(x)?(\\d+)").matcher("id 12-34");
        assertTrue(matcher.find());
        Holder holder = new Holder();
        holder.value = matcher;
        MatchGroupList groups = new MatchGroupList(holder);

        // Group 0 is the whole match, and the unmatched group reads as "" rather than null.
        assertEquals(Arrays.asList("12-34", "12", "", "34"), groups);
        assertTrue(groups.contains("34"));
        assertEquals(2, groups.indexOf(""));
        assertEquals(3, groups.lastIndexOf("34"));
        // An Integer never equals a String, so both 34 and 12 are reported as absent.
        assertFalse(groups.contains(34));
        assertEquals(-1, groups.indexOf(12));
        // No group reads as null, so searching for null finds nothing.
        assertEquals(-1, groups.lastIndexOf(null));
    }
}
