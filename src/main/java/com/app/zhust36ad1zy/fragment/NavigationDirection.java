/*
 * Lists three navigation directions, FIRST, NEXT and PREVIOUS, in that ordinal order.
 */
package com.app.zhust36ad1zy.fragment;

public enum NavigationDirection {
	FIRST,
	NEXT,
	PREVIOUS
}
