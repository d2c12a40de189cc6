/*
 * Holds the generator's settings as mutable public static fields that the rest of the generator
 * reads directly, so every value here is process-wide and shared by all Gen instances.
 * Gen.setConfig overwrites these fields by name from a MyConfig and skips null and empty values,
 * so the values written here act as defaults. The static block pairs each template file name with
 * the suffix of the file it produces, and Gen.gen walks both arrays by index.
 */
package com.galmemex.autocode.tools.generator.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置类
 */
public class ConfigInfo {
	/**jdbc连接地址*/
    public static String DB_URL = "jdbc:mysql://127.0.0.1:3306/qyxt";
    /**jdbc登陆用户名*/
	public static String DB_USERL = "root";
    /**jdbc登陆密码*/
	public static String DB_PWD = "root";
    /**项目的名称*/
	public static String PRO_NAME = "project";
    /**版本*/
	public static String VERSION = "V1.0";
    /**java源码首部注释*/
	public static String TITLE = "/**************** 版权所有：************************/";
    /**作者*/
	public static String AUTHOR = "admin";
	/**
	 *  生成项目的绝对物理路径<br>
	 *  *<p>
	 *  示例：E:/my-project
	 *  </p>
	 */
	public static String PRO_SITE = "D:\\ken-code-test";
    /**
     *  包路径的顶级目录
     *  *<p>
     *  示例：com.galmemex.autocode.tools
     *  </p>
     */
	public static String TOP_LEVEL = "com.code.test";
    /**模块名称*/
	public static String MODULE_NAME = "";
	
	/**
	 * Folder values may use backslashes; Gen.getRelativePackage turns them into dots, so
	 * "service\\impl" becomes the package part ".service.impl".
	 */
	public static String Entity_FOLEDR = "entity";    //pojo包名(com.galmemex.autocode(topLevel).module(moduleName).entity)
	public static String SIMPL_FOLDER  = "service\\impl";  //service实现包名(com.galmemex.autocode(topLevel).module(moduleName).service.impl)
	public static String SINFE_FOLEDR  = "service";  //service包名(com.galmemex.autocode(topLevel).module(moduleName).service)
	public static String DAO_FOLEDR    = "mapper";  //Dao包名(com.galmemex.autocode(topLevel).module(moduleName).mapper)
	public static String DAO_IMPL_FOLEDR = "mapper\\sqlmap";  //DaoImpl包名(com.galmemex.autocode(topLevel).module(moduleName).mapper.sqlmap)
	public static String CONTROLLER_FOLEDR = "controller";  //controller包名(com.galmemex.autocode(topLevel).moudle(moduleName).controller)

	/**
	 * Passed through MyStringUtil.getEntityPK into every EntityTpl; MyConfig has no field of this
	 * name, so Gen.setConfig never changes it.
	 */
	public static String pkColom = "";   //实体类的主键列(可选)
	public static String VIEW_SUFFIX = ".jsp";   //生成视图层文件后缀，默认为.jsp，可以自行设为.ftl

	/**
	 * 模板文件名集合
	 */
	public static Map<String,String[]> templatefileMap = new HashMap<String, String[]>();
    //模板名和模板后缀名需一一对应
	private static final String[] templateName = new String[]{
            "Entity.tpl"      ,
            "Mapper.tpl"       ,
            "MapperXML.tpl" ,
            "Service.tpl"     ,
            "ServiceImpl.tpl",
            "Controller.tpl"  ,
            "ViewList.tpl"  ,
            "ListJs.tpl"       ,
            "ViewUpdate.tpl" ,
            "UpdateJs.tpl",
            "Other.tpl"};
	/**
	 * Built once when the class loads, so the two view entries take the VIEW_SUFFIX in effect at
	 * that moment; Gen.gen swaps view extensions for the current VIEW_SUFFIX when it writes files.
	 */
	private static final String[] templateSufix = 
						          new String[]{".java"   ,"Mapper.java"    ,"Mapper.xml"   ,"Service.java" ,
                    "ServiceImpl.java","Controller.java", "_list"+VIEW_SUFFIX,
                    "_list.js"   ,"_update"+VIEW_SUFFIX ,"_update.js","_Other.txt"           };
	/**
	 * java源码与视图文件的相对目录
	 */
	public static String JAVAFODER ="\\src\\main\\java\\";
	public static String VIEWFOLDER="\\src\\main\\webapp\\view\\";
	
	static{
		// Gen reads these arrays under the exact keys "name" and "sufix"; entry i of one must
		// match entry i of the other, or Gen.gen throws an Error.
		templatefileMap.put("name", templateName);
		templatefileMap.put("sufix", templateSufix);
	}
}
