/*
 * Carries settings collected from a page as a plain bean, with each field named after a public
 * static field in ConfigInfo. Gen.setConfig reflects over the declared fields, calls the getter
 * built from "get" plus the field name with its first letter raised, and copies any non-null,
 * non-empty result into ConfigInfo. Because of that lookup, each field needs a getter with exactly
 * that name and a public ConfigInfo field of the same name; otherwise copying that field fails and
 * the error is only printed.
 */
package com.galmemex.autocode.tools.generator.config;

import java.util.Map;

/**
 * 配置类
 */
public class MyConfig {
    /**
     * jdbc连接地址
     */
    private String DB_URL;
    /**
     * jdbc登陆用户名
     */
    private String DB_USERL;
    /**
     * jdbc登陆密码
     */
    private String DB_PWD;
    /**
     * 项目的名称
     */
    private String PRO_NAME;
    /**
     * 版本
     */
    private String VERSION;
    /**
     * java源码首部注释
     */
    private String TITLE = "";
    /**
     * 作者
     */
    private String AUTHOR = "";
    /**
     * 生成项目的绝对物理路径
     * <p>
     * 示例：E:/my-project
     * </p>
     */
    private String PRO_SITE = "";
    /**
     * 包路径的顶级目录
     * <p>
     * 示例：com.galmemex.autocode.tools
     * </p>
     */
    private String TOP_LEVEL = "";
    /**
     * 模块名称
     */
    private String MODULE_NAME = "";

    /**
     * The folder fields start with the same values as ConfigInfo's defaults, so leaving them
     * untouched copies those values over unchanged.
     */
    private String Entity_FOLEDR = "entity";

    /**
     * dao
     */
    private String DAO_FOLEDR = "mapper";
    /**
     * daoImpl
     */
    private String DAO_IMPL_FOLEDR = "mapper\\sqlmap";
    /**
     * impl
     */
    private String SIMPL_FOLDER = "service\\impl";
    /**
     * interface
     */
    private String SINFE_FOLEDR = "service";
    /**
     * controller
     */
    private String CONTROLLER_FOLEDR = "controller";
    /**
     * 生成视图层文件后缀，可以自行设为.ftl
     */
    private String VIEW_SUFFIX;
    /**
     * 模板文件名集合
     */
    public static Map<String, String[]> templatefileMap;
    /**
     * Left null unless set, in which case setConfig skips them and ConfigInfo keeps its
     * backslash-style relative folders.
     */
    public String JAVAFODER;
    public String VIEWFOLDER;

    /**
     * Read reflectively by Gen.setConfig; renaming any getter breaks the copy of that field.
     */
    public String getDB_URL() {
        return DB_URL;
    }

    public void setDB_URL(String DB_URL) {
        this.DB_URL = DB_URL;
    }

    public String getDB_USERL() {
        return DB_USERL;
    }

    public void setDB_USERL(String DB_USERL) {
        this.DB_USERL = DB_USERL;
    }

    public String getDB_PWD() {
        return DB_PWD;
    }

    public void setDB_PWD(String DB_PWD) {
        this.DB_PWD = DB_PWD;
    }

    public String getPRO_NAME() {
        return PRO_NAME;
    }

    public void setPRO_NAME(String PRO_NAME) {
        this.PRO_NAME = PRO_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getAUTHOR() {
        return AUTHOR;
    }

    public void setAUTHOR(String AUTHOR) {
        this.AUTHOR = AUTHOR;
    }

    public String getPRO_SITE() {
        return PRO_SITE;
    }

    public void setPRO_SITE(String PRO_SITE) {
        this.PRO_SITE = PRO_SITE;
    }

    public String getTOP_LEVEL() {
        return TOP_LEVEL;
    }

    public void setTOP_LEVEL(String TOP_LEVEL) {
        this.TOP_LEVEL = TOP_LEVEL;
    }

    public String getMODULE_NAME() {
        return MODULE_NAME;
    }

    public void setMODULE_NAME(String MODULE_NAME) {
        this.MODULE_NAME = MODULE_NAME;
    }

    public String getEntity_FOLEDR() {
        return Entity_FOLEDR;
    }

    /**
     * Assigns without "this" because the parameter name differs in case from the field.
     */
    public void setEntity_FOLEDR(String entity_FOLEDR) {
        Entity_FOLEDR = entity_FOLEDR;
    }

    public String getSIMPL_FOLDER() {
        return SIMPL_FOLDER;
    }

    public void setSIMPL_FOLDER(String SIMPL_FOLDER) {
        this.SIMPL_FOLDER = SIMPL_FOLDER;
    }

    public String getSINFE_FOLEDR() {
        return SINFE_FOLEDR;
    }

    public void setSINFE_FOLEDR(String SINFE_FOLEDR) {
        this.SINFE_FOLEDR = SINFE_FOLEDR;
    }

    public String getCONTROLLER_FOLEDR() {
        return CONTROLLER_FOLEDR;
    }

    public void setCONTROLLER_FOLEDR(String CONTROLLER_FOLEDR) {
        this.CONTROLLER_FOLEDR = CONTROLLER_FOLEDR;
    }

    public String getDAO_FOLEDR() {
        return DAO_FOLEDR;
    }

    public void setDAO_FOLEDR(String DAO_FOLEDR) {
        this.DAO_FOLEDR = DAO_FOLEDR;
    }

    public String getDAO_IMPL_FOLEDR() {
        return DAO_IMPL_FOLEDR;
    }

    public void setDAO_IMPL_FOLEDR(String DAO_IMPL_FOLEDR) {
        this.DAO_IMPL_FOLEDR = DAO_IMPL_FOLEDR;
    }

    public String getVIEW_SUFFIX() {
        return VIEW_SUFFIX;
    }

    /**
     * Only changes the view suffix that setConfig copies; ConfigInfo's suffix array keeps the
     * value it was built with, and Gen.gen replaces view extensions at write time.
     */
    public void setVIEW_SUFFIX(String VIEW_SUFFIX) {
        this.VIEW_SUFFIX = VIEW_SUFFIX;
    }

    /**
     * Static, yet setConfig still finds and invokes it through the instance; while the map is null
     * it is not copied, so ConfigInfo keeps its own template map. A map set here replaces
     * ConfigInfo's for every later Gen call and must hold the "name" and "sufix" arrays.
     */
    public static Map<String, String[]> getTemplatefileMap() {
        return templatefileMap;
    }

    public static void setTemplatefileMap(Map<String, String[]> templatefileMap) {
        MyConfig.templatefileMap = templatefileMap;
    }

    public String getJAVAFODER() {
        return JAVAFODER;
    }

    public void setJAVAFODER(String JAVAFODER) {
        this.JAVAFODER = JAVAFODER;
    }

    public String getVIEWFOLDER() {
        return VIEWFOLDER;
    }

    public void setVIEWFOLDER(String VIEWFOLDER) {
        this.VIEWFOLDER = VIEWFOLDER;
    }
}
