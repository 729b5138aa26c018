/*
 * One Comparator whose kind, fixed at construction, picks which of sixteen orderings compare
 * applies. Each case casts both arguments to the type its ordering expects, so an instance must
 * only be used on elements of that type. Case 10 creates nested instances with kinds 13 and 14 to
 * find each list's maximum entry before chaining comparisons. Any kind outside 0 to 14 falls to
 * the default, which orders download queue entries by segment index.
 */
package com.app.zhust36ad1zy.fragment;

import app.text.xorcodec.IndexedRef;
import refs.OffsetRef;
import app.layout.text.TextLayoutInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

// 按 kind 选择比较方式的排序器
public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
	case 0:
	    return JsonAppListFragment.accessComparePinnedItems((HashMap)o1, (HashMap)o2);
	case 1:
	    {
		IndexedRef a = (IndexedRef)o1, b = (IndexedRef)o2;
		// Ascending by the target's lineCount; Integer.compare cannot overflow the way a
		// subtraction can.
		return Integer.compare(a.target.lineCount, b.target.lineCount);
	    }
	case 2:
	    {
		OffsetRef a = (OffsetRef)o1, b = (OffsetRef)o2;
		return Long.compare(a.value, b.value);
	    }
	case 3:
	    {
		scoring.ScoreItem a = (scoring.ScoreItem)o1, b = (scoring.ScoreItem)o2;
		// Ascending by rank through subtraction, which keeps the right sign only while the
		// difference stays within int range.
		return a.rank - b.rank;
	    }
	case 4:
	    {
		scoring.ScoreItem a = (scoring.ScoreItem)o1, b = (scoring.ScoreItem)o2;
		return Float.compare(a.weight, b.weight);
	    }
	case 5:
	    {
		TextLayoutInfo a = (TextLayoutInfo)o1, b = (TextLayoutInfo)o2;
		// The arguments are swapped, so more lines sort first: lineCount 5 comes before 3.
		return Integer.compare(b.lineCount, a.lineCount);
	    }
	case 6:
	    {
		sortkeys.SortKey a = (sortkeys.SortKey)o1, b = (sortkeys.SortKey)o2;
		int c = Integer.compare(a.priority, b.priority);
		// Ties on priority fall back to the natural order of label; for example, priority 1 "b"
		// against priority 1 "a" puts "a" first.
		return (c == 0) ? a.label.compareTo(b.label) : c;
	    }
	case 7:
	    {
		entries.Entry a = (entries.Entry)o1, b = (entries.Entry)o2;
		// Descending by count: 9 comes before 4.
		return b.count - a.count;
	    }
	case 8:
	    {
		Integer a = (Integer)o1, b = (Integer)o2;
		// -1 sorts before every other value, and two -1s are equal; for example, [3, -1, 1] sorts
		// to [-1, 1, 3].
		if(a.intValue() == -1) return (b.intValue() == -1) ? 0 : -1;
		if(b.intValue() == -1) return 1;
		{
			return a.intValue() - b.intValue();
		}
	    }
	case 9:
	    {
		Integer a = (Integer)o1, b = (Integer)o2;
		comparison.Comparison cmp = ordering.SortOrder.ASCENDING;
		// Every pair compares as equal, so a stable sort keeps the input order.
		return 0;
	    }
	case 10:
	    {
		List a = (List)o1, b = (List)o2;
		{
		    return comparison.ComparatorFactory.by(ordering.SortableEntry.compareEntries(
													  (ordering.SortableEntry)Collections.max(a, new MultiComparator(13)),
													  (ordering.SortableEntry)Collections.max(b, new MultiComparator(13)))).then(a.size(), b.size()).then((ordering.SortableEntry)Collections.max(a, new MultiComparator(14)), (ordering.SortableEntry)Collections.max(b, new MultiComparator(14)), new MultiComparator(14)).build();
		}
	    }
	case 11:
	    {
		List a = (List)o1, b = (List)o2;
		// Both lists must be non-empty with comparable elements, because Collections.max throws on
		// an empty list.
		return ((ordering.RankedItem)Collections.max(a)).compareItem((ordering.RankedItem)Collections.max(b));
	    }
	case 12:
	    {
		List a = (List)o1, b = (List)o2;
		// Only the first element of each list is compared, so both lists must be non-empty.
		return ((ordering.ListEntry)a.get(0)).compareEntry((ordering.ListEntry)b.get(0));
	    }
	case 13:
	    return ordering.SortableEntry.compareEntries((ordering.SortableEntry)o1,
									 (ordering.SortableEntry)o2);
	case 14:
	    {
		ordering.SortableEntry a = (ordering.SortableEntry)o1, b = (ordering.SortableEntry)o2;
		// The sub-order is ascending only when a is both pinned and hidden, otherwise descending.
		// It governs the title comparison and the second position comparison.
		comparison.Comparison sub = a.pinned && a.hidden ? ordering.SortOrder.ASCENDING : ordering.SortOrder.ASCENDING.reversed();
		{
		    return comparison.ComparatorDefaults.START.then(a.position, b.position, a.sortOrder.ascending ? ordering.SortOrder.ASCENDING : ordering.SortOrder.DESCENDING).then(a.title, b.title, sub).then(a.position, b.position, sub).build();
		}
	    }
	default:
	    {
		app.download.QueueEntry first = (app.download.QueueEntry)o1;
		app.download.QueueEntry second = (app.download.QueueEntry)o2;
		return app.download.SegmentQueue.indexDiff(first.segment.index, second.segment.index);
	    }
        }
    }
}
