package com.galmemex.autocode.tools.generator.mainr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JarCodeRunTest {

    static final String TEMPLATES = new File("temp").getAbsolutePath() + "/";
    private final String userDir = System.getProperty("user.dir");

    @AfterEach
    void restoreUserDir() {
        System.setProperty("user.dir", userDir);
    }

    /** Writes the settings where JarCodeRun looks for them (the backslashes are part of the name here) and runs it. */
    static void run(Path dir, String... settings) throws Exception {
        Files.write(dir.resolve("run\\config\\basic.properties"), Arrays.asList(settings), StandardCharsets.UTF_8);
        System.setProperty("user.dir", dir.resolve("run").toString());
        JarCodeRun.main(new String[0]);
    }

    @Test
    void settingsWithoutTableNamesEndTheRun(@TempDir Path dir) {
        Error error = assertThrows(Error.class, () -> run(dir, "DB_URL=jdbc:mysql://localhost:3306/autocode_test"));
        assertEquals("配置文件未配置表名", error.getMessage());
    }
}
