/*
 * Writes generated source or view text to disk as UTF-8. writeFile picks a package from EntityTpl
 * by file suffix and turns it into a folder path under proSite and either the view root or the
 * Java root from ConfigInfo. It then creates that folder and writes the file there.
 */
package com.galmemex.autocode.tools.generator.util;

import com.galmemex.autocode.tools.generator.config.ConfigInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建文件
 */
public class MyFile {

	private String topLevel = "";

	private String moduleName = "";

	/**
	 * Base path prepended, with no separator added, to every folder writeFile creates.
	 */
	private String proSite = "";

	private String entityFolder = "";

	private String serviceImplFolder = "";

	private String serviceFolder = "";

	private String controllerFolder = "";

	public MyFile(String entityFolder, String serviceImplFolder, String serviceFolder, String controllerFolder, String topLevel,
				  String moduleName, String proSite) {
		this.entityFolder = entityFolder;
		this.serviceImplFolder = serviceImplFolder;
		this.serviceFolder = serviceFolder;
		this.controllerFolder = controllerFolder;
		this.topLevel = topLevel;
		this.moduleName = moduleName;
		this.proSite = proSite;
	}



	/**
	 * 生成文件
	 * @param content
	 * @param fileName
	 * @param fileSufix
	 */
	public void writeFile(String content, String fileName, String fileSufix, EntityTpl entityTpl) {
		try {
			String packageName = null;
			// Java-side suffixes must match exactly; only suffixes not matched earlier reach the
			// view check.
			if(".java".equals(fileSufix)) {
				packageName = entityTpl.getEntityPackage();
			}else if("Mapper.java".equals(fileSufix)){
				packageName = entityTpl.getMapperInterfacePackage();
			}else if("Mapper.xml".equals(fileSufix)){
				packageName = entityTpl.getMapperXmlPackage();
			}else if("Service.java".equals(fileSufix)){
				packageName = entityTpl.getServicePackage();
			}else if("ServiceImpl.java".equals(fileSufix)){
				packageName = entityTpl.getServiceImplPackage();
			}else if("Controller.java".equals(fileSufix)){
				packageName = entityTpl.getControllerPackage();
			}else if(fileSufix.contains("_list") || fileSufix.contains("_update") || fileSufix.contains("_Other")) {
				packageName = entityTpl.getViewPackage();
			}
			// For example, "com.a.entity" becomes "com\a\entity". A suffix matching no branch
			// leaves packageName null, and the resulting NullPointerException is not caught here.
			packageName = packageName.replace(".","\\");
			String regex = ".jsp|.jspf|.jspx|.html|.ftl|.js|.txt";
			Pattern pattern = Pattern.compile(regex);
			// find matches anywhere in the suffix, so "_list.html" picks the view root while
			// "Controller.java" picks the Java root.
			Matcher matcher = pattern.matcher(fileSufix);
			String rootFolder = null;
			if(matcher.find()) rootFolder = ConfigInfo.VIEWFOLDER;
			else rootFolder = ConfigInfo.JAVAFODER;

			String folder = proSite + rootFolder + packageName;
			// mkdirs also builds missing parent folders; if it fails, opening the stream below
			// throws and is reported by the IOException handler.
			createFolder(folder);
			// Folder "X\com\a\entity", name "User" and suffix ".java" give
			// "X\com\a\entity\User.java"; an existing file is overwritten.
			fileName = folder + "\\" + fileName + fileSufix;
			OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
			try {
				osw.write(content);
				System.out.println(fileName + "已生成成功\n");
			} finally {
				osw.close();
			}
		} catch (IOException e) {
			// I/O failures are only printed, so callers cannot tell that a file was not written.
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成文件夹
	 * @param name
	 */
	private void createFolder(String name) {
		File moduleFile = new File(name);
		if (!moduleFile.exists()) {
			moduleFile.mkdirs();
		}
	}
}
