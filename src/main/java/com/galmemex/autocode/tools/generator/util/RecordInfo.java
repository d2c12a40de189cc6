/*
 * Adds to FieldInfo the two property-name forms that templates need, computed once in the
 * constructor from the column name.
 */
package com.galmemex.autocode.tools.generator.util;

/**
 * 模板中的一个字段
 */
public class RecordInfo extends FieldInfo {

	/**属性名，如 user_name 为 userName*/
	private String propertyName;

	/**首字母大写的属性名，用于 get/set 方法名*/
	private String upperPropertyName;

	public RecordInfo(String fieldName, String type, String jdbcType, String comment, boolean pk) {
		super(fieldName, type, jdbcType, comment, pk);
		String hump = MyStringUtil.getEntityName(fieldName, true);
		// Both forms come from the same camel-case result: if it is "UserName", the fields get
		// "userName" and "UserName", whatever case its first letter had.
		this.propertyName = Character.toLowerCase(hump.charAt(0)) + hump.substring(1);
		this.upperPropertyName = Character.toUpperCase(hump.charAt(0)) + hump.substring(1);
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getUpperPropertyName() {
		return upperPropertyName;
	}
}
