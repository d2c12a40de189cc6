/*
 * Immutable description of one table column as FieldUtils reads it: the column name, a java type
 * and MyBatis jdbcType chosen together from the database type, the comment, and whether the column
 * is part of the primary key.
 */
package com.galmemex.autocode.tools.generator.util;

/**
 * 字段信息
 */
public class FieldInfo {

	/**列名*/
	private String fieldName;

	/**java类型*/
	private String type;

	/**mybatis jdbcType*/
	private String jdbcType;

	private String comment;

	/**是否主键*/
	private boolean pk;

	public FieldInfo(String fieldName, String type, String jdbcType, String comment, boolean pk) {
		this.fieldName = fieldName;
		this.type = type;
		this.jdbcType = jdbcType;
		this.comment = comment;
		this.pk = pk;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getType() {
		return type;
	}

	public String getJdbcType() {
		return jdbcType;
	}

	public String getComment() {
		return comment;
	}

	public boolean getPk() {
		return pk;
	}
}
