/*
 * Pairs a table name and comment with the FieldInfo list exactly as passed in. No copy is taken,
 * so the list stays shared with the caller.
 */
package com.galmemex.autocode.tools.generator.util;

import java.util.List;

/**
 * 表信息
 */
public class TableInfo {

	private String name;

	private String comment;

	private List<FieldInfo> fields;

	public TableInfo(String name, String comment, List<FieldInfo> fields) {
		this.name = name;
		this.comment = comment;
		this.fields = fields;
	}

	public String getName() {
		return name;
	}

	public String getComment() {
		return comment;
	}

	public List<FieldInfo> getFields() {
		return fields;
	}
}
