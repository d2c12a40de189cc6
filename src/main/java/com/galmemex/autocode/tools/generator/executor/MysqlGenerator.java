/*
 * Reads the column list of each requested MySQL table into a TableInfo, taking the table comment
 * from the map value instead of the database. Connection settings come from static ConfigInfo
 * fields, so those must be set before the call.
 */
package com.galmemex.autocode.tools.generator.executor;

import com.galmemex.autocode.tools.generator.config.ConfigInfo;
import com.galmemex.autocode.tools.generator.util.FieldUtils;
import com.galmemex.autocode.tools.generator.util.TableInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据库：MySQL
 */
public class MysqlGenerator{

	/**
	 * Builds one TableInfo per map entry, in the map's iteration order; each key is the table name
	 * passed to the MySQL field lookup.
	 */
	public static List<TableInfo> getTableInfo(Map<String,String> tableNames) throws SQLException {
	    List<TableInfo> tables = new ArrayList<>();
        for(String key : tableNames.keySet()) {
            // Each table opens its own connection inside FieldUtils, and a SQLException on any
            // table ends the loop with no partial list returned.
            TableInfo ti = new TableInfo(key, tableNames.get(key), FieldUtils.getMysqlFieldInfo(key, ConfigInfo.DB_URL, ConfigInfo.DB_USERL, ConfigInfo.DB_PWD));
            tables.add(ti);
        }
		return tables;
	}
	
}
