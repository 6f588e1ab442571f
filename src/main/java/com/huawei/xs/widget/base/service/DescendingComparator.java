package com.huawei.xs.widget.base.service;

import java.util.Comparator;

/**
 * Descending comparator.
 */
final class DescendingComparator implements Comparator
{
	/**
	 * Compare rhs with lhs, giving descending order.
	 *
	 * @param lhs first value
	 * @param rhs second value
	 * @return Compare result.
	 */
	public int compareDescending(Integer lhs , Integer rhs)
	{
		// Swapping the operands reverses natural order, so 3 sorts before 1.
		return rhs.compareTo(lhs);
	}

	@Override
	public int compare(Object a, Object b)
	{
		// Elements must be Integer; any other type throws ClassCastException.
		return compareDescending((Integer)a, (Integer)b);
	}
}
