/*
 * Holds everything a template needs for one table: naming values, target package names and the
 * column records. Records keep the order in which addRecord was called, and getPkRecords and the
 * templates follow that order. groups stays null until setGroups supplies the edit page's column
 * layout.
 */
package com.galmemex.autocode.tools.generator.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板数据：一张表
 */
public class EntityTpl {

	/**
	 * Compared in getPkRecords against MyStringUtil.getEntityPK of each record's column name, so a
	 * key can be named even when the database flags none.
	 */
	private String pkColumn;
	private String tablecomment;
	private String className;
	private String classObjectName;
	private String classMiniName;
	private String tablename;
	private String author;
	private String moduleName;
	private String title;
	private String version;
	private String proName;
	private String entityPackage;
	private String mapperInterfacePackage;
	private String mapperXmlPackage;
	private String servicePackage;
	private String serviceImplPackage;
	private String controllerPackage;
	private String viewPackage;

	/**
	 * Starts empty and is never null, so templates can iterate it before any record is added.
	 */
	private List<RecordInfo> records = new ArrayList<RecordInfo>();

	/**编辑页面的字段分组*/
	private List<List<RecordInfo>> groups;

	public String getPkColumn() {
		return pkColumn;
	}

	public void setPkColumn(String pkColumn) {
		this.pkColumn = pkColumn;
	}

	public String getTablecomment() {
		return tablecomment;
	}

	public void setTablecomment(String tablecomment) {
		this.tablecomment = tablecomment;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * 类的对象名：类名首字母小写
	 */
	public String getClassObjectName() {
		// A value given to the setter wins. Otherwise the name is derived on every call and not
		// stored, so className "GenOrder" gives "genOrder". With both null the result is null.
		if (classObjectName == null && className != null) {
			return Character.toLowerCase(className.charAt(0)) + className.substring(1);
		}
		return classObjectName;
	}

	public void setClassObjectName(String classObjectName) {
		this.classObjectName = classObjectName;
	}

	public String getClassMiniName() {
		return classMiniName;
	}

	public void setClassMiniName(String classMiniName) {
		this.classMiniName = classMiniName;
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getEntityPackage() {
		return entityPackage;
	}

	public void setEntityPackage(String entityPackage) {
		this.entityPackage = entityPackage;
	}

	public String getMapperInterfacePackage() {
		return mapperInterfacePackage;
	}

	public void setMapperInterfacePackage(String mapperInterfacePackage) {
		this.mapperInterfacePackage = mapperInterfacePackage;
	}

	public String getMapperXmlPackage() {
		return mapperXmlPackage;
	}

	public void setMapperXmlPackage(String mapperXmlPackage) {
		this.mapperXmlPackage = mapperXmlPackage;
	}

	public String getServicePackage() {
		return servicePackage;
	}

	public void setServicePackage(String servicePackage) {
		this.servicePackage = servicePackage;
	}

	public String getServiceImplPackage() {
		return serviceImplPackage;
	}

	public void setServiceImplPackage(String serviceImplPackage) {
		this.serviceImplPackage = serviceImplPackage;
	}

	public String getControllerPackage() {
		return controllerPackage;
	}

	public void setControllerPackage(String controllerPackage) {
		this.controllerPackage = controllerPackage;
	}

	public String getViewPackage() {
		return viewPackage;
	}

	public void setViewPackage(String viewPackage) {
		this.viewPackage = viewPackage;
	}

	public void addRecord(RecordInfo record) {
		records.add(record);
	}

	/**
	 * Returns the live list, so changes made through it show up in the template data.
	 */
	public List<RecordInfo> getRecords() {
		return records;
	}

	/**
	 * 主键字段：数据库标记的主键，或列名与 pkColumn 相同的字段
	 */
	public List<RecordInfo> getPkRecords() {
		List<RecordInfo> pkRecords = new ArrayList<RecordInfo>();
		for (RecordInfo record : records) {
			// A record that is both flagged and name-matched is added only once, because both
			// tests share one condition. A table with neither gives an empty list.
			if (record.getPk() || MyStringUtil.getEntityPK(record.getFieldName()).equals(pkColumn)) {
				pkRecords.add(record);
			}
		}
		return pkRecords;
	}

	/**
	 * Null until setGroups is called, and then the same list that was given.
	 */
	public List<List<RecordInfo>> getGroups() {
		return groups;
	}

	public void setGroups(List<List<RecordInfo>> groups) {
		this.groups = groups;
	}
}
