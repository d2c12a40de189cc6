/*
 * Command-line entry point: it loads basic.properties from the working directory's config folder
 * and copies each property whose key names a declared MyConfig field into that object through a
 * setter. It then runs Gen over the configured table names with the chosen template folder.
 */
package com.galmemex.autocode.tools.generator.mainr;

import com.galmemex.autocode.tools.generator.config.EnvironmentConst;
import com.galmemex.autocode.tools.generator.config.MyConfig;
import com.galmemex.autocode.tools.generator.core.Gen;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.Set;

/**
 * Jar方式，主程序运行入口
 * 请在 basic.properties 中配置相关属性
 */
public class JarCodeRun {

	public static void main(String[] args) {
		try {
			String property = System.getProperty("user.dir");
			System.out.println(property);
			// Backslash separators make this a Windows-style path.
			String propFile = property + "\\config\\basic.properties";
			Properties pro = new Properties();
			FileInputStream in = new FileInputStream(propFile);
			try {
				pro.load(in);
			} finally {
				in.close();
			}
			// Properties.load reads the stream as ISO-8859-1, so re-encoding to those bytes and
			// decoding as UTF-8 restores UTF-8 text such as Chinese values.
			String templateFolder = new String(pro.getProperty("TEMPLATE_FOLDER", "").getBytes("ISO-8859-1"), "utf-8");
			if (templateFolder == null || "".equals(templateFolder.trim())) {
				templateFolder = property + "\\temp\\";
			}
			String tableInfo = new String(pro.getProperty("TABLENAMES", "").getBytes("ISO-8859-1"), "utf-8");
			System.out.println("tableInfo:" + tableInfo);
			if (tableInfo == null || "".equals(tableInfo.trim())) {
				// Error is not an Exception, so this escapes the catch below and ends main with an
				// uncaught throwable.
				throw new Error("配置文件未配置表名");
			}
			// Splits on ASCII or full-width commas without trimming, e.g. "a,b，c" gives a, b and
			// c.
			String[] tableNames = tableInfo.split(",|，");

			Set<String> strings = pro.stringPropertyNames();
			MyConfig myConfig = new MyConfig();
			Class aClass = myConfig.getClass();
			Field declaredField;
			String curValue = "";
			Method declaredMethod = null;
			for (String key : strings) {
				declaredField = null;
				try {
					declaredField = aClass.getDeclaredField(key);
				} catch (Exception ignored) {
				}
				curValue = new String(pro.getProperty(key).getBytes("ISO-8859-1"), "utf-8");
				if (declaredField != null) {
					// The setter name is "set" plus the key verbatim; a field lacking that
					// one-String setter throws NoSuchMethodException and stops the remaining work.
					declaredMethod = aClass.getDeclaredMethod("set" + key, String.class);
					declaredMethod.setAccessible(true);
					declaredMethod.invoke(myConfig, curValue);
				}

			}
			Gen gen = new Gen();
			gen.init(templateFolder, EnvironmentConst.JAR);
			Gen.setConfig(myConfig);
			gen.toDo(tableNames);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
