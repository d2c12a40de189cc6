/*
 * Reads table and column metadata for MySQL and Oracle through plain JDBC. Each public method
 * picks a dictionary query and hands it to a shared helper. The helper opens a fresh connection,
 * binds the table name as the only parameter and closes everything before returning. Column rows
 * become FieldInfo objects whose types come from getTypes, with null comments turned into empty
 * strings.
 */
package com.galmemex.autocode.tools.generator.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取表与字段信息
 */
public class FieldUtils {

	/**
	 * database() limits the lookup to the schema named in the connection URL, so a table of the
	 * same name in another schema is never read.
	 */
	private static final String MYSQL_TABLE = "select table_comment from information_schema.tables"
			+ " where table_schema = database() and table_name = ?";

	/**
	 * The CASE turns the key flag into 1 or 0 so both dialects feed the same integer test in
	 * getFields, and ordinal_position keeps the table's column order.
	 */
	private static final String MYSQL_FIELDS = "select column_name, data_type, numeric_scale, column_comment,"
			+ " case when column_key = 'PRI' then 1 else 0 end from information_schema.columns"
			+ " where table_schema = database() and table_name = ? order by ordinal_position";

	private static final String ORACLE_TABLE = "select comments from user_tab_comments where table_name = ?";

	/**
	 * Oracle has no key flag on the column row, so the subquery counts the primary-key constraints
	 * covering each column. The left join keeps columns that have no comment row.
	 */
	private static final String ORACLE_FIELDS = "select lower(c.column_name), c.data_type, c.data_scale, m.comments,"
			+ " (select count(*) from user_constraints k join user_cons_columns u on u.constraint_name = k.constraint_name"
			+ " where k.constraint_type = 'P' and u.table_name = c.table_name and u.column_name = c.column_name)"
			+ " from user_tab_columns c left join user_col_comments m"
			+ " on m.table_name = c.table_name and m.column_name = c.column_name"
			+ " where c.table_name = ? order by c.column_id";

	public static String getMysqlTableInfo(String tableName, String url, String user, String pwd) throws SQLException {
		return getTableComment(MYSQL_TABLE, tableName, url, user, pwd);
	}

	public static List<FieldInfo> getMysqlFieldInfo(String tableName, String url, String user, String pwd) throws SQLException {
		return getFields(MYSQL_FIELDS, tableName, url, user, pwd);
	}

	/**
	 * Oracle 以大写保存表名；列名转为小写，以便按驼峰规则生成属性名
	 */
	public static String getOracleTableInfo(String tableName, String url, String user, String pwd) throws SQLException {
		return getTableComment(ORACLE_TABLE, tableName.toUpperCase(), url, user, pwd);
	}

	public static List<FieldInfo> getOracleFieldInfo(String tableName, String url, String user, String pwd) throws SQLException {
		return getFields(ORACLE_FIELDS, tableName.toUpperCase(), url, user, pwd);
	}

	private static String getTableComment(String sql, String tableName, String url, String user, String pwd) throws SQLException {
		try (Connection conn = DriverManager.getConnection(url, user, pwd);
			 PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setString(1, tableName);
			try (ResultSet rs = ps.executeQuery()) {
				// An unknown table (no row) and a null comment both give "", so callers never get
				// null.
				String comment = rs.next() ? rs.getString(1) : null;
				return comment == null ? "" : comment;
			}
		}
	}

	/**
	 * 查询的列依次为：列名、数据库类型、小数位数、注释、是否主键
	 */
	private static List<FieldInfo> getFields(String sql, String tableName, String url, String user, String pwd) throws SQLException {
		List<FieldInfo> fields = new ArrayList<FieldInfo>();
		try (Connection conn = DriverManager.getConnection(url, user, pwd);
			 PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setString(1, tableName);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// getInt returns 0 for a SQL NULL scale, such as a varchar column's, so such a
					// column counts as scale 0.
					String[] types = getTypes(rs.getString(2), rs.getInt(3));
					String comment = rs.getString(4);
					// Column 5 is MySQL's 1/0 flag or Oracle's constraint count, and anything
					// above zero means primary key.
					fields.add(new FieldInfo(rs.getString(1), types[0], types[1],
							comment == null ? "" : comment, rs.getInt(5) > 0));
				}
			}
		}
		return fields;
	}

	/**
	 * 数据库类型对应的 java 类型与 jdbcType
	 */
	private static String[] getTypes(String dbType, int scale) {
		// Everything from the first "(" on is cut, so Oracle's "TIMESTAMP(6)" becomes "timestamp".
		String type = dbType.toLowerCase().replaceAll("\\(.*", "").trim();
		if (type.equals("number")) {
			// NUMBER is split by scale: NUMBER(10,2) has scale 2 and becomes BigDecimal/DECIMAL,
			// while NUMBER(10) has scale 0 and becomes Long/BIGINT.
			return scale > 0 ? new String[]{"java.math.BigDecimal", "DECIMAL"} : new String[]{"Long", "BIGINT"};
		} else if (type.equals("decimal") || type.equals("numeric")) {
			return new String[]{"java.math.BigDecimal", "DECIMAL"};
		} else if (type.equals("bigint")) {
			return new String[]{"Long", "BIGINT"};
		} else if (type.matches("int|integer|mediumint|smallint|tinyint")) {
			return new String[]{"Integer", "INTEGER"};
		} else if (type.matches("float|double|real|binary_float|binary_double")) {
			return new String[]{"Double", "DOUBLE"};
		} else if (type.equals("bit")) {
			return new String[]{"Boolean", "BIT"};
		} else if (type.equals("date")) {
			return new String[]{"java.util.Date", "DATE"};
		} else if (type.matches("datetime|timestamp|time")) {
			return new String[]{"java.util.Date", "TIMESTAMP"};
		} else if (type.matches("clob|nclob|text|tinytext|mediumtext|longtext|long")) {
			return new String[]{"String", "CLOB"};
		} else if (type.matches(".*blob|binary|varbinary|raw|long raw")) {
			return new String[]{"byte[]", "BLOB"};
		} else if (type.matches("char|nchar")) {
			return new String[]{"String", "CHAR"};
		}
		// Any name not listed, such as varchar or varchar2, falls back to String/VARCHAR.
		return new String[]{"String", "VARCHAR"};
	}
}
