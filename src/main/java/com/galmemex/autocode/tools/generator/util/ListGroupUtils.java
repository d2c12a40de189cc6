/*
 * Splits a list into consecutive fixed-size groups in the original order.
 */
package com.galmemex.autocode.tools.generator.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表分组
 */
public class ListGroupUtils {

	/**
	 * 将列表按顺序每 n 个分为一组，最后一组可以不足 n 个
	 */
	public static <T> List<List<T>> createListGroup(List<T> list, int n) {
		List<List<T>> groups = new ArrayList<List<T>>();
		for (int i = 0; i < list.size(); i += n) {
			// Each group is copied out of the subList view. With 5 items and n = 2 the groups hold
			// 2, 2 and 1 items, and an empty list gives no groups.
			groups.add(new ArrayList<T>(list.subList(i, Math.min(i + n, list.size()))));
		}
		return groups;
	}
}
