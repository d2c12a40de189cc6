/*
 * Runs the JarCodeRun entry point end to end against the MySQL-protocol database. It also holds
 * fixtures GenTest reuses: the template folder, the database URL, table creation and a UTF-8 file
 * reader. Settings reach JarCodeRun only through a properties file found from user.dir, so each
 * run points user.dir at a temporary folder and the property is restored afterwards.
 */
package com.galmemex.autocode.tools.generator.mainr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class JarCodeRunTest {

    /**
     * Resolved once at class load from the working directory, before any test changes user.dir.
     */
    public static final String TEMPLATES = new File("temp").getAbsolutePath() + "/";
    /** The MariaDB that .ci/run starts. */
    public static final String URL = "jdbc:mysql://localhost:3306/autocode_test";
    /**
     * JUnit makes a new instance per test, so this captures user.dir before the test alters it.
     */
    private final String userDir = System.getProperty("user.dir");

    @AfterEach
    void restoreUserDir() {
        System.setProperty("user.dir", userDir);
    }

    /** Writes the settings where JarCodeRun looks for them (the backslashes are part of the name here) and runs it. */
    static void run(Path dir, String... settings) throws Exception {
        Files.createDirectories(dir.resolve("run"));
        // Where "\" is not a path separator, this writes one file in dir whose full path is the
        // run folder's path followed by "\config\basic.properties".
        Files.write(dir.resolve("run\\config\\basic.properties"), Arrays.asList(settings), StandardCharsets.UTF_8);
        System.setProperty("user.dir", dir.resolve("run").toString());
        JarCodeRun.main(new String[0]);
    }

    public static void createTables(String url) throws Exception {
        try (Connection conn = DriverManager.getConnection(url, "autocode", "autocode");
             Statement st = conn.createStatement()) {
            // Dropping both first gives fresh tables on every call, since both test classes call
            // this.
            st.execute("drop table if exists gen_order, gen_order_item");
            // gen_order has a key and covers each getTypes branch the tests check: bigint,
            // varchar, decimal, datetime, text and int. Line_1 checks a mixed-case name with a
            // digit, and gen_order_item has no key at all.
            st.execute("create table gen_order (order_id bigint primary key comment '订单号',"
                    + " buyer_name varchar(40) comment '买家', amount decimal(10,2) comment '金额',"
                    + " created_at datetime, note text, Line_1 int) comment '订单'");
            st.execute("create table gen_order_item (item_no int, qty smallint comment '数量')");
        }
    }

    public static String read(Path dir, String name) throws Exception {
        // Decoded as UTF-8 because the expected texts include Chinese comments.
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }

    @Test
    void generatesEveryFileForEachTable(@TempDir Path dir) throws Exception {
        createTables(URL);
        // The table names are separated by a full-width comma, and both tables are expected to
        // produce output.
        run(dir, "DB_URL=" + URL, "DB_USERL=autocode", "DB_PWD=autocode", "TABLENAMES=gen_order，gen_order_item",
                "TEMPLATE_FOLDER=" + TEMPLATES, "PRO_SITE=" + dir + "/out/", "TOP_LEVEL=com.acme",
                "MODULE_NAME=shop", "VIEW_SUFFIX=.jsp");
        Path out = dir.resolve("out");
        String entity = read(out, "\\src\\main\\java\\com\\acme\\shop\\entity\\GenOrder.java");
        assertTrue(entity.contains("package com.acme.shop.entity;"));
        assertTrue(entity.contains("/** 买家 */\n    private String buyerName;"));
        // order_id is bigint, hence Long. The same BIGINT jdbcType is expected in the resultMap id
        // and in the delete statement.
        assertTrue(entity.contains("private Long orderId;"));
        assertTrue(entity.contains("private java.math.BigDecimal amount;"));
        assertTrue(entity.contains("public void setCreatedAt(java.util.Date createdAt)"));
        assertTrue(entity.contains("private Integer line1;"));
        String xml = read(out, "\\src\\main\\java\\com\\acme\\shop\\mapper\\sqlmap\\GenOrderMapper.xml");
        assertTrue(xml.startsWith("<?xml"));
        assertTrue(xml.contains("<id column=\"order_id\" property=\"orderId\" jdbcType=\"BIGINT\"/>"));
        assertTrue(xml.contains("delete from gen_order\n        where order_id = #{orderId,jdbcType=BIGINT}"));
        String view = "\\src\\main\\webapp\\view\\shop\\genorderitem\\genorderitem";
        for (String suffix : new String[]{"_list.jsp", "_list.js", "_update.jsp", "_update.js", "_Other.txt"}) {
            assertTrue(Files.exists(out.resolve(view + suffix)), suffix);
        }
        assertTrue(read(out, view + "_list.jsp").contains("<th>item_no</th>"));
        // qty is smallint, which getTypes maps to Integer.
        assertTrue(read(out, view + "_Other.txt").contains("qty\tInteger\t数量"));
    }

    @Test
    void settingsWithoutTableNamesEndTheRun(@TempDir Path dir) {
        // A properties file with only DB_URL is expected to stop the run with an Error carrying
        // this message.
        Error error = assertThrows(Error.class, () -> run(dir, "DB_URL=jdbc:mysql://localhost:3306/autocode_test"));
        assertEquals("配置文件未配置表名", error.getMessage());
    }
}
