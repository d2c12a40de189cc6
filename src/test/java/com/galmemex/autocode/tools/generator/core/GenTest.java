package com.galmemex.autocode.tools.generator.core;

import static com.galmemex.autocode.tools.generator.mainr.JarCodeRunTest.TEMPLATES;
import static com.galmemex.autocode.tools.generator.mainr.JarCodeRunTest.URL;
import static com.galmemex.autocode.tools.generator.mainr.JarCodeRunTest.createTables;
import static com.galmemex.autocode.tools.generator.mainr.JarCodeRunTest.read;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galmemex.autocode.tools.generator.config.ConfigInfo;
import com.galmemex.autocode.tools.generator.config.MyConfig;

import freemarker.template.Configuration;

class GenTest {

    @AfterEach
    void restoreDefaults() {
        // settingsReachPackagesAndViewNames sets the impl folder to service\impl2 through the
        // static field. Putting the value back after every test keeps that from carrying over.
        ConfigInfo.SIMPL_FOLDER = "service\\impl";
    }

    /** Sets what Gen.setConfig copies into ConfigInfo, as JarCodeRun does. */
    static MyConfig config(Path dir, String url) {
        MyConfig config = new MyConfig();
        config.setDB_URL(url);
        config.setDB_USERL("autocode");
        config.setDB_PWD("autocode");
        config.setPRO_SITE(dir + "/");
        config.setTOP_LEVEL("com.acme");
        config.setMODULE_NAME("shop");
        config.setVIEW_SUFFIX(".jsp");
        return config;
    }

    @Test
    void settingsReachPackagesAndViewNames(@TempDir Path dir) throws Exception {
        createTables(URL);
        MyConfig config = config(dir, URL);
        config.setTOP_LEVEL("org.demo");
        config.setMODULE_NAME("crm");
        config.setVIEW_SUFFIX(".ftl");
        config.setSIMPL_FOLDER("service\\impl2");
        // An empty AUTHOR is expected to leave the author already in ConfigInfo untouched, which
        // the assertion after setConfig checks.
        config.setAUTHOR("");
        String author = ConfigInfo.AUTHOR;
        Gen gen = new Gen();
        gen.init(TEMPLATES, "jar");
        Gen.setConfig(config);
        assertEquals(author, ConfigInfo.AUTHOR);
        gen.toDo(new String[]{"gen_order"});

        // Module "crm" becomes a view folder, and gen_order appears as "genorder" both as folder
        // and as file prefix. The suffix follows VIEW_SUFFIX, hence .ftl files are present and
        // .jsp files absent.
        String view = "\\src\\main\\webapp\\view\\crm\\genorder\\genorder";
        assertTrue(Files.exists(dir.resolve(view + "_list.ftl")));
        assertTrue(Files.exists(dir.resolve(view + "_update.ftl")));
        assertFalse(Files.exists(dir.resolve(view + "_list.jsp")));
        String impl = read(dir, "\\src\\main\\java\\org\\demo\\crm\\service\\impl2\\GenOrderServiceImpl.java");
        assertTrue(impl.contains("package org.demo.crm.service.impl2;"));
        assertTrue(impl.contains("import org.demo.crm.entity.GenOrder;"));

        // Set straight on the static field: with an empty module, the second run is expected to
        // drop the module from both the package (org.demo.entity) and the view path.
        ConfigInfo.MODULE_NAME = "";
        gen.toDo(new String[]{"gen_order"});
        assertTrue(read(dir, "\\src\\main\\java\\org\\demo\\entity\\GenOrder.java").contains("package org.demo.entity;"));
        assertTrue(Files.exists(dir.resolve("\\src\\main\\webapp\\view\\genorder\\genorder_list.ftl")));
    }

    @Test
    void templateFolderBranches(@TempDir Path dir) throws Exception {
        createTables(URL);
        // Gen sits six packages deep (com/galmemex/autocode/tools/generator/core), so six ".."
        // steps reach the classpath root. Entity.tpl is deleted there first to show that init
        // recreates it.
        File copied = new File(Gen.class.getResource("../../../../../../").getFile(), "autotpl/Entity.tpl");
        copied.delete();
        Gen gen = new Gen();
        gen.init(null, "jar");
        assertTrue(copied.exists());
        Gen.setConfig(config(dir, URL));
        gen.toDo(new String[]{"gen_order_item"});
        // item_no is an int column, so getTypes gives Integer and the property becomes itemNo.
        assertTrue(read(dir, "\\src\\main\\java\\com\\acme\\shop\\entity\\GenOrderItem.java")
                .contains("private Integer itemNo;"));

        Path classes = Paths.get(Gen.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path spaced = dir.resolve("my classes");
        // Files.walk visits a folder before its contents, so parents are copied first. The root
        // relativizes to "" and resolves to the spaced folder itself, and copying a folder creates
        // it empty.
        for (Path from : (Iterable<Path>) Files.walk(classes)::iterator) {
            Files.copy(from, spaced.resolve(classes.relativize(from).toString()));
        }
        Files.deleteIfExists(spaced.resolve("autotpl/Entity.tpl"));
        URL freemarker = Configuration.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent keeps the test classpath out, so Gen and its autotpl folder load from the
        // copy whose path contains a space, with only the freemarker jar beside it.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{spaced.toUri().toURL(), freemarker}, null)) {
            Class<?> spacedGen = loader.loadClass(Gen.class.getName());
            spacedGen.getMethod("init", String.class, String.class).invoke(spacedGen.newInstance(), null, "jar");
        }
        assertTrue(Files.exists(spaced.resolve("autotpl/Entity.tpl")));

        // The temporary folder holds no templates, so init is expected to end with an Error
        // carrying this message.
        Error error = assertThrows(Error.class, () -> new Gen().init(dir + "/", "jar"));
        assertEquals("该路径缺少模板文件", error.getMessage());
    }

    @Test
    void oracleTablesThroughTheStandIn(@TempDir Path dir) throws Exception {
        // The setup statements and the generator's lookups use this same URL, so
        // OracleStubDriver's pattern sends both to the same per-SID database.
        String url = "jdbc:oracle:thin:@localhost:1521:XE";
        try (Connection conn = DriverManager.getConnection(url, "autocode", "autocode");
             Statement st = conn.createStatement()) {
            st.execute("drop table if exists ora_goods");
            st.execute("create table ora_goods (goods_id number(10) primary key, goods_name varchar2(60),"
                    + " price number(10,2), made_on date)");
            st.execute("comment on table ora_goods is '商品'");
            st.execute("comment on column ora_goods.goods_name is '名称'");
        }
        Gen gen = new Gen();
        gen.init(TEMPLATES, "jar");
        Gen.setConfig(config(dir, url));
        // The name is passed in upper case. The expected class OraGoods and the lower-case field
        // names show column names arriving lowered from the Oracle query.
        gen.toDo(new String[]{"ORA_GOODS"});

        String entity = read(dir, "\\src\\main\\java\\com\\acme\\shop\\entity\\OraGoods.java");
        assertTrue(entity.contains(" * 商品"));
        assertTrue(entity.contains("/** 名称 */\n    private String goodsName;"));
        // number(10) has scale 0 and maps to Long, and number(10,2) maps to BigDecimal. The key's
        // BIGINT jdbcType reappears in the mapper's delete statement.
        assertTrue(entity.contains("private Long goodsId;"));
        assertTrue(entity.contains("private java.math.BigDecimal price;"));
        assertTrue(entity.contains("private java.util.Date madeOn;"));
        assertTrue(read(dir, "\\src\\main\\java\\com\\acme\\shop\\mapper\\sqlmap\\OraGoodsMapper.xml")
                .contains("delete from ora_goods\n        where goods_id = #{goodsId,jdbcType=BIGINT}"));
    }
}
