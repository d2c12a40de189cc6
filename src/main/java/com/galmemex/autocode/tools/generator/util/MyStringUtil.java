package com.galmemex.autocode.tools.generator.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理
 */
public class MyStringUtil {

	/**
	 * entity 名称
	 * @param tableName
	 * @return
	 */
	public static String getEntityName(String tableName, boolean isHump) {
		String temp = tableName;
		if (isHump) {
			Pattern compile = Pattern.compile("[\\_\\-—][0-9a-zA-Z]");
			Matcher matcher = compile.matcher(tableName);
			while (matcher.find()) {
				// The character after the separator is upper-cased, so "user_name" becomes "userName"
				// and "line_1" "line1"; replace swaps every occurrence of the matched pair.
				tableName = tableName.replace(matcher.group(), String.valueOf(Character.toUpperCase(matcher.group().charAt(1))));
			}
			// 进行首字母的转换
			char firstWord = tableName.charAt(0);
			// The first character is used as a regex, and only its first occurrence is
			// upper-cased.
			temp = tableName.replaceFirst(String.valueOf(firstWord), String.valueOf(Character.toUpperCase(firstWord)));
		} else {
			// 只转换首字母，不影响后面相同的字符
			temp = tableName.replaceAll("[-_]", "").replaceFirst(Pattern.quote(String.valueOf(tableName.charAt(0))),
					Matcher.quoteReplacement(String.valueOf(Character.toUpperCase(tableName.charAt(0)))));
		}
		return temp;
	}

	/**
	 * 字段名-变量名
	 * @param pk
	 * @return
	 */
	public static String getEntityPK(String pk) {
		return pk.toLowerCase().replaceAll("[-_]", "");
	}
}
