package com.galmemex.autocode.tools.generator.core;

import com.galmemex.autocode.tools.generator.config.ConfigInfo;
import com.galmemex.autocode.tools.generator.config.EnvironmentConst;
import com.galmemex.autocode.tools.generator.config.MyConfig;
import com.galmemex.autocode.tools.generator.executor.MysqlGenerator;
import com.galmemex.autocode.tools.generator.executor.OracleGenerator;
import com.galmemex.autocode.tools.generator.util.EntityTpl;
import com.galmemex.autocode.tools.generator.util.FieldInfo;
import com.galmemex.autocode.tools.generator.util.FieldUtils;
import com.galmemex.autocode.tools.generator.util.ListGroupUtils;
import com.galmemex.autocode.tools.generator.util.MyFile;
import com.galmemex.autocode.tools.generator.util.MyStringUtil;
import com.galmemex.autocode.tools.generator.util.RecordInfo;
import com.galmemex.autocode.tools.generator.util.TableInfo;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生成方法
 */
public class Gen {
    /**
     * Created fresh on each init call; holds the template folder and the UTF-8 encoding used by
     * autoCreateFile.
     */
    private Configuration cfg;

    /**
     * 初始化模板目录
     * @param folderPathInfo 自定义模板路径，为空时使用默认路径
     * @param envi 部署环境
     */
    public void init(String folderPathInfo,String envi) {
        cfg = new Configuration();
        String folderPath;
        // A null, empty or whitespace-only path selects the bundled folder "autotpl/" at the
        // classpath root, reached by climbing six levels from this class's package.
        if (folderPathInfo == null || "".equals(folderPathInfo.trim())) {
            // 用户没有自定义模板路径
            // The URL's path is decoded, so a folder name with spaces or non-ASCII letters is found.
            String packagePath = URI.create(Gen.class.getResource("../../../../../../").getFile()).getPath();
            folderPath = packagePath+"autotpl/";
            // Removes every '!' or full-width '！', such as the separator in a path that points
            // inside a jar.
            folderPath = folderPath.replaceAll("!|！", "");
            System.out.println("目录路径:" + folderPath);
        } else {
            folderPath = folderPathInfo;
            System.out.println("定义路径:" + folderPath);
        }
        cfg.setDefaultEncoding("UTF-8");

        // Entity.tpl alone stands for the whole template set: if it is missing, a custom folder is
        // rejected and the default folder is filled from the classpath.
        File tplFile = new File(folderPath + "Entity.tpl");
        // This test does not trim, so a path of only spaces, which chose the default folder above,
        // counts as custom here and raises the Error when Entity.tpl is absent.
        boolean defaultFolder = folderPathInfo == null || "".equals(folderPathInfo);
        if (!tplFile.exists()) {
            if (!defaultFolder) {
                throw new Error("该路径缺少模板文件");
            } else {
                createCopySysFile(folderPath,envi);
            }
        }
        // Checked after copying because createTemplateFile creates the folder; in DEV mode nothing
        // is copied, so a default folder that does not exist raises this Error.
        File tplPath = new File(folderPath);
        if (!tplPath.exists()) {
            throw new Error("文件路径不存在");
        }

        // A failure here is only printed, and init returns normally.
        try {
            cfg.setDirectoryForTemplateLoading(tplPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public EntityTpl getTblInfo(TableInfo tableInfo,String className,String TOP_LEVEL,
                                String MODULE_NAME,String PRO_NAME,String VERSION,String TITLE) throws Exception {
        // Builds the data model that every template sees; the primary key and the author come from
        // ConfigInfo, not from the parameters.
        EntityTpl tpl = new EntityTpl();
        tpl.setPkColumn(MyStringUtil.getEntityPK(ConfigInfo.pkColom));
        tpl.setTablecomment(tableInfo.getComment());
        tpl.setClassName(className);
        tpl.setClassObjectName(tpl.getClassObjectName());
        tpl.setClassMiniName(tpl.getClassName().toLowerCase());
        tpl.setTablename(tableInfo.getName());
        tpl.setAuthor(ConfigInfo.AUTHOR);
        tpl.setModuleName(MODULE_NAME);
        tpl.setTitle(TITLE);
        tpl.setVersion(VERSION);
        tpl.setProName(PRO_NAME);
        // With TOP_LEVEL "com.code.test", MODULE_NAME "sys" and ".entity", this gives
        // "com.code.test.sys.entity"; an empty MODULE_NAME gives "com.code.test.entity".
        String modulePackage = "".equals(MODULE_NAME) ? "" : "." + MODULE_NAME;
        tpl.setEntityPackage(TOP_LEVEL + modulePackage +getRelativePackage(ConfigInfo.Entity_FOLEDR));
        tpl.setMapperInterfacePackage(TOP_LEVEL + modulePackage +getRelativePackage(ConfigInfo.DAO_FOLEDR));
        tpl.setMapperXmlPackage(TOP_LEVEL + modulePackage +getRelativePackage(ConfigInfo.DAO_IMPL_FOLEDR));
        tpl.setServicePackage(TOP_LEVEL + modulePackage +getRelativePackage(ConfigInfo.SINFE_FOLEDR));
        tpl.setServiceImplPackage(TOP_LEVEL + modulePackage +getRelativePackage(ConfigInfo.SIMPL_FOLDER));
        tpl.setControllerPackage(TOP_LEVEL + modulePackage +getRelativePackage(ConfigInfo.CONTROLLER_FOLEDR));
        // View files are grouped by module and lowercased class name, so module "sys" and class
        // "UserInfo" give "sys.userinfo".
        tpl.setViewPackage(("".equals(MODULE_NAME) ? "" : MODULE_NAME + ".") + className.toLowerCase());
        //设置字段对象集合
        for (FieldInfo fi : tableInfo.getFields()) {
            // One record per table field, carrying its name, Java type, JDBC type, comment and
            // primary-key flag.
            tpl.addRecord(new RecordInfo(fi.getFieldName(), fi.getType(), fi
                    .getJdbcType(), fi.getComment(), fi.getPk()));
        }
        return tpl;
    }

    public void gen(List<TableInfo> tiList, MyFile myfile,
                    String TOP_LEVEL,String MODULE_NAME,
                    String PRO_NAME,String VERSION,
                    String TITLE) throws Exception {
        // An empty list writes nothing.
        for (TableInfo tableInfo : tiList) {
            String className = MyStringUtil.getEntityName(
                    tableInfo.getName(), true);
            EntityTpl tpl = getTblInfo(tableInfo,className,TOP_LEVEL,
                    MODULE_NAME,PRO_NAME,VERSION,TITLE);
            // Records are regrouped by ListGroupUtils with a group size of 3 and stored on the
            // model as groups.
            List<List<RecordInfo>> listgroup = ListGroupUtils.createListGroup(
                    tpl.getRecords(), 3);
            tpl.setGroups(listgroup);
            // 模板名称与对应的生成文件后缀
            Map<String, String[]> map = ConfigInfo.templatefileMap;
            String[] templateNames = map.get("name");
            String[] suffixs = map.get("sufix");
            // Checked per table, so a mismatched map fails on the first table before any file is
            // written.
            if (templateNames.length != suffixs.length) {
                throw new Error("模板名称和模板后缀个数不一致,请检查");
            }
            for (int i = 0; i < templateNames.length; i++) {
                // Names for list, update and other templates are lowercased: "ViewList.tpl" for
                // class "UserInfo" gives "userinfo" plus "_list.jsp", while "Entity.tpl" gives
                // "UserInfo" plus ".java".
                String fileName = (templateNames[i].contains("List")
                        || templateNames[i].contains("list")
                        || templateNames[i].contains("Other")
                        || templateNames[i].contains("Update")
                        || templateNames[i].contains("update")) ? className
                        .toLowerCase() : className;
                // The suffix's view extension is swapped for the current VIEW_SUFFIX, so
                // "_list.jsp" becomes "_list.ftl" once VIEW_SUFFIX is set to ".ftl".
                autoCreateFile(templateNames[i], suffixs[i].replaceAll(
                        ".jsp|.jspf|.jspx|.html|.ftl", ConfigInfo.VIEW_SUFFIX),

                        fileName, tpl, myfile);
            }
        }
    }

    /**
     * 生成文件
     *
     * @param templ    模板名字
     * @param sufix    后缀
     * @param fileName 文件名字
     * @param tpl      表字段对象
     * @param myfile   文件写入工具
     */
    private void autoCreateFile(String templ, String sufix, String fileName, EntityTpl tpl, MyFile myfile) {
        try {
            Template temp = this.cfg.getTemplate(templ); // 获取模板
            StringWriter w = new StringWriter();
            // The EntityTpl is the FreeMarker data model, rendered fully into memory before MyFile
            // writes it.
            temp.process(tpl, w);
            String content = w.toString();
            myfile.writeFile(content, fileName, sufix, tpl);
        } catch (Exception ex) {
            // A failure for one template is printed and skipped, so the remaining templates and
            // tables still run.
            ex.printStackTrace();
        }
    }

    /**
     * 反射方式,将页面设置的值装配到autocode
     *
     * @param config 接收的值
     */

    public static void setConfig(MyConfig config) {
        // For each declared MyConfig field, the value comes from its getter rather than the field
        // itself and goes into the public static ConfigInfo field of the same name.
        Class<MyConfig> configClass = MyConfig.class;
        Field[] configFields = configClass.getDeclaredFields();
        Class<ConfigInfo> configInfoClass = ConfigInfo.class;

        for (Field field : configFields) {
            try {
                Method method = configClass.getDeclaredMethod("get" + firstUpperCase(field.getName()));
                method.setAccessible(true);
                Object obj = method.invoke(config);
                boolean hasValue = true;
                // Empty strings, like nulls, leave the ConfigInfo default in place; a string of
                // spaces is copied.
                if (obj instanceof String) {
                    hasValue = !"".equalsIgnoreCase((String) obj);
                }
                if (obj != null && hasValue) {
                    // getField finds only public fields, so a MyConfig field without a public
                    // ConfigInfo field of the same name throws, the error is printed, and the loop
                    // moves on to the next field.
                    Field configInfoField = configInfoClass.getField(field.getName());
                    configInfoField.setAccessible(true);
                    // The null target works because the ConfigInfo fields are static.
                    configInfoField.set(null, obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行函数
     *
     * @param tables 要生成代码的表名
     */
    public void toDo(String[] tables) {
        try {
            MyFile myfile = new MyFile(ConfigInfo.Entity_FOLEDR, ConfigInfo.SIMPL_FOLDER, ConfigInfo.SINFE_FOLEDR,ConfigInfo.CONTROLLER_FOLEDR,
                    ConfigInfo.TOP_LEVEL, ConfigInfo.MODULE_NAME,ConfigInfo.PRO_SITE);
            Map<String, String> tableComments = new HashMap<String, String>();
            // 这是要生成实体类的表名
            List<TableInfo> tableInfos = null;
            String comment = "";
            for (String tableName :
                    tables) {
                // The database type is picked by URL substring. If neither matches, or tables is
                // empty, tableInfos stays null. gen then throws a NullPointerException, which is
                // caught and printed below.
                if (ConfigInfo.DB_URL.contains("jdbc:oracle")) {
                    comment = FieldUtils.getOracleTableInfo(tableName,
                            ConfigInfo.DB_URL, ConfigInfo.DB_USERL,
                            ConfigInfo.DB_PWD);
                    // tableComments keeps growing across iterations, and each call reads all
                    // names so far; only the last result is kept. Names differing only in case
                    // collapse into one entry.
                    tableComments.put(tableName.toLowerCase(), comment);
                    tableInfos = OracleGenerator.getTableInfo(tableComments);
                } else if (ConfigInfo.DB_URL.contains("jdbc:mysql")) {
                    comment = FieldUtils.getMysqlTableInfo(tableName,
                            ConfigInfo.DB_URL, ConfigInfo.DB_USERL,
                            ConfigInfo.DB_PWD);
                    tableComments.put(tableName.toLowerCase(), comment);
                    tableInfos = MysqlGenerator.getTableInfo(tableComments);
                }
            }
            gen(tableInfos, myfile, ConfigInfo.TOP_LEVEL, ConfigInfo.MODULE_NAME,
                    ConfigInfo.PRO_NAME, ConfigInfo.VERSION, ConfigInfo.TITLE);
            // Counts the list returned by the final getTableInfo call.
            System.out.println("=======共计生成：" + tableInfos.size() + "张表========");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首字母大写
     *
     * @param s 原字符串
     * @return 首字母大写后的字符串
     */
    public static String firstUpperCase(String s) {
        // Subtracting 32 turns an ASCII lowercase letter into its capital, so "templatefileMap"
        // becomes "TemplatefileMap"; names starting with a capital, like "DB_URL", stay as they
        // are. An empty string has no first character and throws.
        char[] chars = s.toCharArray();
        if (chars[0] >= 'a' && chars[0] <= 'z') {
            chars[0] = (char) (chars[0] - 32);
        }
        return String.valueOf(chars);
    }

    /**
     * 拷贝系统文件到指定路径下，项目方式部署时不拷贝
     *
     * @param rootFolder 目标目录
     * @param envir 部署环境
     */
    private void createCopySysFile(String rootFolder,String envir) {
        // DEV mode copies nothing; any other non-null value, JAR included, copies the full
        // template list.
        if (envir.equals(EnvironmentConst.DEV)) {
            return;
        }
        String[] sysFileNames = ConfigInfo.templatefileMap.get("name");
        for (String fileName : sysFileNames) {
            createTemplateFile(rootFolder, fileName);
        }
    }

    /**
     * 拷贝系统文件到指定路径下
     *
     * @param rootFolder 目标目录
     * @param fileName 文件名
     */
    public static void createTemplateFile(String rootFolder,
                                          String fileName) {
        FileOutputStream fos = null;
        InputStream is = null;
        // Each template is read by its bare file name from the classpath root and written under
        // rootFolder with the same name.
        try {
            is = Gen.class.getClassLoader().getResourceAsStream(fileName);

            // Reads until the end, as available() and a single read need not cover the whole resource.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = is.read(chunk)) != -1; ) bytes.write(chunk, 0, n);
            is.close();
            byte[] buffer = bytes.toByteArray();

            // rootFolder is joined with no separator, so it must end with one, as the "autotpl/"
            // default does.
            File file = new File(rootFolder + fileName);

            // Creating the parent makes the template folder itself exist, which lets the folder
            // check in init pass.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();

            // An existing file of the same name is overwritten.
            fos = new FileOutputStream(rootFolder + fileName);
            fos.write(buffer);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public String getRelativePackage(String classPath) {
        // The class [\\\\//] matches both backslash and slash, so "mapper/sqlmap" and
        // "mapper\\sqlmap" both give ".mapper.sqlmap"; an empty folder gives only ".".
        return ("." + classPath).replaceAll("[\\\\//]", ".");
    }

}
